package bridge

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.dvkyun.flexhybridand.FlexAction
import app.dvkyun.flexhybridand.FlexArguments
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import com.belrelor.com.belrelor.welfare.util.ContactsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * getContacts / startContacts: opens the contact picker; the contact picked ({name, phone}) is the page's answer,
 * null when none was picked. Built in the activity's onCreate, so that its result launcher is registered in time.
 */
class ContactServiceComponent(private val activity: SCWebViewActivity) {

    private var pending: FlexAction? = null

    private val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val answer = if (result.resultCode == Activity.RESULT_OK && data != null) {
                mapOf(
                    "name" to (data.getStringExtra(ContactsActivity.EXTRA_NAME) ?: ""),
                    "phone" to (data.getStringExtra(ContactsActivity.EXTRA_PHONE) ?: "")
                )
            } else null
            pending?.promiseReturn(answer)
            pending = null
        }

    val contactHandler: suspend CoroutineScope.(FlexAction, FlexArguments) -> Unit = { action, _ ->
        pending?.promiseReturn(null)
        pending = action
        launcher.launch(Intent(activity, ContactsActivity::class.java))
    }
}
