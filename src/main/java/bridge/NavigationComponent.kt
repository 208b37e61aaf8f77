/*
 * Lets the page open a native screen by name. The single handler maps the first argument to an
 * activity class, starts that activity when a class is found, and answers true or false.
 */
package bridge

import android.content.Intent
import app.dvkyun.flexhybridand.FlexAction
import app.dvkyun.flexhybridand.FlexArguments
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity
import com.belrelor.com.belrelor.welfare.view.SpeechRecognitionActivity
import kotlinx.coroutines.CoroutineScope

/**
 * navigateTo: opens the native screen the page names (appSetting, selectCompany, login, voiceSearch); answers
 * whether a screen was opened.
 */
class NavigationComponent(private val activity: SCWebViewActivity) {

    /**
     * For example, "setting" opens AppSettingMemberActivity and answers true, while "foo" or a
     * null name opens nothing and answers false. The names "appSetting" and "setting" are aliases,
     * as are "login" and "scId".
     */
    val navigateHandler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, args ->
        val target: Class<*>? = when (args[0].asString()) {
            "appSetting", "setting" -> AppSettingMemberActivity::class.java
            "selectCompany" -> SelectCompanyActivity::class.java
            "login", "scId" -> SCIDLoginActivity::class.java
            "voiceSearch" -> SpeechRecognitionActivity::class.java
            else -> null
        }
        if (target != null) activity.startActivity(Intent(activity, target))
        action.promiseReturn(target != null)
    }
}
