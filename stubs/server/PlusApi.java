package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The plus app's requests (base.app.core.net.service.ServiceCaller) on the backend stand-in:
 * {@code POST plus/<REQUEST_CODE>} with a JSON body, answered {"resultCode","resultMsg","resultData"}, computed from
 * the data file (companies, users, banners, and its "plus" part: the main page and the messages). Success is "3000"
 * (the app-card seven code: "6001"); a login's resultMsg is the page the app opens next. Passwords and PINs
 * come from the nFilter keypad encrypted (com.melvivio.nfilter.NFilter) and are compared after decrypting. Part of the stand-in for
 * the plus app server (see {@link BackendServer}).
 */
final class PlusApi {
    static final String OK = "3000";

    private PlusApi() {
    }

    static void register(BackendServer s) {
        s.plus("REQ_GET_CLIENT_NM", (body, srv) -> {
            JsonObject c = company(srv, str(body, "clientCd"));
            if (c == null) return fail(srv, "3001", "unknownClient");
            if (!"Y".equals(str(c, "useYn"))) return fail(srv, "3003", "closedClient");
            JsonObject d = new JsonObject();
            d.addProperty("clientCd", str(c, "clientCd"));
            d.addProperty("clientNm", str(c, "clientNm"));
            return BackendServer.plusResult(OK, "", d);
        });
        s.plus("REQ_GET_BANNER", (body, srv) -> {
            JsonArray items = new JsonArray();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : arr(srv, "banners")) list.add(e.getAsJsonObject());
            list.sort((a, b) -> Integer.compare(a.get("order").getAsInt(), b.get("order").getAsInt()));
            for (JsonObject b : list) {
                JsonObject i = new JsonObject();
                i.addProperty("imageUrl", str(b, "imageUrl"));
                i.addProperty("link", str(b, "link"));
                items.add(i);
            }
            JsonObject d = new JsonObject();
            d.add("items", items);
            return BackendServer.plusResult(OK, "", d);
        });
        s.plus("REQ_LOGIN_ID", (body, srv) -> {
            JsonObject u = user(srv, body);
            if (u == null || !str(u, "password").equals(secret(body, "passEnc"))) return fail(srv, "3001", "wrongPassword");
            return login(srv, u, 0);
        });
        s.plus("REQ_LOGIN_SIMPLE", (body, srv) -> {
            JsonObject u = user(srv, body);
            if (u == null || !str(u, "pin").equals(secret(body, "passEnc"))) return fail(srv, "3001", "wrongPin");
            return login(srv, u, 2);
        });
        s.plus("REQ_FIDO_LOGIN", (body, srv) -> {
            JsonObject u = user(srv, body);
            if (u == null || str(u, "fidoKey").isEmpty() || !str(u, "fidoKey").equals(str(body, "attestation"))) {
                return fail(srv, "3001", "wrongFido");
            }
            return login(srv, u, 3);
        });
        s.plus("REQ_LOGIN_CERT", (body, srv) -> {
            JsonObject u = user(srv, body);
            return u == null ? fail(srv, "3001", "noUser") : login(srv, u, 1);
        });
        s.plus("REQ_APP_CARD_GET_SEVEN_CODE", (body, srv) -> {
            JsonObject d = new JsonObject();
            d.addProperty("stlmC", String.valueOf(ThreadLocalRandom.current().nextInt(1000000, 10000000)));
            // the code waits for the card app's approval (api/appCard/approve) for the session's user
            JsonObject card = new JsonObject();
            card.addProperty("userId", str(sessionOrBodyUser(srv, body), "userId"));
            card.addProperty("state", "wait");
            srv.appCardXids.put(str(d, "stlmC"), card);
            synchronized (srv.data()) {
                plus(srv).addProperty("appCardCode", str(d, "stlmC"));
            }
            return BackendServer.plusResult("6001", "", d);
        });
        s.plus("REQ_APP_CARD_CERT", (body, srv) -> {
            JsonObject u = user(srv, body);
            if (u == null) return fail(srv, "3001", "noUser");
            JsonObject card = srv.appCardXids.remove(str(plus(srv), "appCardCode"));
            if (card == null || !"ok".equals(str(card, "state")) || !str(card, "userId").equals(str(u, "userId"))) {
                return fail(srv, "3001", "appCardNotApproved");
            }
            return login(srv, u, 4);
        });
        s.plus("REQ_APP_VERSION", (body, srv) -> BackendServer.plusResult(OK, "", srv.data().getAsJsonObject("appVersions").getAsJsonObject("plus")));
        s.plus("REQ_INITAPPINFO", (body, srv) -> BackendServer.plusResult(OK, "", null));
        s.plus("REQ_APPPUSH_INFO", (body, srv) -> {
            JsonObject u = userByCustomer(srv, str(body, "cstMngtNo"));
            if (u == null) return fail(srv, "3001", "noUser");
            JsonObject d = new JsonObject();
            d.addProperty("appPushYn", str(u, "appPushYn"));
            d.addProperty("wfrPNotyYn", str(u, "pointPushYn"));
            d.addProperty("evtNotyYn", str(u, "eventPushYn"));
            d.addProperty("flxbnfPushNotyYn", str(u, "benefitPushYn"));
            return BackendServer.plusResult(OK, "", d);
        });
        s.plus("REQ_APPPUSH_UPD", (body, srv) -> {
            JsonObject u = userByCustomer(srv, str(body, "cstMngtNo"));
            if (u == null) return fail(srv, "3001", "noUser");
            String field = "2".equals(str(body, "mngType")) ? "pointPushYn" : "3".equals(str(body, "mngType")) ? "eventPushYn" : "appPushYn";
            synchronized (srv.data()) {
                u.addProperty(field, "Y".equals(str(body, "noticeYn")) ? "Y" : "N");
            }
            return BackendServer.plusResult(OK, "", null);
        });
        registerLock(s);
    }

    /**
     * The lock number (4-digit PIN) of a plus user: REQ_LOCK_REG_CHK ("5004": the number may be registered),
     * REQ_LOCK_REG (stores it, answers the employee number), REQ_LOCK_CHK (the current number, for a change),
     * REQ_LOCK_DEL; and REQ_FIDO_REG (the device's FIDO key, made by the UMA kit, for FIDO login). The user is the
     * one the body names (userId, clientCd) or else the session's (the last plus login).
     */
    private static void registerLock(BackendServer s) {
        s.plus("REQ_LOCK_REG_CHK", (body, srv) -> {
            if (sessionOrBodyUser(srv, body) == null) return fail(srv, "3001", "noUser");
            String pin = secret(body, "simplePw");
            if (pin.length() != 4 || pin.chars().distinct().count() == 1) return fail(srv, "5001", "weakPin");
            return BackendServer.plusResult("5004", "", null);
        });
        s.plus("REQ_LOCK_REG", (body, srv) -> {
            JsonObject u = sessionOrBodyUser(srv, body);
            if (u == null) return fail(srv, "3001", "noUser");
            synchronized (srv.data()) {
                u.addProperty("pin", secret(body, "simplePw"));
                u.addProperty("lockFailCount", 0);
            }
            JsonObject d = new JsonObject();
            d.addProperty("empNum", str(u, "empNum"));
            return BackendServer.plusResult(OK, str(plus(srv).getAsJsonObject("messages"), "lockRegistered"), d);
        });
        s.plus("REQ_LOCK_CHK", (body, srv) -> {
            JsonObject u = sessionOrBodyUser(srv, body);
            if (u == null) return fail(srv, "3001", "noUser");
            if (str(u, "pin").isEmpty() || !str(u, "pin").equals(secret(body, "simplePw"))) {
                synchronized (srv.data()) {
                    u.addProperty("lockFailCount", u.get("lockFailCount").getAsInt() + 1);
                }
                return fail(srv, "3001", "wrongPin");
            }
            return BackendServer.plusResult(OK, "", null);
        });
        s.plus("REQ_FIDO_REG", (body, srv) -> {
            JsonObject u = sessionOrBodyUser(srv, body);
            if (u == null) return fail(srv, "3001", "noUser");
            if (str(body, "attestation").isEmpty()) return fail(srv, "3001", "wrongFido");
            synchronized (srv.data()) {
                u.addProperty("fidoKey", str(body, "attestation"));
            }
            return BackendServer.plusResult(OK, "", null);
        });
        s.plus("REQ_LOCK_DEL", (body, srv) -> {
            JsonObject u = sessionOrBodyUser(srv, body);
            if (u == null) return fail(srv, "3001", "noUser");
            synchronized (srv.data()) {
                u.addProperty("pin", "");
            }
            return BackendServer.plusResult(OK, str(plus(srv).getAsJsonObject("messages"), "lockDeleted"), null);
        });
    }

    /** The user the body names (userId and clientCd), or else the user of the last plus login on this server. */
    private static JsonObject sessionOrBodyUser(BackendServer srv, JsonObject body) {
        JsonObject u = user(srv, body);
        if (u != null) return u;
        String id = str(plus(srv), "sessionUser");
        for (JsonElement e : arr(srv, "users")) {
            if (!id.isEmpty() && str(e.getAsJsonObject(), "userSerial").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A successful login: the user's member id, user key, customer id and name; resultMsg is the main page. */
    private static JsonObject login(BackendServer srv, JsonObject u, int loginType) {
        JsonObject d = new JsonObject();
        d.addProperty("memberId", str(u, "userId"));
        d.addProperty("userKey", str(u, "userSerial"));
        d.addProperty("customerId", str(u, "customerMgmtNo"));
        d.addProperty("customerName", str(u, "customerName"));
        d.addProperty("loginType", loginType);
        synchronized (srv.data()) {
            plus(srv).addProperty("sessionUser", str(u, "userSerial"));
        }
        return BackendServer.plusResult(OK, str(plus(srv), "mainUri"), d);
    }

    private static JsonObject fail(BackendServer srv, String code, String messageKey) {
        return BackendServer.plusResult(code, str(plus(srv).getAsJsonObject("messages"), messageKey), null);
    }

    private static JsonObject plus(BackendServer srv) {
        return srv.data().getAsJsonObject("plus");
    }

    private static JsonArray arr(BackendServer srv, String name) {
        JsonElement e = srv.data().get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The company with this code; the app sends its stored code ("C001") or that code without its first letter. */
    private static JsonObject company(BackendServer srv, String code) {
        if (code.isEmpty()) return null;
        for (JsonElement e : arr(srv, "companies")) {
            JsonObject c = e.getAsJsonObject();
            String cd = str(c, "clientCd");
            if (cd.equalsIgnoreCase(code) || cd.substring(1).equalsIgnoreCase(code)) return c;
        }
        return null;
    }

    /** The user named in the body (userId) of the company in the body (clientCd). */
    private static JsonObject user(BackendServer srv, JsonObject body) {
        JsonObject c = company(srv, str(body, "clientCd"));
        if (c == null) return null;
        for (JsonElement e : arr(srv, "users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "userId").equals(str(body, "userId")) && str(u, "clientCd").equals(str(c, "clientCd"))) return u;
        }
        return null;
    }

    private static JsonObject userByCustomer(BackendServer srv, String customerId) {
        for (JsonElement e : arr(srv, "users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "customerMgmtNo").equals(customerId)) return u;
        }
        return null;
    }

    /** A keypad value of the body: the nFilter keypad's encrypted input, turned back (a plain value stays as sent). */
    private static String secret(JsonObject body, String name) {
        return com.melvivio.nfilter.NFilter.decrypt(str(body, name));
    }

    private static String str(JsonObject o, String name) {
        if (o == null) return "";
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
