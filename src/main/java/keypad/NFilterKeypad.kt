package keypad

import android.app.Activity
import android.content.Context
import android.widget.EditText
import com.melvivio.nfilter.NumberKeypad

/**
 * The welfare app's secure number keypad over the nFilter stand-in (com.melvivio.nfilter): it
 * collects the digits typed on its own on-screen keys and calls the handler (count, encData)
 * after every key. Settings under both of the callers' names: maxLength, shuffle/shuffleKeys,
 * secure/hideInput, dimAlpha/scale; bottomOffset and stateListener (told true/false when the
 * keypad shows or hides). init, attach and show start an entry; hide, close and dismiss hide it;
 * release removes it. getInputValue gives a value that is equal for equal entries,
 * getEncryptedValue/encrypt/getEncryptedText the encrypted entry the server takes.
 */
class NFilterKeypad(activity: Activity) {
    private val keypad = NumberKeypad(activity)
    private var handler: Function2<*, *, *>? = null
    private var target: EditText? = null

    val context: Context = activity

    var maxLength: Int = 64
        set(value) {
            field = value
            keypad.setMaxLength(value)
        }

    var shuffle: Boolean = false
        set(value) {
            field = value
            keypad.setShuffle(value)
        }

    var shuffleKeys: Boolean
        get() = shuffle
        set(value) {
            shuffle = value
        }

    var secure: Boolean = true
        set(value) {
            field = value
            keypad.setMaskInput(value)
        }

    var hideInput: Boolean
        get() = secure
        set(value) {
            secure = value
        }

    /** Height of the keypad as a part of the screen height. */
    var scale: Float = 0.4f
        set(value) {
            field = value
            keypad.setHeightRatio(value)
        }

    var dimAlpha: Float = 0.4f
        set(value) {
            field = value
            keypad.setHeightRatio(value)
        }

    var bottomOffset: Int = 0
        set(value) {
            field = value
            keypad.setBottomOffset(value)
        }

    /** Called when the entry is done (the done key, or submit()). */
    var doneListener: (() -> Unit)? = null

    /** Called with true when the keypad shows, false when it hides. */
    var stateListener: Function1<*, *>? = null

    init {
        keypad.setMaxLength(maxLength)
        keypad.setListener { event ->
            // Done ends the entry (doneListener); the handler hears the keys only, so a handler that submits does not loop.
            @Suppress("UNCHECKED_CAST")
            if (event.f() == com.melvivio.nfilter.a.a.c_2.DONEFOCUS) doneListener?.invoke()
            else (handler as? Function2<Any?, Any?, Any?>)?.invoke(event.i(), event.c())
        }
        keypad.setVisibilityListener { shown ->
            @Suppress("UNCHECKED_CAST")
            (stateListener as? Function1<Any?, Any?>)?.invoke(shown)
        }
    }

    /** Starts a new entry of up to maxLength digits into text; handler gets (count, encData). */
    fun attach(text: EditText, listenerId: Long, maxLength: Int, handler: Function2<*, *, *>) {
        this.maxLength = maxLength
        this.handler = handler
        this.target = text
        keypad.setFieldName(listenerId.toString())
        keypad.setLetters(listenerId != -2516352365369848050L) // the PIN screens' number keypad; others (the password) get letters
        keypad.attach(text)
    }

    fun init(text: EditText, listenerId: Long, maxLength: Int, handler: Function2<*, *, *>) =
        attach(text, listenerId, maxLength, handler)

    fun show(text: EditText, listenerId: Long, maxLength: Int, handler: Function2<*, *, *>) =
        attach(text, listenerId, maxLength, handler)

    fun isShowing(): Boolean = keypad.isShowing

    val isShown: Boolean
        get() = keypad.isShowing

    fun hide() = keypad.hide()

    fun close() = keypad.hide()

    fun dismiss() = keypad.hide()

    /** Removes the keypad from the screen and forgets the entry. */
    fun release() = keypad.release()

    fun clearInput() = keypad.clear()

    /** Ends the entry as the done key does. */
    fun submit() = keypad.press('\n')

    /** Types one key: a digit, '<' delete or '\n' done (what a tap on that key does). */
    fun press(key: Char) = keypad.press(key)

    /** A value equal for equal entries (not the digits themselves). */
    fun getInputValue(text: EditText?): String = keypad.comparable()

    fun getEncryptedValue(text: EditText?): String = keypad.encrypted()

    fun encrypt(text: EditText?): String = keypad.encrypted()

    fun getEncryptedText(text: EditText?): String = keypad.encrypted()

    /** Digits entered so far. */
    val length: Int
        get() = keypad.length()
}
