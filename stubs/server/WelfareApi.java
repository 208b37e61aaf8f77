/*
 * Registers a handler for each welfare path on the server; each builds a resultCode/resultMessage
 * JSON answer from the server's shared data object, which most handlers read and change while
 * holding its lock. A request's member is found by the header token in _token, then by member or
 * customer numbers, then by userId. Login dispatches on actionType to five routines that each
 * check the company after finding the user; success stores a new tokenKey. Wrong passwords raise
 * failCount until maxFailCount (5 when absent) blocks login. An app-card approval runs in order:
 * api/appCard/xid adds a wait entry to the server's xid map, approve sets it to ok or fail, and
 * result reads it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The welfare app's requests (api.RetrofitService) on the backend stand-in: {@code POST api/<name>}, computed from
 * the data file (see {@link BackendServer}). Login answers: "3000" success; 3005 unknown user, 3007 wrong password,
 * 3008 company unknown / not in use / under inspection (or nothing to log in with), 3011 finger (FIDO) failure,
 * 3012 wrong lock number, 3013 locked after too many wrong passwords, 2001 auto login not registered for the device.
 * The member of a request is the one whose integSpMemberNo or session tokenKey is in the header X-Member-Token, or
 * the one the body names.
 */
final class WelfareApi {
    static final String OK = "3000";
    private static final DateTimeFormatter WHEN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final BackendServer server;
    private final JsonObject data;
    /** App-card approvals in progress: xid → {userId, state: wait|ok|fail}. */
    private final Map<String, JsonObject> xids;

    private WelfareApi(BackendServer server) {
        this.server = server;
        this.data = server.data();
        this.xids = server.appCardXids;
    }

    static void register(BackendServer s) {
        WelfareApi api = new WelfareApi(s);
        s.on("api/checkServer", (b, srv) -> api.checkServer());
        s.on("api/clientList", (b, srv) -> api.clientList(b));
        s.on("api/clientName", (b, srv) -> api.clientName(b));
        s.on("api/splashList", (b, srv) -> api.splashList(b));
        s.on("api/splashSetting", (b, srv) -> api.splashSetting());
        s.on("api/appVersion", (b, srv) -> api.appVersion(b));
        s.on("api/login", (b, srv) -> api.login(b));
        s.on("api/autoLogin/register", (b, srv) -> api.autoLoginRegister(b));
        s.on("api/autoLogin/clear", (b, srv) -> api.autoLoginClear(b));
        s.on("api/lockNumber/register", (b, srv) -> api.lockNumber(b, "register"));
        s.on("api/lockNumber/change", (b, srv) -> api.lockNumber(b, "change"));
        s.on("api/lockNumber/delete", (b, srv) -> api.lockNumber(b, "delete"));
        s.on("api/fido/register", (b, srv) -> api.fido(b, true));
        s.on("api/fido/delete", (b, srv) -> api.fido(b, false));
        s.on("api/appCard/xid", (b, srv) -> api.appCardXid(b));
        s.on("api/appCard/approve", (b, srv) -> api.appCardApprove(b));
        s.on("api/appCard/result", (b, srv) -> api.appCardResult(b));
        s.on("api/appPush", (b, srv) -> api.appPush(b));
        s.on("api/appPush/info", (b, srv) -> api.appPushInfo(b));
        s.on("api/push/list", (b, srv) -> api.pushList(b));
        s.on("api/push/confirm", (b, srv) -> api.pushMark(b, "confirmYn"));
        s.on("api/push/read", (b, srv) -> api.pushMark(b, "readYn"));
        s.on("api/appSettingText", (b, srv) -> api.settingText(b));
        s.on("api/extraInfo", (b, srv) -> result(OK, "정상 처리되었습니다."));
        s.on("api/logout", (b, srv) -> api.logout(b));
        s.on("api/notice/list", (b, srv) -> list(api.arr("notices")));
        s.on("api/notice/detail", (b, srv) -> api.noticeDetail(b));
        s.on("api/banner/list", (b, srv) -> list(api.arr("banners")));
    }

    // ---- helpers on the data ----

    private JsonArray arr(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    private static String str(JsonObject o, String name) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) return "";
        return o.get(name).getAsString();
    }

    /** The first non-empty of the body's members. */
    private static String any(JsonObject b, String... names) {
        for (String n : names) {
            String v = str(b, n);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    /** A keypad value: the nFilter keypad's encrypted input, turned back (a plain value stays as sent). */
    private static String secret(JsonObject b, String... names) {
        return com.melvivio.nfilter.NFilter.decrypt(any(b, names));
    }

    private JsonObject find(String array, Predicate<JsonObject> p) {
        for (JsonElement e : arr(array)) {
            if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject company(String id) {
        return id.isEmpty() ? null : find("companies", c -> id.equals(str(c, "clientCd")));
    }

    private JsonObject userBy(String field, String value) {
        return value.isEmpty() ? null : find("users", u -> value.equals(str(u, field)));
    }

    /** The member a request is about: the header token, then the numbers or ids the body carries. */
    private JsonObject member(JsonObject b) {
        String token = str(b, "_token");
        JsonObject u = null;
        if (!token.isEmpty()) {
            u = find("users", x -> token.equals(str(x, "integSpMemberNo")) || token.equals(str(x, "tokenKey")));
        }
        if (u == null) u = userBy("integSpMemberNo", any(b, "itgspMbNo", "integSpMemberNo"));
        if (u == null) u = userBy("customerMgmtNo", any(b, "customerMgmtNo", "userSerial"));
        if (u == null) u = userBy("userId", any(b, "userId"));
        return u;
    }

    private static boolean inWindow(String start, String end) {
        if (start.isEmpty() || end.isEmpty()) return false;
        try {
            LocalDateTime now = LocalDateTime.now();
            return !now.isBefore(LocalDateTime.parse(start, WHEN)) && !now.isAfter(LocalDateTime.parse(end, WHEN));
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private static boolean inspecting(JsonObject c) {
        return inWindow(str(c, "inspectionStart"), str(c, "inspectionEnd"));
    }

    /** Why a company cannot be used now, or null when it can. */
    private static JsonObject companyProblem(JsonObject c) {
        if (!"Y".equals(str(c, "useYn"))) {
            return result("3008", "서비스 이용이 종료된 고객사입니다. 담당자에게 문의해 주세요.");
        }
        if (inspecting(c)) {
            return result("3008", "서비스 점검 중입니다. (" + str(c, "inspectionStart") + " ~ " + str(c, "inspectionEnd") + ")");
        }
        return null;
    }

    static JsonObject result(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMessage", message);
        return o;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject o = result(OK, "정상 처리되었습니다.");
        o.add("list", items.deepCopy());
        return o;
    }

    private JsonObject entry(JsonObject c) {
        JsonObject e = new JsonObject();
        e.addProperty("clcmId", str(c, "clientCd"));
        e.addProperty("clcmNm", str(c, "clientNm"));
        e.addProperty("clcmEnm", str(c, "clientNmEn"));
        e.addProperty("clcmJTpc", str(c, "clcmJtpc"));
        e.addProperty("clcmSvExecYn", "Y".equals(str(c, "useYn")) ? "Y" : "N");
        e.addProperty("clcmSvTempStpYn", inspecting(c) ? "Y" : "N");
        e.addProperty("svStpStrtDtm", str(c, "inspectionStart"));
        e.addProperty("svStpEndDtm", str(c, "inspectionEnd"));
        e.addProperty("lockNumberYn", str(c, "lockNumberYn"));
        return e;
    }

    private String absolute(String url) {
        return url.isEmpty() || url.contains("://") ? url : server.url() + url;
    }

    /** The login answer for a member: "3000" with the member's numbers, names, keys and a new session token. */
    private JsonObject loggedIn(JsonObject u, String loginType) {
        u.addProperty("tokenKey", UUID.randomUUID().toString());
        JsonObject c = company(str(u, "clientCd"));
        JsonObject o = result(OK, "로그인되었습니다.");
        o.addProperty("integSpMemberNo", str(u, "integSpMemberNo"));
        o.addProperty("customerMgmtNo", str(u, "customerMgmtNo"));
        o.addProperty("customerName", str(u, "customerName"));
        o.addProperty("bizPartnerNo", str(c, "bizPartnerNo"));
        o.addProperty("tokenKey", str(u, "tokenKey"));
        o.addProperty("userId", str(u, "userId"));
        o.addProperty("companyId", str(u, "clientCd"));
        o.addProperty("loginType", loginType);
        o.addProperty("autoLoginKey", str(u, "autoLoginKey"));
        o.addProperty("empNum", str(u, "empNum"));
        o.addProperty("lockNumberYn", str(u, "pin").isEmpty() ? "N" : "Y");
        o.addProperty("failCount", 0);
        return o;
    }

    private int maxFail() {
        return data.has("maxFailCount") ? data.get("maxFailCount").getAsInt() : 5;
    }

    // ---- requests ----

    private JsonObject checkServer() {
        JsonObject s = data.getAsJsonObject("server");
        JsonObject o = new JsonObject();
        o.addProperty("code", str(s, "status"));
        o.addProperty("message", str(s, "message"));
        return o;
    }

    private JsonElement clientList(JsonObject b) {
        synchronized (data) {
            JsonArray out = new JsonArray();
            String id = str(b, "clientCd");
            for (JsonElement e : arr("companies")) {
                JsonObject c = e.getAsJsonObject();
                if (id.isEmpty() || id.equals(str(c, "clientCd"))) out.add(entry(c));
            }
            return out;
        }
    }

    private JsonElement clientName(JsonObject b) {
        synchronized (data) {
            JsonObject c = company(any(b, "clientCd", "companyId"));
            return c == null ? new JsonObject() : entry(c);
        }
    }

    private JsonElement splashList(JsonObject b) {
        String appType = any(b, "appType");
        JsonObject splash = data.getAsJsonObject("splash");
        JsonArray items = new JsonArray();
        for (JsonElement e : splash.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            if (!appType.isEmpty() && !appType.equals(str(i, "appType"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("code", str(i, "code"));
            item.addProperty("value", absolute(str(i, "value")));
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", OK);
        o.add("items", items);
        return o;
    }

    private JsonElement splashSetting() {
        JsonObject splash = data.getAsJsonObject("splash");
        JsonObject o = new JsonObject();
        o.addProperty("key", str(splash, "key"));
        o.addProperty("tmsKey", str(splash, "tmsKey"));
        return o;
    }

    private JsonElement appVersion(JsonObject b) {
        String appType = any(b, "appType");
        JsonObject versions = data.getAsJsonObject("appVersions");
        JsonObject v = null;
        for (Map.Entry<String, JsonElement> e : versions.entrySet()) {
            if (appType.equals(str(e.getValue().getAsJsonObject(), "appType"))) v = e.getValue().getAsJsonObject();
        }
        if (v == null) return result("9001", "등록되지 않은 앱입니다.");
        JsonObject d = new JsonObject();
        d.addProperty("version", str(v, "version"));
        d.addProperty("forcedVersion", str(v, "forcedVersion"));
        d.addProperty("updateType", str(v, "updateType"));
        d.addProperty("message", str(v, "message"));
        d.addProperty("url", str(v, "url"));
        JsonObject o = result(OK, "정상 처리되었습니다.");
        o.add("data", d);
        return o;
    }

    private JsonElement login(JsonObject b) {
        synchronized (data) {
            String type = any(b, "actionType");
            switch (type) {
                case "AS":
                    return loginIdPw(b);
                case "AU":
                    return loginAuto(b);
                case "AF":
                    return loginFinger(b);
                case "AL":
                    return loginLockNumber(b);
                case "AA":
                    return loginAppCard(b);
                case "":
                    // No login type, only the device: the auto-login key request (AppCard/Setting callers).
                    if (!any(b, "deviceId").isEmpty()) return autoLoginRegister(b);
                    return result("3008", "로그인 정보가 없습니다.");
                default:
                    return result("3008", "지원하지 않는 로그인 방식입니다. (" + type + ")");
            }
        }
    }

    /** The company a login names (or, when it names none, the user's), checked for use; null answer = fine. */
    private JsonObject checkCompany(JsonObject b, JsonObject u) {
        String id = any(b, "companyId");
        if (id.isEmpty() && u != null) id = str(u, "clientCd");
        JsonObject c = company(id);
        if (c == null) return result("3008", "등록되지 않은 고객사입니다. 고객사를 다시 선택해 주세요.");
        return companyProblem(c);
    }

    private JsonObject loginIdPw(JsonObject b) {
        String companyId = any(b, "companyId");
        if (!companyId.isEmpty() && company(companyId) == null) {
            return result("3008", "등록되지 않은 고객사입니다. 고객사를 다시 선택해 주세요.");
        }
        String userId = any(b, "userId");
        JsonObject u = userBy("userId", userId);
        if (u == null || (!companyId.isEmpty() && !companyId.equals(str(u, "clientCd")))) {
            return result("3005", "아이디 또는 비밀번호를 확인해 주세요.");
        }
        JsonObject problem = checkCompany(b, u);
        if (problem != null) return problem;
        int max = maxFail();
        int fails = u.has("failCount") ? u.get("failCount").getAsInt() : 0;
        if (fails >= max) {
            return result("3013", "비밀번호 오류 횟수 초과로 로그인이 제한되었습니다. (" + max + ")");
        }
        String password = secret(b, "enCryptNo", "appPassword");
        if (!password.equals(str(u, "password"))) {
            fails++;
            u.addProperty("failCount", fails);
            if (fails >= max) {
                return result("3013", "비밀번호 오류 횟수 초과로 로그인이 제한되었습니다. (" + max + ")");
            }
            JsonObject o = result("3007", "비밀번호가 일치하지 않습니다. (" + fails + "/" + max + ")");
            o.addProperty("failCount", fails);
            o.addProperty("failMessage", str(o, "resultMessage"));
            return o;
        }
        u.addProperty("failCount", 0);
        return loggedIn(u, "scId");
    }

    private JsonObject loginAuto(JsonObject b) {
        JsonObject u = userBy("customerMgmtNo", any(b, "customerMgmtNo", "userSerial"));
        if (u == null) u = userBy("userSerial", any(b, "customerMgmtNo", "userSerial"));
        if (u == null) u = userBy("deviceId", any(b, "deviceId"));
        if (u == null) return result("3008", "회원 정보가 없습니다. 다시 로그인해 주세요.");
        JsonObject problem = checkCompany(b, u);
        if (problem != null) return problem;
        String device = any(b, "deviceId");
        if (str(u, "autoLoginKey").isEmpty() || device.isEmpty() || !device.equals(str(u, "deviceId"))
                || !str(u, "autoLoginKey").equals(any(b, "autoLoginKey"))) {
            return result("2001", "자동로그인 정보가 만료되었습니다. 다시 로그인해 주세요.");
        }
        return loggedIn(u, "auto");
    }

    private JsonObject loginFinger(JsonObject b) {
        JsonObject u = member(b);
        if (u == null) return result("3005", "회원 정보가 없습니다.");
        JsonObject problem = checkCompany(b, u);
        if (problem != null) return problem;
        String key = str(u, "fidoKey");
        if (key.isEmpty()) return result("3011", "등록된 지문 정보가 없습니다. 지문을 다시 등록해 주세요.");
        if (!key.equals(any(b, "enCryptNo"))) return result("3011", "지문 인증에 실패했습니다.");
        return loggedIn(u, "finger");
    }

    private JsonObject loginLockNumber(JsonObject b) {
        String companyId = any(b, "companyId");
        JsonObject u = userBy("userId", any(b, "userId"));
        if (u == null) u = member(b);
        if (u == null || (!companyId.isEmpty() && !companyId.equals(str(u, "clientCd")))) {
            return result("3005", "회원 정보가 없습니다.");
        }
        JsonObject problem = checkCompany(b, u);
        if (problem != null) return problem;
        String pin = str(u, "pin");
        if (pin.isEmpty()) return result("3008", "등록된 간편번호가 없습니다. 아이디로 로그인해 주세요.");
        if (!pin.equals(secret(b, "appPassword", "lockNumber", "enCryptNo"))) {
            int fails = (u.has("lockFailCount") ? u.get("lockFailCount").getAsInt() : 0) + 1;
            u.addProperty("lockFailCount", fails);
            JsonObject o = result("3012", "간편번호가 일치하지 않습니다. (" + fails + "/" + maxFail() + ")");
            o.addProperty("failMessage", str(o, "resultMessage"));
            o.addProperty("failCount", fails);
            return o;
        }
        u.addProperty("lockFailCount", 0);
        return loggedIn(u, "lockNumber");
    }

    private JsonObject loginAppCard(JsonObject b) {
        String cardNo = any(b, "cardNo");
        JsonObject u = userBy("appCardNo", cardNo);
        if (u == null) return result("3005", "등록된 앱카드 회원이 아닙니다.");
        JsonObject problem = checkCompany(b, u);
        if (problem != null) return problem;
        return loggedIn(u, "appCard");
    }

    private JsonObject autoLoginRegister(JsonObject b) {
        synchronized (data) {
            JsonObject u = member(b);
            JsonObject o;
            if (u == null) {
                o = result("3008", "로그인 후 자동로그인을 설정할 수 있습니다.");
                o.addProperty("autoLoginKey", "");
                return o;
            }
            String device = any(b, "deviceId");
            if (device.isEmpty()) {
                o = result("3008", "기기 정보가 없습니다.");
                o.addProperty("autoLoginKey", "");
                return o;
            }
            u.addProperty("deviceId", device);
            u.addProperty("autoLoginKey", "ALK-" + UUID.randomUUID());
            o = result(OK, "자동로그인이 설정되었습니다.");
            o.addProperty("autoLoginKey", str(u, "autoLoginKey"));
            return o;
        }
    }

    private JsonObject autoLoginClear(JsonObject b) {
        synchronized (data) {
            JsonObject u = member(b);
            if (u == null) return result("3005", "회원 정보가 없습니다.");
            u.addProperty("autoLoginKey", "");
            u.addProperty("deviceId", "");
            JsonObject o = result(OK, "자동로그인이 해제되었습니다.");
            o.addProperty("autoLoginKey", "");
            return o;
        }
    }

    /** Lock number register / change / delete for the member. Plain digits must be 4, not all one digit, not a run. */
    private JsonObject lockNumber(JsonObject b, String op) {
        synchronized (data) {
            JsonObject u = member(b);
            if (u == null) return result("3008", "로그인 후 이용할 수 있습니다.");
            if (op.equals("delete")) {
                u.addProperty("pin", "");
                JsonObject o = result(OK, "간편번호가 삭제되었습니다.");
                o.addProperty("lockNumberYn", "N");
                return o;
            }
            String pin = secret(b, "lockNumber", "appPassword", "enCryptNo");
            if (pin.isEmpty()) return result("5001", "간편번호 4자리를 입력해 주세요.");
            if (pin.matches("\\d+")) {
                if (pin.length() != 4) return result("5001", "간편번호 4자리를 입력해 주세요.");
                if (pin.chars().distinct().count() == 1) return result("5002", "같은 숫자를 반복할 수 없습니다.");
            }
            if (op.equals("change") && str(u, "pin").isEmpty()) return result("5004", "등록된 간편번호가 없습니다.");
            if (op.equals("change") && pin.equals(str(u, "pin"))) return result("5005", "이전과 같은 번호는 사용할 수 없습니다.");
            u.addProperty("pin", pin);
            u.addProperty("lockFailCount", 0);
            JsonObject o = result(OK, op.equals("change") ? "간편번호가 변경되었습니다." : "간편번호가 등록되었습니다.");
            o.addProperty("lockNumberYn", "Y");
            o.addProperty("empNum", str(u, "empNum"));
            return o;
        }
    }

    private JsonObject fido(JsonObject b, boolean register) {
        synchronized (data) {
            JsonObject u = member(b);
            if (u == null) return result("3008", "로그인 후 이용할 수 있습니다.");
            String key = register ? any(b, "enCryptNo", "fidoKey") : "";
            if (register && key.isEmpty()) return result("3011", "지문 정보가 없습니다.");
            u.addProperty("fidoKey", key);
            return result(OK, register ? "지문이 등록되었습니다." : "지문 등록이 해제되었습니다.");
        }
    }

    private JsonObject appCardXid(JsonObject b) {
        synchronized (data) {
            JsonObject u = member(b);
            if (u == null) u = userBy("appCardNo", any(b, "cardNo"));
            JsonObject card = new JsonObject();
            JsonObject o = result(OK, "정상 처리되었습니다.");
            if (u != null && str(u, "appCardNo").isEmpty()) {
                card.addProperty("xid", "");
                card.addProperty("resultMessage", "앱카드가 등록되지 않은 회원입니다.");
                o.add("cardInfo", card);
                return o;
            }
            String xid = "X" + UUID.randomUUID().toString().replace("-", "").substring(0, 15);
            JsonObject state = new JsonObject();
            state.addProperty("userId", u == null ? "" : str(u, "userId"));
            state.addProperty("state", "wait");
            xids.put(xid, state);
            card.addProperty("xid", xid);
            card.addProperty("appUserId", u == null ? "" : str(u, "userId"));
            card.addProperty("resultMessage", "앱카드 앱에서 인증해 주세요.");
            o.add("cardInfo", card);
            return o;
        }
    }

    /** The app-card app's answer for an xid: the card (cardNo, or the xid's member) and its password. */
    private JsonObject appCardApprove(JsonObject b) {
        synchronized (data) {
            JsonObject state = xids.get(any(b, "xid"));
            if (state == null) return result("3014", "인증 요청이 없습니다.");
            JsonObject u = userBy("userId", str(state, "userId"));
            if (u == null) u = userBy("appCardNo", any(b, "cardNo"));
            boolean ok = u != null && !str(u, "appCardNo").isEmpty()
                    && str(u, "appCardPassword").equals(secret(b, "appPassword", "enCryptNo"));
            state.addProperty("state", ok ? "ok" : "fail");
            if (ok) state.addProperty("cardNo", str(u, "appCardNo"));
            return ok ? result(OK, "인증되었습니다.") : result("3014", "앱카드 인증에 실패했습니다.");
        }
    }

    private JsonObject appCardResult(JsonObject b) {
        JsonObject state = xids.get(any(b, "xid"));
        JsonObject card = new JsonObject();
        JsonObject o = result(OK, "정상 처리되었습니다.");
        if (state == null || "fail".equals(str(state, "state"))) {
            card.addProperty("cardNo", "00000000000");
            card.addProperty("message", "앱카드 인증에 실패했습니다.");
        } else if ("ok".equals(str(state, "state"))) {
            card.addProperty("cardNo", str(state, "cardNo"));
            card.addProperty("message", "인증되었습니다.");
        } else {
            card.addProperty("cardNo", "");
            card.addProperty("message", "앱카드 인증이 완료되지 않았습니다.");
        }
        o.add("cardInfo", card);
        return o;
    }

    private JsonObject appPush(JsonObject b) {
        synchronized (data) {
            JsonObject u = userBy("userId", any(b, "userId"));
            if (u == null) u = member(b);
            if (u == null) return result("3005", "회원 정보가 없습니다.");
            String yn = "Y".equals(any(b, "pushYn", "noticeYn", "notiYn")) ? "Y" : "N";
            String field;
            switch (any(b, "mngType")) {
                case "3":
                    field = "pointPushYn";
                    break;
                case "4":
                    field = "eventPushYn";
                    break;
                case "5":
                    field = "benefitPushYn";
                    break;
                default:
                    field = "appPushYn";
            }
            u.addProperty(field, yn);
            return result(OK, "Y".equals(yn) ? "알림 수신에 동의하셨습니다." : "알림 수신을 거부하셨습니다.");
        }
    }

    private JsonObject appPushInfo(JsonObject b) {
        synchronized (data) {
            JsonObject u = member(b);
            if (u == null) return result("3008", "로그인 후 이용할 수 있습니다.");
            JsonObject o = result(OK, "정상 처리되었습니다.");
            o.addProperty("pushYn", str(u, "appPushYn"));
            o.addProperty("pointPushYn", str(u, "pointPushYn"));
            o.addProperty("eventPushYn", str(u, "eventPushYn"));
            o.addProperty("benefitPushYn", str(u, "benefitPushYn"));
            return o;
        }
    }

    private JsonObject pushList(JsonObject b) {
        synchronized (data) {
            JsonObject u = member(b);
            if (u == null) return result("3008", "로그인 후 이용할 수 있습니다.");
            JsonArray out = new JsonArray();
            JsonArray all = arr("pushMessages");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject m = all.get(i).getAsJsonObject();
                if (str(u, "userId").equals(str(m, "userId"))) {
                    JsonObject c = m.deepCopy();
                    c.remove("userId");
                    out.add(c);
                }
            }
            return list(out);
        }
    }

    private JsonObject pushMark(JsonObject b, String flag) {
        synchronized (data) {
            String id = any(b, "msgId");
            JsonObject m = find("pushMessages", x -> id.equals(str(x, "msgId")));
            if (m == null) return result("3009", "메시지를 찾을 수 없습니다.");
            m.addProperty(flag, "Y");
            if (flag.equals("confirmYn")) m.addProperty("readYn", "Y");
            return result(OK, "정상 처리되었습니다.");
        }
    }

    private JsonObject settingText(JsonObject b) {
        String type = any(b, "textType");
        JsonObject t = find("settingTexts", x -> type.equals(str(x, "textType")));
        JsonObject o = result(OK, "정상 처리되었습니다.");
        o.addProperty("text", str(t, "text"));
        return o;
    }

    private JsonObject logout(JsonObject b) {
        synchronized (data) {
            JsonObject u = member(b);
            if (u != null) u.addProperty("tokenKey", "");
            return result(OK, "로그아웃되었습니다.");
        }
    }

    private JsonElement noticeDetail(JsonObject b) {
        String id = any(b, "noticeId");
        JsonObject n = find("notices", x -> id.equals(str(x, "noticeId")));
        return n == null ? new JsonObject() : n.deepCopy();
    }
}
