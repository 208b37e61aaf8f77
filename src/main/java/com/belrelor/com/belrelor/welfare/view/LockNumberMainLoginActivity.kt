/*
 * Start screen for lock-number login. onCreate shows the company name in Korean or English
 * depending on the locale, sets up the auto-login switch, and wires the login, quick, toggle,
 * change-user and overbutton views to listeners built with this activity. Only then does it record
 * lock number as the stored login type and read the isLoginCheck and isForFinger flags from the
 * intent. showOtherLoginTypes opens the login-type sheet, and startLockNumberSetup shows a notice
 * and then opens SCIDLoginActivity.
 */
package com.belrelor.com.belrelor.welfare.view

import actions.StepClickListener
import android.os.Bundle
import android.view.View
import ui.ScreenClickListener
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.plus.R
import app.databinding.AutoLoginBaseBinding
import app.listeners.LockNumberAutoLoginSwitchListener
import app.listeners.LockNumberMainClickListener
import app.listeners.LockNumberMainLoginClickListener
import prefs.PrefsHelper
import app.welfare.ui.BaseActivity
import ui.BioRegisterDismissLambda
import common.AppUtils
import java.util.Locale
import android.content.Intent
import android.widget.Toast
import login.LoginTypeSelector

class LockNumberMainLoginActivity : BaseActivity() {

    lateinit var binding: AutoLoginBaseBinding

    @JvmField
    var isLoginCheck: Boolean = false
    @JvmField
    var isForFinger: Boolean = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AutoLoginBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only an exact ko_KR locale, or one equal to the locale built from
        // R.string.locale_ENGLISH, sets the toggle text and user name; any other locale keeps the
        // layout's text.
        if (baseContext.resources.configuration.locale == Locale.KOREA) {
            binding.toggleBtn.text = getString(R.string.text_ENGLISH)
            binding.patternLogoContainer.tvUser.text =
                HppApplication.getConfigValue().getCompanyName()
        } else if (baseContext.resources.configuration.locale == Locale(
                getString(
                    R.string.locale_ENGLISH
                )
            )
        ) {
            binding.toggleBtn.text = getString(R.string.text_KOREAN)
            // Falls back to the Korean company name when the English one is blank or a single
            // space.
            if (!AppUtils.isBlankValue(HppApplication.getConfigValue().getCompanyNameEn()) && HppApplication.getConfigValue().getCompanyNameEn() != " ") {
                binding.patternLogoContainer.tvUser.text =
                    HppApplication.getConfigValue().getCompanyNameEn()
            } else {
                binding.patternLogoContainer.tvUser.text =
                    HppApplication.getConfigValue().getCompanyName()
            }
        }


        // btnChangeUser and rvOverbuttonTxt share LockNumberMainClickListener and differ only in
        // the index passed, 0 here and 1 below.
        binding.patternLogoContainer.btnChangeUser.setOnClickListener(
            LockNumberMainClickListener(
                this@LockNumberMainLoginActivity,
                0
            )
        )

        val companyCode = HppApplication.getConfigValue().getCompanyCode()
        // 회사 코드가 abl이면 사용자 이름 대신 corporateType을 표시
        if (companyCode == "abl") {
            binding.patternLogoContainer.tvUser.visibility = View.GONE
            binding.patternLogoContainer.corporateType.visibility = View.VISIBLE
        }

        // The stored setting is applied before the listener is attached, so the initial value does
        // not reach LockNumberAutoLoginSwitchListener. Without auto-login support, the switch is
        // hidden and forced off.
        if (AppUtils.isAutoLoginSupported(this@LockNumberMainLoginActivity)) {
            val isAutoLoginEnabled =
                HppApplication.getConfigValue().isAutoLoginEnabled()
            binding.btnLoginCheck.isChecked = isAutoLoginEnabled

            val loginToggleListener =
                LockNumberAutoLoginSwitchListener()
            binding.btnLoginCheck.setOnCheckedChangeListener(loginToggleListener)
        } else {
            binding.btnLoginCheck.visibility = View.GONE
            binding.btnLoginCheck.isChecked = false
        }

        // btnLogin and toggleBtn share LockNumberMainLoginClickListener and differ only in the
        // index passed, 0 here and 1 for the toggle.
        binding.btnLogin.setOnClickListener(
            LockNumberMainLoginClickListener(
                this@LockNumberMainLoginActivity,
                0
            )
        )

        binding.rvQuickBtn1.setOnClickListener(
            StepClickListener(
                11,
                this@LockNumberMainLoginActivity
            )
        )
        binding.rvQuickBtn2.setOnClickListener(
            ScreenClickListener(
                12,
                this@LockNumberMainLoginActivity
            )
        )

        binding.rvOverbuttonTxt.setOnClickListener(
            LockNumberMainClickListener(
                this@LockNumberMainLoginActivity,
                1
            )
        )

        binding.rvQuickBtn3.setOnClickListener(
            BioRegisterDismissLambda(
                8,
                this@LockNumberMainLoginActivity
            )
        )
        binding.toggleBtn.setOnClickListener(
            LockNumberMainLoginClickListener(
                this@LockNumberMainLoginActivity,
                1
            )
        )

        // Runs on every creation, so opening this screen always makes lock number the stored login
        // type.
        PrefsHelper.saveString(
            HppApplication.getConfigValue().getPrefs(),
            "pref_login_type",
            "lockNumber"
        )

        // Both flags stay false unless the starting intent set them; they are read after all
        // listeners are wired.
        isLoginCheck = intent.getBooleanExtra("isLoginCheck", false)
        intent.getBooleanExtra("isForAuto", false)
        isForFinger = intent.getBooleanExtra("isForFinger", false)
    }

    /** The other-login-type sheet (OtherLoginSelectCoroutine), with actName as the current type. */
    fun showOtherLoginTypes(actName: String) {
        // Passes false for both flags, whatever this screen's isLoginCheck and isForFinger hold.
        LoginTypeSelector.show(this, actName, false, false)
    }

    /**
     * Setting a lock number needs a login first: the ID login opens with isForLockNum and goes on
     * to the lock-number set-up after it.
     */
    fun startLockNumberSetup() {
        Toast.makeText(this, getString(R.string.login_type_lock_number_set_text), Toast.LENGTH_SHORT).show()
        // The toast is shown first, then SCIDLoginActivity starts. finish is not called, so this
        // screen stays on the back stack.
        val intent = Intent(this, SCIDLoginActivity::class.java).apply {
            putExtra("isForLockNum", true)
        }
        startActivity(intent)
    }
}
