// Part of the replacement of the app's two backends: the organisation tree (districts, towns and
// villages, organizeType 1/2/3 linked by parentId), read by the org paths and by the accounts'
// village binding.
package yny.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Orgs {
    private final Map<String, JsonObject> byId = new LinkedHashMap<>();

    Orgs(BackendServer server) {
        for (JsonObject org : Data.objects(server.load("orgs.json"), "orgs")) {
            byId.put(Data.text(org, "organizeId"), org);
        }
    }

    JsonObject find(String organizeId) {
        return byId.get(organizeId);
    }

    List<JsonObject> all() {
        return new ArrayList<>(byId.values());
    }

    /** The children of a parent in their show order. */
    List<JsonObject> children(String parentId) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject org : byId.values()) {
            if (parentId.equals(Data.text(org, "parentId"))) {
                children.add(org);
            }
        }
        children.sort(Comparator.comparingInt(org -> org.get("showOrder").getAsInt()));
        return children;
    }

    List<JsonObject> ofType(int organizeType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject org : byId.values()) {
            if (org.get("organizeType").getAsInt() == organizeType) {
                list.add(org);
            }
        }
        list.sort(Comparator.comparingInt(org -> org.get("showOrder").getAsInt()));
        return list;
    }

    String name(String organizeId) {
        JsonObject org = byId.get(organizeId);
        return org == null ? "" : Data.text(org, "organizeName");
    }
}
