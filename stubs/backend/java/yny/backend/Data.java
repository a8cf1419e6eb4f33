// Part of the replacement of the app's two backends: reading the JSON data files and small helpers
// for filtering their records.
package yny.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class Data {
    static final ZoneId SHANGHAI = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Data() {
    }

    static JsonObject load(Path file) {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The objects of an array member, in a list of their own. */
    static List<JsonObject> objects(JsonObject root, String member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : root.getAsJsonArray(member)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /** A member as text: "" when absent or null. */
    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** An empty filter matches everything; otherwise the value must equal it. */
    static boolean equalsFilter(JsonObject object, String key, String filter) {
        return filter.isEmpty() || filter.equals(text(object, key));
    }

    /** An empty keyword matches everything; otherwise the text must contain it. */
    static boolean containsKeyword(String text, String keyword) {
        return keyword.isEmpty() || text.contains(keyword);
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(item);
        }
        return array;
    }

    /** A copy holding only the named members. */
    static JsonObject pick(JsonObject object, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (object.has(key)) {
                copy.add(key, object.get(key));
            }
        }
        return copy;
    }

    /** A copy without the named members. */
    static JsonObject without(JsonObject object, String... keys) {
        JsonObject copy = object.deepCopy();
        for (String key : keys) {
            copy.remove(key);
        }
        return copy;
    }

    /** "yyyy-MM-dd HH:mm[:ss]" in Shanghai time, as epoch milliseconds. */
    static long millis(String dateTime) {
        String text = dateTime.length() == 16 ? dateTime + ":00" : dateTime;
        return LocalDateTime.parse(text, DATE_TIME).atZone(SHANGHAI).toInstant().toEpochMilli();
    }

    static String now() {
        return LocalDateTime.now(SHANGHAI).format(DATE_TIME);
    }
}
