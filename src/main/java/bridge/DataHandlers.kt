package bridge

import android.content.Intent
import android.os.Build
import app.dvkyun.flexhybridand.FlexAction
import app.dvkyun.flexhybridand.FlexArguments
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Data the page asks the app for: plain values, a list and a dictionary of the app's state, and a login request.
 */
object DataHandlers {

    /** The app version (the page reads it as one value). */
    val asyncData: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, _ ->
        action.promiseReturn(HppApplication.appVersion)
    }

    /** The value of each name the page passes (appVersion, osVersion, deviceModel, loginYn, userAgent), in order. */
    val asyncDataWithParams: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, args ->
        val info = appInfo()
        action.promiseReturn(args.toList().map { info[it.asString()] ?: "" })
    }

    /** The app's state as a list: app version, OS version, device model, logged in (Y/N). */
    val listData: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, _ ->
        val info = appInfo()
        action.promiseReturn(listOf(info["appVersion"], info["osVersion"], info["deviceModel"], info["loginYn"]))
    }

    /** The app's state as a dictionary. */
    val dictionaryData: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, _ ->
        action.promiseReturn(appInfo())
    }

    /** The page needs a login: logged in → true; otherwise the login screen opens and the answer is false. */
    val requestLogin: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, _ ->
        if (HppApplication.loggedIn) {
            action.promiseReturn(true)
        } else {
            val context = HppApplication.getAppContext()
            context.startActivity(
                Intent(context, SCIDLoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            action.promiseReturn(false)
        }
    }

    fun appInfo(): Map<String, String> = linkedMapOf(
        "appVersion" to HppApplication.appVersion,
        "osVersion" to Build.VERSION.RELEASE.toString(),
        "deviceModel" to Build.MODEL.toString(),
        "loginYn" to if (HppApplication.loggedIn) "Y" else "N",
        "userAgent" to HppApplication.userAgent
    )
}
