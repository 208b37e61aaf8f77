/*
 * Handles a click according to the index given at construction. Only index 13 acts: it casts host
 * to SelectCompanyActivity and runs that activity's back handling.
 */
package events;

import android.view.View;

import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

/**
 * Click listener; the index picks the case: 13 SelectCompanyActivity: the back button.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int index;
    public final Object host;

    public ConfirmClickListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Any other index ignores the click. For index 13, a host of any other class throws
        // ClassCastException.
        switch (this.index) {
            case 13:
                ((SelectCompanyActivity) this.host).onBackPressed();
                return;
            default:
                return;
        }
    }
}
