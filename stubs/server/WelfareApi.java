package server;

import com.google.gson.JsonObject;

/**
 * The welfare app's requests (api.RetrofitService) on the backend stand-in: {@code POST api/<name>}, computed from the
 * data file. Part of the stand-in for the welfare app server (see {@link BackendServer}).
 */
final class WelfareApi {
    private WelfareApi() {
    }

    static void register(BackendServer s) {
        s.on("api/checkServer", (body, srv) -> {
            JsonObject server = srv.data().getAsJsonObject("server");
            JsonObject o = new JsonObject();
            o.addProperty("code", server.get("status").getAsString());
            o.addProperty("message", server.get("message").getAsString());
            return o;
        });
    }
}
