package bridge

import api.AuthRequest
import app.dvkyun.flexhybridand.FlexAction
import app.dvkyun.flexhybridand.FlexArguments
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import com.belrelor.com.belrelor.welfare.application.HppApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.RetrofitServiceFactory

/**
 * setAppPush: the page turns app push on ("Y") or off ("N"). The choice is stored and sent to the server (the same
 * request the settings screen's push switch sends); the answer is the stored state ("Y"/"N").
 */
class AppPushComponent(private val activity: SCWebViewActivity) {

    val handler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, args ->
        val on = when (args[0].asString()?.uppercase()) {
            "Y", "TRUE", "1" -> true
            "N", "FALSE", "0" -> false
            else -> !HppApplication.getConfigValue().isPushEnabled()
        }
        HppApplication.getConfigValue().setPushEnabled(on)
        val notiYn = if (on) "Y" else "N"
        try {
            val service = RetrofitServiceFactory.create().createService()
            val request = AuthRequest(HppApplication.getConfigValue().getUserId(), notiYn, "2")
            withContext(Dispatchers.IO) { service.request(request).execute() }
        } catch (_: Exception) {
            // the stored choice stands; the server is told again next time
        }
        action.promiseReturn(notiYn)
    }
}
