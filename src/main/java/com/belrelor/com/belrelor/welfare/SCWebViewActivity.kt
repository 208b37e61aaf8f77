/*
 * Hosts the app's main FlexWebView and picks what it opens. onCreate reads the "webViewFlag" extra
 * to build a start URL, registers the native bridge handlers, then loads one of three URLs based
 * on flags held in HppApplication. onResume calls loadPendingUrl, which uses and then clears a
 * pending session path whenever isTokenSent is set. Popup WebViews stack inside
 * layoutWebviewContainer, and the topmost one decides what the back key does through
 * closeOrGoBack. The state shared with the rest of the app lives in HppApplication's flags and two
 * sessionId values.
 */
package com.belrelor.com.belrelor.welfare

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.dvkyun.flexhybridand.FlexWebView
import databinding.ActivityScwebViewBinding
import app.welfare.ui.BaseActivity
import app.welfare.ui.ClearAutoLoginCoroutine
import common.ReadUmsMessageCoroutine
import app.welfare.ui.SCWebViewClient
import app.welfare.ui.WebViewScriptInjector
import common.AppUtils
import prefs.PrefsHelper
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.plus.R
import config.ServerConfig
import bridge.AppPushComponent
import bridge.ContactServiceComponent
import bridge.DataHandlers
import bridge.LoginComponent
import bridge.NavigationComponent
import bridge.OutLinkComponent
import bridge.ReceiptComponent
import bridge.SettingsComponent
import bridge.VoiceRecognitionComponent
import bridge.WebViewComponent
import java.util.ArrayList

class SCWebViewActivity : BaseActivity() {
    lateinit var binding: ActivityScwebViewBinding
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always gives a large interval and never exits.
     */
    private var lastBackPressTime: Long = 0
    private lateinit var mResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var startVoiceRecognition: VoiceRecognitionComponent
    private lateinit var contactServiceComponent: ContactServiceComponent

    /**
     * Holds the "webViewFlag" extra. When the extra is missing, Kotlin's toString on null stores
     * the text "null", which is why the checks below compare against "null".
     */
    private var currentFlag: String = ""
    /**
     * Empties configValue.sessionId only when it holds a real value. It is called after each load
     * so that the fallback start-URL branch does not reopen the same stored path on a later
     * launch.
     */
    fun clearStoredUrl() {
        if (HppApplication.configValue.sessionId.isNotEmpty() && HppApplication.configValue.sessionId != "null")
            HppApplication.configValue.sessionId = ""
    }

    // 시작 URL 결정 후 setBaseUrl + loadUrl
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScwebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.flexWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        window.setFlags(
            android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)

        /* intro/splash */
        if(intent.getStringExtra("isSplash").toString()=="Y") {
            // Any exception while loading the cached images is swallowed, and the overlay stays
            // visible with whatever loaded.
            try {
                binding.introSplash.introContainer.visibility = View.VISIBLE

                // cache된 이미지 또는 기본 이미지 표시
                AppUtils.loadImage(this, binding.introSplash.introBackground,
                    PrefsHelper.getPref(HppApplication.configValue.prefs, "pref_splash_bg"),
                    R.drawable.splash_back)

                AppUtils.loadImage(this, binding.introSplash.introLogo,
                    PrefsHelper.getPref(HppApplication.configValue.prefs, "pref_splash_logo"),
                    R.drawable.splash_logo)

                AppUtils.loadImage(this, binding.introSplash.introImg,
                    PrefsHelper.getPref(HppApplication.configValue.prefs, "pref_splash_img"),
                    R.drawable.splash_img)
            } catch (_: Exception) { }
        }else{
            binding.introSplash.introContainer.visibility = View.GONE
            showProgressView("onCreate")
        }

        currentFlag = intent.getStringExtra("webViewFlag").toString()

        // 시작 URL 결정
        val startUrl = when (currentFlag) {
            "basket", "cart" -> ServerConfig.baseUrl + "/cart/PFLBOR11C001.do"
            "goAppCardGuide" -> "https://www.issuer.example/personal/mobile/mpocket/UHPPMO0103M0.jsp"
            "phoneNumLoginAfter" -> ServerConfig.baseUrl + "/me/login/PFLBME15C028.do?returnUrl=isApp"
            "phoneNumAppSettingAfter" -> ServerConfig.baseUrl + "/me/login/PFLBME15C028.do?returnUrl=isApp"
            "signUp" -> {
                // The signup page depends on the stored pref_clcm_jtpc value. Only "04" goes
                // through the login page with a returnUrl, and any other value, including the ""
                // default, opens the signup page directly.
                if (PrefsHelper.getPrefOrDefault(HppApplication.configValue.prefs, "pref_clcm_jtpc", "") == "04") {
                    "${ServerConfig.baseUrl}/me/login/PFLBME15C032.do?returnUrl=${ServerConfig.baseUrl}/me/login/PFLBME16C008.do"
                } else {
                    "${ServerConfig.baseUrl}/me/login/PFLBME16C003.do"
                }
            }
            "changePw" -> ServerConfig.baseUrl + "/me/login/PFLBME15C003.do"
            "openSrcLicense" -> "file:///android_asset/opensource.html"
            "voiceSearch" -> ServerConfig.baseUrl + "/dp/search/shopSearch.do?query=" + java.net.URLEncoder.encode(intent.getStringExtra("voiceSearchResult") ?: "결과없음", "UTF-8")
            "exitPopupUrl" -> intent.getStringExtra("exitPopupUrl").toString()
            else -> {
                if (HppApplication.configValue.sessionId.isNotEmpty() && HppApplication.configValue.sessionId != "null")
                    ServerConfig.baseUrl + HppApplication.configValue.sessionId
                else ServerConfig.baseUrl
            }
        }

        // webViewFlag 가 있으면 플래그 모드
        HppApplication.isPushEnabled = currentFlag.isNotEmpty() && currentFlag != "null"

        // startUrl 쿠키 초기화
        CookieManager.getInstance().setCookie(startUrl, "")

        // 오픈소스 타이틀 처리
        if (currentFlag == "openSrcLicense") {
            binding.layoutTitleBarContainer.visibility = View.VISIBLE
            binding.layoutTitleBar.titleText.text = getString(R.string.app_setting_text12)
            binding.layoutTitleBar.backButton.setOnClickListener { if (binding.flexWebView.canGoBack()) closeOrGoBack(binding.flexWebView, false) else finish() }
            binding.layoutTitleBar.closeButton.setOnClickListener { finish() }
            binding.layoutTitleBar.menuIcon.visibility = View.GONE
            binding.layoutTitleBar.shareIcon.visibility = View.GONE
        }

        // 브릿지 핸들러 등록 (메인 webview 기준으로 등록)
        startVoiceRecognition = VoiceRecognitionComponent(this)
        contactServiceComponent = ContactServiceComponent(this)
        // This must run after the two lateinit components above are assigned, because
        // registerBridgeHandlers reads startVoiceRecognition and contactServiceComponent. Calling
        // it earlier would throw UninitializedPropertyAccessException.
        registerBridgeHandlers(binding.flexWebView)

        // startActivityForResult 처리 등록
        mResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_CANCELED -> Toast.makeText(this, "Cancelled or back pressed", Toast.LENGTH_LONG).show()
            }
        }
        binding.flexWebView.webChromeClient.resultLauncher = mResultLauncher

        // main webview 초기화 방식 분기
        if (HppApplication.isTokenSent) {
            binding.flexWebView.setBaseUrl(ServerConfig.baseUrl)
            loadPendingUrl()
        } else if (HppApplication.isSplashShown) {
            // The splash path opens baseUrl + pendingSeed. It then resets both values so that a
            // later onCreate falls through to startUrl.
            val newurl = ServerConfig.baseUrl + HppApplication.pendingSeed
            binding.flexWebView.setBaseUrl(ServerConfig.baseUrl)
            binding.flexWebView.loadUrl(newurl)
            clearStoredUrl()
            // 사용 후 초기화
            HppApplication.isSplashShown = false
            HppApplication.pendingSeed = ""
        } else {
            // Here the start URL itself also becomes the base URL.
            binding.flexWebView.setBaseUrl(startUrl)
            binding.flexWebView.loadUrl(startUrl)
            clearStoredUrl()
        }
    }

    /** The phone check (webViewFlag phoneNum...After) done: recorded for FingerTouchListener, the caller gets RESULT_OK. */
    fun finishPhoneAuth() {
        // Does nothing unless the screen was opened with a flag starting with "phoneNum", such as
        // phoneNumLoginAfter or phoneNumAppSettingAfter.
        if (!currentFlag.startsWith("phoneNum")) return
        PrefsHelper.put(HppApplication.configValue.context, "pref_f_login_phone_auth", true)
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // WebView 참조 해제
        activeWebViews.clear()
    }

    /**
     * Only a "cart" flag reloads the page. Any other value just replaces currentFlag, which later
     * changes what finishPhoneAuth does. Exceptions are swallowed.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(intent != null){
            try {
                currentFlag = intent.getStringExtra("webViewFlag").toString()

                if (currentFlag == "cart") {
                    binding.flexWebView.loadUrl("${ServerConfig.baseUrl}/cart/PFLBOR11C001.do")
                    clearStoredUrl()
                }
            } catch (_: Exception){ }

        }
    }

    override fun onPause() {
        super.onPause()
        // Writes in-memory cookies to persistent storage whenever the activity leaves the
        // foreground.
        CookieManager.getInstance().flush()
    }

    override fun onResume() {
        super.onResume()
        // Picks up a pending URL that was set while the activity was in the background.
        loadPendingUrl()
    }

    // 대기 중인 URL 로드
    fun loadPendingUrl() {
        if (HppApplication.isTokenSent) {
            var pendingUrl = HppApplication.sessionId

            when {
                pendingUrl.isNullOrBlank() -> {
                    pendingUrl = ServerConfig.baseUrl + "/mypage/alarm/PFLBMP13C057.do"
                }
                pendingUrl.startsWith("http://") || pendingUrl.startsWith("https://") -> {
                    // 이미 full URL → baseUrl prepend 불필요 (다른 vendor 호스트면 경로만 baseUrl 에 붙임)
                    if (!pendingUrl.startsWith(ServerConfig.baseUrl) && pendingUrl.contains(".vendor.example")) {
                        var baseUrlIndex = pendingUrl.indexOf(".vendor.example")
                        if (baseUrlIndex > 0) {
                            baseUrlIndex += 15
                            pendingUrl = ServerConfig.baseUrl + pendingUrl.substring(baseUrlIndex)
                        }
                    }
                }
                else -> {
                    // 상대 경로 → baseUrl prepend
                    pendingUrl = ServerConfig.baseUrl + pendingUrl
                }
            }

            binding.flexWebView.loadUrl(pendingUrl)
            clearStoredUrl()

            // Both values are reset so that the next onResume does not load the same URL again.
            HppApplication.isTokenSent = false
            HppApplication.sessionId = ""
        }
    }

    // 전달받은 webview 에 브릿지 핸들러와 설정 등록
    fun registerBridgeHandlers(fw: FlexWebView) {
        fw.setAction("getAsyncData", DataHandlers.asyncData)
        fw.setAction("getAsyncDataWithParams", DataHandlers.asyncDataWithParams)
        fw.setAction("getListData", DataHandlers.listData)
        fw.setAction("getDictionaryData", DataHandlers.dictionaryData)
        fw.setAction("requestLogin", DataHandlers.requestLogin)
        fw.setAction("startVoiceRecognition", startVoiceRecognition.startHandler)
        fw.setAction("navigateTo", NavigationComponent(this).navigateHandler)
        fw.setAction("setAppPush", AppPushComponent(this).handler)
        fw.setAction("getContacts", contactServiceComponent.contactHandler)
        fw.setAction("startContacts", contactServiceComponent.contactHandler)
        fw.setInterface("appLogout", LoginComponent(this).logoutHandler)
        fw.setInterface("sessionAutoLogin", LoginComponent(this).sessionAutoLoginHandler)
        fw.setInterface("appClose", LoginComponent(this).appCloseHandler)
        fw.setAction("outLink", OutLinkComponent(this).handler)
        fw.setAction("receiptDownload", ReceiptComponent(this).handler)
        fw.setAction("getAppNotiSettings", SettingsComponent(this).appNotiSettingsHandler)
        fw.setAction("moveDeviceSetting", SettingsComponent(this).moveDeviceSettingHandler)
        fw.setAction("networkDie", SettingsComponent(this).networkDieHandler)
        fw.setAction("webViewOpen", WebViewComponent(this, fw).openHandler)
        fw.setAction("webViewClose", WebViewComponent(this, fw).closeHandler)
        fw.setAction("webViewCloseAndMove", WebViewComponent(this, fw).closeAndMoveHandler)
        fw.setAction("showProgress", SettingsComponent(this).showProgressHandler)
        fw.setAction("hideProgress", SettingsComponent(this).hideProgressHandler)
        fw.setAction("readUmsMessage", ReadUmsMessageCoroutine())
        fw.setAction("reqAppPushList", WebViewScriptInjector(fw))
        fw.setAction("pwChangeYn", ClearAutoLoginCoroutine())

        // 허용 URL 등록
        for (url in arrayListOf("^https?://[\\w.-]+\\.vendor\\.example/.*","https://stage.issuer.example/*","https://shop.vendor.example/*")) {
            fw.setAllowUrl(url, false)
        }
        fw.setAllowFileAccessAndUrlAccessInFile(true)
        fw.setWebViewClient(SCWebViewClient(this))
        fw.settings.userAgentString = HppApplication.userAgent
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Third-party cookies are enabled per WebView, so this line has to run for every view
            // passed in.
            setAcceptThirdPartyCookies(fw, true)
        }
    }

    /**
     * The last child of the container is treated as the topmost WebView. The result is null when
     * the container is empty or when the last child is not a FlexWebView.
     */
    fun getTopWebView(): FlexWebView? {
        return if (binding.layoutWebviewContainer.childCount > 0)
            binding.layoutWebviewContainer.getChildAt(binding.layoutWebviewContainer.childCount - 1) as? FlexWebView
        else null
    }

    private val activeWebViews = ArrayList<FlexWebView>()

    /**
     * An empty container exits at once. Otherwise the top view first goes back in its history if
     * it can. In flag mode, the main view then finishes the activity and a popup is closed. In
     * normal mode, a second press within 2000 ms calls exitApp. Example: a press at t=10000 shows
     * the toast, and a press at t=11500 gives an interval of 1500, which exits. The interval is
     * checked before the topmost view is, so a popup press within 2000 ms of the toast also exits.
     */
    override fun onBackPressed() {
        val topWebView = getTopWebView()

        if (topWebView != null) {
            if (HppApplication.isPushEnabled) {
                if (topWebView.canGoBack()) {
                    closeOrGoBack(topWebView, false)
                } else {
                    /**
                     * main webview = 앱 종료, 팝업 WebView = 팝업 close
                     */
                    if(topWebView == binding.flexWebView){
                        HppApplication.isPushEnabled = false
                        super.onBackPressed()
                    }else{
                        closeOrGoBack(topWebView, true)
                    }
                }
            } else {
                val currentTime = System.currentTimeMillis()
                val interval = currentTime - lastBackPressTime

                if (topWebView.canGoBack()) {
                    closeOrGoBack(topWebView, false)
                } else {
                    if (interval in 0..2000) exitApp()

                    if(topWebView == binding.flexWebView){
                        lastBackPressTime = currentTime

                        val layout = layoutInflater.inflate(R.layout.layout_toast_back, findViewById(R.id.toast_design_root))
                        layout.findViewById<TextView>(R.id.toast_msg)?.text = "'뒤로' 버튼을 한번 더 누르시면 종료됩니다."
                        Toast(applicationContext).apply {
                            duration = Toast.LENGTH_SHORT
                            setView(layout)
                        }.also { it.show() }
                    }else{
                        closeOrGoBack(topWebView, true)
                    }
                }
            }
        } else {
            exitApp()
        }
    }

    /**
     * Pages whose URL contains "vendor.example" handle the back key themselves through the
     * nativeBackKey script callback, so the view is neither removed nor navigated. Other pages are
     * either removed from the container or sent back one history step with the progress view
     * shown.
     */
    fun closeOrGoBack(currentWebView: FlexWebView, isClose: Boolean) {
        val url = currentWebView.url
        if (url != null && url.contains("vendor.example")) {
            currentWebView.loadUrl("javascript:bridge.callback.nativeBackKey();")
        } else {
            if (isClose) {
                binding.layoutWebviewContainer.removeView(currentWebView)
            } else {
                currentWebView.goBack()
                showProgressView("onBackPressed")
            }
        }
    }
}
