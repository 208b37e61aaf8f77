/*
 * Runs the ID/password login screen. onCreate inflates the layout, stores "scId" as the login
 * type, builds the Retrofit service and reads the mode flags from the intent. It then defers the
 * rest to AppUtils.runWhenReady: creating the secure keypad, localizing labels and wiring
 * listeners. validateId and validatePassword check the fields and call showError or clearError,
 * which recolor the field and its underline and set the message. loginWithPassword and
 * autoLoginRequest send requests through retrofitService to callback objects, and finishWithResult
 * and goMain close the screen. nFilterKeypad is assigned only in setupKeypad, so code that uses it
 * before that deferred block runs fails unless it checks isInitialized, as onBackPressed and
 * onDestroy do.
 */
package com.belrelor.com.belrelor.welfare.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.EditText

import ui.DelayedStartRunnable
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil

import app.listeners.LoginToggleListener
import app.listeners.SCIDLoginClickListener
import app.listeners.SCIDLoginFocusListener
import app.listeners.SCIDLoginButtonListener
import app.listeners.FingerTouchListener
import app.listeners.IdPwLoginCallback
import app.listeners.SettingTouchListener
import app.listeners.SCIDIdMaxLengthWatcher
import app.listeners.SCIDPasswordMaxLengthWatcher
import app.listeners.SCIDIdErrorWatcher
import app.listeners.SCIDPasswordErrorWatcher
import app.listeners.SCIDLoginStateLambda
import app.listeners.AutoLoginCheckAction
import app.listeners.SCIDGoMainAction
import app.listeners.SCIDAutoLoginKeyCallback
import app.listeners.SCIDKeypadMaskUpdater

import app.welfare.ui.BaseActivity
import app.welfare.ui.ClickListenerImpl

import app.databinding.LoginActivityBinding

import api.RetrofitService
import network.RetrofitServiceFactory
import api.LoginRequest

import login.LoginFlowChecker
import login.FingerLoginHelper
import login.ActionCallbackWrapper
import login.LoginTypeSelector

import handlers.CancelClickListener
import handlers.ClickHandler
import handlers.FocusChangeListener

import keypad.NFilterKeypad

import analytics.AnalyticsTracker

import common.AppUtils
import prefs.PrefsHelper
import keyboard.KeyboardUtils
import display.DisplayUtils

import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.plus.R

import java.util.Locale

/**
 * Screen state: the binding, the service and the keypad, plus mode flags copied from the launching
 * intent that later decide which screen finishWithResult names.
 */
class SCIDLoginActivity : BaseActivity() { // SC-ID 로그인 화면
    lateinit var binding: LoginActivityBinding
    lateinit var retrofitService: RetrofitService
    lateinit var nFilterKeypad: NFilterKeypad
    /**
     * Copied from the "isLoginCheck" extra in onCreate; stays false when the extra is absent.
     */
    @JvmField
    var loginCheck = false
    /**
     * From "isForFinger"; in finishWithResult it wins over lockNumberLogin and adds the
     * checkPhAuth extra.
     */
    @JvmField
    var fingerLogin = false
    /**
     * From "isForLockNum"; when true the other-login button is hidden, and finishWithResult picks
     * LockNumberMainLoginActivity unless fingerLogin is also set.
     */
    @JvmField
    var lockNumberLogin = false
    /**
     * A hex string that showError passes to Color.parseColor for both the field text and the
     * underline.
     */
    @JvmField
    val errorColor = "#E60000"


    /**
     * Checks the password length in two steps and returns true only when the field passes. The
     * empty case is tested first so an empty field gets the "enter password" text, not the "too
     * short" text. For example, length 0 shows text5, length 3 shows text4, and length 6 clears
     * the error.
     */
    fun validatePassword(): Boolean {
        val length = binding.etextLoginPw.length()

        return when {
            length == 0 -> {
                showError(
                    binding.etextLoginPw,
                    binding.textLoginPwError,
                    binding.vTitleLinePw,
                    getString(R.string.login_id_error_text5),
                    true,
                    errorColor
                )
                false
            }

            // The minimum is 6 characters, so 5 fails and 6 passes.
            length < 6 -> {
                showError(
                    binding.etextLoginPw,
                    binding.textLoginPwError,
                    binding.vTitleLinePw,
                    getString(R.string.login_id_error_text4),
                    true,
                    errorColor
                )
                false
            }

            else -> {
                // Resets the color and hides the message, so an error shown earlier disappears
                // once the input becomes valid.
                clearError(
                    this,
                    binding.etextLoginPw,
                    binding.textLoginPwError,
                    binding.vTitleLinePw
                )
                true
            }
        }
    }

    /**
     * Tests only for emptiness, so any non-empty ID passes, even a single space, and its error
     * state is cleared.
     */
    fun validateId(): Boolean {
        return if (binding.etextLoginId.length() == 0) {
            showError(
                binding.etextLoginId,
                binding.textLoginIdError,
                binding.vTitleLineId,
                getString(R.string.login_id_error_text),
                true,
                errorColor
            )
            false
        } else {
            clearError(
                this,
                binding.etextLoginId,
                binding.textLoginIdError,
                binding.vTitleLineId
            )
            true
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_scid_login,
            null,
            false
        )
        setContentView(binding.root)

        // Written every time this screen is created, so the saved login type follows the last
        // screen the user opened.
        PrefsHelper.putString(HppApplication.configValue.prefs, "pref_login_type", "scId")
        retrofitService =
            RetrofitServiceFactory.getInstance().create() as RetrofitService

        // All mode extras default to false when the launching intent does not carry them.
        loginCheck = intent.getBooleanExtra("isLoginCheck", false)
        intent.getBooleanExtra("isForAuto", false)
        fingerLogin = intent.getBooleanExtra("isForFinger", false)
        lockNumberLogin = intent.getBooleanExtra("isForLockNum", false)
        // Everything below runs later, when AppUtils.runWhenReady fires, so until then the keypad
        // and the listeners do not exist.
        AppUtils.runWhenReady(this) {
            setupKeypad(this)

            // On a Korean locale the language button offers English. On the English locale it
            // offers Korean and shrinks the fonts. On any other locale neither branch runs and the
            // layout defaults stay.
            if (Locale.KOREA == baseContext.resources.configuration.locale) {
                binding.textLanguage.text = getString(R.string.text_ENGLISH)
                binding.layoutTitle.textCompanyName.text = HppApplication.configValue.companyName
            } else if (baseContext.resources.configuration.locale == Locale(getString(R.string.locale_ENGLISH))) {
                // 영문일때
                binding.textLanguage.text = getString(R.string.text_KOREAN)

                // Sizes are in sp, so they still follow the user's font scale.
                binding.etextLoginId.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
                binding.etextLoginPw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
                binding.textLoginNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f)

                // The English company name is used only when it is non-empty and not a single
                // space; otherwise companyName is shown.
                if (!AppUtils.isEmpty(
                        HppApplication.configValue.companyNameEn
                    ) && HppApplication.configValue.companyNameEn != " "
                ) {
                    binding.layoutTitle.textCompanyName.text = HppApplication.configValue.companyNameEn
                } else {
                    binding.layoutTitle.textCompanyName.text = HppApplication.configValue.companyName
                }
            }

            // For this one companyId the ID field is relabeled with company-specific title, type
            // and hint strings.
            if (HppApplication.configValue.companyId == "sslifefc") {
                binding.textLoginType.text =
                    getString(R.string.login_type_id_sslifefc)
                binding.textLoginIdTitle.text = getString(R.string.login_emp_num_id_sslifefc)
                binding.etextLoginId.hint =
                    getString(R.string.login_hint_id_sslifefc)
            }

            // For this companyId the title shows the logo image in place of the company name text.
            if (HppApplication.configValue.companyId == "abl") {
                binding.layoutTitle.textCompanyName.visibility = View.GONE
                binding.layoutTitle.imageLogo.visibility = View.VISIBLE
            }

            // The save-ID preference defaults to true when never set, so on first use the field is
            // prefilled with savedUserId.
            if (PrefsHelper.getBoolean(HppApplication.configValue.prefs, "pref_use_save_id", true)) { // 기본값
                val savedId =
                    HppApplication.configValue.savedUserId
                binding.etextLoginId.setText(savedId)
            }

            binding.layoutTitle.btnBack.visibility = View.VISIBLE
            binding.layoutTitle.btnBack.setOnClickListener(SCIDLoginClickListener(this, 0))

            // When the toggle is unsupported it is both hidden and forced unchecked; otherwise it
            // mirrors the stored config and reports changes.
            if (!AppUtils.isLoginToggleSupported(this)) {
                binding.checkLoginToggle.visibility = View.GONE
                binding.checkLoginToggle.isChecked = false
            } else {
                binding.checkLoginToggle.isChecked =
                    HppApplication.configValue.isLoginToggleOn
                binding.checkLoginToggle.setOnCheckedChangeListener(LoginToggleListener(2))
            }

            binding.etextLoginId.addTextChangedListener(SCIDIdMaxLengthWatcher(this))

            binding.etextLoginId.onFocusChangeListener = SCIDLoginFocusListener(this)
            binding.etextLoginPw.onFocusChangeListener = FocusChangeListener(1, this)
            // touchListener is a property initialized at construction, so it already exists when
            // this deferred block runs.
            binding.etextLoginPw.setOnTouchListener(touchListener)
            binding.etextLoginPw.addTextChangedListener(SCIDPasswordMaxLengthWatcher(this))
            binding.textLoginIdError.addTextChangedListener(SCIDIdErrorWatcher(this))
            binding.textLoginPwError.addTextChangedListener(SCIDPasswordErrorWatcher(this))

            binding.btnLogin.setOnClickListener(SCIDLoginButtonListener(this, 1))

            binding.textLanguage.setOnClickListener(CancelClickListener(11, this))

            binding.textFindId.setOnClickListener(
                ClickListenerImpl(
                    9,
                    this
                )
            )

            binding.textFindPw.setOnClickListener(
                ClickHandler(
                    7,
                    this
                )
            )

            binding.btnOtherLogin.setOnClickListener(SCIDLoginClickListener(this, 1))

            // In lock-number mode the other-login entry is hidden.
            if (lockNumberLogin) {
                binding.btnOtherLogin.visibility = View.GONE
            }

            binding.btnLockNumber.setOnClickListener(
                SCIDLoginButtonListener(
                    this,
                    0
                )
            )
        }
    }

    /**
     * Hides the secure keypad first, then the system keyboard. Focus is cleared only on an enabled
     * EditText; when focus is not an EditText, only the secure keypad is hidden. It requires
     * nFilterKeypad to be initialized.
     */
    fun hideKeyboard() {
        nFilterKeypad.hide()

        // 키패드 언 포커스
        val v = currentFocus
        if (v is EditText) { // 에디트 텍스트가 아니면 그냥 넘어감.
            if (v.isEnabled) {
                v.clearFocus()
            }
            // 액티비티 담은 네이티브 SoftKeypad 보이지 않게 함.
            KeyboardUtils.setKeyboardVisible(
                this,
                v,
                false
            )
        }
    }

    /**
     * Shows the secure keypad bound to the given field, with a mask updater tied to that same
     * field; passing false only hides it.
     */
    fun toggleKeypad(editText: EditText, isVisible: Boolean) {
        if (isVisible) {
            nFilterKeypad.show(
                editText,
                6868156910171058480L,
                20,
                SCIDKeypadMaskUpdater(this, editText)
            )
        } else {
            nFilterKeypad.hide()
        }
    }

    companion object {
        /**
         * Always replaces the message text. A false isVisible uses INVISIBLE, not GONE, so the
         * message keeps its space and the layout does not shift. Color.parseColor throws
         * IllegalArgumentException on a malformed color string.
         */
        @JvmStatic
        fun showError(
            editText: AppCompatEditText,
            errorText: AppCompatTextView,
            underline: View,
            message: String,
            isVisible: Boolean,
            colorStr: String
        ) {
            errorText.text = message
            if (isVisible) {
                errorText.visibility = View.VISIBLE
            } else {
                errorText.visibility = View.INVISIBLE
            }
            editText.setTextColor(Color.parseColor(colorStr))
            underline.setBackgroundColor(Color.parseColor(colorStr))
        }

        /**
         * Delegates to showError with an empty message, a hidden message and a dark text color,
         * restoring the normal look.
         */
        @JvmStatic
        fun clearError(
            activity: SCIDLoginActivity,
            editText: AppCompatEditText,
            errorText: AppCompatTextView,
            underline: View
        ) {
            showError(
                editText,
                errorText,
                underline,
                "",
                false,
                "#111111"
            )
        }

        /**
         * Dispatches on the action string, and unknown strings do nothing. "finger" builds the
         * helper, wraps AutoLoginCheckAction as its callback and starts it 500 ms later through a
         * Handler on the calling thread's Looper.
         */
        @JvmStatic
        fun handleMenuAction(activity: SCIDLoginActivity, action: String) {
            when (action) {
                "finger" -> {
                    val fingerLoginHelper= FingerLoginHelper(
                        activity
                    )
                    val autoLoginCheckAction =
                        AutoLoginCheckAction(
                            activity
                        )
                    fingerLoginHelper.callback = ActionCallbackWrapper(
                        autoLoginCheckAction
                    )
                    Handler()
                        .postDelayed(
                            DelayedStartRunnable(
                                14,
                                fingerLoginHelper
                            ), 500
                        )
                }
                "goMain" -> {
                    // The first_exec_app preference defaults to true, so on first run, or when a
                    // push popup is required, LoginFlowChecker runs before SCIDGoMainAction.
                    // Otherwise goMain is called directly.
                    if (PrefsHelper.getBoolean(
                            HppApplication.configValue.prefs,
                            "first_exec_app",
                            true
                        ) || HppApplication.isPushPopupRequired()
                    ) {
                        LoginFlowChecker(
                            activity,
                            SCIDGoMainAction(
                                activity
                            )
                        )
                            .check()
                    } else {
                        activity.goMain()
                    }
                }
                "lockNumber" -> {
                    activity.startActivity(
                        Intent(
                            activity,
                            LockNumberInputActivity::class.java
                        )
                    )
                }
            }
        }

        /**
         * Shows a progress view tagged "reqAutoLgnKey" and sends only the device ID. enqueue
         * returns at once, and SCIDAutoLoginKeyCallback handles the reply.
         */
        @JvmStatic
        fun autoLoginRequest(activity: SCIDLoginActivity) { // 자동 로그인 요청 로직
            activity.showProgressView("reqAutoLgnKey")
            activity.retrofitService.requestAutoLoginKey(
                LoginRequest(
                    deviceId = AppUtils.getDeviceId(activity)
                )
                    .apply { toString() }
            ).enqueue(
                SCIDAutoLoginKeyCallback(activity)
            )
        }

        /**
         * Takes the password from the keypad in encrypted form and the ID as plain field text. It
         * builds a request with actionType "AS", isFinger "N", the app version and the company ID,
         * and sends it asynchronously. The callback also receives the request object.
         */
        @JvmStatic
        fun loginWithPassword(activity: SCIDLoginActivity) { // id/pw 로그인
            activity.showProgressView("idPwLogin")

            val enPw = activity.nFilterKeypad.getEncryptedText(activity.binding.etextLoginPw)
            val enId = activity.binding.etextLoginId.text.toString()

            val loginRequest = LoginRequest(
                actionType = "AS",
                enCryptNo = enPw,
                enUserId = enId,
                appCurVer = HppApplication.appVersion,
                isFinger = "N",
                usrCompCd = HppApplication.configValue.companyId
            ).apply { toString() }
            activity.retrofitService.loginIdPw(
                loginRequest
            ).enqueue(
                IdPwLoginCallback(
                    activity,
                    loginRequest
                )
            )

            // Cleared only after getEncryptedText has read the field; clearing earlier would send
            // an empty password.
            activity.binding.etextLoginPw.setText("")
            AnalyticsTracker.track(activity.resources.getString(R.string.click_code_app_btn_login_id))
        }

        /**
         * Creates the keypad, stores it on the activity so other methods can reach it, lifts it 50
         * dp (converted to pixels for this display) and attaches the state listener. onCreate
         * calls it inside the deferred block.
         */
        @JvmStatic
        fun setupKeypad(activity: SCIDLoginActivity) { // nfilter 키패드 설정
            val nFilterKeypad = NFilterKeypad(activity)
            activity.nFilterKeypad = nFilterKeypad

            nFilterKeypad.bottomOffset = DisplayUtils.dpToPx(50, nFilterKeypad.context)
                .toInt()
            nFilterKeypad.stateListener = SCIDLoginStateLambda(activity)
        }

        const val DEFAULT_CODE: Int = 0;

        /**
         * Picks the class in priority order: fingerLogin, then lockNumberLogin, then
         * AutoLoginActivity. For example, both flags true gives FingerLoginActivity with
         * checkPhAuth set. The intent is only returned as result data with RESULT_OK, not started.
         * The isFinishing check keeps finish from being called twice.
         */
        @JvmStatic
        fun finishWithResult(activity: SCIDLoginActivity, isLogin: Boolean) {
            val nextActivityClass = when {
                activity.fingerLogin -> FingerLoginActivity::class.java
                activity.lockNumberLogin -> LockNumberMainLoginActivity::class.java
                else -> AutoLoginActivity::class.java
            }

            val nextIntent = Intent(activity, nextActivityClass).apply {
                putExtra("isLogin", isLogin)
                if (activity.fingerLogin) putExtra("checkPhAuth", true)
            }

            activity.setResult(Activity.RESULT_OK, nextIntent)

            if (!activity.isFinishing) activity.finish()
        }
    }

    /**
     * Prepares the config, opens the web view with isSplash "Y" in a new task, plays the slide
     * animation and finishes, so Back cannot return here.
     */
    fun goMain() {
        HppApplication.configValue.prepareMain()

        val intent = Intent(this, SCWebViewActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("isSplash", "Y")
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }

    override fun onBackPressed() {
        // With the keypad open, the first Back only hides it. The isInitialized check covers Back
        // pressed before the deferred setup ran.
        if (::nFilterKeypad.isInitialized && nFilterKeypad.isShowing()) {
            nFilterKeypad.hide()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Releases the keypad before super.onDestroy, and only when setup created it.
        if (::nFilterKeypad.isInitialized) {
            nFilterKeypad.release()
        }
        super.onDestroy()
    }

    /**
     * Built during construction with this activity and code 1, so it is ready before onCreate
     * attaches it.
     */
    @SuppressLint("ClickableViewAccessibility")
    val touchListener = FingerTouchListener(this, 1)

    @JvmField
    val keypadTouchListener = SettingTouchListener(this, 1)

    /** The login types the other-login sheet offers, and what a pick does (that type's screen replaces this one). */
    @JvmField
    val loginTypeList: ArrayList<String> = arrayListOf("finger", "appCard", "auto", "scId", "lockNumber")

    /**
     * Starts the given intent and then finishes this activity, so the chosen screen replaces this
     * one.
     */
    @JvmField
    val loginTypeCallback: (Intent) -> Unit = { intent -> startActivity(intent); finish() }

    /** The other-login-type sheet (OtherLoginSelectCoroutine), with actName as the current type. */
    fun showOtherLoginTypes(activity: Activity, actName: String, list: List<String>, callback: (Intent) -> Unit) {
        LoginTypeSelector.show(activity, actName, false, false)
    }

    /** The password field's error (empty, or too short), shown or cleared. */
    fun showPasswordError(editText: AppCompatEditText, isVisible: Boolean) {
        // true re-runs the full validation, which always checks binding.etextLoginPw and picks the
        // message by length; false clears the error on the given field.
        if (isVisible) validatePassword() else clearError(this, editText, binding.textLoginPwError, binding.vTitleLinePw)
    }
}
