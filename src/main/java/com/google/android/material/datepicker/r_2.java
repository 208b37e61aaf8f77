package com.google.android.material.datepicker;

import android.view.View;

import com.belrelor.com.belrelor.welfare.view.OpenLicenseActivity;

/**
 * A compiler-merged lambda click listener of the app (not a Material class; R8 put it in this
 * package), shared by several screens; the index picks the case:
 * 13 OpenLicenseActivity: the back button goes back (with the slide-out animation).
 * (3 OtherLoginSelectCoroutine's app-card row, 10 FingerLoginActivity, 11 LockNumberInputActivity and
 * 12 LockNumberMainLoginActivity are added by their screens' helpers.)
 */
public final class r_2 implements View.OnClickListener {
    public final int index;
    public final Object host;

    public r_2(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 13:
                ((OpenLicenseActivity) this.host).onBackPressed();
                return;
            default:
                return;
        }
    }
}
