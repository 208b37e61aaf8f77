/*
 * Start-up screen that builds the splash layout and stores push and deep-link data in
 * HppApplication state. It then sets up the device checks and the analytics setup, and asks the
 * server whether it is reachable. After the permission callback, control runs
 * checkOverlayPermission, then fetchClientList, then fetchAllClients. That chain ends either in a
 * login queue or in showAgreementOrRoute, which picks the next login screen. The shared
 * isDialogShown flag lets a blocking exit dialog stop later navigation. The static helpers act on
 * a given SplashActivity and need retrofitService to have been set in onCreate first.
 */
package com.belrelor.com.belrelor.welfare

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowInsetsController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import analytics.AnalyticsTracker
import qa.EntryInfo
import api.LoginRequest
import api.RetrofitService
import network.RetrofitServiceFactory
import callback.PushResultHandler
import databinding.ActivitySplashBinding
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity
import com.belrelor.com.belrelor.welfare.view.AutoLoginActivity
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity
import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity
import com.belrelor.com.belrelor.welfare.view.LockNumberMainLoginActivity
import com.belrelor.com.belrelor.welfare.view.OnBoardingVideoActivity
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity
import com.belrelor.plus.R
import common.AppUtils
import common.CommonDialog
import config.NthConfig
import databinding.IntroSplashBinding
import e2.h_2
import helper.AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.Logger as DebugLog
import netfunnel.NetFunnelManager
import network.ApiUtils
import org.json.JSONException
import org.json.JSONObject
import permission.PermissionManager
import push.PushPayload
import results.ActivityResultHandler
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import security.AppStateManager
import security.SMSTemplate
import app.welfare.ui.AutoLoginCallback
import app.welfare.ui.NetworkAwareActivity
import app.welfare.ui.QueryAgreeAction
import app.welfare.ui.ServerCheckCallback
import app.welfare.ui.SplashFlowListener
import app.welfare.ui.SplashStartAction
import androidx.activity.result.contract.ActivityResultContracts
import app.welfare.ui.SystemBarsHelper
import util.Logger as ExceptionLogger
import prefs.PrefsHelper
import java.util.ArrayList

class SplashActivity : NetworkAwareActivity() {
    /**
     * Assigned by hand in onCreate from the inflated layout rather than through the generated
     * inflate helper.
     */
    lateinit var binding: ActivitySplashBinding
    @JvmField
    val tag: String = SplashActivity::class.java.name
    // Set while an update or exit dialog is up.
    @JvmField
    var isDialogShown: Boolean = false
    /**
     * Set in onCreate just before the server check; as a lateinit, touching it earlier, for
     * example through requestAutoLogin, throws UninitializedPropertyAccessException.
     */
    lateinit var retrofitService: RetrofitService
    /**
     * Kept so a repeat call to showAgreementOrRoute can see the agreement dialog is already
     * visible and not stack a second one.
     */
    private var queryAgreeDialog: android.app.Dialog? = null

    init {
        // Runs in the initializer because the Activity Result API only accepts registration before
        // the activity reaches STARTED; results are delivered to ActivityResultHandler.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the shared AppStateManager state before finishAffinity closes every activity in
        // this task, so nothing from this launch survives into the next.
        AppStateManager.clear()
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflated = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // A missing intro_splash child fails fast with a NullPointerException that names the
        // resource, instead of a later null binding.
        val introSplashView = ViewBindings.findChildViewById<View>(inflated, R.id.intro_splash)
            ?: throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(R.id.intro_splash)}")
        val layout = inflated as ConstraintLayout
        binding = ActivitySplashBinding(
            layout,
            IntroSplashBinding.bind(introSplashView)
        )

        setContentView(layout)
        // The insets callback paints the inset view white and passes the window's insets
        // controller, when one exists, to SystemBarsHelper.
        AppUtils.setOnApplyInsets(binding.rootView as ConstraintLayout, 7) { insetView ->
            insetView.setBackgroundColor(getColor(R.color.white))

            window.insetsController?.let { insetsController: WindowInsetsController ->
                SystemBarsHelper.setLightSystemBars(insetsController)
            }
        }
        setupIntroImages()

        // Push handling: a non-empty pushId marks the token as sent and confirms the push; any
        // exception, such as absent extras, is swallowed so launch still continues.
        try {
            val pushPayload = PushPayload(this.intent.extras)

            val pushId = pushPayload.pushId
            if (pushId != null && pushId.length > 0) {
                HppApplication.isTokenSent = true
                ApiUtils.confirmPush(pushPayload.pushId, PushResultHandler(8))

                // Session key is carried in the "l" field of the push data
                val keyPayload = PushPayload(this.intent.extras)
                // Stays empty when the data has no "l" key or is not valid JSON; the JSONException
                // is only logged, and HppApplication.sessionId is then left unchanged.
                var sessionKey = ""
                try {
                    val pushData = JSONObject(keyPayload.pushData)
                    if (pushData.has("l")) {
                        sessionKey = pushData.getString("l")
                    }
                } catch (e: JSONException) {
                    DebugLog.d(e.toString())
                }
                if (sessionKey.length > 0) {
                    HppApplication.sessionId = sessionKey
                }
            }
        } catch (unused: Exception) {
        }

        try {
            if (this.intent != null) {
                val uri = this.intent.data
                val url = Uri.decode(uri.toString())
                if (url.startsWith("com.example.welfareapp://welfareapp")) {
                    val targetUrl = uri?.getQueryParameter("url").toString()
                    // getQueryParameter returns null when the parameter is absent, and toString
                    // turns that into the literal "null", hence the second test.
                    if (targetUrl.length > 0 && targetUrl != "null") {
                        HppApplication.isSplashShown = true
                        HppApplication.pendingSeed = targetUrl
                    }
                }
            }
        } catch (unused: Exception) {
        }

        // Cookies are cleared on each splash launch before any request below is sent.
        HppApplication.clearCookies()
        AppStateManager.v3Mobile = h_2.h(HppApplication.AppAccessors.getAppContext())
        // Map assignment replaces any existing value, so running onCreate again keeps a single
        // entry per package name.
        AppStateManager.exceptionPackages["com.rsupport.rs.activity.rsupport.sec"] = SMSTemplate.REMOTE_EXCEPTION_PACKAGE_RSUPPORTSEC
        AppStateManager.exceptionPackages["com.rsupport.rs.activity.rsupport"] = SMSTemplate.REMOTE_EXCEPTION_PACKAGE_RSUPPORT

        // Register the listener only when a supported V3 Mobile Plus version is installed
        val v3Mobile = AppStateManager.v3Mobile
        // Result is null when v3Mobile is null. It is 0 when the package is installed with
        // versionCode above 2031 and the listener was added, and 113 otherwise. A missing package
        // throws NameNotFoundException, which is caught as unsupported.
        val v3Result: Int? = if (v3Mobile != null) {
            val listener = AppStateManager.v3Listener
            // The version check and the add run while holding v3Mobile's monitor, so other code
            // locking the same object cannot interleave with them.
            synchronized(v3Mobile) {
                val isSupported = try {
                    val packageInfo: PackageInfo? = h_2.w.packageManager.getPackageInfo("com.ahnlab.v3mobileplus", PackageManager.GET_META_DATA)
                    packageInfo != null && packageInfo.versionCode > 2031
                } catch (e: Exception) {
                    false
                }
                if (isSupported) {
                    v3Mobile.f?.add(listener)
                    0
                } else {
                    113
                }
            }
        } else {
            null
        }
        AppStateManager.v3Mobile?.j(AppStateManager.v3Callback)

        // Example: with v3Mobile null, v3Result is null and the safe call yields null, so
        // checkDebugRoot is true and isDebugMode is false; a result of 113 or 101 makes
        // isDebugMode true.
        val checkDebugRoot: Boolean =
            !(v3Result == 113 || AppStateManager.v3Mobile?.a(1) == 101)
        HppApplication.isDebugMode = !checkDebugRoot
        NthConfig.setup(0)

        // Nethru logging setup, done once per process
        val app: Application = application
        // Guarded by AnalyticsTracker.isInitialized so that a second splash in the same process
        // does not set the tracker up again.
        if (!AnalyticsTracker.isInitialized) {
            try {
                val config = JSONObject()
                config.put("nth_service_id", "YOUR_SERVICE_ID")
                config.put("nth_logging_url_base_http", NthConfig.loggingUrlBase.replace("https", "http"))
                config.put("nth_logging_url_base_https", NthConfig.loggingUrlBase)
                config.put("nth_host", NthConfig.host)
                config.put("nth_pcid", "nth_pcid")
                config.put("nth_uid", "nth_uid")
                config.put("nth_session_timeout", 600000)
                v9.a_2.c(app, config.toString())
            } catch (e: Exception) {
                ExceptionLogger.print(e)
                // When building or applying the JSON config throws, setup is retried with a null
                // config instead of being skipped.
                v9.a_2.c(app, null)
            }
            // Set after both the normal and the fallback path, so setup is attempted once per
            // process even when it failed.
            AnalyticsTracker.isInitialized = true
            i4.c_2.b = 1
            v9.a_2.d(
                mapOf(
                    "N_CHNL" to "APP",
                    "N_WEB_LOG_N_CHNL_DV_C" to "APP",
                    "N_SITE_ID" to "YOUR_SERVICE_ID",
                    "N_MEMBER_ID" to "",
                    "N_LGN_RS_NM" to "",
                    "N_SOLUTION_ID" to "Nethru",
                    "N_PGE_DEPTH2" to HppApplication.getPageName()
                )
            )
        }

        // Resets the stored access token to empty before the server check is sent.
        HppApplication.AppAccessors.getConfigValue().setAccessToken("")

        this.retrofitService = RetrofitServiceFactory.create().createService() as RetrofitService

        // onCreate returns without waiting; further start-up steps run from ServerCheckCallback
        // with SplashStartAction once the check completes.
        this.retrofitService.checkServer().enqueue(
            ServerCheckCallback(this, SplashStartAction(this))
        )
    }

    /**
     * Each permission answer refreshes PermissionManager and then restarts the client-list chain
     * through checkOverlayPermission.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AppHelper.log(tag)
        PermissionManager.getInstance(this).refresh()
        checkOverlayPermission()
    }

    /**
     * Each of the three intro views is loaded from a URL stored in prefs, with a bundled drawable
     * passed alongside; any exception leaves the layout's own images in place.
     */
    fun setupIntroImages() {
        try {
            AppUtils.loadImage(
                this, (binding.introSplash as IntroSplashBinding).introBackground, PrefsHelper.getString(HppApplication.AppAccessors.getConfigValue().getPrefs(), "pref_splash_bg"),
                R.drawable.splash_back
            )
            AppUtils.loadImage(this, (binding.introSplash as IntroSplashBinding).introLogo, PrefsHelper.getString(HppApplication.AppAccessors.getConfigValue().getPrefs(), "pref_splash_logo"), R.drawable.splash_logo)
            AppUtils.loadImage(this, (binding.introSplash as IntroSplashBinding).introImg, PrefsHelper.getString(HppApplication.AppAccessors.getConfigValue().getPrefs(), "pref_splash_img"), R.drawable.splash_img)
        } catch (unused: Exception) {
        }
    }

    /**
     * If the "query_all_package_agree" pref is false or missing, a non-cancelable agreement dialog
     * runs proceed through QueryAgreeAction when confirmed; otherwise proceed runs at once.
     */
    fun showAgreementOrRoute() {
        // Starts the next screen and finishes this one, unless isDialogShown says an exit dialog
        // is up, in which case it returns without navigating.
        val proceed = fun () {
            if (Settings.canDrawOverlays(this)) {
                HppApplication()
            }
            // First-run users, whose tutorial flag is not set, go to the onboarding video in a new
            // task.
            if (!PrefsHelper.isTrue(HppApplication.AppAccessors.getConfigValue().getPrefs(), "pref_tutorial_done")) {
                if (isDialogShown) return

                val intent = Intent(this, OnBoardingVideoActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                this.startActivity(intent)
                this.finish()

                return
            }

            if (isDialogShown) {
                return
            }

            if (!PrefsHelper.isTrue(HppApplication.AppAccessors.getConfigValue().getPrefs(), "pref_tutorial_done")) {
                if (isDialogShown) return
                val intent = Intent(this, OnBoardingVideoActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            } else {
                val intent: Intent
                // The first matching branch wins. For example, company "C1", auto-login off,
                // finger on but loginType "lockNumber", lockNumberYn "Y" and an empty lock number
                // lead to LockNumberMainLoginActivity.
                if (HppApplication.AppAccessors.getConfigValue().getCompanyId().length == 0) {
                    intent = Intent(this, SelectCompanyActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                } else if (HppApplication.AppAccessors.getConfigValue().isAutoLogin()) {
                    intent = Intent(this, AutoLoginActivity::class.java)
                } else if (HppApplication.AppAccessors.getConfigValue().isFingerLogin() && HppApplication.AppAccessors.getConfigValue().getLoginType() == "finger") {
                    intent = Intent(this, FingerLoginActivity::class.java)
                } else if (HppApplication.AppAccessors.getConfigValue().getLockNumberYn() == "Y" && HppApplication.AppAccessors.getConfigValue().getLoginType() == "lockNumber") {
                    if (HppApplication.AppAccessors.getConfigValue().getLockNumber().length > 0) {
                        intent = Intent(this, LockNumberLoginInputActivity::class.java)
                    } else {
                        intent = Intent(this, LockNumberMainLoginActivity::class.java)
                    }
                } else if (HppApplication.AppAccessors.getConfigValue().isAppCardLogin() && HppApplication.AppAccessors.getConfigValue().getLoginType() == "appCard") {
                    intent = Intent(this, AppCardLoginActivity::class.java)
                } else {
                    intent = Intent(this, SCIDLoginActivity::class.java)
                }
                startActivity(intent)
                finish()
            }
        }
        if (!PrefsHelper.getBoolean(HppApplication.AppAccessors.getConfigValue().getPrefs(), "query_all_package_agree", false)) {
            // One agreement dialog: the update dialog's "나중에" comes back here while it may be up already.
            if (queryAgreeDialog?.isShowing == true) return
            // The localized message has a placeholder that is filled with the app's display name.
            val msg = String.format(
                getString(R.string.alert_phone_number_collect_msg),
                "복지플러스"
            )
            val builder = CommonDialog.Builder(this, message = msg, positiveText = R.string.btn_ok)
            builder.onPositive = QueryAgreeAction(proceed)
            val alertDlg = builder.build()
            // Back and outside taps cannot dismiss it, so the user can only get past this dialog
            // by confirming it.
            alertDlg.setCancelable(false)
            alertDlg.setCanceledOnTouchOutside(false)
            alertDlg.display()
            // Stored so the isShowing check above skips a duplicate while this dialog is visible.
            queryAgreeDialog = alertDlg
        } else {
            proceed()
        }
    }

    /**
     * The pref value is read but not used. Both the normal path and the exception path end in
     * fetchClientList, so the start-up chain continues either way.
     */
    fun checkOverlayPermission() {
        try {
            val configValue = HppApplication.AppAccessors.getConfigValue().getPrefs()

            PrefsHelper.getBoolean(configValue, "pref_draw_overlay_popup", false)
            AppHelper.log(tag)
            fetchClientList()
        } catch (unused: Exception) {
            fetchClientList()
        }
    }


    /**
     * With a stored company id, only that company's entry is requested; without one, the full list
     * is fetched directly.
     */
    fun fetchClientList() {
        if (HppApplication.AppAccessors.getConfigValue().getCompanyId().length > 0) {
            this.retrofitService.getClientList(HppApplication.AppAccessors.getConfigValue().getCompanyId(), "3003").enqueue(object: Callback<ArrayList<EntryInfo>> {
                override fun onFailure(call: Call<ArrayList<EntryInfo>>, t: Throwable) {
                    // Marks an exit dialog as up so later routing calls stop; confirming the
                    // dialog exits the app.
                    this@SplashActivity.isDialogShown = true
                    val builder = CommonDialog.Builder(this@SplashActivity, message = "고객사 리스트를 가져올 수 없습니다.\n서버를 확인해 주세요.", positiveText = R.string.btn_ok)
                    builder.onPositive = { exitApp() }
                    builder.build().display()
                }

                override fun onResponse(call: Call<ArrayList<EntryInfo>>, response: Response<ArrayList<EntryInfo>>) {
                    val clientList = response.body()
                    if (clientList != null) {
                        try {
                            // An empty list makes this index throw, and the catch below continues
                            // with fetchAllClients.
                            val company = clientList[0]
                            // Checked in order: a disabled company ("N") gets an exit dialog, and
                            // an inspection flag gets an exit dialog showing the inspection
                            // period. Otherwise the full client list is loaded.
                            if (company.getUseYn() == "N") {
                                this@SplashActivity.isDialogShown = true
                                val context = HppApplication.AppAccessors.getTopActivityContext()
                                val builder = CommonDialog.Builder(context, message = R.string.login_select_company_text7, positiveText = R.string.btn_ok)
                                builder.onPositive = { exitApp() }
                                builder.build().display()
                            } else if (company.getInspectionYn() == "Y") {
                                // The inspection dialog is shown on the main thread after a 100 ms
                                // delay, using the top activity as its context.
                                CoroutineScope(Dispatchers.Main).launch {
                                    delay(100)
                                    try {
                                        this@SplashActivity.isDialogShown = true
                                        val start = AppHelper.formatText(company.getInspectionStart().toString())
                                        val end = AppHelper.formatText(company.getInspectionEnd().toString())
                                        val context = HppApplication.AppAccessors.getTopActivityContext()
                                        val builder = CommonDialog.Builder(context, message = getString(R.string.login_select_company_text8, start, end), positiveText = R.string.btn_ok)
                                        builder.onPositive = { exitApp() }
                                        builder.build().display()
                                    } catch (e: Exception) {
                                        // If formatting the period fails, the same exit dialog is
                                        // shown with both times left blank.
                                        this@SplashActivity.isDialogShown = true
                                        val context = HppApplication.AppAccessors.getTopActivityContext()
                                        val builder = CommonDialog.Builder(context, message = getString(R.string.login_select_company_text8, "", ""), positiveText = R.string.btn_ok)
                                        builder.onPositive = { exitApp() }
                                        builder.build().display()
                                    }
                                }
                            } else {
                                fetchAllClients()
                            }
                        } catch (e: java.lang.Exception) {
                            fetchAllClients()
                        }
                    } else onFailure(call, Throwable("HTTP ${response.code()}"))
                }

            })
        } else {
            fetchAllClients()
        }
    }

    /**
     * Loads every client with a null company id. A non-empty result is stored in
     * HppApplication.entries. An empty one replaces it with a fresh list, so stale entries never
     * remain.
     */
    fun fetchAllClients() {
        this.retrofitService.getClientList(null, "3003").enqueue(object: Callback<ArrayList<EntryInfo>> {
            override fun onFailure(call: Call<ArrayList<EntryInfo>>, t: Throwable) {
                this@SplashActivity.isDialogShown = true
                val builder = CommonDialog.Builder(this@SplashActivity, message = "고객사 리스트를 가져올 수 없습니다.\n서버를 확인해 주세요.", positiveText = R.string.btn_ok)
                builder.onPositive = { exitApp() }
                builder.build().display()
            }

            override fun onResponse(call: Call<ArrayList<EntryInfo>>, response: Response<ArrayList<EntryInfo>>) {
                val clientList = response.body()
                if (clientList != null) {
                    if (clientList.size > 0) {
                        HppApplication.entries = clientList
                    } else {
                        HppApplication.entries = java.util.ArrayList()
                    }
                    // All four conditions must hold: network available, auto-login enabled, a
                    // non-empty auto-login key and a stored company. Only then is the login queue
                    // started; otherwise normal routing runs.
                    if (AppUtils.isNetworkOk(this@SplashActivity) && HppApplication.AppAccessors.getConfigValue().isAutoLogin() && HppApplication.AppAccessors.getConfigValue().getAutoLoginKey().length > 0 && HppApplication.AppAccessors.getConfigValue().getCompanyId().length > 0) {
                        NetFunnelManager.Holder.instance.start(this@SplashActivity, NetFunnelManager.ServiceType.LOGIN, SplashFlowListener(this@SplashActivity))
                    } else {
                        showAgreementOrRoute()
                    }
                } else onFailure(call, Throwable("HTTP ${response.code()}"))
            }

        })
    }

    companion object {

        /**
         * Builds an "AU" login request from the device id, version code, company id and a
         * timestamp in yyyyMMddHHmmss form. The stored auto-login key is sent both as userSerial
         * and as autoLoginKey.
         */
        @JvmStatic
        fun requestAutoLogin(activity: SplashActivity) {
            try {
                val requestTime = AppUtils.formatNow("yyyyMMddHHmmss")
                val companyId = HppApplication.AppAccessors.getConfigValue().getCompanyId()
                val deviceId = AppUtils.getDeviceId(activity)
                val userSerial = HppApplication.AppAccessors.getConfigValue().getAutoLoginKey()
                val request = LoginRequest(
                    serialType = "AU",
                    irrCdNo = deviceId,
                    versionCode = HppApplication.getVersionCode(),
                    companyId = companyId,
                    userSerial = userSerial,
                    isAutoRequest = "Y",
                    requestDateTime = requestTime
                )
                request.autoLoginKey = HppApplication.AppAccessors.getConfigValue().getAutoLoginKey()
                AppHelper.log(activity.tag)
                // The response is handled by AutoLoginCallback, which receives this activity.
                activity.retrofitService.login(request).enqueue(AutoLoginCallback(activity))
            } catch (e: Exception) {
                // Any exception while building or sending falls back to normal routing first, then
                // shows the auto-login failure toast.
                activity.showAgreementOrRoute()
                val title = activity.resources.getString(R.string.app_auto_login_fail)
                activity.showToast(title)
            }
        }

        /**
         * Does nothing while an exit dialog is up. Otherwise it opens SCWebViewActivity with
         * "isSplash" set to "Y", suppresses the transition animation and finishes the splash.
         */
        @JvmStatic
        fun navigateToWebView(activity: SplashActivity) {
            if (activity.isDialogShown)
                return
            val launchedFromSplash = "Y"
            val splashExtra = "isSplash"
            val intent = Intent(activity, SCWebViewActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(splashExtra, launchedFromSplash)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }
    }
}
