package login

/** Adapts a (Boolean) -> Unit (a Kotlin lambda, or a Java Function1) to FingerLoginHelper's callback. */
class ActionCallbackWrapper(private val action: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    fun onResult(registered: Boolean) {
        (action as Function1<Boolean, Any?>).invoke(registered)
    }
}
