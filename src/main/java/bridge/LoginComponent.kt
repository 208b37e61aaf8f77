package bridge

import android.content.Intent
import app.dvkyun.flexhybridand.FlexArguments
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity
import kotlinx.coroutines.CoroutineScope
import prefs.PrefsHelper

/**
 * Login state asked for by the page: log out (to the login screen), log in again when the session has expired,
 * close the app.
 */
class LoginComponent(private val activity: SCWebViewActivity) {

    /** appLogout: the session is cleared (the auto-login key is kept) and the login screen replaces the web view. */
    val logoutHandler: suspend CoroutineScope.(FlexArguments) -> Any? = {
        HppApplication.logout(false)
        HppApplication.clearCookies()
        val intent = Intent(activity, SCIDLoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
        true
    }

    /** sessionAutoLogin: with a stored auto-login key the auto-login screen logs in again; otherwise the login screen. */
    val sessionAutoLoginHandler: suspend CoroutineScope.(FlexArguments) -> Any? = {
        val key = PrefsHelper.get(HppApplication.getConfigValue().prefs, "pref_auto_lgn_key")
        val auto = HppApplication.getConfigValue().isAutoLogin && key.isNotEmpty()
        HppApplication.logout(false)
        val target = if (auto) AutoLoginActivity::class.java else SCIDLoginActivity::class.java
        activity.startActivity(
            Intent(activity, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
        auto
    }

    /** appClose: the app ends. */
    val appCloseHandler: suspend CoroutineScope.(FlexArguments) -> Any? = {
        activity.exitApp()
        true
    }
}
