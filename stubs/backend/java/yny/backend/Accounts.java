// Part of the replacement of the app's two backends: accounts and sessions of the YiNong backend
// (sms/*): SMS codes, register, login by password or code, session signs, passwords, phone change,
// real-name state, portrait and village binding.
package yny.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Accounts {

    /** One account as the data file holds it; password is the lower-case hex MD5 the app sends. */
    static final class Account {
        String userId;
        String phone;
        String password;
        String name;
        String idCard;
        String ustate;
        String villageId;
        String image;
        String createTime;
    }

    private static final String LOGIN_PASSWORD = "1";
    private static final String LOGIN_CODE = "2";

    private final BackendServer server;
    private final List<Account> accounts = new ArrayList<>();
    /** Session sign by phone; a login or register replaces it, logout removes it. */
    private final Map<String, String> signs = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Accounts(BackendServer server) {
        this.server = server;
        Account[] loaded = BackendServer.GSON.fromJson(server.load("accounts.json").get("accounts"), Account[].class);
        accounts.addAll(Arrays.asList(loaded));
        server.route("sms/sendSmscode", this::sendSmscode);
        server.route("sms/codeByPassword", this::codeByPassword);
        server.route("sms/exsitPhone", this::exsitPhone);
        server.route("sms/register", this::register);
        server.route("sms/login", this::login);
        server.route("sms/logout", this::logout);
        server.route("sms/getUserInfo", this::getUserInfo);
        server.route("sms/changePwd", this::changePwd);
        server.route("sms/findPassWord", this::findPassWord);
        server.route("sms/changePhone", this::changePhone);
        server.route("sms/bindVillage", request -> bindVillage(request, true));
        server.route("sms/UpdatebindVillage", request -> bindVillage(request, false));
        server.route("sms/checkBindVillage", this::checkBindVillage);
        server.route("sms/updateUstate", this::updateUstate);
        server.route("sms/bingUserImg", this::bingUserImg);
    }

    Account byPhone(String phone) {
        for (Account account : accounts) {
            if (account.phone.equals(phone)) {
                return account;
            }
        }
        return null;
    }

    Account byUserId(String userId) {
        for (Account account : accounts) {
            if (account.userId.equals(userId)) {
                return account;
            }
        }
        return null;
    }

    /** The account that has completed the real-name check with this ID card number, or null. */
    Account byIdCard(String idCard) {
        for (Account account : accounts) {
            if ("2".equals(account.ustate) && account.idCard.equalsIgnoreCase(idCard)) {
                return account;
            }
        }
        return null;
    }

    /** The account whose current session sign is the one sent, or null. */
    Account session(String phone, String sign) {
        Account account = byPhone(phone);
        if (account == null || sign.isEmpty() || !sign.equals(signs.get(phone))) {
            return null;
        }
        return account;
    }

    /** content.baseInfo of sms/getUserInfo. */
    JsonObject baseInfo(Account account) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", account.userId);
        info.addProperty("uname", account.name);
        info.addProperty("uphone", account.phone);
        info.addProperty("idCard", account.idCard);
        info.addProperty("ogId", account.villageId);
        info.addProperty("ogName", server.orgs().name(account.villageId));
        info.addProperty("image", account.image);
        info.addProperty("bindStateStr", account.villageId.isEmpty() ? "0" : "1");
        info.addProperty("ustateStr", account.ustate);
        info.addProperty("createTime", account.createTime);
        return info;
    }

    static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private String newSign(String phone) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sign = new StringBuilder();
        for (byte b : bytes) {
            sign.append(String.format("%02x", b));
        }
        signs.put(phone, sign.toString());
        return sign.toString();
    }

    private JsonObject sessionRefused() {
        return Envelope.refuse(Envelope.SESSION_REFUSED, "登录已失效，请重新登录");
    }

    private JsonObject sendSmscode(Request request) {
        String phone = request.get("phone");
        if (!isPhone(phone)) {
            return Envelope.refuse("手机号格式不正确");
        }
        server.sms().send(phone);
        return Envelope.ok("验证码已发送", null);
    }

    private JsonObject codeByPassword(Request request) {
        String phone = request.get("phone");
        if (byPhone(phone) == null) {
            return Envelope.refuse("该手机号未注册");
        }
        server.sms().send(phone);
        return Envelope.ok("验证码已发送", null);
    }

    /** Success means the phone is NOT registered yet; a registered phone is refused. */
    private JsonObject exsitPhone(Request request) {
        String phone = request.get("phone");
        if (!isPhone(phone)) {
            return Envelope.refuse("手机号格式不正确");
        }
        if (byPhone(phone) != null) {
            return Envelope.refuse("该手机号已注册");
        }
        return Envelope.ok("该手机号未注册", null);
    }

    private JsonObject register(Request request) {
        String phone = request.get("phone");
        if (!isPhone(phone)) {
            return Envelope.refuse("手机号格式不正确");
        }
        if (byPhone(phone) != null) {
            return Envelope.refuse("该手机号已注册");
        }
        if (!server.sms().take(phone, request.get("phoneCode"))) {
            return Envelope.refuse("验证码错误");
        }
        Account account = new Account();
        int lastId = 10000;
        for (Account existing : accounts) {
            lastId = Math.max(lastId, Integer.parseInt(existing.userId));
        }
        account.userId = String.valueOf(lastId + 1);
        account.phone = phone;
        account.password = request.get("password").toLowerCase();
        account.name = "";
        account.idCard = "";
        account.ustate = "1";
        account.villageId = "";
        account.image = "";
        account.createTime = Data.now();
        accounts.add(account);
        return Envelope.ok("注册成功", new JsonPrimitive(newSign(phone)));
    }

    private JsonObject login(Request request) {
        String phone = request.get("phone");
        Account account = byPhone(phone);
        if (account == null) {
            return Envelope.refuse("该手机号未注册");
        }
        String code = request.get("code");
        String type = request.get("type");
        if (LOGIN_PASSWORD.equals(type)) {
            if (account.password.isEmpty()) {
                return Envelope.refuse("该账号未设置密码，请使用验证码登录");
            }
            if (!account.password.equalsIgnoreCase(code)) {
                return Envelope.refuse("密码错误");
            }
        } else if (LOGIN_CODE.equals(type)) {
            if (!server.sms().take(phone, code)) {
                return Envelope.refuse("验证码错误");
            }
        } else {
            return Envelope.refuse("登录方式不正确");
        }
        return Envelope.ok("登录成功", new JsonPrimitive(newSign(phone)));
    }

    private JsonObject logout(Request request) {
        String phone = request.get("phone");
        if (session(phone, request.get("sign")) == null) {
            return sessionRefused();
        }
        signs.remove(phone);
        return Envelope.ok("退出登录成功", null);
    }

    private JsonObject getUserInfo(Request request) {
        Account account = session(request.get("phone"), request.get("sign"));
        if (account == null) {
            return sessionRefused();
        }
        JsonObject content = new JsonObject();
        content.add("baseInfo", baseInfo(account));
        return Envelope.ok(content);
    }

    private JsonObject changePwd(Request request) {
        String phone = request.get("phone");
        Account account = session(phone, request.get("sign"));
        if (account == null) {
            return sessionRefused();
        }
        if (!request.has("newpwd")) {
            return Envelope.refuse("新密码不能为空");
        }
        if (!server.sms().take(phone, request.get("code"))) {
            return Envelope.refuse("验证码错误");
        }
        account.password = request.get("newpwd").toLowerCase();
        return Envelope.ok("密码修改成功", new JsonPrimitive(newSign(phone)));
    }

    private JsonObject findPassWord(Request request) {
        String phone = request.get("phone");
        Account account = byPhone(phone);
        if (account == null) {
            return Envelope.refuse("该手机号未注册");
        }
        if (!request.has("password")) {
            return Envelope.refuse("密码不能为空");
        }
        if (!server.sms().take(phone, request.get("phoneCode"))) {
            return Envelope.refuse("验证码错误");
        }
        account.password = request.get("password").toLowerCase();
        return Envelope.ok("密码设置成功", new JsonPrimitive(newSign(phone)));
    }

    private JsonObject changePhone(Request request) {
        String oldPhone = request.get("oldphone");
        String newPhone = request.get("newphone");
        Account account = session(oldPhone, request.get("sign"));
        if (account == null) {
            return sessionRefused();
        }
        if (!isPhone(newPhone)) {
            return Envelope.refuse("手机号格式不正确");
        }
        if (byPhone(newPhone) != null) {
            return Envelope.refuse("该手机号已被注册");
        }
        if (!server.sms().take(newPhone, request.get("phoneCode"))) {
            return Envelope.refuse("验证码错误");
        }
        account.phone = newPhone;
        signs.remove(oldPhone);
        return Envelope.ok("手机号修改成功", new JsonPrimitive(newSign(newPhone)));
    }

    private JsonObject bindVillage(Request request, boolean firstBinding) {
        Account account = session(request.get("phone"), request.get("sign"));
        if (account == null) {
            return sessionRefused();
        }
        if (!account.userId.equals(request.get("userId"))) {
            return Envelope.refuse("用户信息不一致");
        }
        JsonObject org = server.orgs().find(request.get("areaCode"));
        if (org == null || org.get("organizeType").getAsInt() != 3) {
            return Envelope.refuse("请选择所在村居");
        }
        if (firstBinding && !account.villageId.isEmpty()) {
            return Envelope.refuse("已绑定村居，如需变更请修改绑定");
        }
        account.villageId = Data.text(org, "organizeId");
        return Envelope.ok(firstBinding ? "绑定成功" : "修改成功", null);
    }

    /** content "1" when a village is bound, "3" while it is not. */
    private JsonObject checkBindVillage(Request request) {
        Account account = byUserId(request.get("userId"));
        if (account == null) {
            return Envelope.refuse("用户不存在");
        }
        return Envelope.ok(new JsonPrimitive(account.villageId.isEmpty() ? "3" : "1"));
    }

    private JsonObject updateUstate(Request request) {
        Account account = byPhone(request.get("phone"));
        if (account == null) {
            return Envelope.refuse("该手机号未注册");
        }
        if (!request.has("uname") || !request.has("idcard")) {
            return Envelope.refuse("姓名和身份证号码不能为空");
        }
        account.name = request.get("uname");
        account.idCard = request.get("idcard").toUpperCase();
        account.ustate = "2";
        return Envelope.ok("认证成功", null);
    }

    private JsonObject bingUserImg(Request request) {
        Account account = byPhone(request.get("phone"));
        if (account == null) {
            return Envelope.refuse("该手机号未注册");
        }
        if (!request.has("uimg")) {
            return Envelope.refuse("头像地址不能为空");
        }
        account.image = request.get("uimg");
        return Envelope.ok("头像修改成功", null);
    }
}
