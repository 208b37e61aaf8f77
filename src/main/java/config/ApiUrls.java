package config;

/** URLs of the servers the app calls besides its API: the FIDO server (on the app's server address, ServerConfig). */
public final class ApiUrls {
    /** The FIDO server's address, taken from ServerConfig when this class is first used; see {@link #fidoUrl()}. */
    public static String FIDO_URL = fidoUrl();

    private ApiUrls() {
    }

    /** The FIDO server's address on the current server address. */
    public static String fidoUrl() {
        return ServerConfig.getServerUrl() + "fido";
    }
}
