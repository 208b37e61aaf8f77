package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * The FIDO server on the backend stand-in (part of the stand-in for the welfare app server, see
 * {@link BackendServer}): {@code POST fido} (config.ApiUrls.FIDO_URL) with the messages of the Crosscert FIDO
 * library stand-in (com.crosscert.fidota.Fido). It issues challenges, keeps each user name's registered public
 * key (in memory, under "fido" in the server's data), verifies the signed challenge and answers a token: the
 * user's fidoKey from the data file (created "FIDO-&lt;userSerial&gt;" on first registration), which the
 * fingerprint login ("AF") sends as its encrypted data. The FIDO user name is "&lt;prefix&gt;&lt;integSpMemberNo&gt;_..."
 * and names its user by that member number. Status 1200 = OK, 1481 = no registration, 1401 = not verified,
 * 1404 = unknown user, 1400 = bad request.
 */
final class FidoApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private FidoApi() {
    }

    static void register(BackendServer s) {
        s.on("fido", (body, srv) -> handle(body, srv));
    }

    private static synchronized JsonElement handle(JsonObject body, BackendServer srv) throws Exception {
        String op = str(body, "op");
        String userName = str(body, "userName");
        JsonObject fido = state(srv);
        JsonObject keys = fido.getAsJsonObject("keys");
        JsonObject challenges = fido.getAsJsonObject("challenges");
        if (userName.isEmpty()) {
            return status(1400, op, userName);
        }
        switch (op) {
            case "Reg":
                if (user(srv, userName) == null) {
                    return status(1404, op, userName);
                }
                return challenge(challenges, op, userName);
            case "Auth":
                if (!keys.has(userName)) {
                    return status(1481, op, userName);
                }
                return challenge(challenges, op, userName);
            case "RegResponse": {
                if (!verify(challenges, userName, str(body, "challenge"), str(body, "publicKey"), str(body, "signature"))) {
                    return status(1401, op, userName);
                }
                JsonObject key = new JsonObject();
                key.addProperty("keyId", str(body, "keyId"));
                key.addProperty("publicKey", str(body, "publicKey"));
                keys.add(userName, key);
                return token(srv, op, userName);
            }
            case "AuthResponse": {
                JsonObject key = keys.has(userName) ? keys.getAsJsonObject(userName) : null;
                if (key == null || !key.get("keyId").getAsString().equals(str(body, "keyId"))) {
                    return status(1481, op, userName);
                }
                if (!verify(challenges, userName, str(body, "challenge"), key.get("publicKey").getAsString(), str(body, "signature"))) {
                    return status(1401, op, userName);
                }
                return token(srv, op, userName);
            }
            case "Dereg":
                if (keys.remove(userName) == null) {
                    return status(1481, op, userName);
                }
                return status(1200, op, userName);
            default:
                return status(1400, op, userName);
        }
    }

    private static JsonObject state(BackendServer srv) {
        JsonObject data = srv.data();
        if (!data.has("fido")) {
            JsonObject fido = new JsonObject();
            fido.add("keys", new JsonObject());
            fido.add("challenges", new JsonObject());
            data.add("fido", fido);
        }
        return data.getAsJsonObject("fido");
    }

    /** The user whose integSpMemberNo ends the user name's first part ("CM0001IM0001_dev_*SamPl" → IM0001). */
    static JsonObject user(BackendServer srv, String userName) {
        String base = userName.split("_", 2)[0];
        for (JsonElement e : srv.data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            String no = str(u, "integSpMemberNo");
            if (!no.isEmpty() && base.endsWith(no)) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject challenge(JsonObject challenges, String op, String userName) {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        String challenge = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        challenges.addProperty(userName, challenge);
        JsonObject o = status(1200, op, userName);
        o.addProperty("challenge", challenge);
        return o;
    }

    private static boolean verify(JsonObject challenges, String userName, String challenge, String publicKey, String signature) {
        JsonElement expected = challenges.remove(userName);
        if (expected == null || !expected.getAsString().equals(challenge)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
            Signature s = Signature.getInstance("SHA256withECDSA");
            s.initVerify(key);
            s.update(challenge.getBytes(StandardCharsets.UTF_8));
            return s.verify(Base64.getDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    private static JsonObject token(BackendServer srv, String op, String userName) {
        JsonObject u = user(srv, userName);
        if (u == null) {
            return status(1404, op, userName);
        }
        if (str(u, "fidoKey").isEmpty()) {
            u.addProperty("fidoKey", "FIDO-" + str(u, "userSerial"));
        }
        JsonObject o = status(1200, op, userName);
        o.addProperty("token", str(u, "fidoKey"));
        return o;
    }

    private static JsonObject status(int code, String op, String userName) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("op", op);
        o.addProperty("userName", userName);
        return o;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
