/*
 * Fingerprint (FIDO) login screen. If a FIDO customer number is stored, onCreate clears it and
 * redirects to the ID login. Otherwise it records "finger" as the login type and sets up the
 * Retrofit service, launch flags, FidoManager, result launcher, title and listeners. Login runs
 * startFingerprintLogin → canProceed → checkFingerprintRegistered → fidoManager.authenticate, then
 * FingerFidoResultHandler, then requestFingerLogin with the encrypted data, and
 * FingerLoginCallback handles the server reply. Registration builds the same FIDO user id in
 * registerFingerprint, which is also reached when the re-registration ID check returns logged in.
 * finishWithResult sends the outcome back to an auto-login caller or a settings caller.
 */
package com.belrelor.com.belrelor.welfare.view

import actions.CancelClickListener
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import ui.ScreenClickListener
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoAuthenticator
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoManager
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoParameter
import com.belrelor.plus.R
import app.databinding.PopupLoginBinding
import app.listeners.FidoResultHandler
import app.listeners.FingerLoginCallback
import app.listeners.FingerLoginClickListener
import app.listeners.FingerLoginNavListener
import app.listeners.LoginToggleListener
import app.listeners.FingerNetFunnelListener
import app.listeners.FingerEnrolYesAction
import app.listeners.NoOpCallback
import netfunnel.NetFunnelManager
import api.LoginRequest
import api.RetrofitService
import network.RetrofitServiceFactory
import prefs.PrefsHelper
import results.ActivityResultHandler
import app.welfare.ui.BaseActivity
import ui.BioRegisterDismissLambda
import common.CommonDialog as AppDialog
import common.AppUtils
import java.util.Locale
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.listeners.FingerFidoResultHandler
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResponse
import login.LoginTypeSelector

class FingerLoginActivity : BaseActivity(), ActivityResultHandler.Receiver {

    lateinit var binding: PopupLoginBinding
    /**
     * Set only after the redirect check, so on the redirect path it stays uninitialized.
     */
    lateinit var retrofitService: RetrofitService
    /**
     * Left unset when onCreate takes the redirect path, which is why onPause and onResume check
     * isInitialized first.
     */
    lateinit var fidoManager: FidoManager

    /**
     * Registration is wrapped in a try, so if it throws the launcher stays uninitialized.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    @JvmField
    var isLoginCheck = false
    /**
     * finishWithResult checks isForAuto before isForSetting, so if both are true only the
     * auto-login result is sent.
     */
    @JvmField
    var isForAuto = false
    @JvmField
    var isForFinger = false
    @JvmField
    var isForSetting = false

    /** Set while a FIDO or login step runs, so a second tap does not start another. */
    private var isBusy = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_finger_login, null, false)
        setContentView(binding.root)

        // FIDO용 고객관리번호가 저장되어 있으면 초기화하고 아이디 로그인 화면으로 이동
        if (PrefsHelper.get(HppApplication.Companion.getConfigValue().getPrefs(), "pref_cst_mngt_no_for_fido").isNotEmpty()) {
            PrefsHelper.put(HppApplication.Companion.getConfigValue().getPrefs(), "pref_cst_mngt_no_for_fido", "")
            PrefsHelper.put(HppApplication.Companion.getConfigValue().getPrefs(), "pref_login_type", "scId")

            val intent = Intent(this@FingerLoginActivity, SCIDLoginActivity::class.java)
            startActivity(intent)
            finish()
            return
        }

        PrefsHelper.put(HppApplication.Companion.getConfigValue().getPrefs(), "pref_login_type", "finger")
        retrofitService = RetrofitServiceFactory.create().createService()

        isLoginCheck = intent!!.getBooleanExtra("isLoginCheck", false)
        isForAuto = getIntent().getBooleanExtra("isForAuto", false)
        isForFinger = getIntent().getBooleanExtra("isForFinger", false)
        isForSetting = getIntent().getBooleanExtra("isForSetting", false)

        // initialize is called right after construction, before any register or authenticate call
        // can reach the manager.
        fidoManager = FidoManager(this, this)
        fidoManager!!.initialize()

        try {
            resultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultHandler(9, this)
            )
        } catch (e: Exception) {
        }

        // Same locale rule as the auto-login screen: exact ko_KR, or exact equality with the
        // Locale built from locale_ENGLISH.
        if (baseContext.getResources().getConfiguration().locale == Locale.KOREA) {
            binding.optionText.text = getString(R.string.text_ENGLISH)
            binding.includedTitle.titleText.text = HppApplication.Companion.getConfigValue().getCompanyName()
        } else if (baseContext.getResources().getConfiguration().locale == Locale(getString(R.string.locale_ENGLISH))) {
            binding.optionText.text = getString(R.string.text_KOREAN)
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

        // optionText and fingerText share FingerLoginClickListener with selectors 0 and 1;
        // loginText and descriptionText share FingerLoginNavListener with 0 and 1.
        binding.optionText.setOnClickListener(FingerLoginClickListener(this, 0))

        binding.includedTitle.loginText.setOnClickListener(FingerLoginNavListener(this, 0))
        if (HppApplication.Companion.getConfigValue().getLoginType() == "abl") {
            binding.includedTitle.titleText.visibility = View.GONE
            binding.includedTitle.titleView.visibility = View.VISIBLE
        }
        // Without fingerprint support the checkbox is hidden and forced off. With support, its
        // initial state comes from isPushPopupRequired and its changes go to
        // LoginToggleListener(0).
        if (!AppUtils.isFingerprintSupported(this)) {
            binding.checkBox.visibility = View.GONE
            binding.checkBox.isChecked = false
        } else {
            binding.checkBox.isChecked = HppApplication.Companion.getConfigValue().isPushPopupRequired()
            binding.checkBox.setOnCheckedChangeListener(LoginToggleListener(0))
        }
        // The description, which is also clickable, shows only when push is enabled.
        binding.descriptionText.visibility =
            if (!HppApplication.Companion.getConfigValue().isPushEnabled()) View.GONE else View.VISIBLE
        binding.closeButton.setOnClickListener(CancelClickListener(7, this))
        binding.titleText.setOnClickListener(BioRegisterDismissLambda(6, this))
        binding.fingerText.setOnClickListener(FingerLoginClickListener(this, 1))
        binding.descriptionText.setOnClickListener(FingerLoginNavListener(this, 1))
        binding.signUpText.setOnClickListener(ScreenClickListener(10, this))
    }

    /**
     * 지문등록 여부 조회
     */
    fun checkFingerprintRegistered(): Boolean {
        // The dialog is not awaited: the method returns false at once, and the Yes/No actions
        // (FingerEnrolYesAction, NoOpCallback) run later. Callers stop and the user must start
        // again after enrolling.
        if (!fidoManager.isRegisteredFingerPrintInDevice()) {
            val builder = AppDialog.AlertDialogBuilder(
                this, null, R.string.auth_need_to_reg_finger_print_in_device_text, R.string.btn_yes, null, R.string.btn_no
            )
            builder.positiveAction = FingerEnrolYesAction.instance
            builder.negativeAction = NoOpCallback.instance
            builder.build().show()
            return false
        }

        return true
    }

    /**
     * 기기에 지문 인증 등록
     */
    fun registerFingerprint() {
        val memberId = HppApplication.Companion.getConfigValue().getMemberId()
        // Read from the "pef_itgsp_mb_no" key as written. If it is empty, the FIDO user id is the
        // customer management number alone.
        val itgspMbNo = PrefsHelper.get(HppApplication.Companion.getConfigValue().getPrefs(), "pef_itgsp_mb_no")
        val loginType = HppApplication.Companion.getConfigValue().getLoginType()
        // The FIDO user is the customer management number followed directly by the member number,
        // the name the settings screen registers and fingerprint login authenticates.
        fidoManager.register(
            FidoParameter(HppApplication.Companion.getConfigValue().getCstMngtNo() + itgspMbNo, null, FidoAuthenticator.FINGER_PRINT),
            FidoResultHandler(this, memberId, itgspMbNo)
        )
    }

    /**
     * 로그아웃 후 스플래시 화면부터 웹뷰 다시 시작
     */
    fun reissueCert() {
        // Logs out before restarting at the splash, so the web view starts without the current
        // session.
        HppApplication.Companion.getConfigValue().logout()

        val intent = Intent(this, SCWebViewActivity::class.java).apply {
            // NEW_TASK without CLEAR_TASK; this screen removes itself with finish() below.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("isSplash", "Y")
        }

        startActivity(intent)
        // Placed right after startActivity so the slide animation applies to this transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }

    /** The ID check the re-registration option started (request 9) came back: logged in, the fingerprint is registered. */
    override fun onActivityResultReceived(requestIndex: Int, result: androidx.activity.result.ActivityResult) {
        // requestIndex is ignored. A null result intent or a missing extra counts as not logged
        // in, and then nothing is registered.
        if (result.data?.getBooleanExtra("isLogin", false) == true) registerFingerprint()
    }

    override fun onPause() {
        super.onPause()
        // Guarded because the redirect path in onCreate returns before fidoManager is assigned.
        if (::fidoManager.isInitialized) fidoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::fidoManager.isInitialized) fidoManager.onResume()
    }

    /**
     * 지문 로그인: checks that the device has an enrolled fingerprint (its dialog otherwise), then
     * authenticates the registered FIDO key; FingerFidoResultHandler goes on to the login request.
     */
    fun startFingerprintLogin() {
        // canProceed runs first, so a tap that only opens the enrol dialog still takes the 500 ms
        // busy window.
        if (!canProceed()) return
        if (!checkFingerprintRegistered()) return
        val itgspMbNo = PrefsHelper.get(HppApplication.Companion.getConfigValue().getPrefs(), "pef_itgsp_mb_no")
        // Built the same way as in registerFingerprint, so authentication finds the key registered
        // there. For example, "100" and "27" give "10027".
        val userId = HppApplication.Companion.getConfigValue().getCstMngtNo() + itgspMbNo
        fidoManager.authenticate(
            FidoParameter(userId, null, FidoAuthenticator.FINGER_PRINT),
            FingerFidoResultHandler(this, itgspMbNo)
        )
    }

    /** Guards against a second tap while a step is starting (half a second). */
    fun canProceed(): Boolean {
        // Example: a tap at 0 ms sets isBusy, a tap at 300 ms returns false, and a tap at 600 ms
        // passes because the main-looper callback cleared the flag at 500 ms.
        if (isBusy) return false
        isBusy = true
        Handler(Looper.getMainLooper()).postDelayed({ isBusy = false }, 500L)
        return true
    }

    /** 로그인 완료 후 스플래시부터 웹뷰 시작 */
    fun openSplashWebView() {
        val intent = Intent(this, SCWebViewActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("isSplash", "Y")
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }

    /** A FIDO step that did not succeed: its code and message. */
    fun showFidoFailure(response: FidoResponse) {
        // A null resultCode gives an empty description, and the message is added in parentheses
        // only when it is non-null. With both null the toast ends in "()".
        val description = response.resultCode?.description ?: ""
        Toast.makeText(this, "FIDO 인증 실패 ($description)" + (response.message?.let { " ($it)" } ?: ""), Toast.LENGTH_SHORT).show()
    }

    /** The other-login-type chooser, with fingerprint as the current type. */
    fun showOtherLoginTypes(actName: String) {
        LoginTypeSelector.show(this, actName, false, false)
    }

    companion object {
        const val INITIAL_FLAG = 0x0

        /**
         * 지문로그인
         */
        @JvmStatic
        fun requestFingerLogin(activity: FingerLoginActivity, encData: String, itgspMbNo: String) {
            // The progress view is shown before the request is built and sent.
            activity.showProgressView("fingerLogin")
            // Positional arguments: "AF" first, encData second, no device key, the app version
            // sixth, the login type eighth, "Y" tenth, the FIDO type code fourteenth and the
            // member number fifteenth. Unlike auto login, no timestamp is sent.
            val loginRequest = LoginRequest(
                "AF", encData, null, null, null, HppApplication.appVersion, null, HppApplication.Companion.getConfigValue()
                    .getLoginType(), null, "Y", null, null, null, activity.fidoManager.getFidoType().getCode(), itgspMbNo, null
            )

            loginRequest.toString()
            // Asynchronous; FingerLoginCallback handles the reply with this activity.
            activity.retrofitService.requestLogin(loginRequest).enqueue(FingerLoginCallback(activity))
            // Tracked right after enqueueing, without waiting for the outcome.
            AnalyticsTracker.track(activity.resources.getString(R.string.click_code_app_btn_login_finger))
        }

        @JvmStatic
        fun finishWithResult(activity: FingerLoginActivity, isLogin: Boolean) {
            // When neither flag is set, nothing happens: no result is set and the screen stays
            // open.
            if (activity.isForAuto) {
                val intent = Intent(activity, AutoLoginActivity::class.java).apply {
                    putExtra("isLogin", isLogin)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                if (!activity.isFinishing) activity.finish()
            } else if (activity.isForSetting) {
                val intent = Intent(activity, AppSettingMemberActivity::class.java).apply {
                    putExtra("isLogin", isLogin)
                    // "isFL" marks the settings result as coming from fingerprint login.
                    putExtra("isFL", true)
                }
                activity.setResult(Activity.RESULT_OK, intent)
                if (!activity.isFinishing) activity.finish()
            }
        }

        @JvmStatic
        fun onAuthenticatorSelected(
            activity: FingerLoginActivity,
            authenticator: FidoAuthenticator,
            enrollId: String?,
            itgspMbNo: String?
        ) {
            // Only FINGER_PRINT acts; any other authenticator is ignored. The progress view is
            // shown before the NetFunnel LOGIN queue starts, and FingerNetFunnelListener carries
            // the enroll id and member number onward.
            when (authenticator) {
                FidoAuthenticator.FINGER_PRINT -> {
                    activity.showProgressView("startNetFunnelLogin")
                    NetFunnelManager.Holder.INSTANCE.start(activity, NetFunnelManager.Type.LOGIN, FingerNetFunnelListener(activity, enrollId, itgspMbNo))
                }

                else -> {}
            }
        }
    }
}
