package com.crosscert.fidota;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Base64;

import com.crosscert.fidota.common.Constants;
import com.crosscert.fidota.error.FidoErrorDefine.ErrorCode;
import com.crosscert.fidota.error.FidoResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Crosscert FIDO TA SDK (com.crosscert.fidota.Fido), which no registry serves.
 *
 * <p>It does the client side of FIDO registration, authentication and deregistration for real: it keeps
 * one key pair (EC P-256) per user name in the app's SharedPreferences ("crosscert_fidota_keys"), builds
 * the request messages the app posts to its FIDO server, reads the server's replies (challenge), and the
 * verifiers in {@code auth} (biometric prompt, PIN, pattern) sign the server's challenge with the
 * registered key. Messages are JSON: requests {@code {op: Reg|Auth|Dereg, userName}}, server replies
 * {@code {statusCode: 1200|error, op, userName, challenge, keyId}}, responses {@code {op: RegResponse|AuthResponse,
 * userName, keyId, publicKey (registration), challenge, signature}}. Status 1481 from the server means the
 * user has no registration there.</p>
 */
public final class Fido {
    public static final int STATUS_OK = 1200;
    public static final int STATUS_NO_REGISTRATION = 1481;
    private static final String PREFS = "crosscert_fidota_keys";

    private static Fido instance;

    private Context context;
    private String pendingOp;
    private String pendingUser;
    private String pendingChallenge;

    private Fido() {
    }

    public static synchronized Fido getInstance() {
        if (instance == null) {
            instance = new Fido();
        }
        return instance;
    }

    /** Starts the library; an empty licence is refused. */
    public FidoResult initFidoLib(Context context, String licence, Object option) {
        if (context == null || licence == null || licence.isEmpty()) {
            return new FidoResult(ErrorCode.UNKNOWN.value());
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new FidoResult(ErrorCode.NO_ERROR.value());
    }

    public Object getConfInfo() {
        return "Crosscert FIDO TA (stand-in), registered keys: " + (context != null ? prefs().getAll().size() : 0);
    }

    /** Authenticator types the licence allows: fingerprint 2, PIN 4, pattern 128. */
    public List<Integer> getListByCompareLicenseWithResponse(String comAgencyId) {
        return new ArrayList<>(Arrays.asList(2, 4, 128));
    }

    public FidoResult generateRequestMessageForRegistration(String userName, Object extension, Constants.OperationType type) {
        return request(FidoResult.FidoResultKey.REG_REQUEST_MSG, "Reg", userName);
    }

    public FidoResult generateRequestMessageForDeRegistration(String userName) {
        return request(FidoResult.FidoResultKey.DEREG_REQUEST_MSG, "Dereg", userName);
    }

    public FidoResult generateRequestMessageForAuthentication(String userName, Object extension, Object transaction) {
        return request(FidoResult.FidoResultKey.AUTH_REQUEST_MSG, "Auth", userName);
    }

    /**
     * Reads a FIDO server reply. On status 1200 the reply's challenge is kept for the verifier that runs
     * next; toString() of the result gives the reply back.
     */
    public FidoResult processResponseMessage(String serverMessage) {
        if (serverMessage == null) {
            return new FidoResult(ErrorCode.SERVER_ERROR.value());
        }
        try {
            JSONObject o = new JSONObject(serverMessage);
            int status = o.optInt("statusCode", 0);
            if (status == STATUS_OK) {
                pendingOp = o.optString("op");
                pendingUser = o.optString("userName");
                pendingChallenge = o.optString("challenge");
                return new FidoResult(ErrorCode.NO_ERROR.value(), serverMessage);
            }
            int code = status == STATUS_NO_REGISTRATION ? ErrorCode.NO_REGISTRATION.value() : ErrorCode.SERVER_ERROR.value();
            return new FidoResult(code, serverMessage);
        } catch (JSONException e) {
            return new FidoResult(ErrorCode.SERVER_ERROR.value(), serverMessage);
        }
    }

    /**
     * Removes the user's key named in the server's deregistration reply and tells the handler: the
     * message's what is the error code (NO_ERROR when a key was removed).
     */
    public void deRegistrationExecute(String serverMessage, Handler handler) {
        int code;
        try {
            JSONObject o = new JSONObject(serverMessage);
            String user = o.optString("userName", Constants.getUserName());
            if (o.optInt("statusCode", 0) != STATUS_OK) {
                code = o.optInt("statusCode") == STATUS_NO_REGISTRATION ? ErrorCode.NO_REGISTRATION.value() : ErrorCode.SERVER_ERROR.value();
            } else if (context != null && prefs().contains(user)) {
                prefs().edit().remove(user).commit();
                code = ErrorCode.NO_ERROR.value();
            } else {
                code = ErrorCode.NO_REGISTRATION.value();
            }
        } catch (JSONException e) {
            code = ErrorCode.SERVER_ERROR.value();
        }
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(code));
        }
    }

    // ---- used by the verifiers in com.crosscert.fidota.auth ----

    public boolean hasKey(String userName) {
        return context != null && userName != null && prefs().contains(userName);
    }

    /** The operation the last server reply was for: "Reg" or "Auth" (null before any reply). */
    public String getPendingOperation() {
        return pendingOp;
    }

    /**
     * Creates the user's key pair, keeps it (with the PIN/pattern digest, or null for the fingerprint)
     * and answers the registration response carrying the public key and the signed challenge.
     */
    public FidoResult completeRegistration(String userName, String secretDigest) {
        if (context == null || pendingChallenge == null) {
            return new FidoResult(ErrorCode.UNKNOWN.value());
        }
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair pair = g.generateKeyPair();
            String keyId = UUID.randomUUID().toString();
            JSONObject stored = new JSONObject();
            stored.put("keyId", keyId);
            stored.put("privateKey", b64(pair.getPrivate().getEncoded()));
            stored.put("secret", secretDigest == null ? "" : secretDigest);
            prefs().edit().putString(userName, stored.toString()).commit();
            HashMap<String, String> msg = new HashMap<>();
            msg.put("op", "RegResponse");
            msg.put("userName", userName);
            msg.put("keyId", keyId);
            msg.put("publicKey", b64(pair.getPublic().getEncoded()));
            msg.put("challenge", pendingChallenge);
            msg.put("signature", sign(pair.getPrivate(), pendingChallenge));
            return response(FidoResult.FidoResultKey.REG_RESPONSE_MSG, msg);
        } catch (Exception e) {
            return new FidoResult(ErrorCode.UNKNOWN.value(), String.valueOf(e));
        }
    }

    /** Signs the server's challenge with the user's registered key (checking the PIN/pattern digest when given). */
    public FidoResult completeAuthentication(String userName, String secretDigest) {
        if (!hasKey(userName)) {
            return new FidoResult(ErrorCode.NO_REGISTRATION.value());
        }
        if (pendingChallenge == null) {
            return new FidoResult(ErrorCode.UNKNOWN.value());
        }
        try {
            JSONObject stored = new JSONObject(prefs().getString(userName, "{}"));
            if (secretDigest != null && !secretDigest.equals(stored.optString("secret"))) {
                return new FidoResult(ErrorCode.VERIFICATION_FAILED.value());
            }
            PrivateKey key = KeyFactory.getInstance("EC").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(stored.getString("privateKey"), Base64.NO_WRAP)));
            HashMap<String, String> msg = new HashMap<>();
            msg.put("op", "AuthResponse");
            msg.put("userName", userName);
            msg.put("keyId", stored.getString("keyId"));
            msg.put("challenge", pendingChallenge);
            msg.put("signature", sign(key, pendingChallenge));
            return response(FidoResult.FidoResultKey.AUTH_RESPONSE_MSG, msg);
        } catch (Exception e) {
            return new FidoResult(ErrorCode.UNKNOWN.value(), String.valueOf(e));
        }
    }

    private FidoResult request(FidoResult.FidoResultKey key, String op, String userName) {
        if (context == null || userName == null) {
            return new FidoResult(ErrorCode.UNKNOWN.value());
        }
        HashMap<String, String> msg = new HashMap<>();
        msg.put("op", op);
        msg.put("userName", userName);
        return response(key, msg);
    }

    private static FidoResult response(FidoResult.FidoResultKey key, HashMap<String, String> msg) {
        FidoResult r = new FidoResult(ErrorCode.NO_ERROR.value(), new JSONObject(msg).toString());
        r.resultSparse.put(key.value(), msg);
        return r;
    }

    private static String sign(PrivateKey key, String challenge) throws Exception {
        Signature s = Signature.getInstance("SHA256withECDSA");
        s.initSign(key);
        s.update(challenge.getBytes(StandardCharsets.UTF_8));
        return b64(s.sign());
    }

    private static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
