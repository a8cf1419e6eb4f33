// Part of the replacement of the app's two backends: the map screens' Torravel paths
// (easyPeople/*): places of a type (green products, geographical-indication products, testing
// agencies, canine vaccination points) counted per district or listed, and the product categories
// and names of the green-product map.
package yny.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Maps {
    /** The type whose categories and product names the product filter offers. */
    private static final String GREEN_PRODUCTS = "绿色农产品";

    private final List<JsonObject> districts;
    private final List<JsonObject> places;

    Maps(BackendServer server) {
        JsonObject data = server.load("maps.json");
        districts = Data.objects(data, "districts");
        places = Data.objects(data, "places");
        server.route("easyPeople/countByCpmc", this::countByCpmc);
        server.route("easyPeople/findListByType", this::findListByType);
        server.route("easyPeople/getCpzlAndCpmc", this::getCpzlAndCpmc);
        server.route("easyPeople/getCpmc", this::getCpmc);
    }

    /** type must match; district, cpzl (category) and cpmc (product name) filter when not empty. */
    private List<JsonObject> find(Request request, String district) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : places) {
            boolean match = Data.equalsFilter(place, "type", request.get("type"))
                    && Data.equalsFilter(place, "district", district)
                    && Data.equalsFilter(place, "cpzl", request.get("cpzl"))
                    && (!request.has("cpmc") || producesItem(place, request.get("cpmc")));
            if (match) {
                found.add(place);
            }
        }
        return found;
    }

    private static boolean producesItem(JsonObject place, String cpmc) {
        if (!place.has("cpmc")) {
            return false;
        }
        for (JsonElement name : place.getAsJsonArray("cpmc")) {
            if (cpmc.equals(name.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** {type, cpzl, cpmc} -> one entry per district that has such places: district, short name, count and centre. */
    private JsonObject countByCpmc(Request request) {
        List<JsonObject> found = find(request, "");
        JsonArray data = new JsonArray();
        for (JsonObject district : districts) {
            int count = 0;
            for (JsonObject place : found) {
                if (Data.text(place, "district").equals(Data.text(district, "district"))) {
                    count++;
                }
            }
            if (count > 0) {
                JsonObject entry = district.deepCopy();
                entry.addProperty("count", count);
                data.add(entry);
            }
        }
        return Envelope.torravel(data);
    }

    /** {type, district ("" = all), cpzl, cpmc} -> the places. */
    private JsonObject findListByType(Request request) {
        return Envelope.torravel(Data.array(find(request, request.get("district"))));
    }

    /** The green-product categories, each with its product names. */
    private JsonObject getCpzlAndCpmc(Request request) {
        Map<String, Set<String>> categories = new LinkedHashMap<>();
        for (JsonObject place : places) {
            if (!GREEN_PRODUCTS.equals(Data.text(place, "type"))) {
                continue;
            }
            Set<String> names = categories.computeIfAbsent(Data.text(place, "cpzl"), key -> new LinkedHashSet<>());
            for (JsonElement name : place.getAsJsonArray("cpmc")) {
                names.add(name.getAsString());
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Set<String>> category : categories.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", category.getKey());
            JsonArray list = new JsonArray();
            category.getValue().forEach(list::add);
            entry.add("list", list);
            data.add(entry);
        }
        return Envelope.torravel(data);
    }

    /** {cpmc (keyword)} -> the green-product names containing it, each with its category. */
    private JsonObject getCpmc(Request request) {
        String keyword = request.get("cpmc");
        Set<String> seen = new LinkedHashSet<>();
        JsonArray data = new JsonArray();
        for (JsonObject place : places) {
            if (!GREEN_PRODUCTS.equals(Data.text(place, "type"))) {
                continue;
            }
            for (JsonElement element : place.getAsJsonArray("cpmc")) {
                String name = element.getAsString();
                if (Data.containsKeyword(name, keyword) && seen.add(name)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("cpmc", name);
                    entry.addProperty("cpzl", Data.text(place, "cpzl"));
                    data.add(entry);
                }
            }
        }
        return Envelope.torravel(data);
    }
}
