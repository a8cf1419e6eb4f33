// Part of the replacement of the app's two backends: the personal centre's paths: the subsidy and
// administrative records of a person (allInOne/*), image upload (cms/uploadImage), feedback
// (user/saveOpinion), the real-name check (user/identification) and confirming a scanned code
// (sms/getUserInfoByCode).
package yny.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class PersonalCenter {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    private final BackendServer server;
    private final List<JsonObject> residents;
    private final List<JsonObject> subsidies;
    private final List<JsonObject> administration;
    private final List<JsonObject> opinions = new ArrayList<>();
    /** Scanned codes confirmed by a logged-in user, with the user and the time. */
    private final List<JsonObject> confirmedScans = new ArrayList<>();

    PersonalCenter(BackendServer server) {
        this.server = server;
        JsonObject data = server.load("personal.json");
        residents = Data.objects(data, "residents");
        subsidies = Data.objects(data, "subsidies");
        administration = Data.objects(data, "administration");
        server.route("allInOne/getShenongSubsidy", this::getShenongSubsidy);
        server.route("allInOne/searchPersonalAdministration", this::searchPersonalAdministration);
        server.route("cms/uploadImage", this::uploadImage);
        server.route("user/saveOpinion", this::saveOpinion);
        server.route("user/identification", this::identification);
        server.route("sms/getUserInfoByCode", this::getUserInfoByCode);
    }

    /**
     * {memberCode (ID card number), yearI} -> content: the year's subsidy records by tab (tab1 …
     * tab37), as a JSON text; empty when there are none.
     */
    private JsonObject getShenongSubsidy(Request request) {
        String memberCode = request.get("memberCode");
        if (memberCode.isEmpty()) {
            return Envelope.refuse("未查询到身份证信息，请先完成实名认证");
        }
        JsonObject tabs = new JsonObject();
        for (JsonObject record : subsidies) {
            if (!memberCode.equalsIgnoreCase(Data.text(record, "memberCode"))
                    || !request.get("yearI").equals(Data.text(record, "year"))) {
                continue;
            }
            JsonObject recordTabs = record.getAsJsonObject("tabs");
            for (String tab : recordTabs.keySet()) {
                if (!tabs.has(tab)) {
                    tabs.add(tab, new JsonArray());
                }
                tabs.getAsJsonArray(tab).addAll(recordTabs.getAsJsonArray(tab));
            }
        }
        return Envelope.ok(new JsonPrimitive(tabs.toString()));
    }

    /** {idCard, name} -> content.punish and content.permit, each a JSON text or "". */
    private JsonObject searchPersonalAdministration(Request request) {
        JsonObject content = new JsonObject();
        content.addProperty("punish", "");
        content.addProperty("permit", "");
        for (JsonObject record : administration) {
            if (request.get("idCard").equalsIgnoreCase(Data.text(record, "idCard"))
                    && request.get("name").equals(Data.text(record, "name"))) {
                content.addProperty("punish", record.has("punish") ? record.get("punish").toString() : "");
                content.addProperty("permit", record.has("permit") ? record.get("permit").toString() : "");
            }
        }
        return Envelope.ok(content);
    }

    /** Multipart part "file" -> data.src, the stored file's address on this server. */
    private JsonObject uploadImage(Request request) throws IOException {
        Request.Upload upload = request.upload("file");
        if (upload == null || upload.bytes.length == 0) {
            return Envelope.refuse("请选择要上传的图片");
        }
        String extension = "";
        int dot = upload.fileName.lastIndexOf('.');
        if (dot >= 0 && upload.fileName.substring(dot).matches("\\.[A-Za-z0-9]{1,5}")) {
            extension = upload.fileName.substring(dot).toLowerCase();
        }
        String name = UUID.randomUUID().toString().replace("-", "") + extension;
        Files.write(server.filesDir().resolve(name), upload.bytes);
        JsonObject data = new JsonObject();
        data.addProperty("src", server.fileUrl(name));
        JsonObject reply = Envelope.okData(data);
        reply.addProperty("msg", "上传成功");
        return reply;
    }

    /** Torravel {phone, comment}. */
    private JsonObject saveOpinion(Request request) {
        if (!request.has("comment")) {
            return Envelope.torravelRefuse("请填写反馈内容");
        }
        if (request.has("phone") && !Accounts.isPhone(request.get("phone"))) {
            return Envelope.torravelRefuse("联系电话格式不正确");
        }
        JsonObject opinion = new JsonObject();
        opinion.addProperty("phone", request.get("phone"));
        opinion.addProperty("comment", request.get("comment"));
        opinion.addProperty("createTime", Data.now());
        opinions.add(opinion);
        return Envelope.torravel("提交成功", null);
    }

    /**
     * Torravel {name, phone, idCard}: the ID card number must be well formed, must belong to that
     * name where the register knows it, and must not be verified on another account.
     */
    private JsonObject identification(Request request) {
        String name = request.get("name");
        String idCard = request.get("idCard").toUpperCase();
        Accounts.Account account = server.accounts().byPhone(request.get("phone"));
        if (account == null) {
            return Envelope.torravelRefuse("该手机号未注册");
        }
        if (name.isEmpty()) {
            return Envelope.torravelRefuse("请输入真实姓名");
        }
        if (!validIdCard(idCard)) {
            return Envelope.torravelRefuse("身份证号码格式不正确");
        }
        for (JsonObject resident : residents) {
            if (idCard.equals(Data.text(resident, "idCard")) && !name.equals(Data.text(resident, "name"))) {
                return Envelope.torravelRefuse("姓名与身份证号码不一致");
            }
        }
        Accounts.Account holder = server.accounts().byIdCard(idCard);
        if (holder != null && holder != account) {
            return Envelope.torravelRefuse("该身份证号码已在其他账号完成认证");
        }
        return Envelope.torravel("身份核验通过", null);
    }

    /** 18 characters: 17 digits and the check character of the national standard. */
    static boolean validIdCard(String idCard) {
        if (!idCard.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES.charAt(sum % 11) == idCard.charAt(17);
    }

    /** {phone, sign, guid}: the logged-in user confirms the scanned code; content is the user's baseInfo. */
    private JsonObject getUserInfoByCode(Request request) {
        Accounts.Account account = server.accounts().session(request.get("phone"), request.get("sign"));
        if (account == null) {
            return Envelope.refuse(Envelope.SESSION_REFUSED, "登录已失效，请重新登录");
        }
        if (!request.has("guid")) {
            return Envelope.refuse("二维码无效");
        }
        JsonObject scan = new JsonObject();
        scan.addProperty("guid", request.get("guid"));
        scan.addProperty("userId", account.userId);
        scan.addProperty("confirmTime", Data.now());
        confirmedScans.add(scan);
        JsonObject content = new JsonObject();
        content.add("baseInfo", server.accounts().baseInfo(account));
        content.addProperty("guid", request.get("guid"));
        return Envelope.ok("确认成功", content);
    }
}
