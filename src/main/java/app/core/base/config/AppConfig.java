package app.core.base.config;

/**
 * The plus app's server configuration and request codes. One class for the AppConfig the plus screens name under
 * core.hybrid.app.config, core.shared.app.config, core.infra.app.config, core.mobile.app.config and
 * app.core.base.config, and for base.app.core.api.ServiceApi (its ServiceCode enum is the one below).
 * The server address is the system property {@code belrelor.server.url} (with the trailing slash).
 */
public final class AppConfig {
    public static final String SERVER_URL_PROPERTY = "belrelor.server.url";

    private AppConfig() {
    }

    /** The plus server's base URL, e.g. http://127.0.0.1:PORT/ ("" when the setting is missing). */
    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY, "");
        if (!url.isEmpty() && !url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }

    public static String getServerUrl() {
        return getBaseUrl();
    }

    /**
     * The plus server's request codes. Each is sent as POST {@code <base>plus/<name>}; getPath() is the path of
     * the request (for REQ_LOGIN_ERROR_3002 the web page the app opens for that error).
     */
    public enum ServiceCode {
        REQ_GET_CLIENT_NM,
        REQ_LOGIN_ID,
        REQ_LOGIN_SIMPLE,
        REQ_LOGIN_CERT,
        REQ_FIDO_LOGIN,
        REQ_APP_CARD_GET_SEVEN_CODE,
        REQ_APP_CARD_CERT,
        REQ_APPPUSH_INFO,
        REQ_APPPUSH_UPD,
        REQ_INITAPPINFO,
        REQ_LOCK_CHK,
        REQ_LOCK_REG_CHK,
        REQ_LOCK_REG,
        REQ_LOCK_DEL,
        REQ_FIDO_REG,
        REQ_GET_BANNER,
        REQ_APP_VERSION,
        REQ_LOGIN_ERROR_3002("plus/web/loginError3002");

        private final String path;

        ServiceCode() {
            this.path = null;
        }

        ServiceCode(String path) {
            this.path = path;
        }

        public String getPath() {
            return path != null ? path : "plus/" + name();
        }
    }
}
