@file:JvmName("ViewInsets")

package widget

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

/**
 * Keeps the view below the system bars: its top margin follows the top inset of the given
 * WindowInsetsCompat.Type mask (7 = system bars); then callback(view) runs.
 */
fun View.applyTopInsetMargin(typeMask: Int, callback: (View) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val top = insets.getInsets(typeMask).top
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            if (params.topMargin != top) {
                params.topMargin = top
                v.layoutParams = params
            }
        }
        insets
    }
    ViewCompat.requestApplyInsets(this)
    callback(this)
}
