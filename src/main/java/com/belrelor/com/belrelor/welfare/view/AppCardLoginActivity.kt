package com.belrelor.com.belrelor.welfare.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import api.LoginRequest
import api.RetrofitService
import app.databinding.LoginTypeBinding
import app.listeners.AppCardAuthCallback
import app.listeners.AppCardAutoLoginSwitchListener
import app.listeners.AppCardGoSelectCompany
import app.listeners.AppCardXidCallback
import app.listeners.AppCardLoginClickListener
import app.listeners.AppCardLoginLinkListener
import app.welfare.ui.BaseActivity
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.plus.R
import network.RetrofitServiceFactory
import prefs.PrefsHelper
import common.CommonDialog
import common.AppUtils
import login.LoginTypeSelector
import java.util.Locale

/**
 * App-card login screen. Login goes through the NetFunnel queue, asks the server for an xId, opens the
 * app-card app with it, and on return (onResume) asks for the card authentication result, which
 * AppCardAuthCallback turns into the card login ("AA").
 */
class AppCardLoginActivity : BaseActivity() {

    lateinit var binding: LoginTypeBinding
    lateinit var retrofitService: RetrofitService

    /** Opened by another screen to check a login (settings, fingerprint, auto login) rather than to log in. */
    @JvmField
    var isForSetting = false

    @JvmField
    var isForFinger = false

    @JvmField
    var isForAuto = false

    /** Set when the app-card app was opened; the next onResume then asks for the result. */
    @JvmField
    var isOnePassStarted = false

    @JvmField
    var xId: String = ""

    @JvmField
    var appUserId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_appcard_login, null, false)
        setContentView(binding.root)

        PrefsHelper.put(HppApplication.Companion.getConfigValue().getPrefs(), "pref_login_type", "appCard")
        retrofitService = RetrofitServiceFactory.create().createService()

        isForSetting = intent.getBooleanExtra("isForSetting", false) || intent.getBooleanExtra("isLoginCheck", false)
        isForFinger = intent.getBooleanExtra("isForFinger", false)
        isForAuto = intent.getBooleanExtra("isForAuto", false)

        if (baseContext.resources.configuration.locale == Locale.KOREA) {
            binding.fieldValue.text = getString(R.string.text_ENGLISH)
        } else if (baseContext.resources.configuration.locale == Locale(getString(R.string.locale_ENGLISH))) {
            binding.fieldValue.text = getString(R.string.text_KOREAN)
        }

        binding.confirmButton.text = getString(R.string.w3_app_card_login)
        binding.fieldLabel.text = getString(R.string.w3_app_card_info)
        binding.hintView.text = getString(R.string.w3_sign_up)
        binding.titleText.text = getString(R.string.w3_other_login)
        binding.noticeView.text = getString(R.string.w3_change_company)
        binding.root.findViewById<android.widget.TextView>(R.id.btn_homepage_explanation)?.text = getString(R.string.w3_app_card_install)
        binding.includedForm.titleView.text = HppApplication.Companion.getConfigValue().getCompanyName()

        // Without auto-login support the switch is hidden and forced off.
        if (AppUtils.isAutoLoginSupported(this)) {
            binding.agreeCheckBox.isChecked = HppApplication.Companion.getConfigValue().isAutoLoginEnabled()
            binding.agreeCheckBox.setOnCheckedChangeListener(AppCardAutoLoginSwitchListener())
        } else {
            binding.agreeCheckBox.visibility = View.GONE
            binding.agreeCheckBox.isChecked = false
        }
        // A login check has no other way out than its result.
        if (isForSetting) {
            binding.titleText.visibility = View.GONE
            binding.noticeView.visibility = View.GONE
        }

        binding.confirmButton.setOnClickListener(AppCardLoginClickListener(this, 0))
        binding.fieldValue.setOnClickListener(AppCardLoginClickListener(this, 1))
        binding.root.findViewById<View>(R.id.btn_homepage_explanation)?.setOnClickListener(AppCardLoginLinkListener(this, 0))
        binding.fieldLabel.setOnClickListener(AppCardLoginLinkListener(this, 1))
        binding.hintView.setOnClickListener { HppApplication.openSignUp(this) }
        binding.titleText.setOnClickListener { showOtherLoginTypes("appCard") }
        binding.noticeView.setOnClickListener {
            val builder = CommonDialog.AlertDialogBuilder(
                this, null, R.string.login_select_company_text6, R.string.btn_yes, null, R.string.btn_no
            )
            builder.positiveAction = AppCardGoSelectCompany(this)
            builder.build().show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the app-card app: ask the server whether the card approved this xId.
        if (isOnePassStarted) {
            isOnePassStarted = false
            val request = LoginRequest(xid = xId, userId = appUserId, appVersion = HppApplication.appVersion)
            retrofitService.requestAppCardAuth(request).enqueue(AppCardAuthCallback(this))
        }
    }

    override fun onBackPressed() {
        if (isForSetting) {
            finishWithResult(this, false)
        } else {
            super.onBackPressed()
        }
    }

    /** 로그인 완료 후 메인(웹뷰)으로 이동 */
    fun goMain() {
        val intent = Intent(this, SCWebViewActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("isSplash", "Y")
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }

    /** The other-login-type sheet (OtherLoginSelectCoroutine), with actName as the current type. */
    fun showOtherLoginTypes(actName: String) {
        LoginTypeSelector.show(this, actName, false, false)
    }

    /** After the first-run and push-consent checks. */
    fun continueLogin() {
        goMain()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * 앱카드 xId 요청. The answer (AppCardXidCallback) opens the app-card app with it.
         */
        @JvmStatic
        fun requestLogin(activity: AppCardLoginActivity) {
            val request = LoginRequest(
                actionType = "AA",
                userId = HppApplication.Companion.getConfigValue().getUserId(),
                appVersion = HppApplication.appVersion
            )
            activity.retrofitService.requestAppCardXid(request).enqueue(AppCardXidCallback(activity))
        }

        /** Ends a login check with its result: isLogin for the screen that opened this one. */
        @JvmStatic
        fun finishWithResult(activity: AppCardLoginActivity, isLogin: Boolean) {
            val target = when {
                activity.isForFinger -> FingerLoginActivity::class.java
                activity.isForAuto -> AutoLoginActivity::class.java
                else -> AppSettingMemberActivity::class.java
            }
            val intent = Intent(activity, target).apply {
                putExtra("isLogin", isLogin)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            if (!activity.isFinishing) activity.finish()
        }
    }
}
