// Part of the replacement of the app's two backends: the two answer envelopes. The YiNong backend
// answers {"code":"200","msg","tag","content"} (the app takes "200" and "0" as success, so a refusal
// carries another code); the Torravel backend answers {"code":200,"msg","data"} with an int code.
package yny.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Envelope {
    static final String OK = "200";
    static final String REFUSED = "500";
    static final String SESSION_REFUSED = "401";

    private Envelope() {
    }

    /** YiNong success with the payload under "content"; msg and tag both carry the message. */
    static JsonObject ok(String msg, JsonElement content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", OK);
        reply.addProperty("msg", msg);
        reply.addProperty("tag", msg);
        if (content != null) {
            reply.add("content", content);
        }
        return reply;
    }

    static JsonObject ok(JsonElement content) {
        return ok("成功", content);
    }

    /** YiNong success for the few paths whose callers read "data" instead of "content". */
    static JsonObject okData(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", OK);
        reply.addProperty("msg", "成功");
        reply.add("data", data);
        return reply;
    }

    static JsonObject refuse(String msg) {
        return refuse(REFUSED, msg);
    }

    static JsonObject refuse(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.addProperty("tag", msg);
        return reply;
    }

    /** Torravel success: int code 200, payload under "data". */
    static JsonObject torravel(String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    static JsonObject torravel(JsonElement data) {
        return torravel("成功", data);
    }

    static JsonObject torravelRefuse(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 500);
        reply.addProperty("msg", msg);
        return reply;
    }
}
