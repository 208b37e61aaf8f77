package login

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity
import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity
import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity

/**
 * The "other login types" chooser of the login screens: lists the login types other than the current one and opens
 * the screen of the type picked (the screen then stores it as the login type).
 */
object OtherLoginTypes {

    @JvmField
    val ALL: ArrayList<String> = arrayListOf("scId", "auto", "finger", "lockNumber", "appCard")

    private val LABELS = mapOf(
        "scId" to "아이디 로그인",
        "auto" to "자동 로그인",
        "finger" to "지문 로그인",
        "lockNumber" to "간편번호 로그인",
        "appCard" to "앱카드 로그인"
    )

    @JvmStatic
    fun show(activity: Activity, actName: String, list: List<String>, callback: (String) -> Unit) {
        val types = list.filter { it != actName }
        AlertDialog.Builder(activity)
            .setItems(types.map { LABELS[it] ?: it }.toTypedArray()) { _, which -> callback(types[which]) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    @JvmStatic
    fun open(activity: Activity, type: String, from: String) {
        val target: Class<*> = when (type) {
            "auto" -> AutoLoginActivity::class.java
            "finger" -> FingerLoginActivity::class.java
            "lockNumber" -> LockNumberLoginInputActivity::class.java
            "appCard" -> AppCardLoginActivity::class.java
            else -> SCIDLoginActivity::class.java
        }
        if (target == activity.javaClass) return
        activity.startActivity(Intent(activity, target).putExtra("fromLoginType", from))
        activity.finish()
    }
}
