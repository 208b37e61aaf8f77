/*
 * Builds the main screen by inflating its layout, checking each required child view by id and
 * wrapping the buttons in an ActivityMainBinding before showing the root. If any lookup fails, the
 * id of the view being sought is turned into a resource name and thrown as a NullPointerException.
 * After binding, each of five listener classes is attached to two buttons, built with 0 for one
 * and 1 for the other. The activity also receives results from other screens and shows the text
 * returned by a speech recognition result as a toast.
 */
package com.belrelor.com.belrelor.welfare

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import com.belrelor.plus.R
import app.databinding.ActivityMainBinding
import app.welfare.ui.BaseActivity
import app.welfare.ui.ContactsSpeechClickListener
import ui.NavigationClickListener
import app.welfare.ui.OnBoardingClickListener
import ui.PermissionClickListener
import app.welfare.ui.SettingsClickListener
import com.belrelor.com.belrelor.welfare.view.SpeechRecognitionActivity

class MainActivity : BaseActivity() {

    /**
     * Assigned only inside onCreate once every lookup succeeds; as a lateinit property, reading it
     * earlier throws.
     */
    lateinit var binding : ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the layout's own root comes back detached and is later cast
        // to LinearLayout.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.btn_empty
        // Labeled block: any failed lookup leaves it through return@bind, skipping setContentView
        // and falling through to the throw below.
        run bind@{
            // btn_empty and tv_example are only checked for presence; their views are not kept in
            // the binding.
            if (ViewBindings.findChildViewById<Button>(view, R.id.btn_empty) == null) return@bind
            // id is set before each lookup so that after an early exit it names the missing view;
            // for example, if btn_get_contact is absent, id still holds R.id.btn_get_contact when
            // the block exits.
            id = R.id.btn_exit_popup
            val btnExitPopup = ViewBindings.findChildViewById<Button>(view, R.id.btn_exit_popup) ?: return@bind
            id = R.id.btn_get_contact
            val btnGetContact = ViewBindings.findChildViewById<Button>(view, R.id.btn_get_contact) ?: return@bind
            id = R.id.btn_go_to_app_setting
            val btnGoToAppSetting = ViewBindings.findChildViewById<Button>(view, R.id.btn_go_to_app_setting) ?: return@bind
            id = R.id.btn_go_to_check_permission
            val btnGoToCheckPermission = ViewBindings.findChildViewById<Button>(view, R.id.btn_go_to_check_permission) ?: return@bind
            id = R.id.btn_go_to_login
            val btnGoToLogin = ViewBindings.findChildViewById<Button>(view, R.id.btn_go_to_login) ?: return@bind
            id = R.id.btn_go_to_network_example
            val btnGoToNetworkExample = ViewBindings.findChildViewById<Button>(view, R.id.btn_go_to_network_example) ?: return@bind
            id = R.id.btn_go_to_select_company
            val btnGoToSelectCompany = ViewBindings.findChildViewById<Button>(view, R.id.btn_go_to_select_company) ?: return@bind
            id = R.id.btn_go_to_speech_recognition_test
            val btnGoToSpeechRecognitionTest = ViewBindings.findChildViewById<Button>(view, R.id.btn_go_to_speech_recognition_test) ?: return@bind
            id = R.id.btn_go_to_webview
            val btnGoToWebview = ViewBindings.findChildViewById<Button>(view, R.id.btn_go_to_webview) ?: return@bind
            id = R.id.btn_on_boarding
            val btnOnBoarding = ViewBindings.findChildViewById<Button>(view, R.id.btn_on_boarding) ?: return@bind
            id = R.id.tv_example
            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_example) == null) return@bind

            // If the layout root is not a LinearLayout, this cast throws ClassCastException.
            val root = view as LinearLayout
            binding = ActivityMainBinding(
                root, btnExitPopup, btnGetContact, btnGoToAppSetting, btnGoToCheckPermission,
                btnGoToLogin, btnGoToNetworkExample, btnGoToSelectCompany,
                btnGoToSpeechRecognitionTest, btnGoToWebview, btnOnBoarding
            )
            setContentView(root)

            // Buttons given 0: get contact, check permission, on boarding, select company, login;
            // buttons given 1: speech recognition test, app setting, webview, network example,
            // exit popup.
            with(binding) {
                this.btnGetContact.setOnClickListener(ContactsSpeechClickListener(this@MainActivity, 0))
                this.btnGoToCheckPermission.setOnClickListener(SettingsClickListener(this@MainActivity, 0))
                this.btnOnBoarding.setOnClickListener(OnBoardingClickListener(this@MainActivity, 0))
                this.btnGoToSelectCompany.setOnClickListener(NavigationClickListener(this@MainActivity, 0))
                this.btnGoToLogin.setOnClickListener(PermissionClickListener(this@MainActivity, 0))

                this.btnGoToSpeechRecognitionTest.setOnClickListener(ContactsSpeechClickListener(this@MainActivity, 1))
                this.btnGoToAppSetting.setOnClickListener(SettingsClickListener(this@MainActivity, 1))
                this.btnGoToWebview.setOnClickListener(OnBoardingClickListener(this@MainActivity, 1))
                this.btnGoToNetworkExample.setOnClickListener(NavigationClickListener(this@MainActivity, 1))
                this.btnExitPopup.setOnClickListener(PermissionClickListener(this@MainActivity, 1))
            }
            // Returning here skips the exception, so only an early exit from the block reaches the
            // lookup failure path.
            return
        }
        // getResourceName gives the full package:type/entry name, which makes the message easier
        // to trace than the raw integer id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //음성 인식 테스트시 사용되는 부분
        if (requestCode == 2000 && resultCode == SpeechRecognitionActivity.RESULT_VOICE_SEARCH) {
            // data can be null and the extra can be absent, leaving dat null.
            val dat = data?.getStringExtra(SpeechRecognitionActivity.EXTRA_RESULT)
            Toast.makeText(this, dat, Toast.LENGTH_SHORT).show()
        }
    }
}
