package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The TMS push server's message list on the backend stand-in (the TMS stand-in's NewMsg request):
 * {@code POST tms/newMsg {"custId"}} answers {"code":"000","msgs":[{msgId, notiTitle, notiMsg, message, data}]} with
 * the data file's pushMessages of the user whose customer number (or user id) is custId, oldest first; data holds
 * the link as {"l": link}. An unknown customer gets code "100" and no messages.
 */
final class TmsApi {
    private TmsApi() {
    }

    static void register(BackendServer s) {
        s.on("tms/newMsg", (body, srv) -> {
            JsonObject answer = new JsonObject();
            JsonArray msgs = new JsonArray();
            synchronized (srv.data()) {
                String custId = str(body, "custId");
                String userId = null;
                for (JsonElement e : srv.data().getAsJsonArray("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (!custId.isEmpty() && (custId.equals(str(u, "customerMgmtNo")) || custId.equals(str(u, "userId")))) {
                        userId = str(u, "userId");
                    }
                }
                for (JsonElement e : srv.data().getAsJsonArray("pushMessages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (str(m, "userId").equals(userId)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("msgId", str(m, "msgId"));
                        o.addProperty("notiTitle", str(m, "title"));
                        o.addProperty("notiMsg", str(m, "message"));
                        o.addProperty("message", "<p>" + str(m, "message").replace("<", "&lt;") + "</p>");
                        JsonObject data = new JsonObject();
                        data.addProperty("l", str(m, "link"));
                        o.addProperty("data", data.toString());
                        msgs.add(o);
                    }
                }
                answer.addProperty("code", userId == null ? "100" : "000");
            }
            answer.add("msgs", msgs);
            return answer;
        });
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
