package handlers;

import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;
import android.view.View;

import com.belrelor.com.belrelor.welfare.view.OpenLicenseActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

/**
 * Click listener shared by several screens; the index picks the case:
 * 9 LockNumberLoginInputActivity: change company (a confirm dialog, then the company list).
 * 10 OpenLicenseActivity: the close button.
 * 11 SCIDLoginActivity: the language switch. 12 SelectCompanyActivity: clears the search text.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int index;
    public final Object host;

    public CancelClickListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 10:
                ((OpenLicenseActivity) this.host).finish();
                return;
            case 11:
                LocaleToggle.toggle((SCIDLoginActivity) this.host);
                return;
            case 12: {
                SelectCompanyActivity activity = (SelectCompanyActivity) this.host;
                activity.binding.editLoginTypeSelectCompany.setText("");
                return;
            }
            case 9:
                ((LockNumberLoginInputActivity) this.host).confirmCompanyChange();
                return;
            default:
                return;
        }
    }
}
