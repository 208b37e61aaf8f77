/*
 * Runs the settings screen for the lock number, fingerprint login, push-notification choices,
 * version and update status, and the license page. On creation it binds the views, shows the
 * fingerprint row only on FIDO-capable devices and asks the server for the stored push choices. On
 * every resume it re-syncs the lock, fingerprint and update controls from saved AppSettings.
 * Clicks go through onClick, which blocks every setting except back and license on a rooted
 * device. Each push change sets pushMode before sending REQ_APPPUSH_UPD, and onTransactionResult
 * reads that mode to show a dated dialog or undo the right control when the call fails.
 */
package com.belrelor.plus.acty.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.core.base.config.AppConfig;
import base.app.core.net.data.BridgeData;
import base.app.core.net.data.EmptyRequest;
import core.hybrid.app.event.callback.BridgeCallback;
import base.app.core.net.service.ServiceCaller;
import base.app.core.util.DeviceUtil;
import base.app.core.util.DialogUtil;
import base.app.core.util.Logger;
import core.infra.app.helper.FidoUtil;
import core.infra.app.request.lock.LockRequest;

import com.samsung.sds.uma.client.devkit.UmaDevKit;
import com.belrelor.plus.R;
import com.belrelor.plus.acty.BaseActivity;
import com.belrelor.plus.acty.setting.license.SettingLicenseActivity;
import com.belrelor.plus.acty.setting.lock.SettingLockChkActivity;
import com.belrelor.plus.acty.setting.lock.SettingLockInputActivity;
import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.main.fido.FidoManager;
import com.belrelor.plus.main.fido.FidoRegActivity;
import com.belrelor.plus.view.FontManager;
import com.tms.sdk.api.request.ia;
import com.tms.sdk.l_2;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 설정 화면
 */
public class SettingMainActivity extends BaseActivity implements View.OnClickListener, BridgeCallback {

    /**
     * Holds the fully qualified class name; it serves as the log tag and is also passed to
     * FidoRegActivity.start when registration is needed.
     */
    private final String TAG = SettingMainActivity.class.getName();
    private static final String EXTRA_FROM_ASC_WEBVIEW_KEY = "EXTRA_FROM_ASC_WEBVIEW";
    /**
     * Matched in onActivityResult so that only a return from the lock input screen triggers a full
     * refresh.
     */
    private static final int REQUEST_CODE_LOCK_INPUT = 1000;
    private CheckBox lockNumberSwitch;

    CheckBox fingerPrintSwitch;
    private CheckBox notificationSwitch;
    private CheckBox notificationPointCheckbox;
    CheckBox notificationEventCheckbox;
    private View topLeftButton;
    private View fingerPrintLayout;
    private TextView versionText;

    private TextView updateButton;
    private TextView recentVersionText;

    private View lockNumberResetLayout;
    private View openLicenseLayout;

    /**
     * Records which push request was sent last. The update methods set it just before calling the
     * server, and onTransactionResult reads it to know which control a REQ_APPPUSH_UPD answer
     * belongs to. Only one mode is kept at a time.
     */
    private PushMode pushMode = PushMode.PUSH_NONE;

    /**
     * app push 요청 mode
     */
    enum PushMode {
        PUSH_NONE,
        PUSH,
        PUSH_POINT,
        PUSH_EVENT
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViews();
    }

    /**
     * Builds a body with the single key cstMngtNo, for example {"cstMngtNo":"<number>"}. Any
     * exception, including the one raised when there is no user info, yields an empty string
     * instead of JSON.
     */
    private String createCustomerInfoJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("cstMngtNo", HppApplication.getInstance().getUserInfo().getCustomerManagementNo());
        } catch (JSONException e) {
            // JSON 에러
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return object.toString();
    }

    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * activity_setting layout. It refreshes the FIDO support flag first, so the fingerprint row's
     * visibility reflects this device each time the screen is created.
     */
    private void initViews() {

        // on create 가 된 시점에서, Fido 사용 가능한 단말인지 여부 업데이트
        HppApplication.fidoSupported = FidoUtil.isFidoSupported(this);

        TextView appSetting = (TextView) findViewById(R.id.tv_top_title);
        appSetting.setText(HppApplication.getInstance().getString(R.string.app_setting));

        topLeftButton = findViewById(R.id.iv_top_left_button);

        fingerPrintLayout = findViewById(R.id.ll_finger_print_layout);
        lockNumberSwitch = (CheckBox) findViewById(R.id.iv_lock_number_switch);
        fingerPrintSwitch = (CheckBox) findViewById(R.id.iv_finger_print_switch);
        notificationSwitch = (CheckBox) findViewById(R.id.iv_notification_switch);
        notificationPointCheckbox = (CheckBox) findViewById(R.id.iv_notification_point_checkbox);
        notificationEventCheckbox = (CheckBox) findViewById(R.id.iv_notification_event_checkbox);
        lockNumberResetLayout = findViewById(R.id.ll_lock_number_reset);
        openLicenseLayout = findViewById(R.id.ll_open_license);

        // fido
        fingerPrintLayout.setVisibility(HppApplication.fidoSupported ? View.VISIBLE : View.GONE);

        // 업데이트 필요여부 및 버전
        versionText = (TextView) findViewById(R.id.tv_version);
        updateButton = (TextView) findViewById(R.id.tv_update_button); // 업데이트 필요 시 노출
        recentVersionText = (TextView) findViewById(R.id.tv_recent_version); // 현재 버전이 최신 버전인지 여부

        Typeface typeface = FontManager.getInstance().getTypeface(FontManager.FontType.NOTOSANS_MEDIUM);
        recentVersionText.setTypeface(typeface);

        // linstener setting
        topLeftButton.setOnClickListener(this);
        lockNumberSwitch.setOnClickListener(this);
        fingerPrintSwitch.setOnClickListener(this);
        notificationSwitch.setOnClickListener(this);
        notificationPointCheckbox.setOnClickListener(this);
        notificationEventCheckbox.setOnClickListener(this);
        lockNumberResetLayout.setOnClickListener(this);
        openLicenseLayout.setOnClickListener(this);

        // The master switch first reflects a locally read value and is checked only when that
        // value equals "Y", so null or any other value leaves it off. The REQ_APPPUSH_INFO call
        // that follows is answered in onTransactionResult, which fills the point and event
        // checkboxes.
        notificationSwitch.setChecked("Y".equals(l_2.a(getActivityContext()).o()));

        // app push 설정 요청, 고객 정보
        ServiceCaller.call(this, AppConfig.ServiceCode.REQ_APPPUSH_INFO,
                new EmptyRequest(),
                createCustomerInfoJson());
    }



    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * app push on off
     */
    private void updateAppPush() {

        // The CheckBox has already toggled by the time onClick runs, so isChecked() below is the
        // user's new choice, not the old one.
        pushMode = PushMode.PUSH;

        // 수신 동의 여부 설정
        ia submitter = new ia(getActivityContext());
        // Passes "Y" or "N" from the switch plus a fixed "Y" to submitter, with a callback bound
        // to this activity. The server request below is sent regardless of that callback.
        submitter.a(notificationSwitch.isChecked() ? "Y" : "N", "Y",
                new AppPushAgreeCallback(this));

        // mngType "1" marks the master push switch, for example {"mngType":"1","noticeYn":"N",...}
        // after switching it off.
        ServiceCaller.call(this, AppConfig.ServiceCode.REQ_APPPUSH_UPD,
                new EmptyRequest(),
                createPushRequestJson("1", notificationSwitch.isChecked()));
    }

    /**
     * 포인트 푸시설저
     */
    private void updatePointPush() {
        // mngType "2" marks the point notification checkbox.
        pushMode = PushMode.PUSH_POINT;

        ServiceCaller.call(this, AppConfig.ServiceCode.REQ_APPPUSH_UPD,
                new EmptyRequest(),
                createPushRequestJson("2", notificationPointCheckbox.isChecked()));
    }

    /**
     * 이벤트 푸시 설저
     */
    private void updateEventPush() {
        // mngType "3" marks the event checkbox; only this mode shows a dated confirmation dialog
        // on success.
        pushMode = PushMode.PUSH_EVENT;


        ServiceCaller.call(this, AppConfig.ServiceCode.REQ_APPPUSH_UPD,
                new EmptyRequest(),
                createPushRequestJson("3", notificationEventCheckbox.isChecked()));
    }

    /**
     * 지문등록/삭제
     */
    private void toggleFingerPrint() {

        // UMA client 로 요청
        if (fingerPrintSwitch.isChecked()) {
            // With no user info, nothing is requested and the switch keeps its new checked state
            // until the next refresh re-reads AppSettings.
            if (HppApplication.getInstance().getUserInfo() != null) {
                String userId = HppApplication.getInstance().getUserInfo().getUserId();

                FidoManager fidoManager = new FidoManager(this);


                // 기등록 유저 체크
                boolean isProc = fidoManager.requestOperation(userId, umaOperationListener);
                // When requestOperation returns false, the registration screen is opened instead,
                // with TAG identifying the caller.
                if (!isProc) {
                    // 등록 or 등록정보가 없는 경우.
                    FidoRegActivity.start(this, TAG);
                }
            }
        } else {
            // 저장된 지문 설정 초기화
            AppSettings.setFingerprintEnabled(HppApplication.getInstance(), false);
            // All three stored values are cleared before the refresh, so refreshFingerPrintSwitch
            // reads a disabled flag and leaves the switch unchecked.
            AppSettings.setFingerprintState(HppApplication.getInstance(), 0);
            AppSettings.setFingerprintUserId(this, null);

            refreshFingerPrintSwitch();
        }
    }

    private void openLicense() {
        Intent intent = new Intent(this, SettingLicenseActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_in, R.anim.fadeout);


    }

    private void openLockReset() {
        Intent intent = new Intent(this, SettingLockChkActivity.class);
        startActivity(intent);
    }

    /**
     * Turning the switch on opens lock input for a result. Turning it off only shows a
     * confirmation dialog, so the stored lock flag is unchanged until a delete succeeds.
     */
    private void toggleLockNumber() {
        if (lockNumberSwitch.isChecked()) {
            startLockRegistration();
        } else {
            // lock number 해제 확인
            DialogUtil.showConfirm(this, R.string.alert_clear,
                    R.string.alert_cancel, null, "",
                    HppApplication.getInstance().getResources().getString(R.string.alert_message_26),
                       new ConfirmClickListener(this),

                    new CancelClickListener(this),
                    new NeutralClickListener(this), true);
        }
    }

    /**
     * LOCK 등록 시작
     */
    private void startLockRegistration() {
        Logger.debug(TAG, "request lock registration");
        // The false argument and REQUEST_CODE_LOCK_INPUT go to SettingLockInputActivity. Whatever
        // the outcome, onActivityResult refreshes, so a cancelled entry puts the switch back to
        // the stored state.
        SettingLockInputActivity.startForResult(this, false, REQUEST_CODE_LOCK_INPUT);
    }

    final void requestLockDelete() {
        Logger.debug(TAG, "request lock delete");
        // Package-visible and final so code outside this class can trigger the delete. The answer
        // arrives in onTransactionResult under REQ_LOCK_DEL with an empty body string.
        ServiceCaller.call(this, AppConfig.ServiceCode.REQ_LOCK_DEL,
                new LockRequest(),
                "");
    }


    /**
     * Created once per activity instance and reused for each rooted-device alert raised in
     * onClick.
     */
    DialogInterface.OnClickListener logoutClickListener = new LogoutClickListener(this);

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.iv_top_left_button) {
            onBackPressed();
            return;
        }

        if (view.getId() == R.id.ll_open_license) {
            openLicense();
            return;
        }

        // Back and license are handled above this check, so they still work on a rooted device.
        // Every other control only raises the error alert here, yet a CheckBox has already flipped
        // visually until the next refresh.
        if (DeviceUtil.isRooted()) {
            // root 단말은 스위치모드 / 리셋모드 다 막음
            DialogUtil.showAlertWithListener(SettingMainActivity.this,
                    getResources().getString(R.string.error_logout),
                    logoutClickListener);
            return;

        }

        switch (view.getId()) {
            case R.id.iv_lock_number_switch:
                toggleLockNumber();
                break;
            case R.id.ll_lock_number_reset:
                openLockReset();
                break;
            case R.id.iv_finger_print_switch:
                toggleFingerPrint();
                break;
            case R.id.iv_notification_point_checkbox:
                updatePointPush();
                break;
            case R.id.iv_notification_event_checkbox:
                updateEventPush();
                break;
            case R.id.iv_notification_switch:
                updateAppPush();
                break;
            // Reached only while an update is required, because refreshUpdateStatus attaches this
            // listener to the update button only in that case.
            case R.id.tv_update_button:
                goToStore();
                break;


        }
    }

    private void goToStore() {
        String storeUrl = HppApplication.getInstance().getStoreUrl();
        DeviceUtil.openStore(this,
                HppApplication.getInstance().getPackageName(),
                storeUrl);
    }


    private void onSessionReady() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncing here covers returns from the lock reset, license and FIDO registration
        // screens, which do not report back through onActivityResult.
        refreshAllSettings();
        if (HppApplication.getInstance().getUserInfo() != null) {
            onSessionReady();
        }
    }

    private void refreshAllSettings() {
        refreshLockNumberSwitch();
        refreshFingerPrintSwitch();
        refreshPlaceholder();
        refreshUpdateStatus();
    }



    private void refreshFingerPrintSwitch() {
        // The switch shows checked only when fingerprint login is enabled and, on a non-rooted
        // device, the stored fingerprint user ID equals the current user's ID.
        boolean value = AppSettings.isFingerprintEnabled(this);
        if (value) {

            String fingerprintUserId = AppSettings.getFingerprintUserId(this);
            // On a rooted device the user match is skipped, so the stored enabled flag alone
            // decides the switch state.
            if (!DeviceUtil.isRooted()) {
                // Without a user (logged out) no stored fingerprint user matches.
                String cstMngtNo = HppApplication.getInstance().getUserInfo() != null
                        ? HppApplication.getInstance().getUserInfo().getUserId() : null;
                if (cstMngtNo == null || !cstMngtNo.equals(fingerprintUserId)) {
                    // 다른 유저인 경우 보여주지 않음.
                    value = false;
                }
            }
        }

        fingerPrintSwitch.setChecked(value);
    }

    final void refreshLockNumberSwitch() {
        // The reset row is enabled only while a lock is set, and the switch and row are always
        // driven by the same stored flag.
        lockNumberSwitch.setChecked(AppSettings.isLockEnabled(HppApplication.getInstance()));
        lockNumberResetLayout.setEnabled(AppSettings.isLockEnabled(HppApplication.getInstance()));
    }

    private void refreshPlaceholder() {
    }

    /**
     * 업데이트 상태 체크
     */
    private void refreshUpdateStatus() {

        // Shows the store button and the need-update text when an update is required. Otherwise it
        // hides the button and detaches its listener, so a stale click cannot open the store.
        if (DeviceUtil.isUpdateRequired()) {
            updateButton.setVisibility(View.VISIBLE);
            updateButton.setEnabled(true);
            updateButton.setOnClickListener(this);
            recentVersionText.setText(HppApplication.getInstance().getResources().getString(R.string.need_update));
        } else {
            updateButton.setVisibility(View.GONE);
            updateButton.setOnClickListener(null);
            recentVersionText.setText(HppApplication.getInstance().getResources().getString(R.string.recent_version));
        }

        versionText.setText(HppApplication.getInstance().getVersionName());
    }


    /**
     * Field initializers run during construction, so this listener exists before toggleFingerPrint
     * hands it to FidoManager.requestOperation.
     */
    UmaDevKit.UmaOperationListener umaOperationListener = new UmaOperationListenerImpl(this);


    /**
     * Example: ("2", true) gives {"mngType":"2","noticeYn":"Y","cstMngtNo":...}. Like
     * createCustomerInfoJson, it returns an empty string when any exception is thrown, including a
     * missing user.
     */
    private String createPushRequestJson(String mngType, boolean checked) {
        JSONObject object = new JSONObject();
        try {
            object.put("mngType", mngType);
            object.put("noticeYn", checked ? "Y" : "N");
            object.put("cstMngtNo", HppApplication.getInstance().getUserInfo().getCustomerManagementNo());
        } catch (JSONException e) {
            // JSON 에러
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return object.toString();
    }

    public static void start(Activity srcActivity) {
        startWithWebViewFlag(srcActivity, false);
    }

    /**
     * start() passes false. The flag is stored in the intent under EXTRA_FROM_ASC_WEBVIEW_KEY.
     */
    public static void startWithWebViewFlag(Activity srcActivity, boolean fromAscWebView) {
        Intent intent = new Intent(srcActivity, SettingMainActivity.class);
        intent.putExtra(EXTRA_FROM_ASC_WEBVIEW_KEY, fromAscWebView);
        srcActivity.startActivity(intent);
    }

    private void onUnusedClick(View view) {
    }

    private String formatToday() {
        Date today = new Date();
        // Produces a four-digit year, two-digit month and two-digit day separated by dots, using
        // the device's default locale and time zone. The result is inserted into the event push
        // dialogs.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String datePretty = dateFormat.format(today);
        return datePretty;
    }

    @Override
    public void onTransactionResult(int requestCode, BridgeData bridgeData) {
        super.onTransactionResult(requestCode, bridgeData);

        // Only after the superclass has handled the result is a null payload ignored.
        if (bridgeData == null) {
            return;
        }

        try {
            String code = bridgeData.code;
            String message = bridgeData.message;

            // Request codes are compared with the ordinal of AppConfig.ServiceCode, so each branch
            // handles exactly one service.
            if (requestCode == AppConfig.ServiceCode.REQ_APPPUSH_INFO.ordinal()) {
                // Code "3000" is treated as success in all three branches; any other code shows
                // the server message.
                if ("3000".equals(code)) {
                    bridgeData.data.getString("flxbnfPushNotyYn"); // 혜택 정보
                    // JSONObject.getString throws when a key is missing or null, which skips the
                    // checkbox updates and ends in the catch below.
                    String pointAgree = bridgeData.data.getString("wfrPNotyYn"); // 포인트
                    String eventAgree = bridgeData.data.getString("evtNotyYn"); // 이벤트

                    // 앱 푸시 설정
                    notificationSwitch.setChecked("Y".equals(l_2.a(getActivityContext()).o()));
                    // A checkbox is checked only for an exact "Y"; any other value unchecks it.
                    notificationPointCheckbox.setChecked("Y".equals(pointAgree));
                    notificationEventCheckbox.setChecked("Y".equals(eventAgree));

                } else {
                    DialogUtil.showAlert(this, message);
                }
            } else if (requestCode == AppConfig.ServiceCode.REQ_APPPUSH_UPD.ordinal()) {
                if ("3000".equals(code)) {
                    // The PUSH and PUSH_POINT modes need nothing more on success, because the
                    // checkbox already shows the new state.
                    switch (pushMode) {
                        case PUSH:
                            break;
                        case PUSH_POINT:
                            break;
                        case PUSH_EVENT:

                            // The dialog wording follows the event checkbox's current state, and
                            // both variants include today's date from formatToday.
                            if (notificationEventCheckbox.isChecked()) {
                                String agreeMessage = getString(R.string.dialog_setting_push_agree_description, formatToday());
                                DialogUtil.showAlertWithListener(this, agreeMessage, new OnPushAgreeTextClickListener(this));

                            } else {
                                String notAgreeMessage = getString(R.string.dialog_setting_push_not_agree_description, formatToday());
                                DialogUtil.showAlertWithListener(this, notAgreeMessage, new OnPushAgreeTextClickListener(this));
                            }
                            break;
                    }
                } else {
                    // 실패 시 변경한 체크 상태 되돌림
                    switch (pushMode) {
                        case PUSH:
                            // Flipping the control back undoes the click's toggle, since the
                            // server did not accept the change. This relies on pushMode still
                            // matching the request that failed.
                            notificationSwitch.setChecked(!notificationSwitch.isChecked());
                            break;
                        case PUSH_POINT:
                            notificationPointCheckbox.setChecked(!notificationPointCheckbox.isChecked());
                            break;
                        case PUSH_EVENT:
                            notificationEventCheckbox.setChecked(!notificationEventCheckbox.isChecked());
                            break;
                    }

                    DialogUtil.showAlert(this, message);
                }
            } else if (requestCode == AppConfig.ServiceCode.REQ_LOCK_DEL.ordinal()) {
                if ("3000".equals(code)) {
                    AppSettings.setLockEnabled(HppApplication.getInstance(), false);
                } else {
                    DialogUtil.showAlert(this, bridgeData.message);
                }

				// Runs on success and failure alike, so the switch always ends up matching the
				// stored lock flag.
				refreshLockNumberSwitch();
            }

        } catch (Exception e) {
            // Any exception in parsing or UI updates is only logged, so the controls keep whatever
            // state they had reached.
            Logger.error(e);
        }

    }

    /**
     * appPush 수신 동의 로그 처리
     */
    protected void logMarketingNotice(String notiFlag, String marketingFlag, String tmsSucceeded) {
        // Writes the three flags in one info log line under the fixed tag "SettingMainActivity".
        Logger.info("SettingMainActivity", "mrktNotyRcvYn [" + notiFlag + "], choUNo1AgYn [" + marketingFlag + "], choUNo2AgYn [" + tmsSucceeded + "]");


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes everything, not only the lock, because the lock switch must drop back if no
        // lock was registered.
        if (requestCode == REQUEST_CODE_LOCK_INPUT) {
            // update the locks
            refreshAllSettings();
        }
    }


    @Override
    public void finish() {
        // onBackPressed and the top-left button both end here, so every exit from this screen uses
        // the fade-in and slide-down transition.
        overridePendingTransition(R.anim.fadein, R.anim.anim_out_down);
        super.finish();
    }



}
