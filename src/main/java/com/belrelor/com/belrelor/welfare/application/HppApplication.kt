/*
 * Holds app-wide state for a WebView-based app and runs its startup. attachBaseContext installs
 * multidex before onCreate runs. onCreate then restores backed-up data and waits for it to finish,
 * forces light mode, stores the application context and a SessionStore in companion fields, and
 * builds the WebView user agent. The companion object keeps mutable session flags and lists shared
 * by the rest of the app. It also has static helpers for login, logout, cookies, version info and
 * push token setup that read those fields, so onCreate must set appContext and configValue before
 * any helper runs. AppAccessors exposes the same fields to Java callers.
 */
package com.belrelor.com.belrelor.welfare.application

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.google.firebase.messaging.FirebaseMessaging
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import com.belrelor.com.belrelor.welfare.backup.BackupDataProvider
import common.AppUtils
import ae.FcmTokenListener
import prefs.PrefsHelper
import app.welfare.ui.BaseActivity
import gb.TokenRegistrar
import ia.AppInitializer
import ka.PushConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import config.SessionStore
import qa.EntryInfo
import qa.ItemInfo
import api.LoginResponse
import ra.TmsManager
import security.AppStateManager
import analytics.AnalyticsTracker

/**
 * 웹뷰 메인 Application
 */
class HppApplication : Application() {
    init {
        AppInitializer()
    }

    /**
     * Static getters over the companion's lateinit fields; each throws
     * UninitializedPropertyAccessException if called before its field is assigned.
     */
    object AppAccessors {
        @JvmStatic
        fun getAppContext(): Context {
            return appContext
        }

        @JvmStatic
        fun getConfigValue(): SessionStore {
            return configValue
        }

        @JvmStatic
        fun getTopActivityContext(): Context {
            return topActivityContext
        }

        /**
         * True when the value stored under pref_saved_version_for_push_popup differs from
         * appVersion, so a missing value (default "") also gives true; for example, stored
         * "2.2.400" gives true and stored "2.2.401" gives false.
         */
        @get:JvmStatic
        val isPushPopupRequired: Boolean
            get() = PrefsHelper.getStringOrDefault(
                getConfigValue().getContext(),
                "pref_saved_version_for_push_popup",
                ""
            ) != appVersion
    }

    /**
     * BackupDataProvider를 초기화 및 폰내부에 있는 데이터들을 백업데이터로 사용함.
     */
    override fun onCreate() {
        // After the platform's onCreate, the shared BackupDataProvider is reused, or created and
        // published in its instance field, the same pattern the backup agent uses.
        super.onCreate()
        // backup agent data initialize
        val backupDataProvider = BackupDataProvider.instance
            ?: BackupDataProvider().also { BackupDataProvider.instance = it }
        // Restore runs on the IO dispatcher and onCreate waits for it, so code below and later
        // screens read the restored preferences.
        runBlocking(Dispatchers.IO) {
            backupDataProvider.restoreIfNeeded(this@HppApplication)
        }
        // 다크모드 사용 안 함
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // application context
        appContext = applicationContext

        // setting user default
        configValue = SessionStore(applicationContext)

        // user agent initialize
        try {
            // appContext must already be set above, because the device id lookup reads it through
            // AppAccessors. If the WebView, the device id or that lookup throws, the exception is
            // swallowed and userAgent stays "". A result looks like "<WebView
            // UA>;appVer=2.2.401;deviceId=<id>;appScheme=pbluevery;package=belrelor; Mobile".
            userAgent = (WebView(this).settings.userAgentString + ";appVer=" + appVersion + ";deviceId=" + AppUtils.getDeviceId(AppAccessors.getAppContext())
                    + ";appScheme=pbluevery;package=belrelor; Mobile")
        } catch (e: Exception) {
            // catch exception
        }
    }

    override fun onTerminate() {
        // Android calls onTerminate only in emulated process environments, so this release is not
        // reached when a device simply kills the process.
        AppStateManager.release()
    }

    companion object {
        var userAgent = ""
        /**
         * Set in onCreate. The JvmName getters keep the generated accessors from clashing with the
         * explicit getAppContext and getConfigValue functions below.
         */
        @get:JvmName("appContextValue")
        lateinit var appContext: Context
        @get:JvmName("configValueStore")
        lateinit var configValue: SessionStore

        @JvmField
        var isForeground = false
        var isPushEnabled = false
        @JvmField
        var loggedIn = false

        var sessionId = ""
        var isTokenSent = false
        var pendingSeed = ""
        /**
         * These list objects never change, only their contents, so every caller shares the same
         * instance.
         */
        @JvmField
        val pendingItems = ArrayList<ItemInfo>()
        @JvmField
        val cachedItems = ArrayList<ItemInfo>()

        var entries = ArrayList<EntryInfo>()
        @JvmField
        var tmsKey = ""

        var isSplashShown = false

        @JvmField
        var isDebugMode =
            false

        /**
         * Holds an Activity context in a static field, hence the lint suppression; it must be
         * assigned before getTopActivityContext or getPageName reads it.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var topActivityContext: Context

        /**
         * Compared with the stored push-popup version, used in the user agent and used as
         * versionName's fallback.
         */
        const val appVersion = "2.2.401"

        // Accessors for the session store, the context, the push notice check, the version code
        // and the page name for analytics.
        @JvmStatic
        fun getConfigValue(): SessionStore = configValue

        @JvmStatic
        fun getAppContext(): Context = appContext

        @JvmStatic
        fun isPushPopupRequired(): Boolean = AppAccessors.isPushPopupRequired

        /**
         * Any failure, including an unset appContext, yields "0".
         */
        @JvmStatic
        fun getVersionCode(): String {
            return try {
                @Suppress("DEPRECATION")
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionCode.toString()
            } catch (e: Exception) {
                "0"
            }
        }

        /** The top screen's name, which analytics reports as the page. */
        @JvmStatic
        fun getPageName(): String {
            // If topActivityContext was never set, the UninitializedPropertyAccessException is
            // caught and "" is returned.
            return try {
                topActivityContext.javaClass.simpleName
            } catch (e: Exception) {
                ""
            }
        }

        // 로그인 데이터 설정.
        @JvmStatic
        fun saveLoginInfo(data: LoginResponse) {
            // Writes the same four preference keys and token key that logout clears, so keep the
            // two methods in step when adding a field.
            loggedIn = true
            // A field missing from the answer (null) is stored as "".
            PrefsHelper.putString(configValue.getContext(), "pef_itgsp_mb_no", data.integSpMemberNo ?: "")
            PrefsHelper.putString(configValue.getContext(), "pref_cst_mngt_no", data.customerMgmtNo ?: "")
            PrefsHelper.putString(configValue.getContext(), "k_cst_nm", data.customerName ?: "")
            PrefsHelper.putString(configValue.getContext(), "pref_biz_prt_no", data.bizPartnerNo ?: "")
            configValue.setTokenKey(data.tokenKey ?: "")

            PrefsHelper.putBoolean(configValue.getContext(), "pref_login_done", true) // 로그인 흐름 완료

            val tokenKey = data.tokenKey
            if (tokenKey != null && tokenKey.length != 0 &&
                data.tokenKey != ""
            ) configValue.setTokenKey(data.tokenKey.toString())
            // The analytics user id is the customer management number, or "" when it is absent.
            AnalyticsTracker.setUserId(data.customerMgmtNo ?: "")
        }

        // 로그아웃 Method
        @JvmStatic
        fun logout(isClearLogin: Boolean) {
            // Clears what saveLoginInfo wrote. With isClearLogin false, auto-login stays on and
            // pref_auto_lgn_key is kept; with true, both are reset.
            loggedIn = false
            AnalyticsTracker.setUserId("")
            val configManager = AppAccessors.getConfigValue()
            PrefsHelper.putString(configManager.getContext(), "pef_itgsp_mb_no", "") //IntegSPMemberNo
            PrefsHelper.putString(configManager.getContext(), "pref_cst_mngt_no", "") //CustomerMgmtNo
            PrefsHelper.putString(configManager.getContext(), "k_cst_nm", "") //CustomerNm
            PrefsHelper.putString(configManager.getContext(), "pref_biz_prt_no", "") //BusinessPartnerNo
            configManager.setTokenKey("") //Token-Key
            if (isClearLogin) {
                configManager.setAutoLogin(false) //AutoLogin - boolean
                PrefsHelper.putString(configManager.getContext(), "pref_auto_lgn_key", "") //AutoLogin - Token Key
            }
            AppAccessors.getConfigValue().setLoginDone(false) // 로그인 흐름 완료
            // 로그 추가
            AnalyticsTracker.logEvent("wel_btn_logout")
        }

        /**
         * 회원가입 페이지 열기
         */
        @JvmStatic
        fun openSignUp(context: BaseActivity) {
            // The "signUp" value goes to SCWebViewActivity under the webViewFlag extra. Starting
            // it from an activity needs no NEW_TASK flag.
            val intent = Intent(context, SCWebViewActivity::class.java)
            intent.putExtra("webViewFlag", "signUp")
            context.startActivity(intent)
        }

        // 버전명 얻기
        @JvmStatic
        val versionName: String
            get() {
                // A null versionName becomes "", while a failed lookup, including an unset
                // appContext, falls back to appVersion, "2.2.401".
                var vnm: String?
                try {
                    val packageInfo: PackageInfo = appContext.getPackageManager().getPackageInfo(
                        appContext.getPackageName(),
                        PackageManager.GET_META_DATA
                    )
                    vnm = packageInfo.versionName
                    if (vnm == null) vnm = ""
                } catch (e: java.lang.Exception) {
                    // 오류 발생시 appVersion 값을 대입한다.
                    vnm = appVersion
                }
                return vnm
            }

        /**
         * Webkitcookiemanager 쿠키 지우기
         */
        @JvmStatic
        fun clearCookies() {
            try {
                // Removes session cookies only, so persistent cookies remain; flush writes the
                // cookie store to storage. An IllegalStateException is printed and any other
                // exception is ignored.
                val cm = CookieManager.getInstance()
                cm.removeSessionCookies(null)
                cm.flush()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun setTmsSetting() {
            // Launches a coroutine on the IO dispatcher and returns at once, so callers cannot
            // wait for token setup; any Exception inside is swallowed.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // TmsManager is initialized before any push token is handed to it.
                    TmsManager.initialize()
                    // Mode 0 asks Firebase for the current token and leaves the result to
                    // FcmTokenListener. Any other mode passes the token stored under pref_fb_key
                    // to TmsManager.
                    if (PushConfig.mode == 0) {
                        try {
                            FirebaseMessaging.getInstance()
                                .token.addOnCompleteListener(
                                    FcmTokenListener()
                                )
                        } catch (lre: Exception) {
                        }
                    } else {
                        //logcat log 삭제
                        PrefsHelper.getString(AppAccessors.getConfigValue().getContext(), "pref_fb_key")
                        TmsManager.setPushToken(PrefsHelper.getString(AppAccessors.getConfigValue().getContext(), "pref_fb_key")) //Preference에 저장된 토큰값 저장
                    }
                    // The exn token is registered only if it has a non-whitespace character, so "
                    // " is skipped; the result callback does nothing.
                    val exnToken = AppAccessors.getConfigValue().getExnToken()
                    if (exnToken.isNotEmpty() && !exnToken.isBlank()) {
                        TokenRegistrar(AppAccessors.getAppContext())
                            .register(exnToken) { }
                    }
                } catch (e: Exception) {

                    // nothing..
                }
            }
        }
    }

    /**
     * Extends [Application.attachBaseContext] to install the multidex
     * library. This implementation should be suffice for most applications, override if really needed.
     *
     * @param base Application base context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can be loaded by startup code.
        MultiDex.install(this)
    }
}
