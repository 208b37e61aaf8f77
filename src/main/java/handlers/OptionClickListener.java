package handlers;

import com.belrelor.com.belrelor.welfare.view.LockNumberInputActivity;
import android.view.View;

import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity;

/**
 * Click listener shared by several screens; the index picks the case:
 * 9 AutoLoginActivity: the language switch.
 * 10 LockNumberInputActivity: the title's back button.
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
            case 10:
                ((LockNumberInputActivity) this.host).onBackPressed();
                return;
            default:
                return;
        }
    }
}
