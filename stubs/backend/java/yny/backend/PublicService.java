// Part of the replacement of the app's two backends: the public-service tab's YiNong paths: the
// agricultural-technique articles by channel (hotWireKb/getHotWireKbListParam) and by keyword
// (app/agricultureKnowledgeSearch), the questions put to experts (reply/*) and the weather
// (app/weatherInfo).
package yny.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PublicService {
    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private final BackendServer server;
    private final List<JsonObject> articles;
    private final List<JsonObject> questions;
    private final JsonObject weather;

    PublicService(BackendServer server) {
        this.server = server;
        JsonObject data = server.load("publicservice.json");
        articles = Data.objects(data, "articles");
        articles.sort(Comparator.comparing((JsonObject item) -> Data.text(item, "createDate")).reversed());
        questions = Data.objects(data, "questions");
        weather = data.getAsJsonObject("weather");
        server.route("hotWireKb/getHotWireKbListParam", this::getHotWireKbListParam);
        server.route("app/agricultureKnowledgeSearch", this::agricultureKnowledgeSearch);
        server.route("reply/SaveQuestionToPC", this::saveQuestionToPC);
        server.route("reply/getQuestionByUser", this::getQuestionByUser);
        server.route("reply/getQuestionInfo", this::getQuestionInfo);
        server.route("app/weatherInfo", this::weatherInfo);
    }

    /** {channelId, title (keyword), pageNum, pageSize}; the other filters the app sends are empty. */
    private JsonObject getHotWireKbListParam(Request request) {
        String keyword = request.get("title");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject article : articles) {
            if (Data.equalsFilter(article, "channelId", request.get("channelId"))
                    && Data.containsKeyword(Data.text(article, "title"), keyword)) {
                found.add(article);
            }
        }
        return Envelope.ok(Data.array(Paging.page(found, request, "pageNum", 20, "pageSize")));
    }

    /** {findword (keyword on title or text), channelId ("" = all), page, pageSize}. */
    private JsonObject agricultureKnowledgeSearch(Request request) {
        String keyword = request.get("findword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject article : articles) {
            boolean match = Data.equalsFilter(article, "channelId", request.get("channelId"))
                    && (Data.containsKeyword(Data.text(article, "title"), keyword)
                    || Data.containsKeyword(Data.text(article, "texts1"), keyword));
            if (match) {
                found.add(article);
            }
        }
        return Envelope.ok(Data.array(Paging.page(found, request, "page", 20, "pageSize")));
    }

    /**
     * {content, consult_user (user id), user, nmbr (phone), consult_type, consult_role, and the
     * picture URLs as QuestionURL (one) or QuestionsURL ("[a,b]")} -> the new question's qid.
     */
    private JsonObject saveQuestionToPC(Request request) {
        if (!request.has("content")) {
            return Envelope.refuse("咨询内容不能为空");
        }
        if (!request.has("consult_user")) {
            return Envelope.refuse("请先登录");
        }
        String url = request.has("QuestionsURL") ? request.get("QuestionsURL") : request.get("QuestionURL");
        JsonObject question = new JsonObject();
        question.addProperty("qid", String.format("Q%05d", questions.size() + 1));
        question.addProperty("consult_user", request.get("consult_user"));
        question.addProperty("fs_user_id", request.get("consult_user"));
        question.addProperty("user", request.get("user"));
        question.addProperty("nmbr", request.get("nmbr"));
        question.addProperty("consult_type", request.get("consult_type"));
        question.addProperty("consult_role", request.get("consult_role"));
        question.addProperty("content", request.get("content"));
        question.addProperty("consult_time", Data.now());
        question.addProperty("url", url);
        question.addProperty("reply_expert", "");
        question.addProperty("reply_time", "");
        question.addProperty("reply", "");
        questions.add(question);
        JsonObject content = new JsonObject();
        content.add("qid", question.get("qid"));
        return Envelope.ok("提交成功", content);
    }

    /** {consult_user, page, limit} -> content.list, newest first. */
    private JsonObject getQuestionByUser(Request request) {
        String user = request.get("consult_user");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject question : questions) {
            if (!user.isEmpty() && user.equals(Data.text(question, "consult_user"))) {
                found.add(question);
            }
        }
        found.sort(Comparator.comparing((JsonObject item) -> Data.text(item, "consult_time")).reversed());
        JsonObject content = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject question : Paging.page(found, request, "page", 10, "limit")) {
            list.add(withUrlText(question));
        }
        content.add("list", list);
        content.addProperty("total", found.size());
        return Envelope.ok(content);
    }

    private JsonObject getQuestionInfo(Request request) {
        for (JsonObject question : questions) {
            if (Data.text(question, "qid").equals(request.get("qid"))) {
                return Envelope.ok(withUrlText(question));
            }
        }
        return Envelope.refuse("该咨询不存在");
    }

    /**
     * The app reads a question's pictures as one text, "[a,b]" or a single URL; the data file
     * lists them, as files of this server.
     */
    private JsonObject withUrlText(JsonObject question) {
        if (!question.get("url").isJsonArray()) {
            return question;
        }
        List<String> urls = new ArrayList<>();
        for (JsonElement url : question.getAsJsonArray("url")) {
            urls.add(server.rootUrl() + url.getAsString());
        }
        JsonObject copy = question.deepCopy();
        copy.addProperty("url", "[" + String.join(",", urls) + "]");
        return copy;
    }

    /** content.data.forecast: today first, one entry a day. */
    private JsonObject weatherInfo(Request request) {
        // The forecast is the fixed list from publicservice.json, and only each entry's date is
        // rewritten to today plus its position. For example, on Monday the 3rd the third entry
        // becomes "5日星期三". Unlike a live weather service, the temperatures and conditions never
        // change from day to day.
        LocalDate today = LocalDate.now(Data.SHANGHAI);
        JsonArray forecast = new JsonArray();
        int day = 0;
        for (JsonObject entry : Data.objects(weather, "forecast")) {
            LocalDate date = today.plusDays(day++);
            JsonObject copy = entry.deepCopy();
            copy.addProperty("date", date.getDayOfMonth() + "日" + WEEKDAYS[date.getDayOfWeek().getValue() - 1]);
            forecast.add(copy);
        }
        JsonObject data = new JsonObject();
        data.add("city", weather.get("city"));
        data.add("ganmao", weather.get("ganmao"));
        data.add("forecast", forecast);
        JsonObject content = new JsonObject();
        content.add("data", data);
        return Envelope.ok(content);
    }
}
