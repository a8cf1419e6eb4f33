// Part of the replacement of the app's two backends: the Yinongshe (agricultural information
// stations and cooperatives) YiNong paths: the activity feed, the station list by area, type and
// distance, the name search and one station with its activities and products.
package yny.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Yinongshe {
    private static final String[] LIST_FIELDS = {"id", "ynName", "images", "address", "latitude", "longitude", "type"};

    private final List<JsonObject> stations;
    private final List<JsonObject> activities;
    private final List<JsonObject> products;

    Yinongshe(BackendServer server) {
        JsonObject data = server.load("yinongshe.json");
        stations = Data.objects(data, "yinong");
        activities = Data.objects(data, "activities");
        activities.sort(Comparator.comparing((JsonObject item) -> Data.text(item, "showCreateDate")).reversed());
        products = Data.objects(data, "products");
        server.route("app/searchYinongActivity", this::searchYinongActivity);
        server.route("app/getYinongInfoList", this::getYinongInfoList);
        server.route("app/searchYinongInfo", this::searchYinongInfo);
        server.route("app/getYinongInfoById", this::getYinongInfoById);
    }

    /** {page, pageSize, name (keyword on the title)} -> content[] of activities, newest first. */
    private JsonObject searchYinongActivity(Request request) {
        String keyword = request.get("name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : activities) {
            if (Data.containsKeyword(Data.text(activity, "title"), keyword)) {
                found.add(activity);
            }
        }
        return Envelope.ok(Data.array(Paging.page(found, request, "page", 10, "pageSize")));
    }

    /**
     * {name, longitude, latitude, district, town, type, page, pageSize} -> content.list. With a
     * location the nearest stations come first.
     */
    private JsonObject getYinongInfoList(Request request) {
        String keyword = request.get("name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject station : stations) {
            boolean match = Data.containsKeyword(Data.text(station, "ynName"), keyword)
                    && Data.equalsFilter(station, "district", request.get("district"))
                    && Data.equalsFilter(station, "town", request.get("town"))
                    && Data.equalsFilter(station, "type", request.get("type"));
            if (match) {
                found.add(station);
            }
        }
        try {
            double latitude = Double.parseDouble(request.get("latitude"));
            double longitude = Double.parseDouble(request.get("longitude"));
            found.sort(Comparator.comparingDouble(station -> distance(latitude, longitude,
                    Double.parseDouble(Data.text(station, "latitude")), Double.parseDouble(Data.text(station, "longitude")))));
        } catch (NumberFormatException noLocation) {
            // without a location the stations keep their own order
        }
        JsonObject content = new JsonObject();
        content.add("list", listItems(Paging.page(found, request, "page", 20, "pageSize")));
        content.addProperty("total", found.size());
        return Envelope.ok(content);
    }

    /** {name, page, pageSize} -> content[] of the stations whose name contains the keyword. */
    private JsonObject searchYinongInfo(Request request) {
        String keyword = request.get("name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject station : stations) {
            if (Data.containsKeyword(Data.text(station, "ynName"), keyword)) {
                found.add(station);
            }
        }
        return Envelope.ok(listItems(Paging.page(found, request, "page", 10, "pageSize")));
    }

    /** content.detail plus the station's activities and its farm (ncp), travel (lycp) and culture (whcp) products. */
    private JsonObject getYinongInfoById(Request request) {
        String id = request.get("id");
        for (JsonObject station : stations) {
            if (!id.equals(Data.text(station, "id"))) {
                continue;
            }
            JsonObject content = new JsonObject();
            content.add("detail", station);
            JsonArray own = new JsonArray();
            for (JsonObject activity : activities) {
                if (id.equals(Data.text(activity, "yinongId"))) {
                    own.add(activity);
                }
            }
            content.add("activity", own);
            for (String kind : new String[]{"ncp", "lycp", "whcp"}) {
                JsonArray list = new JsonArray();
                for (JsonObject product : products) {
                    if (id.equals(Data.text(product, "yinongId")) && kind.equals(Data.text(product, "kind"))) {
                        list.add(product);
                    }
                }
                content.add(kind, list);
            }
            return Envelope.ok(content);
        }
        return Envelope.refuse("该益农社不存在");
    }

    private static JsonArray listItems(List<JsonObject> page) {
        JsonArray list = new JsonArray();
        for (JsonObject station : page) {
            list.add(Data.pick(station, LIST_FIELDS));
        }
        return list;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
