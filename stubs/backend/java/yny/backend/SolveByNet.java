// Part of the replacement of the app's two backends: the one-stop service tab's Torravel paths
// (oneWebAllService/*): categories, item list, item guidance and the handling progress of an
// application.
package yny.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SolveByNet {
    private final List<JsonObject> categories;
    private final List<JsonObject> items;
    private final List<JsonObject> applications;

    SolveByNet(BackendServer server) {
        JsonObject data = server.load("solvebynet.json");
        categories = Data.objects(data, "categories");
        items = Data.objects(data, "items");
        applications = Data.objects(data, "applications");
        server.route("oneWebAllService/getCategoryList", this::getCategoryList);
        server.route("oneWebAllService/getItemList", this::getItemList);
        server.route("oneWebAllService/getItemDetail", this::getItemDetail);
        server.route("oneWebAllService/getServiceInfo", this::getServiceInfo);
    }

    /** data.gr: personal matters, data.fr: matters of legal persons. */
    private JsonObject getCategoryList(Request request) {
        JsonObject data = new JsonObject();
        data.add("gr", new JsonArray());
        data.add("fr", new JsonArray());
        for (JsonObject category : categories) {
            data.getAsJsonArray(Data.text(category, "kind")).add(Data.pick(category, "category", "categoryName", "imagePath"));
        }
        return Envelope.torravel(data);
    }

    /** {category ("" = all), itemName (keyword on the item or its sub-items), page, size}. */
    private JsonObject getItemList(Request request) {
        String category = request.get("category");
        String keyword = request.get("itemName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : items) {
            if (Data.equalsFilter(item, "category", category) && matches(item, keyword)) {
                found.add(item);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : Paging.page(found, request, "page", 10, "size")) {
            rows.add(Data.pick(item, "itemName", "category", "stItemCode", "subitems"));
        }
        JsonObject data = new JsonObject();
        data.add("rows", Data.array(rows));
        data.addProperty("total", found.size());
        return Envelope.torravel(data);
    }

    private static boolean matches(JsonObject item, String keyword) {
        if (Data.containsKeyword(Data.text(item, "itemName"), keyword)) {
            return true;
        }
        for (JsonElement subitem : item.getAsJsonArray("subitems")) {
            if (Data.text(subitem.getAsJsonObject(), "stSubitemName").contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** {stItemCode (of the sub-item, or of the item), stSubitemName} -> the guidance per way of handling. */
    private JsonObject getItemDetail(Request request) {
        String code = request.get("stItemCode");
        String subitemName = request.get("stSubitemName");
        for (JsonObject item : items) {
            for (JsonElement element : item.getAsJsonArray("subitems")) {
                JsonObject subitem = element.getAsJsonObject();
                boolean sameCode = code.equals(Data.text(subitem, "stItemCode"))
                        || (code.equals(Data.text(item, "stItemCode")) && subitemName.equals(Data.text(subitem, "stSubitemName")));
                if (!sameCode) {
                    continue;
                }
                JsonArray tabs = new JsonArray();
                for (JsonElement tab : item.getAsJsonArray("tabs")) {
                    JsonObject merged = item.getAsJsonObject("detail").deepCopy();
                    merged.addProperty("bsubjectCode", Data.text(subitem, "stItemCode"));
                    for (String key : tab.getAsJsonObject().keySet()) {
                        merged.add(key, tab.getAsJsonObject().get(key));
                    }
                    tabs.add(merged);
                }
                JsonObject data = new JsonObject();
                data.add("stItemCode", subitem.get("stItemCode"));
                data.add("stSubitemName", subitem.get("stSubitemName"));
                data.add("itemTabList", tabs);
                return Envelope.torravel(data);
            }
        }
        return Envelope.torravelRefuse("未找到该事项");
    }

    /** {applicant, applyno} -> the handling nodes of that application. */
    private JsonObject getServiceInfo(Request request) {
        // Progress is looked up only in the fixed applications from solvebynet.json. Any applicant
        // and number pair not listed there is refused, and the nodes returned never advance.
        for (JsonObject application : applications) {
            if (request.get("applyno").equalsIgnoreCase(Data.text(application, "applyno"))
                    && request.get("applicant").equals(Data.text(application, "applicant"))) {
                return Envelope.torravel(application.get("nodes"));
            }
        }
        return Envelope.torravelRefuse("未查询到办件信息，请核对申请人和办件编号");
    }
}
