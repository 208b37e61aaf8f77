/*
 * Lock-number (PIN) login screen. onCreate records lock number as the stored login type, builds
 * the Retrofit service and reads the caller's flags. Once AppUtils.runWhenReady runs its block, it
 * creates a shuffled, masked NFilterKeypad and wires the header, PIN area and buttons. bindKeypad
 * attaches that keypad to an input field and hands each entry to LockNumberPinHandler. The static
 * sendLoginRequest turns a PIN into a LoginRequest and sends it asynchronously, and
 * LockNumberLoginCallback takes the reply. The keypad is shared state: a back press hides it
 * first, onDestroy releases it, and failCount is reloaded from preferences on every resume.
 */
package com.belrelor.com.belrelor.welfare.view

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.plus.R
import app.databinding.LoginTypeBaseBinding
import handlers.CancelClickListener
import keypad.NFilterKeypad
import app.listeners.LockNumberClickListener
import app.listeners.LockNumberLoginCallback
import app.listeners.LockNumberPinHandler
import app.listeners.LoginLockClickListener
import app.listeners.LoginToggleListener
import api.LoginRequest
import api.RetrofitService
import network.RetrofitServiceFactory
import prefs.PrefsHelper
import app.welfare.ui.BaseActivity
import ui.BioRegisterDismissLambda
import common.AppUtils
import common.CommonDialog
import java.util.Locale
import android.content.Intent
import app.listeners.LockNumberLoginInputGoSelectCompany
import login.LoginTypeSelector

class LockNumberLoginInputActivity : BaseActivity() {

    lateinit var binding: LoginTypeBaseBinding
    /**
     * Assigned only inside the runWhenReady block of onCreate, so any read before that block has
     * run throws UninitializedPropertyAccessException. onBackPressed and onDestroy check
     * isInitialized for this reason, but bindKeypad and sendLoginRequest do not.
     */
    lateinit var nFilterKeypad: NFilterKeypad
    @JvmField
    val maxPinLength: Int = 4

    @JvmField
    var failCount: Int = 0

    lateinit var retrofitService: RetrofitService

    @JvmField
    var isLoginCheck: Boolean = false
    @JvmField
    var isForFinger: Boolean = false
    @JvmField
    val pinIcons = mutableListOf<AppCompatImageView>()

    override fun onBackPressed() {
        // A keypad that is showing takes the back press and hides itself. Only with no keypad, or
        // a hidden one, does back leave the screen.
        if (::nFilterKeypad.isInitialized && nFilterKeypad.isShown) {
            nFilterKeypad.hide()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * 알림 다이얼로그를 표시한다.
         * @param message : 알릴 메시지
         */
        @JvmStatic
        fun showAlertDialog(
            activity: LockNumberLoginInputActivity, message: String
        ) {
            // 다이얼로그를 생성하고 설정
            CommonDialog.Builder(
                context = activity,
                message = message,
                positiveButtonTextResId = R.string.btn_ok
            ).build().show()
        }

        @JvmStatic
        fun sendLoginRequest(activity: LockNumberLoginInputActivity, pin: String) {
            activity.nFilterKeypad.hide()
            // 로그인 API호출
            val loginId = HppApplication.getConfigValue().getLoginId()
            val appVer = HppApplication.appVersion
            val companyCode = HppApplication.getConfigValue().getCompanyCode()
            // Login ID and company code come from the stored config, the entered PIN becomes
            // appPassword, and isAutoLogin is fixed to "N" on this path.
            val payLoad = LoginRequest(
                authDivCode = "AL",
                appVersion = appVer,
                isAutoLogin = "N",
                loginId = loginId,
                companyCode = companyCode,
                appPassword = pin
            )
            payLoad.toString()
            val login = activity.retrofitService.login(payLoad)
            login.enqueue(LockNumberLoginCallback(activity))
            AnalyticsTracker.track(
                activity.resources.getString(R.string.click_code_app_btn_login_num)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginTypeBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs on every creation, so opening this screen always makes lock number the stored login
        // type.
        PrefsHelper.saveString(
            HppApplication.getConfigValue().getPrefs(),
            "pref_login_type",
            "lockNumber"
        )

        retrofitService = RetrofitServiceFactory.instance().create()
        isLoginCheck = intent.getBooleanExtra("isLoginCheck", false)
        intent.getBooleanExtra("isForAuto", false)
        isForFinger = intent.getBooleanExtra("isForFinger", false)

        AppUtils.runWhenReady(this@LockNumberLoginInputActivity) {
            nFilterKeypad = NFilterKeypad(this).apply {
                maxLength = maxPinLength.coerceAtMost(64)
                scale = 0.4f
                shuffleKeys = true
                hideInput = true
            }
            with(pinIcons) {
                // Clearing first keeps the list at exactly four icons if this block runs more than
                // once.
                clear()
                add(binding.llPinContainer.iconPw0)
                add(binding.llPinContainer.iconPw1)
                add(binding.llPinContainer.iconPw2)
                add(binding.llPinContainer.iconPw3)
            }

            // Locale equality compares language, country and variant, so only ko_KR takes the
            // first branch. The second branch needs an exact match with the locale built from
            // R.string.locale_ENGLISH. Any other locale leaves the toggle text and user name as
            // the layout has them.
            if (baseContext.resources.configuration.locale == Locale.KOREA) {
                binding.toggleBtn.text = resources.getString(R.string.text_ENGLISH)
                binding.patternLogoContainer.tvUser.text =
                    HppApplication.getConfigValue().getCompanyName()
            } else if (baseContext.resources.configuration.locale == Locale(getString(R.string.locale_ENGLISH))) {
                binding.toggleBtn.text = resources.getString(R.string.text_KOREAN)
                // The English company name is used unless it is blank or a single space; in either
                // of those cases the Korean name is shown instead.
                if (!AppUtils.isBlankValue(HppApplication.getConfigValue().getCompanyNameEn()) && HppApplication.getConfigValue().getCompanyNameEn() != " ") {
                    binding.patternLogoContainer.tvUser.text =
                        HppApplication.getConfigValue().getCompanyNameEn()
                } else {
                    binding.patternLogoContainer.tvUser.text =
                        HppApplication.getConfigValue().getCompanyName()
                }
            }

            if (baseContext.resources.configuration.locale == Locale.KOREA) {
                binding.toggleBtn.text = resources.getString(R.string.text_ENGLISH)
            } else if (baseContext.resources.configuration.locale == Locale(
                    getString(
                    R.string.locale_ENGLISH))) {
                binding.toggleBtn.text = resources.getString(R.string.text_KOREAN)
            }

            binding.patternLogoContainer.btnChangeUser.setOnClickListener(
                LockNumberClickListener(
                    this@LockNumberLoginInputActivity, 0
                )
            )

            val companyCode = HppApplication.getConfigValue().getCompanyCode()
            // 회사 코드가 abl이면 사용자 이름 대신 corporateType을 표시
            if (companyCode == "abl") {
                binding.patternLogoContainer.tvUser.visibility = View.GONE
                binding.patternLogoContainer.corporateType.visibility = View.VISIBLE
            }

            binding.llPinContainer.tvCheckLock.setOnClickListener(
                LoginLockClickListener(
                    this@LockNumberLoginInputActivity, 0
                )
            )

            // The switch gets its stored value before the listener is attached, so setting the
            // initial state does not fire LoginToggleListener. Where auto login isn't supported,
            // the switch is hidden and forced off.
            if (AppUtils.isAutoLoginSupported(this@LockNumberLoginInputActivity)) {
                val isAutoLoginEnabled =
                    HppApplication.getConfigValue().isAutoLoginEnabled()
                binding.btnLoginCheck.isChecked = isAutoLoginEnabled

                val loginToggleListener = LoginToggleListener(1)
                binding.btnLoginCheck.setOnCheckedChangeListener(loginToggleListener)
            } else {
                binding.btnLoginCheck.visibility = View.GONE
                binding.btnLoginCheck.isChecked = false
            }

            binding.btnUnlock.setOnClickListener(
                CancelClickListener(
                    9,
                    this@LockNumberLoginInputActivity
                )
            )
            binding.btnFingerprint.setOnClickListener(
                BioRegisterDismissLambda(
                    7,
                    this@LockNumberLoginInputActivity
                )
            )

            binding.tvOverbuttonTxt1.setOnClickListener(
                LockNumberClickListener(
                    this@LockNumberLoginInputActivity, 1
                )
            )

            binding.toggleBtn.setOnClickListener(
                LoginLockClickListener(
                    this@LockNumberLoginInputActivity, 1
                )
            )
        }
    }

    override fun onDestroy() {
        // Released only if it was created; a screen closed before the runWhenReady block ran has
        // no keypad to release.
        if (this::nFilterKeypad.isInitialized) {
            nFilterKeypad.release()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val prefs = HppApplication.getConfigValue().getPrefs()
        // DEFAULT_INDEX (0) is the count used while nothing has been stored yet.
        failCount = prefs.getInt("k_locknumber_pw_fail_count", DEFAULT_INDEX)
    }

    /**
     * The other login types; as a login check (isLoginCheck / isForFinger) the pick goes back to the
     * screen that asked (LoginTypeSelector with ActivityResultHandler).
     */
    fun startAuthFlow(activity: LockNumberLoginInputActivity, actName: String, isLoginCheck: Boolean, isForFinger: Boolean) {
        LoginTypeSelector.show(activity, actName, isLoginCheck, isForFinger)
    }

    /** The other-login-type sheet (OtherLoginSelectCoroutine), with actName as the current type. */
    fun showOtherLoginTypes(actName: String) {
        // Passes false for both flags, whatever this screen's isLoginCheck and isForFinger hold;
        // startAuthFlow is the variant that forwards them.
        LoginTypeSelector.show(this, actName, false, false)
    }

    /** 고객사 변경: confirm, then the company list. */
    fun confirmCompanyChange() {
        // A yes/no confirm dialog in which only yes has an action:
        // LockNumberLoginInputGoSelectCompany, built with this activity.
        val builder = CommonDialog.AlertDialogBuilder(
            this, null, R.string.login_select_company_text6, R.string.btn_yes, null, R.string.btn_no
        )
        builder.positiveAction = LockNumberLoginInputGoSelectCompany(this)
        builder.build().show()
    }

    fun bindKeypad(text: AppCompatEditText) {
        // Must run after the keypad exists. Input is capped at maxPinLength (4), and entries go to
        // a LockNumberPinHandler built with this activity.
        nFilterKeypad.attach(
            text,
            listenerId = -2516352365369848050L,
            maxLength = maxPinLength,
            handler = LockNumberPinHandler(this)
        )
    }
}
