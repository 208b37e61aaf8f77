/*
 * Shows app settings to a user who is not logged in: the version text, an update button and a
 * login entry. The login button and back navigation both go through loginScreenIntent, which picks
 * a login screen from config flags. fromLogout, read from the launching intent, decides whether
 * back opens the login screen in a fresh task or behaves normally.
 */
package com.belrelor.com.belrelor.welfare.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.welfare.ui.BaseActivity
import app.welfare.ui.ClickListenerImpl
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.plus.R
import app.databinding.AppSettingBaseBinding

class AppSettingNonMemberActivity : BaseActivity() {
    lateinit var binding: AppSettingBaseBinding
    var fromLogout = false

    val appVersion: String = HppApplication.appVersion

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AppSettingBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stays false unless the launching intent carries "isLogout" set to true.
        fromLogout = intent.getBooleanExtra("isLogout", false)
        binding.toolbar.toolbarTitle.text = "앱설정"
        binding.appSettingVersion.text = getString(R.string.app_setting_text13, appVersion)

        if (HppApplication.isForeground) {
            binding.appSettingUpdateLabel.visibility = View.GONE
            binding.appSettingUpdateButton.visibility = View.VISIBLE
            // Here the update button only closes this screen, without an animation.
            binding.appSettingUpdateButton.setOnClickListener {
                finish()
                overridePendingTransition(0, 0)
            }
        } else {
            binding.appSettingUpdateLabel.visibility = View.VISIBLE
            binding.appSettingUpdateButton.visibility = View.GONE
        }
        binding.toolbar.toolbarBack.setOnClickListener { onBackPressed() }
        binding.toolbar.toolbarClose.setOnClickListener { finish() }
        // Home and menu are hidden for non-members, while back and close stay active.
        binding.toolbar.toolbarHome.visibility = View.GONE
        binding.toolbar.toolbarMenu.visibility = View.GONE
        binding.appSettingLogin.setOnClickListener(ClickListenerImpl(4, this))
        binding.appSettingNotice.setOnClickListener { finish() }
    }

    override fun onBackPressed() {
        if (fromLogout) {
            val intent = loginScreenIntent()
            // Starting the login screen in a new, cleared task removes this screen and everything
            // under it, so back never returns here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            overridePendingTransition(0, 0)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The login button (ClickListenerImpl(4)): the login screen of the stored login type, above
     * this one.
     */
    fun openLogin() {
        startActivity(loginScreenIntent())
        finish()
    }

    /** The login screen of the stored login type. */
    fun loginScreenIntent(): Intent {
        // The checks run in order and the first match wins. For example, with auto-login off,
        // fingerprint enabled but login type "appCard", and an app card present, the result is
        // AppCardLoginActivity. If nothing matches, SCIDLoginActivity is used.
        val intent = if (HppApplication.getConfigValue().isAutoLogin) {
            Intent(this, AutoLoginActivity::class.java)
        } else if (HppApplication.getConfigValue().isFingerEnabled && HppApplication.getConfigValue().getLoginType() == "finger") {
            Intent(this, FingerLoginActivity::class.java)
        } else if (HppApplication.getConfigValue().getLockNumberYn() == "Y" && HppApplication.getConfigValue().getLoginType() == "lockNumber") {
            Intent(this, LockNumberLoginInputActivity::class.java)
        } else if (HppApplication.getConfigValue().hasAppCard() && HppApplication.getConfigValue().getLoginType() == "appCard") {
            Intent(this, AppCardLoginActivity::class.java)
        } else {
            Intent(this, SCIDLoginActivity::class.java)
        }
        return intent
    }
}
