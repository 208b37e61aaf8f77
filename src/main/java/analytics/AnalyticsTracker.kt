package analytics

/**
 * The app's analytics over the Nethru SDK (v9.a_2): clicks, events, page states and the user id.
 * isInitialized is set once the SDK is started (SplashActivity); isEnabled is true from then on.
 */
object AnalyticsTracker {
    @JvmStatic
    var isInitialized: Boolean = false

    @JvmStatic
    val isEnabled: Boolean
        get() = isInitialized || v9.a_2.isStarted()

    /** The member the following events belong to ("" after logout). */
    @JvmStatic
    fun setUserId(userId: String?) {
        v9.a_2.d(mapOf("N_MEMBER_ID" to (userId ?: "")))
    }

    /** Logs a click by its click code. */
    @JvmStatic
    fun trackClick(clickCode: String?) {
        v9.a_2.e("click", mapOf("N_CLICK_CODE" to (clickCode ?: "")))
    }

    @JvmStatic
    fun track(clickCode: String?) = trackClick(clickCode)

    @JvmStatic
    fun sendEvent(clickCode: String?) = trackClick(clickCode)

    /** Logs a named event. */
    @JvmStatic
    fun logEvent(name: String?) {
        v9.a_2.e("event", mapOf("N_EVENT_NAME" to (name ?: "")))
    }

    @JvmStatic
    fun trackEvent(name: String?) = trackClick(name)

    /** Logs an event of type with its parameters (for example "state" with the page name). */
    @JvmStatic
    fun log(type: String, params: Map<String, String>) {
        v9.a_2.e(type, params)
    }
}
