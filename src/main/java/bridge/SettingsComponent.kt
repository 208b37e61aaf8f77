package bridge

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import app.dvkyun.flexhybridand.FlexAction
import app.dvkyun.flexhybridand.FlexArguments
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Device settings and screen state the page asks for: notification permission state, the app's settings page,
 * the network-lost notice, and the progress view.
 */
class SettingsComponent(private val activity: SCWebViewActivity) {

    /** getAppNotiSettings: "Y" when the app may post notifications, else "N". */
    val appNotiSettingsHandler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, _ ->
        action.promiseReturn(if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) "Y" else "N")
    }

    /** moveDeviceSetting: opens this app's page in the device settings. */
    val moveDeviceSettingHandler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, _ ->
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
        action.promiseReturn(true)
    }

    /** networkDie: the page lost the network; the progress view goes and the user is told. Answers the network state. */
    val networkDieHandler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, _ ->
        activity.dismissProgressView("networkDie")
        val available = activity.isNetworkAvailable()
        if (!available) Toast.makeText(activity, "네트워크 연결 상태를 확인해 주세요.", Toast.LENGTH_SHORT).show()
        action.promiseReturn(available)
    }

    val showProgressHandler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, _ ->
        activity.showProgressView("showProgress")
        action.promiseReturn(true)
    }

    val hideProgressHandler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, _ ->
        activity.dismissProgressView("hideProgress")
        action.promiseReturn(true)
    }
}
