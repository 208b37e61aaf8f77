package handlers;

import android.view.View;

import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;

/**
 * Click listener shared by several screens; the index picks the case:
 * 9 AutoLoginActivity: the language switch. (10 is LockNumberInputActivity's title back; its screen's helper adds it.)
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int index;
    public final Object host;

    public OptionClickListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 9:
                LocaleToggle.toggle((AutoLoginActivity) this.host);
                return;
            default:
                return;
        }
    }
}
