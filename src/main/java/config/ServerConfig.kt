package config

/**
 * The server address: the system property `belrelor.server.url` (e.g. http://127.0.0.1:PORT/, set by the start
 * command and the tests when they start the backend stand-in). Read on every use, never fixed in the code.
 */
object ServerConfig {
    const val PROPERTY: String = "belrelor.server.url"

    /** Used only when the property is not set: requests then fail and the app shows its own server-error path. */
    private const val UNSET: String = "http://localhost/"

    /** The server address with the trailing slash (the API base). */
    @JvmStatic
    val serverUrl: String
        get() {
            val value = System.getProperty(PROPERTY)
            return when {
                value.isNullOrBlank() -> UNSET
                value.endsWith("/") -> value
                else -> "$value/"
            }
        }

    /** The web host: the same address without the trailing slash (paths are appended as "/x/y.do"). */
    @JvmStatic
    val baseUrl: String
        get() = serverUrl.removeSuffix("/")
}
