// Part of the replacement of the app's two backends: the country-development tab's YiNong paths:
// village news by channel/column/area (app/getCmsNews, app/getCmsNewsById), a village's open-affairs
// columns (app/getSunBis), its committee (app/getAilleadersOut), its finances
// (cms/getPersonFinancial) and the organisation tree (app/orgList, org/orgList).
package yny.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CountryDevelop {
    /** The column whose news are a village's financial records. */
    private static final String FINANCIAL_COLUMN = "42";
    /** The demonstration-village column, filed by area rather than by one village's affairs. */
    private static final String SHIFANCUN_COLUMN = "6";

    private final Orgs orgs;
    private final Map<String, String> columnNames = new LinkedHashMap<>();
    private final List<JsonObject> news;
    private final List<JsonObject> leaders;

    CountryDevelop(BackendServer server) {
        orgs = server.orgs();
        JsonObject data = server.load("countrydevelop.json");
        for (JsonObject column : Data.objects(data, "columns")) {
            columnNames.put(Data.text(column, "columnId"), Data.text(column, "columnName"));
        }
        news = Data.objects(data, "news");
        news.sort(Comparator.comparing((JsonObject item) -> Data.text(item, "createDate")).reversed());
        leaders = Data.objects(data, "leaders");
        server.route("app/getCmsNews", this::getCmsNews);
        server.route("app/getCmsNewsById", this::getCmsNewsById);
        server.route("app/getSunBis", this::getSunBis);
        server.route("app/getAilleadersOut", this::getAilleadersOut);
        server.route("cms/getPersonFinancial", this::getPersonFinancial);
        server.route("app/orgList", this::appOrgList);
        server.route("org/orgList", this::orgList);
    }

    /**
     * Every filter the app sends (channelId, columnId, areaCode, ext1-4, area, town, village) must
     * equal the news item's field when it is not empty; paged by page/size. The payload is read
     * from data.list.
     */
    private JsonObject getCmsNews(Request request) {
        String[] filters = {"channelId", "columnId", "areaCode", "ext1", "ext2", "ext3", "ext4", "area", "town", "village"};
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : news) {
            boolean match = true;
            for (String filter : filters) {
                match &= Data.equalsFilter(item, filter, request.get(filter));
            }
            if (match) {
                found.add(item);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : Paging.page(found, request, "page", 10, "size", "pageSize")) {
            list.add(Data.without(item, "content"));
        }
        JsonObject data = new JsonObject();
        data.add("list", Data.array(list));
        data.addProperty("total", found.size());
        return Envelope.okData(data);
    }

    private JsonObject getCmsNewsById(Request request) {
        for (JsonObject item : news) {
            if (Data.text(item, "id").equals(request.get("cmsId"))) {
                JsonObject content = new JsonObject();
                content.add("detail", item);
                return Envelope.ok(content);
            }
        }
        return Envelope.refuse("该信息不存在或已删除");
    }

    /** The open-affairs columns a village has published in, in column order. */
    private JsonObject getSunBis(Request request) {
        String village = request.get("ogId");
        if (village.isEmpty()) {
            return Envelope.refuse("尚未绑定村居");
        }
        JsonArray columnList = new JsonArray();
        for (Map.Entry<String, String> column : columnNames.entrySet()) {
            if (column.getKey().equals(SHIFANCUN_COLUMN)) {
                continue;
            }
            for (JsonObject item : news) {
                if (village.equals(Data.text(item, "village")) && column.getKey().equals(Data.text(item, "columnId"))) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("columnId", Long.parseLong(column.getKey()));
                    entry.addProperty("columnName", column.getValue());
                    columnList.add(entry);
                    break;
                }
            }
        }
        JsonObject content = new JsonObject();
        content.addProperty("villageName", orgs.name(village));
        content.add("columnList", columnList);
        return Envelope.ok(content);
    }

    /**
     * A village's committee members, paged by page/limit. The path has two readers: the committee
     * screen reads content[] (image, name, title, duty), the column list reads data.list (id, title,
     * abstractor, enterpriseName), so every member carries both sets and is served under both keys.
     */
    private JsonObject getAilleadersOut(Request request) {
        String village = request.get("village");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject leader : leaders) {
            if (village.equals(Data.text(leader, "village"))) {
                found.add(leader);
            }
        }
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject leader : Paging.page(found, request, "page", 20, "limit")) {
            JsonObject member = leader.deepCopy();
            member.addProperty("abstractor", Data.text(leader, "duty"));
            member.addProperty("enterpriseName", orgs.name(village) + "村民委员会");
            members.add(member);
        }
        JsonObject reply = Envelope.ok(Data.array(members));
        JsonObject data = new JsonObject();
        data.add("list", Data.array(members));
        data.addProperty("total", found.size());
        reply.add("data", data);
        return reply;
    }

    /** A village's financial records of one year (and month), by category ext1; read from data[]. */
    private JsonObject getPersonFinancial(Request request) {
        String village = request.get("village");
        if (village.isEmpty()) {
            return Envelope.refuse("尚未绑定村居");
        }
        String year = request.get("year");
        String month = request.get("month");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : news) {
            String date = Data.text(item, "createDate");
            boolean match = FINANCIAL_COLUMN.equals(Data.text(item, "columnId"))
                    && village.equals(Data.text(item, "village"))
                    && (year.isEmpty() || date.startsWith(year + "-"))
                    && (month.isEmpty() || date.substring(5, 7).equals(String.format("%02d", Integer.parseInt(month))))
                    && Data.equalsFilter(item, "ext1", request.get("ext1"));
            if (match) {
                found.add(item);
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : Paging.page(found, request, "page", 20, "limit")) {
            list.add(Data.pick(item, "id", "title", "abstractor", "enterpriseName", "createDate", "ext1", "amount"));
        }
        JsonObject reply = Envelope.okData(Data.array(list));
        reply.addProperty("count", found.size());
        return reply;
    }

    /** Districts with their towns as children. */
    private JsonObject appOrgList(Request request) {
        JsonArray content = new JsonArray();
        for (JsonObject district : orgs.ofType(1)) {
            JsonObject entry = district.deepCopy();
            entry.add("children", Data.array(orgs.children(Data.text(district, "organizeId"))));
            content.add(entry);
        }
        return Envelope.ok(content);
    }

    /** The flat list, filtered by orgId, orgName (keyword), parentId, orgType and status; paged by page/limit. */
    private JsonObject orgList(Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject org : orgs.all()) {
            boolean match = Data.equalsFilter(org, "organizeId", request.get("orgId"))
                    && Data.containsKeyword(Data.text(org, "organizeName"), request.get("orgName"))
                    && Data.equalsFilter(org, "parentId", request.get("parentId"))
                    && Data.equalsFilter(org, "organizeType", request.get("orgType"))
                    && Data.equalsFilter(org, "status", request.get("status"));
            if (match) {
                found.add(org);
            }
        }
        JsonObject reply = Envelope.okData(Data.array(Paging.page(found, request, "page", 20, "limit")));
        reply.addProperty("count", found.size());
        return reply;
    }
}
