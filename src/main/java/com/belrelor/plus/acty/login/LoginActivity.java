/*
 * Runs the login screen: it shows a banner pager and a LoginLayout, starts each login type's
 * server request, and acts on the replies in onServiceResult. Most logins go through
 * NetFunnelManager.start with a callback object; the reply for the matching ServiceCode releases
 * the funnel. On success the reply is stored as the application's login info, and goToMain builds
 * a MainActivity intent that proceedLogin launches, holds for FIDO registration, or holds behind a
 * lock notice dialog. Flags set before an external app opens are read back in onResume, and
 * onActivityResult feeds request results into the same state.
 */
package com.belrelor.plus.acty.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebStorage;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.sds.uma.client.devkit.UmaDevKit;
import com.belrelor.plus.R;
import com.belrelor.plus.acty.BaseActivity;
import com.belrelor.plus.acty.ClientCdActivity;
import com.belrelor.plus.acty.LoginScreenRouter;
import com.belrelor.plus.acty.web.MainActivity;
import com.belrelor.plus.common.AppConfig;
import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.common.LoginRequestInfo;
import com.belrelor.plus.main.fido.FidoManager;
import com.belrelor.plus.main.fido.FidoRegActivity;
import com.belrelor.plus.push.receiver.PushReceiverManager;
import com.belrelor.plus.view.CustomViewPager;
import com.belrelor.plus.view.transformer.BannerPageTransformer;
import com.belrelor.plus.widget.LoginLayout;
import com.belrelor.plus.widget.LoginLayout.LoginListener;
import com.belrelor.plus.widget.LoginLayout.LoginType;
import com.belrelor.plus.widget.LoginLayout.ResetMode;
import com.tms.sdk.api.request.D;
import com.tms.sdk.c.d.k_2;

import app.core.base.config.AppConfig.ServiceCode;
import base.app.core.dialog.LoadingDialog;
import base.app.core.net.data.BannerData;
import base.app.core.net.data.BridgeData;
import base.app.core.net.data.EmptyRequest;
import base.app.core.net.service.ServiceCaller;
import base.app.core.util.AdobeTracker;
import base.app.core.util.DeviceUtil;
import base.app.core.util.DialogUtil;
import base.app.core.util.ImageLoader;
import base.app.core.util.Logger;
import base.app.core.util.funnel.NetFunnelManager;
import base.app.core.util.funnel.NetFunnelManager.NetFunnelType;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    final String TAG = LoginActivity.class.getName();
    FrameLayout titleFrame;
    CustomViewPager viewPager;
    View buttonLayout;
    /**
     * Set by requestSevenCode to block a second request while one is pending. It is cleared when
     * that request fails; otherwise onResume clears it and turns it into checkNetFunnelLogin(3).
     */
    private boolean sevenCodeRequested = false;
    /**
     * Set by openCertApp for certType "PR"; onResume only clears it and starts no login.
     */
    private boolean prProcessRequested = false;
    /**
     * Set by openCertApp for any certType other than "PR"; onResume clears it and calls
     * checkNetFunnelLogin(2).
     */
    private boolean otherProcessRequested = false;
    private boolean simpleResetFlag;
    /**
     * Filled from the boolean extra of the request-code 122 result. It is ORed with RESET_LOCK
     * mode into "key_simple_reset" in goToMain.
     */
    private boolean lockNumberSetNeeded = false;
    private Handler mainHandler = new Handler();
    /**
     * Main-screen intent held by proceedLogin so that launchPendingIntent can start it later,
     * after FIDO registration or from listener classes. It stays null until proceedLogin runs.
     */
    private Intent pendingIntent;
    /**
     * Read once when the activity is built. The login request builders send it without its first
     * character (substring(1)), so it must be at least one character long.
     */
    private String clientCd = AppConfig.getInstance().getClientCd();
    private LoadingDialog loadingDialog;
    private TextView clientCdTextView;
    LoginLayout loginLayout;
    /**
     * Both FIDO listeners keep a reference to this activity and are handed to FidoManager by
     * startFidoRegistration and startFidoLogin.
     */
    UmaDevKit.UmaOperationListener fidoRegListener = new FidoRegListener(this);
    UmaDevKit.UmaOperationListener fidoLoginListener = new FidoLoginListener(this);
    /**
     * Base URI passed to MainActivity with "?clientCd=" appended. A find-ID or join result can
     * fill it; otherwise the first successful login reply fills it from resultMsg. Because each
     * login branch fills it only when empty, a value already set is kept.
     */
    private String reservationUri;
    /**
     * Bullet currently chosen by selectBullet; null until the first selection.
     */
    private ImageView selectedBullet;

    private final Handler responseHandler = new ResponseHandler(this);

    /**
     * Guards bulletList, which holds bullets whose next toggle must be swallowed.
     */
    private Object bulletLock = new Object();
    ArrayList<ImageView> bulletList = new ArrayList<>();
    /**
     * Kept from onCreate so that goToMain can copy its extras onto the MainActivity intent.
     */
    private Intent launchIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Logger.info("TimeStamp","LoginActivity onCreate()");

        // Asks for the client name only when a client code exists but no name is stored. The
        // REQ_GET_CLIENT_NM reply writes it to AppConfig and to the text view that initViews sets
        // up, so initViews must already have run by the time the reply comes in.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getClientCd()) && TextUtils.isEmpty(AppConfig.getInstance().getClientName()))
            requestClientName();
        initViews();
        launchIntent = getIntent();

        try {
            // Clears stored WebView data each time the login screen is created. Any failure is
            // logged and login setup goes on.
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            Logger.error(e);
        }
        AppSettings.getInstance();
        // Marks the user as logged out whenever this screen is created.
        AppSettings.setLoggedIn(this, false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters with the same TAG key used elsewhere, then releases the keypad, dialogs and
        // funnel before the base class tears down.
        PushReceiverManager.getInstance().unregister(TAG);
        if (loginLayout != null) {
            loginLayout.releaseKeypad();
        }
        dismissProgress();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        NetFunnelManager.getInstance().release();
        super.onDestroy();
    }

    /**
     * Wires the phone-number views, builds the banner pager, and applies the stored login type to
     * the layout and router. It runs from onCreate before any server reply can arrive.
     */
    private void initViews() {
        clientCdTextView = (TextView) findViewById(R.id.login_textview_clientcd);
        clientCdTextView.setText(AppConfig.getInstance().getClientName());
        buttonLayout = findViewById(R.id.ll_button);

        findViewById(R.id.customer_tel).setOnClickListener(this);
        findViewById(R.id.foreigner_tel).setOnClickListener(this);
        findViewById(R.id.customer_tel_text).setOnClickListener(this);
        findViewById(R.id.foreigner_tel_text).setOnClickListener(this);

        try {
            viewPager = (CustomViewPager) findViewById(R.id.pager);
            // The transformer is created reflectively. Any failure in the pager setup, including
            // the cast, is caught and logged, and the rest of initViews still runs.
            Class transform = BannerPageTransformer.class;
            viewPager.setPageTransformer(true, (androidx.viewpager.widget.ViewPager.PageTransformer) transform.newInstance());

            int nItemCnt = HppApplication.getInstance().getBannerCount();
            if (nItemCnt > 0) {
                viewPager.setAdapter(new DynamicBannerAdapter());
                // Starts far into the adapter's range so the user can swipe both ways. With 3
                // banners and bannerIndex 1, the item is 3001, and 3001 % 3 = 1 shows the same
                // banner. With one banner getCount is 1, and ViewPager clamps the request to item
                // 0.
                viewPager.setCurrentItem(nItemCnt * 1000 + HppApplication.getInstance().bannerIndex);
                viewPager.addOnPageChangeListener(new PagerChangeListener(this));
            } else {
                viewPager.setAdapter(new StaticBannerAdapter());
            }
        } catch (Exception e) {
            Logger.error(e);
        }

        titleFrame = (FrameLayout) findViewById(R.id.login_title_frame);

        int defaultIdx = AppSettings.getLoginType(HppApplication.getInstance());
        // The stored value is used as an ordinal of LoginType. A value outside values() throws
        // outside the pager's try block.
        final LoginType defaultType = LoginType.values()[defaultIdx];

        loginLayout = (LoginLayout) findViewById(R.id.login_layout);
        // Applies the stored login type with no reset mode. The listener is attached after this
        // call.
        loginLayout.applyLoginType(defaultType, ResetMode.RESET_NONE, false);
        loginLayout.setOnLoginListener(loginListener);

        LoginScreenRouter.getInstance().route(this, defaultType, null);
    }

    // accessors used by the listener classes of this package
    static void callCheckNetFunnelLogin(LoginActivity activity, int loginType) {
        activity.checkNetFunnelLogin(loginType);
    }

    static void callToggleBullet(LoginActivity activity, ImageView view) {
        activity.toggleBullet(view);
    }

    static void callLaunchPendingIntent(LoginActivity activity, boolean withDelay) {
        activity.launchPendingIntent(withDelay);
    }

    /**
     * When the selection changes, the old bullet is queued in bulletList so its next toggle is
     * swallowed, which ends its blink chain. The new bullet starts toggling.
     */
    private void selectBullet(ImageView imageView) {
        if (selectedBullet != imageView) {
            addBullet(selectedBullet);
            toggleBullet(imageView);
            selectedBullet = imageView;
        }
    }

    private void addBullet(ImageView imageView) {
        synchronized (bulletLock) {
            bulletList.add(imageView);
        }
    }

    /**
     * Blinks a bullet by swapping its image every 500 ms. The view's tag holds the resource to
     * show next. A bullet found in bulletList is removed, and the call returns without redrawing
     * or reposting.
     */
    private void toggleBullet(ImageView imageView) {
        synchronized (bulletLock) {
            if (bulletList.contains(imageView)) {
                bulletList.remove(imageView);
                return;
            }
        }

        // A null view can reach this point from selectBullet's first call, where selectedBullet is
        // still null.
        if (imageView == null) {
            return;
        }

        // Stops the blink chain once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        // First toggle: with no tag, bullet_text2 is shown and the tag flips to transparent. The
        // next call shows transparent and flips the tag back.
        if (imageView.getTag() == null) {
            imageView.setTag(R.drawable.bullet_text2);
        }

        int drawableRes = (Integer) imageView.getTag();

        imageView.setImageResource(drawableRes);

        imageView.setTag(drawableRes == R.drawable.bullet_text2 ? Integer.valueOf(R.drawable.transparent) : Integer.valueOf(R.drawable.bullet_text2));

        // Posts the next step on the view itself, so the post ends when the view is detached.
        imageView.postDelayed(new BulletRunnable(this, imageView), 500);
    }

    /**
     * Pager for server-supplied banners. With more than one banner it reports Integer.MAX_VALUE
     * pages, so paging never hits an end in practice; with one banner it has a single page.
     */
    private class DynamicBannerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            return HppApplication.getInstance().getBannerCount() > 1 ? Integer.MAX_VALUE : 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index;
            Logger.debug(TAG, "DynamicBannerPageAdapter position = " + position);
            // Maps the virtual position onto a banner, then clamps to the last item when
            // getBannerCount exceeds the list size. With a count of 4 and 3 items, position 3003
            // gives 3, which clamps to 2.
            index = position % HppApplication.getInstance().getBannerCount();
            index = index >= HppApplication.getInstance().bannerData.items.size() ? HppApplication.getInstance().bannerData.items.size() - 1 : index;
            View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.layout_login_banner_pager, container, false);
            // The inflated view itself is the page key, which matches isViewFromObject's identity
            // test and destroyItem's removeView.
            container.addView(view);

            ImageView imageView = (ImageView) view.findViewById(R.id.iv_card_bg);
            BannerData.BannerItem item = HppApplication.getInstance().bannerData.items.get(index);
            ImageLoader.load(LoginActivity.this, item.imageUrl, imageView);
            return view;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Single-page fallback used when there are no banners. It inflates the same layout but loads
     * no image.
     */
    private class StaticBannerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(LoginActivity.this).inflate(R.layout.layout_login_banner_pager, container, false);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Builds the MainActivity intent after a successful login and does nothing when no login info
     * is stored.
     */
    private void goToMain() {
        LoginRequestInfo loginInfo = HppApplication.getInstance().getLoginInfo();
        if (loginInfo == null) {
            return;
        }
        boolean sameDevice = AppSettings.getSavedDeviceId(this).equals(DeviceUtil.getDeviceId());
        boolean firstLogin;
        // Only a device-ID change that is not skipped counts. The new ID is saved at once, and the
        // login is "first" only in normal mode with login type 0, 1 or 4. A type 2 login on a new
        // device still saves the ID but sends firstLogin false.
        if (!sameDevice && !AppSettings.isDeviceCheckSkipped(this)) {
            AppSettings.setSavedDeviceId(this, DeviceUtil.getDeviceId());
            firstLogin = loginLayout.getResetMode() == ResetMode.RESET_NONE
                    && (loginInfo.getLoginType() == 0 || loginInfo.getLoginType() == 1 || loginInfo.getLoginType() == 4);
        } else {
            firstLogin = false;
        }

        Intent intent = new Intent(this, MainActivity.class);
        if (launchIntent != null) {
            Bundle extras = launchIntent.getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
        }
        intent.putExtra("key_first_login", firstLogin);
        // The simple-reset flag is true in RESET_LOCK mode or when the 122 result asked for a lock
        // number.
        intent.putExtra("key_simple_reset", loginLayout.getResetMode() == ResetMode.RESET_LOCK || lockNumberSetNeeded);
        intent.putExtra("key_fido_reset", loginLayout.getResetMode() == ResetMode.RESET_FIDO);
        // Appends the client code without its first character, matching the login request bodies.
        String code = AppConfig.getInstance().getClientCd().substring(1);
        intent.putExtra("key_reservation_uri", reservationUri + "?clientCd=" + code);
        proceedLogin(intent);
    }

    /**
     * Stores the intent as pending first, so every branch that returns early can still launch it
     * later through launchPendingIntent.
     */
    private void proceedLogin(Intent intent) {
        setPendingIntent(intent);
        // In FIDO reset mode the main screen waits for registration. startFidoRegistration's
        // fallback activity returns with request 350, and onActivityResult then launches the
        // pending intent.
        if (loginLayout.getResetMode() == ResetMode.RESET_FIDO) {
            // 핀슬롯 등록
            startFidoRegistration();
            return;
        }
        if (loginLayout.getResetMode() == ResetMode.RESET_NONE) {
            int loginType = AppSettings.getLoginType(this);
            // The lock notice applies only to ID/password and certificate logins in normal mode,
            // when the notice is enabled and FIDO is not registered.
            if (loginType == LoginType.TYPE_ID_PASS.getCode() || loginType == LoginType.TYPE_CERT.getCode()) {
                boolean fidoRegistered = AppSettings.isFidoRegistered(this);
                if (HppApplication.lockNoticeEnabled && !fidoRegistered) {
                    boolean firstLogin = intent.getBooleanExtra("key_first_login", false);

                    if (!firstLogin) {
                        String lastLockDate = AppSettings.getLockDate(this);
                        int lockCount = AppSettings.getInstance().getLockCount();

                        // Needs a stored date of at least 8 characters and a lock count below 3.
                        // The first four characters are read as year, the next two as month and
                        // the next two as day. Non-digits throw, and that escapes to the caller.
                        if (lastLockDate.length() >= 8 && lockCount < 3) {
                            int y = Integer.parseInt((String) lastLockDate.subSequence(0, 4));
                            int m = Integer.parseInt((String) lastLockDate.subSequence(4, 6));
                            int d = Integer.parseInt((String) lastLockDate.subSequence(6, 8));

                            Calendar calLocked = Calendar.getInstance();
                            // The current time is read before the calendar is moved to the stored
                            // date plus one day. The dialog is shown only once that next day has
                            // begun.
                            long currentMilis = calLocked.getTimeInMillis();
                            calLocked.set(y, m - 1, d, 0, 0, 0);
                            calLocked.add(Calendar.DATE, 1);
                            long tomorrowMilis = calLocked.getTimeInMillis();
                            // show the dialog once the day after the stored date has begun
                            if (currentMilis >= tomorrowMilis) {
                                AppSettings.setLockInfo(this, DeviceUtil.getDeviceId());
                                dismissProgress();

                                // Full-screen dialog with a transparent background; DialogCallback
                                // decides what follows. The method returns without starting the
                                // pending intent.
                                loadingDialog = new LoadingDialog(LoginActivity.this, android.R.style.Theme_Black_NoTitleBar);
                                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                loadingDialog.setCallback(new DialogCallback(this));
                                loadingDialog.show();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Normal path: open the main screen, close this one, and play the custom transition.
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.anim_in, R.anim.fadeout);
    }

    /**
     * Each checkNetFunnel method starts a LOGIN-type funnel with a callback carrying its
     * arguments. The matching replies in onServiceResult release the funnel.
     */
    final void checkNetFunnelFingerprintLogin(String certValue, String fingerType) {
        Logger.info(TAG, "checkNetFunnelAndFingerPrintLogin START");
        NetFunnelManager.getInstance().start(this, NetFunnelType.LOGIN, new FingerprintFunnelCallback(this, certValue, fingerType));
    }

    private void checkNetFunnelLogin(int tab) {
        Logger.info(TAG, "checkNetFunnelAndLogin START");
        NetFunnelManager.getInstance().start(this, NetFunnelType.LOGIN, new LoginFunnelCallback(this, tab));
    }

    final void checkNetFunnelSimpleLogin(String passEnc) {
        Logger.info(TAG, "checkNetFunnelAndSimpleLogin START");
        NetFunnelManager.getInstance().start(this, NetFunnelType.LOGIN, new SimpleFunnelCallback(this, passEnc));
    }

    /**
     * Only code 3002 is acted on. It opens MainActivity at REQ_LOGIN_ERROR_3002's path and closes
     * the login screen; any other code is ignored.
     */
    private void handleErrorCode(int errorCode) {
        if (errorCode == 3002) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("key_reservation_uri", ServiceCode.REQ_LOGIN_ERROR_3002.getPath());
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sends a type-2 login with the stored user ID and the given passEnc, after recording a
     * tracking event. The reply arrives in onServiceResult under REQ_LOGIN_SIMPLE.
     */
    final void requestSimpleLogin(String passEnc) {
        AdobeTracker.trackEvent(HppApplication.getInstance().getResources().getString(R.string.adobe_clickcode_login_lockno));

        LoginRequestInfo loginRequestInfo = new LoginRequestInfo();
        loginRequestInfo.setLoginType(2);
        loginRequestInfo.setUserId(AppSettings.getUserId(this));
        loginRequestInfo.setPassEnc(passEnc);
        loginRequestInfo.setClientCd(clientCd.substring(1));
        loginRequestInfo.setDeviceId(DeviceUtil.getDeviceId());
        ServiceCaller.call(this, ServiceCode.REQ_LOGIN_SIMPLE, loginRequestInfo, loginRequestInfo.toSimpleBody());
    }

    /**
     * Type-3 login: the certType and attestation go into the body through toFidoBody.
     */
    final void requestFidoLogin(String certType, String attestation) {
        LoginRequestInfo loginRequestInfo = new LoginRequestInfo();
        loginRequestInfo.setLoginType(3);
        loginRequestInfo.setUserId(AppSettings.getUserId(this));
        loginRequestInfo.setClientCd(clientCd.substring(1));
        loginRequestInfo.setDeviceId(DeviceUtil.getDeviceId());
        ServiceCaller.call(this, ServiceCode.REQ_FIDO_LOGIN, loginRequestInfo, loginRequestInfo.toFidoBody(certType, attestation));
    }

    /**
     * Type-0 login using the ID and passEnc taken from the layout. Unlike the other builders, it
     * sets checkYn "N" and no device ID.
     */
    final void requestLoginId() {
        LoginRequestInfo loginRequestInfo = new LoginRequestInfo();
        loginRequestInfo.setLoginType(0);
        loginRequestInfo.setUserId(loginLayout.getIdPassId());
        loginRequestInfo.setPassEnc(loginLayout.getIdPassPassEnc());
        loginRequestInfo.setClientCd(clientCd.substring(1));
        loginRequestInfo.setCheckYn("N");
        ServiceCaller.call(this, ServiceCode.REQ_LOGIN_ID, loginRequestInfo, loginRequestInfo.toIdBody());
    }

    /**
     * Launches the pending intent and finishes at once, with no delay.
     */
    final void launchPendingIntentNow() {
        launchPendingIntent(false);
    }

    private void setPendingIntent(Intent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    /**
     * Dispatches on taskCode compared with ServiceCode ordinals. Any exception thrown here, such
     * as a JSON error or a failed cast, dismisses progress and is only logged, with no dialog.
     */
    @Override
    public void onServiceResult(int taskCode, BridgeData result) {
        super.onServiceResult(taskCode, result);
        try {
            // result null 처리
            if (result == null) {
                dismissProgress();
                DialogUtil.show(LoginActivity.this, HppApplication.getInstance().getResources().getString(R.string.retry_later));
                loginLayout.clearInput();
                return;
            }

            // Code 3010 is checked before the task code, so it overrides the handling of every
            // request.
            if ("3010".equals(result.resultCode)) {
                DialogUtil.show(this, result.resultMsg, new CertDialogCallback(this));
                return;
            }

            if (taskCode == ServiceCode.REQ_GET_CLIENT_NM.ordinal()) { // 클라이언트명
                if ("3000".equals(result.resultCode)) {
                    String clientNm = result.resultJson.getString("clientNm");
                    AppConfig.getInstance().setClientName(clientNm);
                    clientCdTextView.setText(AppConfig.getInstance().getClientName());
                }
            } else if (taskCode == ServiceCode.REQ_LOGIN_SIMPLE.ordinal()) {
                // The funnel is released before the outcome is checked, so it is freed on success
                // and on failure.
                NetFunnelManager.getInstance().release();
                if ("3000".equals(result.resultCode)) {
                    // Success replies for login tasks must be LoginRequestInfo; anything else
                    // fails the cast and ends in the catch.
                    LoginRequestInfo response = (LoginRequestInfo) result;
                    HppApplication.getInstance().setLoginInfo(response);
                    AppSettings.setSimpleLogin(HppApplication.getInstance(), true);
                    AppSettings.setLoginType(HppApplication.getInstance(), response.getLoginType());

                    if (TextUtils.isEmpty(reservationUri)) reservationUri = result.resultMsg;

                    // Both calls read the login info just stored, so they must follow
                    // setLoginInfo.
                    runTmsProcess();
                    goToMain();
                } else if ("3002".equals(result.resultCode)) {
                    handleErrorCode(3002);
                } else {
                    loginLayout.resetPINCheckBoxes();
                    loginLayout.clearInput();
                    loginLayout.hideKeypad();
                    DialogUtil.show(LoginActivity.this, result.resultMsg);
                }
            } else if (taskCode == ServiceCode.REQ_LOGIN_ID.ordinal()) {
                NetFunnelManager.getInstance().release();
                if ("3000".equals(result.resultCode)) {
                    LoginRequestInfo response = (LoginRequestInfo) result;
                    AppSettings.setLoginType(HppApplication.getInstance(), response.getLoginType());
                    HppApplication.getInstance().setLoginInfo(response);
                    // Stores the returned member ID as the user ID that the later simple, FIDO,
                    // certificate and app-card logins read through AppSettings.getUserId.
                    AppSettings.setUserId(HppApplication.getInstance(), response.getMemberId());

                    if (TextUtils.isEmpty(reservationUri)) reservationUri = result.resultMsg;

                    runTmsProcess();
                    goToMain();
                } else if ("3002".equals(result.resultCode)) {
                    handleErrorCode(3002);
                } else {
                    loginLayout.clearInput();
                    DialogUtil.show(LoginActivity.this, result.resultMsg);
                }
            } else if (taskCode == ServiceCode.REQ_APP_CARD_GET_SEVEN_CODE.ordinal()) {
                // On 6001, stlmC from resultData is checked by k_2.a. When that returns false, the
                // code is put into a VIEW URI. sevenCodeRequested stays true here, so the next
                // onResume starts login type 3.
                if ("6001".equals(result.resultCode)) {
                    String code = new JSONObject(result.resultData).getString("stlmC");
                    if (!k_2.a(code)) {
                        String url = "mpocket.online.ansimclick://xid=" + code;
                        String referrer = HppApplication.getInstance().getPackageName();
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Intent nextIntent;
                            if (referrer != null && !"".equals(referrer)) {
                                nextIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.wallet&referrer=" + referrer));
                            } else {
                                nextIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.wallet"));
                            }
                            startActivity(nextIntent);
                        }
                    } else {
                        sevenCodeRequested = false;
                        DialogUtil.show(LoginActivity.this, "인증값 오류");
                    }
                } else {
                    sevenCodeRequested = false;
                    DialogUtil.show(LoginActivity.this, result.resultMsg);
                }
            } else if (taskCode == ServiceCode.REQ_APP_CARD_CERT.ordinal()) {
                NetFunnelManager.getInstance().release();
                if ("3000".equals(result.resultCode)) {
                    LoginRequestInfo response = (LoginRequestInfo) result;
                    HppApplication.getInstance().setLoginInfo(response);
                    AppSettings.setLoginType(HppApplication.getInstance(), response.getLoginType());
                    if (TextUtils.isEmpty(reservationUri)) reservationUri = result.resultMsg;
                    runTmsProcess();
                    goToMain();
                } else if ("3002".equals(result.resultCode)) {
                    handleErrorCode(3002);
                } else {
                    DialogUtil.show(LoginActivity.this, result.resultMsg);
                }
            } else if (taskCode == ServiceCode.REQ_APPPUSH_INFO.ordinal()) {
                // Only a failure is reported here; a success needs no further action.
                if (!"3000".equals(result.resultCode)) {
                    DialogUtil.show(LoginActivity.this, result.resultMsg);
                }
            } else if (taskCode == ServiceCode.REQ_FIDO_LOGIN.ordinal()) {
                NetFunnelManager.getInstance().release();
                if ("3000".equals(result.resultCode)) {
                    LoginRequestInfo response = (LoginRequestInfo)result;
                    HppApplication.getInstance().setLoginInfo(response);
                    AppSettings.setLoginType(HppApplication.getInstance(), response.getLoginType());
                    // Also marks FIDO as the login in use before continuing like the other logins.
                    AppSettings.setFidoLogin(HppApplication.getInstance(), true);
                    if (TextUtils.isEmpty(reservationUri)) reservationUri = result.resultMsg;
                    runTmsProcess();
                    goToMain();
                } else if ("3002".equals(result.resultCode)) {
                    handleErrorCode(3002);
                } else {
                    DialogUtil.show(LoginActivity.this, result.resultMsg);
                }
            }else if (taskCode == ServiceCode.REQ_LOGIN_CERT.ordinal()) {
                NetFunnelManager.getInstance().release();
                if ("3000".equals(result.resultCode)) {
                    LoginRequestInfo response = (LoginRequestInfo) result;
                    HppApplication.getInstance().setLoginInfo(response);
                    AppSettings.setLoginType(HppApplication.getInstance(), response.getLoginType());

                    if (TextUtils.isEmpty(reservationUri)) reservationUri = result.resultMsg;
                    runTmsProcess();
                    goToMain();
                } else if ("3002".equals(result.resultCode)) {
                    handleErrorCode(3002);
                } else {
                    DialogUtil.show(LoginActivity.this, result.resultMsg);
                }
            } else if (taskCode == ServiceCode.REQ_INITAPPINFO.ordinal()) {
                // On success, clears stored login info and returns to the client-code screen,
                // closing this one.
                if ("3000".equals(result.resultCode)) {
                    AppSettings.getInstance();
                    AppSettings.clearLoginInfo(this);

                    Intent intent = new Intent(this, ClientCdActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    DialogUtil.show(LoginActivity.this, result.resultMsg);
                }
            }
        } catch (Exception e) {
            dismissProgress();
            Logger.error(e);
        }
    }

    /**
     * Builds the query for the external certificate app, URL-encodes it as one value, and opens it
     * through a store URI. The sesInfCn value is appended unencoded before that single encoding.
     */
    final void openCertApp(String certType) {
        StringBuilder sb = new StringBuilder();
        sb.append("dgtlMmbrDvC=").append("01");

        sb.append("&sesInfCn=").append(HppApplication.getInstance().getSessionInfo());
        sb.append("&pbcrtSappChnlDvC=").append("SV");
        sb.append("&pbcrtSappProcsDvC=").append(certType);

        // Sets the process flags before launching, so onResume acts on them whichever intent
        // finally opens.
        if (certType.equals("PR")) {
            sb.append("&hsVdRrnoChoYn=Y");
            prProcessRequested = true;
        } else {
            sb.append("&hsVdRrnoChoYn=N");
            otherProcessRequested = true;
        }
        sb.append("&rrnoe=");
        sb.append("&pbcrtSndmsg=");
        try {
            String intentUri = "market://details?id=com.example.wallet&" + "url=" +
                    URLEncoder.encode("appcard.cert://com.example.wallet?" + sb.toString(), "utf-8");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentUri));
            startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            // Cannot occur for "utf-8", which every Java platform must support.
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            // Fallback to a web store link when no app handles the market URI.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "net.ib.android.smcard")));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled here; each branch stores data for a later step.
        if(resultCode == RESULT_OK) {
            // Request 200 records login type 1 and runs runTmsProcess with progress showing.
            if (requestCode == 200) { // 인증서 로그인
                Logger.debug(TAG, "cert login Success============");
                Logger.debug(TAG, "simple pwd reset >>>> " + (loginLayout.getResetMode() == ResetMode.RESET_LOCK));
                showProgress();
                AppSettings.setLoginType(HppApplication.getInstance(), 1);
                runTmsProcess();
            } else if (requestCode == LoginHandler.REQUEST_FIND_ID) {
                if(data != null) {
                    Toast.makeText(this, HppApplication.getInstance().getResources().getString(R.string.move_to_login_activity_for_login), Toast.LENGTH_SHORT).show();
                    reservationUri = data.getStringExtra("rtrnUrl");
                }
            } else if (requestCode == LoginHandler.REQUEST_JOIN) {
                if(data != null) {
                    Toast.makeText(this, HppApplication.getInstance().getResources().getString(R.string.move_to_login_activity_for_login), Toast.LENGTH_SHORT).show();
                    reservationUri = data.getStringExtra("rtrnUrl");
                }
            }else if( requestCode == 122 ) {
                if(data != null) {
                    lockNumberSetNeeded = data.getBooleanExtra("IS_LOCKNUMBER_SET_NEEDED", false);
                }
            }
        }
        // Checked apart from resultCode, so the main screen opens after FidoRegActivity returns
        // whether registration succeeded or not.
        if (350 == requestCode) {
            launchPendingIntentNow();
        }
    }

    /**
     * Does nothing until proceedLogin has stored an intent. With withDelay, a LaunchRunnable is
     * posted 200 ms later instead of finishing here.
     */
    private void launchPendingIntent(boolean withDelay) {
        if (pendingIntent != null) {
            startActivity(pendingIntent);
            overridePendingTransition(R.anim.anim_in, R.anim.fadeout);

            if (withDelay && mainHandler != null) {
                mainHandler.postDelayed(new LaunchRunnable(this), 200);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first hides the keypad, then leaves any reset mode on the current login type, and
        // only then closes the screen.
        if (loginLayout.getNFilterVisibility() == View.VISIBLE) {
            loginLayout.hideKeypad();
        } else {
            if (loginLayout.getResetMode() != ResetMode.RESET_NONE) {
                loginLayout.switchLoginType(loginLayout.getCurLoginType(), ResetMode.RESET_NONE);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Changing the client asks for confirmation; the listeners handle the answer.
        if (view.getId() == R.id.fl_button_chang_clientcd) {
            DialogUtil.show(this, "회사명을 변경하시면\n로그인 정보를 다시 설정해 주셔야 합니다.\n회사정보를 변경하시겠습니까?",
                    new ChangeClientOkListener(this), new ChangeClientCancelListener(this), true);
        } else {
            Intent intent;
            // Phone views only open the dialer, which needs no call permission. Unknown IDs return
            // without starting anything.
            if (view.getId() == R.id.customer_tel) {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:15550000"));
            } else if (view.getId() == R.id.foreigner_tel) {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+82215550000"));
            } else if (view.getId() == R.id.customer_tel_text) {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:15550000"));
            } else if (view.getId() == R.id.foreigner_tel_text) {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+82215550000"));
            } else {
                return;
            }
            startActivity(intent);
        }
    }

    /**
     * Type-4 app-card login; the reply is handled under REQ_APP_CARD_CERT.
     */
    public void requestAppCardCert() {
        LoginRequestInfo loginRequestInfo = new LoginRequestInfo();
        loginRequestInfo.setLoginType(4);
        loginRequestInfo.setUserId(AppSettings.getUserId(this));
        loginRequestInfo.setClientCd(clientCd.substring(1));
        loginRequestInfo.setDeviceId(DeviceUtil.getDeviceId());
        ServiceCaller.call(this, ServiceCode.REQ_APP_CARD_CERT, loginRequestInfo, loginRequestInfo.toAppCardBody());
    }

    /**
     * Sends the request once at a time; the flag also tells onResume to continue after the
     * external app returns.
     */
    public void requestSevenCode() {
        if (sevenCodeRequested)
            return;

        sevenCodeRequested = true;
        ServiceCaller.call(this, ServiceCode.REQ_APP_CARD_GET_SEVEN_CODE, new EmptyRequest(), "");
    }

    /**
     * Type-1 certificate login; the reply is handled under REQ_LOGIN_CERT.
     */
    public void requestCertLogin() {
        LoginRequestInfo loginRequestInfo = new LoginRequestInfo();
        loginRequestInfo.setLoginType(1);
        loginRequestInfo.setUserId(AppSettings.getUserId(this));
        loginRequestInfo.setClientCd(clientCd.substring(1));
        loginRequestInfo.setDeviceId(DeviceUtil.getDeviceId());
        ServiceCaller.call(this, ServiceCode.REQ_LOGIN_CERT, loginRequestInfo, loginRequestInfo.toCertBody());
    }

    /**
     * Builds and sends the same request as requestCertLogin.
     */
    public void requestCertLoginAgain() {
        LoginRequestInfo loginRequestInfo = new LoginRequestInfo();
        loginRequestInfo.setLoginType(1);
        loginRequestInfo.setUserId(AppSettings.getUserId(this));
        loginRequestInfo.setClientCd(clientCd.substring(1));
        loginRequestInfo.setDeviceId(DeviceUtil.getDeviceId());
        ServiceCaller.call(this, ServiceCode.REQ_LOGIN_CERT, loginRequestInfo, loginRequestInfo.toCertBody());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loginLayout != null) {
            // FIDO availability is refreshed on every resume, since the device state may change
            // while the screen is in the background.
            loginLayout.refreshFidoAvailability();
        }
        // Each flag is cleared before its login starts, so a later resume does not repeat it.
        if (sevenCodeRequested) {
            sevenCodeRequested = false;
            checkNetFunnelLogin(3);
        }

        if (otherProcessRequested) {
            otherProcessRequested = false;
            checkNetFunnelLogin(2);
        }

        if (prProcessRequested) {
            prProcessRequested = false;
        }
    }

    /**
     * Sends the full client code, without dropping the first character as the login requests do.
     */
    private void requestClientName() {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("clientCd", AppConfig.getInstance().getClientCd());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceCaller.call(this, ServiceCode.REQ_GET_CLIENT_NM, new EmptyRequest(), jsonParam.toString());
    }

    private void runTmsProcess() {
        Logger.info(TAG, "tmsProcess()");

        // With no login info the call is skipped. Otherwise a D built on the application gets the
        // customer ID through a, with a TmsCallback holding the user key.
        if (HppApplication.getInstance().getLoginInfo() == null)
            return;

        String key = HppApplication.getInstance().getLoginInfo().getUserKey();
        String id = HppApplication.getInstance().getLoginInfo().getCustomerId();
        D request = new D(HppApplication.getInstance());
        request.a(id, new TmsCallback(this, key));
    }

    /**
     * Initialised when the activity is constructed, so it already exists when initViews attaches
     * it in onCreate.
     */
    LoginListener loginListener = new LoginHandler(this);

    /**
     * Without a FIDO key or registration, this shows a message and switches to ID/password with
     * RESET_FIDO. That later login then registers FIDO through proceedLogin.
     */
    public void startFidoLogin() {
        // FIDO 인증 실행
        if (AppSettings.getFidoKey(HppApplication.getInstance()).isEmpty() || !AppSettings.isFidoRegistered(HppApplication.getInstance())) {
            Toast.makeText(this, R.string.alert_message_61, Toast.LENGTH_SHORT).show();
            loginLayout.switchLoginType(LoginType.TYPE_ID_PASS, ResetMode.RESET_FIDO);
        } else {
            final FidoManager mgr = new FidoManager(this);
            if (mgr.tryLogin(fidoLoginListener)) {
                showProgress();
            }
        }
    }

    /**
     * Does nothing without login info, leaving the pending intent unlaunched. When tryRegister
     * returns false, FidoRegActivity opens with request code 350, and its result launches the
     * pending intent.
     */
    public void startFidoRegistration() {
        if (HppApplication.getInstance().getLoginInfo() == null)
            return;
        String key = HppApplication.getInstance().getLoginInfo().getUserKey();
        final FidoManager mgr = new FidoManager(this);
        if (!mgr.tryRegister(key, fidoRegListener)) {
            FidoRegActivity.startForResult(this, TAG, 350);
        }
    }
}
