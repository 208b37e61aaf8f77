/*
 * Handles a tap on a company in the selection list. The code copies that company's fields from the
 * adapter into shared preferences, resets the company cache, and then routes by the stored service
 * flags. If the service flag is N, a dialog appears whose confirm runs SelectCompanyRestartAction.
 * If the temporary-stop flag is Y, a dialog shows the formatted stop period. Any other company
 * goes on to ID login, and the selection screen closes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;
import com.belrelor.plus.R;

import adapter.CompanyListAdapter;
import cache.CompanyCache;
import common.CommonDialog;
import format.DateUtils;
import kotlin.jvm.internal.Intrinsics;
import prefs.PrefsHelper;

public final class CompanyItemClickListener implements AdapterView.OnItemClickListener {
    public final CompanyListAdapter adapter;
    public final SelectCompanyActivity activity;

    public CompanyItemClickListener(CompanyListAdapter adapter, SelectCompanyActivity activity) {
        this.adapter = adapter;

        this.activity = activity;
    }
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // The tapped position i indexes adapter.items directly, so the list on screen must be the
        // list the adapter holds.
        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_clcm_id", adapter.items.get(i).getClcmId());
        // 업체명(법인명) 저장
        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_clcm_nm", adapter.items.get(i).getClcmNm());
        // 업체명(법인명) 저장
        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_clcm_nm_eng", adapter.items.get(i).getClcmEnm());
        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_clcm_jtpc", adapter.items.get(i).getClcmJTpc());

        // 업체별 서비스 운영유무
        String key = "pref_clcm_sv_exec_yn";
        // A null flag is stored as an empty string, never as null; the three fields below get the
        // same treatment.
        String str = "";
        if (adapter.items.get(i).getClcmSvExecYn() != null) {
            str = adapter.items.get(i).getClcmSvExecYn();
        }
        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), key, str);

        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_clcm_sv_temp_stp_yn", adapter.items.get(i).getClcmSvTempStpYn() == null ? "" : adapter.items.get(i).getClcmSvTempStpYn());
        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_sv_stp_strt_dtm", adapter.items.get(i).getSvStpStrtDtm() == null ? "" : adapter.items.get(i).getSvStpStrtDtm());
        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_sv_stp_end_dtm", adapter.items.get(i).getSvStpEndDtm() == null ? "" : adapter.items.get(i).getSvStpEndDtm());

        // The reset runs for every tapped company. The branch below reads back the values just
        // stored: a null service flag became "", which is neither "N" nor "Y", so that company
        // falls through to login.
        CompanyCache.reset(CompanyCache.instance);
        // 서비스 운영유무에 따른 분기처리 ( N : 서비스 미운영)
        if (Intrinsics.areEqual(PrefsHelper.getString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_clcm_sv_exec_yn", "Y"), "N")) {

            // "서비스 미운영중 알림창"
            CommonDialog.Builder alertDialog = new CommonDialog.Builder(
                    activity,
                    null,
                    R.string.login_select_company_text7,
                    R.string.btn_ok,
                    null,
                    null,
                    498
            );
            // Confirming this dialog runs SelectCompanyRestartAction with the activity; this
            // screen is not finished here.
            alertDialog.confirmAction = new SelectCompanyRestartAction(activity);
            alertDialog.create().show();

        } else if (Intrinsics.areEqual(PrefsHelper.getString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_clcm_sv_temp_stp_yn", "N"), "Y")) {
            // 서비스 일시중단중 알림창
            String startDate = DateUtils.formatDate(PrefsHelper.getString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_sv_stp_strt_dtm"));
            // Both stop times are read back from preferences and passed through
            // DateUtils.formatDate. They then fill the message's two placeholders, start first and
            // end second.
            String endDate = DateUtils.formatDate(PrefsHelper.getString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_sv_stp_end_dtm"));

            CommonDialog.Builder alertDialog = new CommonDialog.Builder(
                    activity,
                    null,
                    activity.getString(R.string.login_select_company_text8, startDate, endDate),
                    R.string.btn_ok,
                    null,
                    null,
                    498
            );
            // The confirm action is NoOpAction.instance, and no step follows the dialog on this
            // path.
            alertDialog.confirmAction = NoOpAction.instance;

            alertDialog.create().show();
        } else {
            Intent intent = new Intent(activity, SCIDLoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is added, and finish() then removes the selection screen so
            // that Back does not return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
