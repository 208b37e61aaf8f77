package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the apps' backend server (the welfare "복지플러스" app server and the plus app's server), which cannot
 * be reached here. A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) on a free port, computing its answers
 * from the data file stubs/server/data.json (companies, users, app versions, splash settings, notices, pushes, banners).
 * State changes (push flags, lock numbers, auto-login keys ...) are kept in memory for the life of the server.
 *
 * <ul>
 * <li>{@link #start()} starts it and sets the system property {@code belrelor.server.url} to
 * {@code http://127.0.0.1:PORT/}, which every config class of the apps reads; {@link #stop()} stops it.</li>
 * <li>Welfare app (RetrofitService): {@code POST api/<name>} with a JSON body, see {@link WelfareApi}.</li>
 * <li>Plus app (ServiceCaller): {@code POST plus/<REQUEST_CODE>} with a JSON body, answered
 * {@code {"resultCode":"0000"|code,"resultMsg":"...","resultData":{...}}}; handlers are registered with
 * {@link #plus(String, Handler)} (see PlusApi).</li>
 * </ul>
 * Run alone: {@code java -cp <classes> server.BackendServer [port]}.
 */
public class BackendServer {
    /** The system property holding the server's base URL (with the trailing slash). */
    public static final String URL_PROPERTY = "belrelor.server.url";
    /** The data file, relative to the project folder (the working directory of tests and of the start command). */
    public static final String DATA_FILE = "stubs/server/data.json";

    /** One request handler: gets the parsed JSON body (an empty object when none) and returns the JSON answer. */
    public interface Handler {
        JsonElement handle(JsonObject body, BackendServer server) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static volatile BackendServer current;

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject data;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** App-card codes waiting for the card app's approval (api/appCard/approve): the welfare xids and the plus seven codes. */
    final Map<String, JsonObject> appCardXids = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        data = loadData();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.createContext("/images/", this::serveImage);
        WelfareApi.register(this);
        // The FIDO server (config.ApiUrls.FIDO_URL), written by W3 for the Crosscert stand-in:
        FidoApi.register(this);
        // The plus app's request codes (written in PlusApi) are registered here:
        PlusApi.register(this);
        // The TMS push server's message list (the TMS stand-in's NewMsg), written by E:
        TmsApi.register(this);
    }

    /** Starts a server on a free port, points {@code belrelor.server.url} at it and returns it. */
    public static synchronized BackendServer start() {
        return start(0);
    }

    public static synchronized BackendServer start(int port) {
        try {
            BackendServer s = null;
            if (port == 0) {
                // Within one JVM the address stays the same from one start to the next where it can, so a value
                // read once from belrelor.server.url (e.g. config.ApiUrls.FIDO_URL) stays right.
                int last = lastPort();
                if (last > 0) {
                    try {
                        s = new BackendServer(last);
                    } catch (IOException busy) {
                        s = null;
                    }
                }
            }
            if (s == null) s = new BackendServer(port);
            s.http.start();
            current = s;
            System.setProperty(URL_PROPERTY, s.url());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start", e);
        }
    }

    private static int lastPort() {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || !url.startsWith("http://127.0.0.1:")) return 0;
        try {
            return Integer.parseInt(url.substring("http://127.0.0.1:".length()).replace("/", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The server last started, or null. */
    public static BackendServer current() {
        return current;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        synchronized (BackendServer.class) {
            if (current == this) current = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL, e.g. http://127.0.0.1:PORT/ (with the trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The live data (from data.json, with the changes requests made). Lock on it while changing it. */
    public JsonObject data() {
        return data;
    }

    /** Registers a handler for the path {@code path} (without the leading slash), e.g. "api/login". */
    public BackendServer on(String path, Handler handler) {
        handlers.put(path, handler);
        return this;
    }

    /** Registers the plus app's request code {@code code}: path {@code plus/<code>}. */
    public BackendServer plus(String code, Handler handler) {
        return on("plus/" + code, handler);
    }

    /** The plus app's answer form: {"resultCode":code,"resultMsg":msg,"resultData":data}. */
    public static JsonObject plusResult(String code, String msg, JsonElement resultData) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMsg", msg);
        o.add("resultData", resultData == null ? new JsonObject() : resultData);
        return o;
    }

    static JsonObject loadData() throws IOException {
        Path p = Paths.get(DATA_FILE);
        if (!Files.exists(p)) {
            String base = System.getProperty("user.dir");
            throw new IOException("data file " + DATA_FILE + " not found under " + base);
        }
        try (Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            Handler h = handlers.get(path);
            if (h == null && "GET".equals(ex.getRequestMethod())) {
                servePage(ex, path);
                return;
            }
            if (h == null && path.startsWith("nethru")) {
                h = (b, srv) -> new JsonObject();
            }
            if (h == null) {
                status = 404;
                answer = plusResult("9404", "no such request: " + path, null);
            } else {
                answer = h.handle(readBody(ex), this);
            }
        } catch (Exception e) {
            status = 500;
            answer = plusResult("9999", String.valueOf(e), null);
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Images of the data file ("images": name → base64 PNG), at images/<name>. */
    private void serveImage(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        JsonObject images = data.has("images") ? data.getAsJsonObject("images") : new JsonObject();
        byte[] out;
        int status = 200;
        if (images.has(name)) {
            out = java.util.Base64.getDecoder().decode(images.get(name).getAsString());
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            status = 404;
            out = new byte[0];
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A plain web page for the app's web views (the web host stands on the same address). */
    private void servePage(HttpExchange ex, String path) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>복지플러스</title></head>"
                + "<body><h1>복지플러스</h1><p id=\"path\">/" + path.replace("<", "&lt;") + "</p></body></html>";
        // the phone check (webViewFlag phoneNum...After): a number, then the bridge's webViewClose ends it
        if (path.equals("me/login/PFLBME15C028.do")) html = html.replace("</body>", "<h2>휴대폰 본인인증</h2>"
                + "<input id=\"phone\" type=\"tel\" placeholder=\"휴대폰 번호\">"
                + "<button id=\"done\" onclick=\"if(document.getElementById('phone').value)$flex.webViewClose()\">인증 완료</button></body>");
        byte[] out = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The header carrying the member token (network.RetrofitServiceFactory); handed to handlers as body member "_token". */
    public static final String TOKEN_HEADER = "X-Member-Token";

    /** The body as JSON: a JSON body, or form / query parameters as string members; the member token as "_token". */
    private static JsonObject readBody(HttpExchange ex) throws IOException {
        JsonObject o = new JsonObject();
        String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        if (token != null && !token.isEmpty()) o.addProperty("_token", token);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) addForm(o, query);
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return o;
        if (text.startsWith("{")) {
            JsonObject b = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : b.entrySet()) o.add(e.getKey(), e.getValue());
        } else if (!text.startsWith("[")) {
            addForm(o, text);
        }
        return o;
    }

    private static void addForm(JsonObject o, String form) {
        for (String kv : form.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            o.addProperty(k, v);
        }
    }

    /** Runs the server alone until the process is stopped. */
    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + s.url());
        Thread.currentThread().join();
    }
}
