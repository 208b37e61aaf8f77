package config

import java.net.URI

/** Settings of the Nethru analytics logging host, which is the app's server address (ServerConfig). */
object NthConfig {
    /** 0 = production, other values = the test servers; all name the one configured server here. */
    @JvmStatic
    var mode: Int = 0
        private set

    @JvmStatic
    fun setup(mode: Int) {
        this.mode = mode
    }

    /** Base URL of the logging requests. */
    @JvmStatic
    val loggingUrlBase: String
        get() = ServerConfig.serverUrl + "nethru/"

    /** host[:port] of the logging server. */
    @JvmStatic
    val host: String
        get() = URI(ServerConfig.serverUrl).let { if (it.port > 0) "${it.host}:${it.port}" else it.host }
}
