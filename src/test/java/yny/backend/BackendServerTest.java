// Part of the replacement of the app's two backends: checks over HTTP the rules the app's jobs rest
// on (paging, filtering, SMS codes, session signs).
package yny.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendServerTest {
    /**
     * The one account every test uses; its SMS codes and session signs come from the server built
     * in setUp.
     */
    private static final String PHONE = "13800138000";
    /**
     * Sent as the code field of a type 1 login in aWrongSessionSignIsRefused, where a type 2 login
     * takes an SMS code instead.
     */
    private static final String PASSWORD_MD5 = "e14fcd72fc01736928c70c08a0328de5";
    /**
     * Used as the village filter for news, and expected back as baseInfo.ogId once the account has
     * logged in.
     */
    private static final String VILLAGE = "310115125201";

    private BackendServer server;

    @Before
    public void setUp() {
        // Each test gets its own server over the data under stubs/backend/data; post builds every
        // URL from getBaseUrl, so no test fixes a port.
        server = BackendServer.start(0, Paths.get("stubs/backend/data"));
    }

    @After
    public void tearDown() {
        // Stops the server of the finished test before the next one starts its own.
        server.stop();
    }

    @Test
    public void pagesStartAtOneAndTheLastPageIsShort() throws IOException {
        // Both pages use size 20, and pages count from 1.
        JsonArray first = form("app/getCmsNews", "channelId=1&columnId=32&village=" + VILLAGE + "&page=1&size=20")
                .getAsJsonObject("data").getAsJsonArray("list");
        JsonObject secondData = form("app/getCmsNews", "channelId=1&columnId=32&village=" + VILLAGE + "&page=2&size=20")
                .getAsJsonObject("data");
        JsonArray second = secondData.getAsJsonArray("list");
        assertEquals(20, first.size());
        assertTrue(second.size() > 0 && second.size() < 20);
        // Total equal to 20 plus the short second page means the data holds exactly two pages;
        // with 7 rows on page 2, total must be 27.
        assertEquals(20 + second.size(), secondData.get("total").getAsInt());
        // Differing first ids show page 2 is not page 1 sent again.
        assertNotEquals(first.get(0).getAsJsonObject().get("id"), second.get(0).getAsJsonObject().get("id"));

        // A page far past the end must give an empty list, not an error, and post still insists on
        // HTTP 200.
        JsonArray past = json("homepage/infoItemList", "{\"title\":\"\",\"type\":1,\"page\":99,\"size\":10}")
                .getAsJsonObject("data").getAsJsonArray("rows");
        assertEquals(0, past.size());
    }

    @Test
    public void listsAreFilteredByTheParametersSent() throws IOException {
        // Both filters apply at once: every row must have type 2 and a name containing the title
        // sent.
        JsonArray rows = json("homepage/infoItemList", "{\"title\":\"预算\",\"type\":2,\"page\":1,\"size\":10}")
                .getAsJsonObject("data").getAsJsonArray("rows");
        assertTrue(rows.size() > 0);
        for (JsonElement row : rows) {
            assertEquals(2, row.getAsJsonObject().get("type").getAsInt());
            assertTrue(row.getAsJsonObject().get("infoName").getAsString().contains("预算"));
        }

        // Empty parameters are still sent as empty values; the district code is checked through
        // the address text of each station, and type comes back as a string.
        JsonArray stations = form("app/getYinongInfoList", "name=&longitude=&latitude=&district=310115&town=&type=1&page=1&pageSize=20")
                .getAsJsonObject("content").getAsJsonArray("list");
        assertTrue(stations.size() > 0);
        for (JsonElement station : stations) {
            assertEquals("1", station.getAsJsonObject().get("type").getAsString());
            assertTrue(station.getAsJsonObject().get("address").getAsString().contains("浦东新区"));
        }
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheRightOneAccepted() throws IOException {
        assertOk(form("sms/sendSmscode", "phone=" + PHONE + "&token=YOUR_API_TOKEN"));
        String code = server.lastSmsCode(PHONE);
        assertNotNull(code);
        // Picks a code that cannot equal the real one: a sent 000000 makes the wrong code 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";

        assertRefused(form("sms/login", "phone=" + PHONE + "&code=" + wrong + "&type=2"));
        JsonObject login = form("sms/login", "phone=" + PHONE + "&code=" + code + "&type=2");
        assertOk(login);
        // The content of a successful login is the session sign, 32 characters long.
        assertEquals(32, login.get("content").getAsString().length());
        // a code serves once
        assertRefused(form("sms/login", "phone=" + PHONE + "&code=" + code + "&type=2"));

        // a new number: not registered yet (success), registered by code, then known (refused)
        String phone = "13700137000";
        assertOk(form("sms/exsitPhone", "phone=" + phone + "&token=YOUR_API_TOKEN"));
        assertOk(form("sms/sendSmscode", "phone=" + phone + "&token=YOUR_API_TOKEN"));
        // The wrong code is refused, yet the right one still works on the next line, so a failed
        // try does not use up the code.
        assertRefused(form("sms/register", "phone=" + phone + "&password=&phoneCode=" + wrong));
        assertOk(form("sms/register", "phone=" + phone + "&password=&phoneCode=" + server.lastSmsCode(phone)));
        assertRefused(form("sms/exsitPhone", "phone=" + phone + "&token=YOUR_API_TOKEN"));
    }

    @Test
    public void aWrongSessionSignIsRefused() throws IOException {
        // The content of this login is the sign that getUserInfo and logout need.
        String sign = form("sms/login", "phone=" + PHONE + "&code=" + PASSWORD_MD5 + "&type=1").get("content").getAsString();

        // A wrong sign is tried first, so the refusal cannot come from a session that does not
        // exist yet.
        assertRefused(form("sms/getUserInfo", "phone=" + PHONE + "&sign=not-the-sign"));
        JsonObject info = form("sms/getUserInfo", "phone=" + PHONE + "&sign=" + sign);
        assertOk(info);
        JsonObject baseInfo = info.getAsJsonObject("content").getAsJsonObject("baseInfo");
        assertEquals(VILLAGE, baseInfo.get("ogId").getAsString());
        assertEquals("1", baseInfo.get("bindStateStr").getAsString());

        assertOk(form("sms/logout", "phone=" + PHONE + "&sign=" + sign));
        // After logout the same sign is refused, so logout ends the session on the server.
        assertRefused(form("sms/getUserInfo", "phone=" + PHONE + "&sign=" + sign));
    }

    /**
     * Success is a code of "200" or "0", compared as strings; on failure the whole reply becomes
     * the assertion message.
     */
    private static void assertOk(JsonObject reply) {
        String code = reply.get("code").getAsString();
        assertTrue(reply.toString(), code.equals("200") || code.equals("0"));
    }

    /**
     * A refusal needs a code other than both success codes and a non-empty msg explaining it.
     */
    private static void assertRefused(JsonObject reply) {
        String code = reply.get("code").getAsString();
        assertTrue(reply.toString(), !code.equals("200") && !code.equals("0"));
        assertTrue(reply.toString(), reply.get("msg").getAsString().length() > 0);
    }

    /** A form POST as the YiNong calls send it; the values given here need no escaping but Chinese. */
    private JsonObject form(String path, String fields) throws IOException {
        // Only the values are URL-encoded as UTF-8, so "title=预算" goes out as "title=" followed by
        // percent escapes, while digits and empty values pass unchanged.
        StringBuilder body = new StringBuilder();
        for (String pair : fields.split("&")) {
            int eq = pair.indexOf('=');
            // The & goes only between pairs, never before the first one.
            body.append(body.length() == 0 ? "" : "&").append(pair, 0, eq + 1)
                    .append(URLEncoder.encode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return post(path, "application/x-www-form-urlencoded", body.toString());
    }

    /** A JSON POST as the Torravel calls send it. */
    private JsonObject json(String path, String body) throws IOException {
        return post(path, "application/json; charset=utf-8", body);
    }

    private JsonObject post(String path, String type, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        // Without setDoOutput the connection would not let the body be written.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Every call must answer HTTP 200, refusals included; a refusal shows only in the JSON
        // code.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            // The reply is read as UTF-8 and must be a JSON object at the top level.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
