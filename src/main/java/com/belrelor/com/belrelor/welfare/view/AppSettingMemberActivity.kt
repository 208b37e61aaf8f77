/*
 * Shows the app settings for a logged-in member. onCreate fills the screen once, and onResume
 * refreshes the fingerprint, auto-login and push switches each time the screen returns. Taps go to
 * listener classes that receive this activity and can call its public methods. Server text and
 * push info come back through AppSettingTextCallback and AppPushCallback, which also receive it.
 * Fingerprint registration goes through fidoManager, either from the register button or after
 * phoneAuthLauncher returns RESULT_OK. setSwitchState resets a switch's enabled state and opacity,
 * so any dimming has to come after it, and updatePushState drives updateAppPushSwitch.
 */
package com.belrelor.com.belrelor.welfare.view

import analytics.AnalyticsTracker as AnalyticsLogger
import android.content.Intent
import android.graphics.Color
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.core.app.NotificationManagerCompat
import api.RetrofitService
import network.RetrofitServiceFactory
import app.welfare.ui.BaseActivity
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoAuthenticator
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoManager
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoParameter
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResultCode
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoType
import com.belrelor.plus.R
import app.databinding.MemberSettingBinding
import app.listeners.AppPushCallback
import app.listeners.AppSettingClickListener
import app.listeners.AppSettingNotiTouchListener
import app.listeners.AppSettingTextCallback
import app.listeners.FingerTouchListener
import app.listeners.MemberSettingClickListener
import app.listeners.SettingTouchListener
import network.RetrofitServiceProvider
import prefs.PrefsHelper as PreferenceUtil
import analytics.AnalyticsTracker
import java.util.Locale

class AppSettingMemberActivity : BaseActivity() {

    lateinit var binding: MemberSettingBinding
    lateinit var retrofitService: RetrofitService
    lateinit var retrofitServiceProvider: RetrofitServiceProvider
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    @JvmField
    var toast: Toast? = null
    lateinit var phoneAuthLauncher: ActivityResultLauncher<Intent>
    lateinit var fidoManager: FidoManager

    /**
     * Read once from HppApplication when the activity is constructed, then shown through the
     * app_setting_text13 format string.
     */
    val appVersion: String = HppApplication.appVersion
    /**
     * Put in front of the push label for every locale except English.
     */
    val titlePrefix: String = "복지플러스"

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Always re-enables the switch and restores full opacity before setting its checked state,
         * so a caller that wants it dimmed must lower alpha afterwards.
         */
        @JvmStatic
        fun setSwitchState(isOn: Boolean, switchView: Switch) {
            switchView.isEnabled = true
            switchView.isChecked = isOn
            switchView.alpha = 1.0f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MemberSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        retrofitServiceProvider = RetrofitServiceFactory.create()
        retrofitService = retrofitServiceProvider.createService() as RetrofitService

        // The manager must be initialized with CROSS_CERT here before registerFingerprint calls
        // register on it.
        fidoManager = FidoManager(this, this)
        fidoManager.initialize(FidoType.CROSS_CERT)

        val pageName = getString(R.string.tag_app_setting_main)
        if (AnalyticsTracker.isEnabled) {
            AnalyticsLogger.log("state", mapOf("N_PGE_DEPTH1" to pageName, "N_EVENT_TYPE" to "page"))
        }

        try {
            // The request sends the stored integrated member number and "W". Any exception while
            // building or queueing it is swallowed, so the screen still opens without the server
            // text.
            retrofitService.requestAppSettingText(PreferenceUtil.getString(HppApplication.getConfigValue().prefs, "pef_itgsp_mb_no"), "W").enqueue(AppSettingTextCallback(this))
        } catch (_: Exception) {}

        // The result of this launcher is ignored.
        activityResultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
        ) { }
        // The web phone authentication (FingerTouchListener) comes back here; a completed one goes
        // on to the fingerprint registration.
        phoneAuthLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
        ) { result -> if (result.resultCode == RESULT_OK) registerFingerprint() }

        binding.toolbar.toolbarTitle.setText("앱설정")
        binding.toolbar.toolbarBack.setOnClickListener(AppSettingClickListener(this, 0))
        binding.toolbar.toolbarClose.setOnClickListener(MemberSettingClickListener(this, 1))
        binding.toolbar.toolbarHome.setOnClickListener {
            finish()
            overridePendingTransition(0, 0)
        }

        var customerName = PreferenceUtil.getString(HppApplication.getConfigValue().prefs, "k_cst_nm")
        // Mask the customer name, keeping only its first and last characters
        try {
            // Two passes. The first puts stars over position 1, or positions 1 to 2 when the name
            // has four or more characters. The second replaces everything between the first and
            // last character with one star per character. So "ABC" becomes "A*C", and "ABCDE"
            // becomes "A**DE" and then "A***E". "AB" becomes "A*", while "A" and "" stay
            // unchanged. Any exception keeps the unmasked name.
            val masked = if (customerName.length > 3) {
                customerName.substring(0, 1) + "**" + customerName.substring(3)
            } else if (customerName.length > 2) {
                customerName.substring(0, 1) + "*" + customerName.substring(2, 3)
            } else {
                customerName
            }
            if (masked.length >= 2) {
                val middle = if (masked.length > 2) {
                    masked.substring(1, masked.length - 1)
                } else {
                    masked.substring(1, masked.length)
                }
                var stars = ""
                for (i in 0 until middle.length) {
                    stars = stars + "*"
                }
                customerName = if (masked.length >= 3) {
                    masked.substring(0, 1) + middle.replace(middle, stars) + masked.substring(masked.length - 1, masked.length)
                } else {
                    masked.substring(0, 1) + middle.replace(middle, stars)
                }
            } else {
                customerName = masked
            }
        } catch (_: Exception) {}
        binding.appSettingName.text = customerName + "님"
        binding.appSettingMemberInfo.setOnClickListener {
            // openWebView finishes this screen after starting the web view.
            openWebView("cart")
        }
        var hasFingerprintHardware = false
        try {
            val fpm = getSystemService(FINGERPRINT_SERVICE) as FingerprintManager
            // The layout is hidden when no hardware is detected or the lookup throws
            // SecurityException. In both cases the flag stays false.
            hasFingerprintHardware = fpm.isHardwareDetected
        } catch (_: SecurityException) {
        }
        if (!hasFingerprintHardware) {
            binding.appSettingFingerLayout.visibility = View.GONE
        }

        binding.appSettingFingerRegister.setOnClickListener { registerFingerprint() }

        binding.appSettingVersion.text = getString(R.string.app_setting_text13, appVersion)

        // The update button, wired to AppSettingClickListener index 1, appears only while
        // HppApplication.isForeground is true. Otherwise only the label shows.
        if (HppApplication.isForeground) {
            binding.appSettingUpdateLabel.visibility = View.GONE
            binding.appSettingUpdateButton.visibility = View.VISIBLE
            binding.appSettingUpdateButton.setOnClickListener(AppSettingClickListener(this, 1))
        } else {
            binding.appSettingUpdateLabel.visibility = View.VISIBLE
            binding.appSettingUpdateButton.visibility = View.GONE
        }

        // The device locale is compared with a Locale built from the locale_ENGLISH string. Only
        // an equal locale gets the label without titlePrefix.
        if (baseContext.resources.configuration.locale == Locale(getString(R.string.locale_ENGLISH))) {
            binding.appSettingAppNotiAppPush.text = getString(R.string.app_setting_text5)
        } else {
            binding.appSettingAppNotiAppPush.text = titlePrefix + getString(R.string.app_setting_text5)
        }

        binding.appSettingAutoFinger.setOnTouchListener(FingerTouchListener(this, 0))

        binding.appSettingAutoLogin.setOnTouchListener(SettingTouchListener(this, 0))

        binding.appSettingAppNotiAppPushSwitch.setOnTouchListener(AppSettingNotiTouchListener(this))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            // A null intent or a missing extra interpolates as the text "null", so only an exact
            // "home" opens the web view.
            val target = "${intent?.getStringExtra("webViewFlag")}"

            if (target == "home") {
                openWebView("home")
            }
        } catch (e: Exception) {}

    }

    override fun onResume() {
        super.onResume()
        var keyguardStatus = 1
        var isPushAllowed = false

        // keyguardStatus drops to 0 whenever weak biometric authentication is not available,
        // whatever the reason.
        if (BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) {
            keyguardStatus = 0
        }
        if (keyguardStatus == 0) {
            // The switch still reflects isFingerEnabled, but setSwitchState has just set alpha to
            // 1.0, so the two 0.5 settings must follow it to dim the row.
            setSwitchState(HppApplication.getConfigValue().isFingerEnabled, binding.appSettingAutoFinger)
            binding.appSettingFinger.alpha = 0.5f
            binding.appSettingAutoFinger.alpha = 0.5f
        } else {
            setSwitchState(HppApplication.getConfigValue().isFingerEnabled, binding.appSettingAutoFinger)
            binding.appSettingFinger.alpha = 1.0f
        }

        // Auto-login and push info are reloaded on every resume, so the switches follow the
        // current config.
        binding.appSettingAutoLogin.isChecked = HppApplication.getConfigValue().isAutoLogin
        val userAgentHeader = HppApplication.getConfigValue().getUserAgent()
        try {
            retrofitService.requestAppPushInfo(userAgentHeader).enqueue(AppPushCallback(this))
        } catch (e: Exception) {}

        // Only a device whose notifications are blocked passes true to updatePushState.
        val rootDetector = NotificationManagerCompat.from(this)
        if (!rootDetector.areNotificationsEnabled()) {
            isPushAllowed = true
        }

        // true shows the push-off text, the guide and the settings link, and dims the app push
        // switch. false shows the push-on text and restores the switch from config.
        updatePushState(isPushAllowed)
    }

    fun registerFingerprint() {
        val userAgent = HppApplication.getConfigValue().getUserAgent()
        val itgspMbNo = PreferenceUtil.getString(HppApplication.getConfigValue().prefs, "pef_itgsp_mb_no")
        val customerNo = HppApplication.getConfigValue().getCstMngtNo()
        // The FIDO login value is the customer management number followed by the integrated member
        // number, so "C1" and "M9" give "C1M9".
        val loginNonStr = customerNo + itgspMbNo

        val parameter = FidoParameter(loginNonStr, null, FidoAuthenticator.FINGER_PRINT)

        fidoManager.register(parameter) { response ->
            when(response.resultCode) {
                FidoResultCode.SUCCESS -> {
                    val registerInfo = response.data
                    // A success with null or empty data counts as cancelled. The cancel toast
                    // shows, the switch goes off, and nothing is stored.
                    if (registerInfo != null && registerInfo.length > 0) {
                        // Records which customer and member numbers the registration was made
                        // with, then marks FIDO as registered in config.
                        PreferenceUtil.putString(HppApplication.getConfigValue().prefs, "pref_cst_mngt_no_for_new_fido", customerNo)
                        PreferenceUtil.putString(HppApplication.getConfigValue().prefs, "pref_itgsp_mb_no_for_fido", itgspMbNo)
                        HppApplication.getConfigValue().setFidoRegistered(true)
                        binding.appSettingAutoFinger.setChecked(true)
                        showToast("지문 등록이 완료되었습니다.")
                    } else {
                        Toast.makeText(HppApplication.getAppContext(), application.getString(R.string.app_fido_cancel), Toast.LENGTH_SHORT).show()
                        binding.appSettingAutoFinger.setChecked(false)
                    }
                    Unit
                }
                else -> {
                    val delayDest = 100L
                    // The failure toast and the unchecking are posted to the main looper with a
                    // 100 ms delay, so they run on the UI thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        showToast("FIDO 등록 실패 (${response.resultCode?.description}) (${response.message})")
                        binding.appSettingAutoFinger.setChecked(false)
                    }, delayDest)
                }
            }
        }
    }

    fun openWebView(target: String) {
        val intent = Intent(this, SCWebViewActivity::class.java)
        // "cart" adds two flags, combined by bitwise or, plus the webViewFlag extra. "home" adds
        // only the first flag and no extra. Any other target starts the web view with neither.
        // Every case finishes this activity.
        if (target == "cart") {
            val setting = 67108864
            val mgno = 536870912
            intent.addFlags(setting or mgno)
            intent.putExtra("webViewFlag", "cart")
        } else if (target == "home") {
            val erasectrl = 67108864
            intent.addFlags(erasectrl)
        }
        startActivity(intent)
        finish()
    }

    fun updatePushState(isEnabled: Boolean) {
        // true dims the push row and offers the settings link through MemberSettingClickListener
        // index 0. false restores it.
        if (isEnabled) {
            binding.appSettingPushStatus.setTextColor(Color.parseColor("#999999"))
            binding.appSettingPushStatus.text = getString(R.string.app_setting_push_off)
            binding.appSettingPushGuide.visibility = View.VISIBLE
            binding.appSettingPushSetting.setOnClickListener(MemberSettingClickListener(this, 0))
            updateAppPushSwitch(true)
        } else {
            // The two string literals differ, so the status colour is always #0080ff.
            binding.appSettingPushStatus.setTextColor(Color.parseColor(if ("com.example.plus" == "com.example.partner") "#f37320" else "#0080ff"))
            binding.appSettingPushStatus.text = getString(R.string.app_setting_push_on)
            binding.appSettingPushGuide.visibility = View.GONE
            updateAppPushSwitch(false)
        }
    }

    fun updateAppPushSwitch(isDisabled: Boolean) {
        // true unchecks the switch and dims it. false sets it from isAppPushEnabled at full
        // opacity. The label and detail text take the same opacity.
        if (isDisabled) {
            setSwitchState(false, binding.appSettingAppNotiAppPushSwitch)
            binding.appSettingAppNotiAppPushSwitch.alpha = 0.5f
        } else {
            val appPushEnum = HppApplication.getConfigValue().isAppPushEnabled
            setSwitchState(appPushEnum, binding.appSettingAppNotiAppPushSwitch)
        }
        val alphaValue = if (isDisabled) 0.5f else 1.0f
        binding.appSettingAppNotiAppPush.alpha = alphaValue
        binding.appSettingAppNotiAppPushDetail.alpha = alphaValue
    }
}
