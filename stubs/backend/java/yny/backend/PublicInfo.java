// Part of the replacement of the app's two backends: the public-info tab's Torravel paths, the
// announcement/open-information list (homepage/infoItemList) and the solar-term header picture
// (solarTermsPic/showImage).
package yny.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PublicInfo {
    private final List<JsonObject> items;
    private final List<JsonObject> solarTerms;

    PublicInfo(BackendServer server) {
        JsonObject data = server.load("publicinfo.json");
        items = Data.objects(data, "infoItems");
        items.sort(Comparator.comparing((JsonObject item) -> Data.text(item, "publishDate")).reversed());
        solarTerms = Data.objects(data, "solarTerms");
        server.route("homepage/infoItemList", this::infoItemList);
        server.route("solarTermsPic/showImage", this::showImage);
    }

    /** {title (keyword), type (1 announcements, 2 open information), page, size} -> data.rows. */
    private JsonObject infoItemList(Request request) {
        String keyword = request.get("title");
        String type = request.get("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (Data.equalsFilter(item, "type", type) && Data.containsKeyword(Data.text(item, "infoName"), keyword)) {
                found.add(item);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : Paging.page(found, request, "page", 10, "size")) {
            JsonObject row = Data.pick(item, "infoId", "infoName", "tag", "type");
            row.addProperty("publishDate", Data.millis(Data.text(item, "publishDate")));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("rows", Data.array(rows));
        data.addProperty("total", found.size());
        return Envelope.torravel(data);
    }

    /** The picture of the solar term the current date falls in. */
    private JsonObject showImage(Request request) {
        LocalDate today = LocalDate.now(Data.SHANGHAI);
        JsonObject current = solarTerms.get(solarTerms.size() - 1);
        for (JsonObject term : solarTerms) {
            LocalDate start = LocalDate.of(today.getYear(), term.get("month").getAsInt(), term.get("day").getAsInt());
            if (!start.isAfter(today)) {
                current = term;
            }
        }
        return Envelope.torravel(Data.pick(current, "imagePath", "name"));
    }
}
