package login

import androidx.appcompat.app.AlertDialog
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity
import prefs.PrefsHelper
import com.belrelor.com.belrelor.welfare.application.HppApplication

/**
 * After an ID login that asked for fingerprint login, offers to use fingerprint login from now on: yes stores the
 * login type "finger" (the fingerprint screen registers it at the next start); either way the callback goes on.
 */
class FingerLoginHelper(private val activity: SCIDLoginActivity) {

    var callback: ActionCallbackWrapper? = null

    fun start() {
        if (activity.isFinishing) {
            callback?.onResult(false)
            return
        }
        AlertDialog.Builder(activity)
            .setMessage("다음부터 지문으로 로그인하시겠습니까?")
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                PrefsHelper.putString(HppApplication.configValue.prefs, "pref_login_type", "finger")
                callback?.onResult(true)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.onResult(false) }
            .show()
    }
}
