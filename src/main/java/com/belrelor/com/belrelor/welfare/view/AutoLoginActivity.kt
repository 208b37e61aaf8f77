/*
 * Automatic-login screen: onCreate records "auto" as the remembered login type, builds the
 * Retrofit service, reads the launch flags, sets the title and language-option text by device
 * locale, and wires the click listeners. The companion's requestAutoLogin sends an "AU" login
 * request that carries this device's key, the configured customer management number and the stored
 * auto-login key, and AutoLoginCallback handles the reply. requestAutoLoginKey asks the server for
 * a key for this device. The companion methods use retrofitService, so onCreate must have run
 * before any of them is called.
 */
package com.belrelor.com.belrelor.welfare.view

import actions.CancelClickListener
import actions.SignUpClickListener
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import callbacks.ResultCallbackImpl
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.plus.R
import app.databinding.LoginOptionBinding
import handlers.OptionClickListener
import app.listeners.AutoLoginCallback
import app.listeners.AutoLoginClickListener
import api.LoginRequest
import api.RetrofitService
import network.RetrofitServiceFactory
import app.listeners.AutoLoginKeyCallback
import login.LoginTypeSelector
import prefs.PrefsHelper
import app.welfare.ui.BaseActivity
import ui.BioRegisterDismissLambda
import common.AppUtils
import java.util.Locale

class AutoLoginActivity : BaseActivity() {

    /**
     * Inflated in onCreate; because it is lateinit, any access before that throws.
     */
    lateinit var binding: LoginOptionBinding
    /**
     * Created in onCreate and used by both request methods in the companion, which depend on that
     * order.
     */
    lateinit var retrofitService: RetrofitService

    /**
     * Registered in onCreate, as androidx requires registration before the activity is started;
     * ResultCallbackImpl receives the selector 12 and this activity.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Launch flags are read from intent extras and default to false. Only isForSetting changes
     * what this class does, through finishWithResult.
     */
    @JvmField
    var isLoginCheck = false
    @JvmField
    var isForFinger = false
    @JvmField
    var isForSetting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_auto_login, null, false)
        setContentView(binding.root)

        // Overwritten every time this screen is created, so the stored login type follows the last
        // login screen opened.
        PrefsHelper.put(HppApplication.Companion.getConfigValue().getPrefs(), "pref_login_type", "auto")
        retrofitService = RetrofitServiceFactory.create().createService()

        isLoginCheck = intent.getBooleanExtra("isLoginCheck", false)
        intent.getBooleanExtra("isForAuto", false)
        isForFinger = intent.getBooleanExtra("isForFinger", false)
        isForSetting = intent.getBooleanExtra("isForSetting", false)

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultCallbackImpl(12, this)
        )

        // Locale equality compares language and country, so this branch runs only for exactly
        // ko_KR. A locale that matches neither branch keeps the layout's default texts.
        if (baseContext.getResources().getConfiguration().locale == Locale.KOREA) {
            // The option shows the other language's label.
            binding.optionText.text = getString(R.string.text_ENGLISH)
            binding.includedTitle.titleText.text = HppApplication.Companion.getConfigValue().getCompanyName()
        } else if (baseContext.getResources().getConfiguration().locale == Locale(getString(R.string.locale_ENGLISH))) {
            binding.optionText.text = getString(R.string.text_KOREAN)
            // The English company name is used only when AppUtils.isBlank rejects it and it is not
            // a single space; otherwise the title falls back to the Korean name.
            if (!AppUtils.isBlank(
                    HppApplication.Companion.getConfigValue().getCompanyNameEn()
                ) && HppApplication.Companion.getConfigValue()
                    .getCompanyNameEn() != " "
            ) {
                binding.includedTitle.titleText.text = HppApplication.Companion.getConfigValue().getCompanyNameEn()
            } else {
                binding.includedTitle.titleText.text = HppApplication.Companion.getConfigValue().getCompanyName()
            }
        }

        binding.includedTitle.loginText.setOnClickListener(AutoLoginClickListener(this, 0))
        // For the "abl" login type the text title is hidden and titleView is shown instead.
        if (HppApplication.Companion.getConfigValue().getLoginType() == "abl") {
            binding.includedTitle.titleText.visibility = View.GONE
            binding.includedTitle.titleView.visibility = View.VISIBLE
        }
        // Each listener gets a numeric selector and this activity. loginText (0) and loginButton
        // (1) both use AutoLoginClickListener.
        binding.typeText.setOnClickListener(CancelClickListener(6, this))
        binding.titleView.setOnClickListener(BioRegisterDismissLambda(5, this))
        binding.signUpText.setOnClickListener(SignUpClickListener(6, this))
        binding.optionText.setOnClickListener(OptionClickListener(9, this))
        binding.loginButton.setOnClickListener(AutoLoginClickListener(this, 1))
    }

    companion object {
        const val INITIAL_FLAG = 0x0

        /**
         * 자동로그인
         */
        @JvmStatic
        fun requestAutoLogin(activity: AutoLoginActivity) {
            try {
                // Fourteen-digit local timestamp; it goes into the request's last argument.
                val now = AppUtils.formatNow("yyyyMMddHHmmss")

                activity.showProgressView("doAutoLogin")
                // The configured login type goes into the request's eighth argument.
                val loginType = HppApplication.Companion.getConfigValue().getLoginType()

                val uuid = AppUtils.getDeviceKey(activity)

                // Positional arguments: "AU" first, the device key third, the app version sixth,
                // the customer management number ninth, "Y" tenth and the timestamp last.
                val loginRequest = LoginRequest(
                    "AU", null, uuid, null, null, HppApplication.appVersion, null, loginType, HppApplication.Companion.getConfigValue()
                        .getCustomerMgmtNo(), "Y", null, null, null, null, null, now
                )
                // The stored auto-login key is not among the constructor arguments used, so it is
                // set on the built request.
                loginRequest.autoLoginKey = HppApplication.Companion.getConfigValue().getAutoLoginKey()

                loginRequest.toString()
                // Asynchronous; the outcome arrives in AutoLoginCallback, which holds this
                // activity.
                activity.retrofitService.requestLogin(loginRequest).enqueue(AutoLoginCallback(activity))
            } catch (ignored: Exception) {
            }
            // Sits outside the try, so the click is tracked even when building or sending the
            // request throws.
            AnalyticsTracker.track(activity.resources.getString(R.string.click_code_app_btn_login_autologin))
        }

        /** Requests this device's auto-login key for the member who just logged in (AutoLoginKeyCallback stores it). */
        @JvmStatic
        fun requestAutoLoginKey(activity: AutoLoginActivity) {
            // Only deviceId is named, so every other LoginRequest field keeps its default.
            activity.showProgressView("reqAutoLgnKey")
            activity.retrofitService.requestAutoLoginKey(LoginRequest(deviceId = AppUtils.getDeviceKey(activity)))
                .enqueue(AutoLoginKeyCallback(activity))
        }

        @JvmStatic
        fun finishWithResult(activity: AutoLoginActivity, isLogin: Boolean) {
            // Only a settings caller gets a result; otherwise nothing is set and the activity
            // stays open.
            if (activity.isForSetting) {
                // The intent only carries extras back to the caller through setResult and does not
                // start AppSettingMemberActivity. "isAL" marks the result as coming from auto
                // login.
                val intent = Intent(activity, AppSettingMemberActivity::class.java).apply {
                    putExtra("isLogin", isLogin)
                    putExtra("isAL", true)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                // The isFinishing check avoids a second finish when one is already under way.
                if (!activity.isFinishing) activity.finish()
            }
        }
    }

    /** The other-login-type sheet (OtherLoginSelectCoroutine), with actName as the current type. */
    fun showOtherLoginTypes(actName: String) {
        // Opens the chooser with this activity, actName and two false flags.
        LoginTypeSelector.show(this, actName, false, false)
    }
}
