package handlers;

import android.view.View;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

/**
 * Focus listener shared by several screens; the index picks the case:
 * 1 SCIDLoginActivity password field: moving into it checks the ID typed so far.
 * 2 SelectCompanyActivity search field: focusing it shows the results and scrolls them into view.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int index;
    public final Object host;

    public FocusChangeListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.index) {
            case 1:
                if (hasFocus) {
                    ((SCIDLoginActivity) this.host).validateId();
                }
                return;
            case 2: {
                if (hasFocus) {
                    SelectCompanyActivity activity = (SelectCompanyActivity) this.host;
                    activity.binding.layoutSearchResult.setVisibility(View.VISIBLE);
                    activity.binding.scrollView.scrollTo(0, activity.binding.layoutBottom.getBottom() + 1000);
                }
                return;
            }
            default:
                return;
        }
    }
}
