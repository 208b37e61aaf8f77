/*
 * Hides the soft keyboard when the company field's Next or Done action fires, and consumes that
 * action.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

import keyboard.KeyboardUtils;

public final class CompanyEditorActionListener implements TextView.OnEditorActionListener {
    public final SelectCompanyActivity selectCompanyActivity;

    public CompanyEditorActionListener(SelectCompanyActivity selectCompanyActivity) {
        this.selectCompanyActivity = selectCompanyActivity;
    }
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(selectCompanyActivity, v, false);
            return true;
        }
        // Any other action returns false, which leaves it to the default handling.
        return false;
    }
}
