/*
 * Collects a four-digit lock number twice through a secure numeric keypad, shows entry progress as
 * bullet images, and sends the value to a service once both entries match. Keypad events drive
 * updateFirstFieldDisplay and updateSecondFieldDisplay. A full first entry moves the keypad to the
 * second field and keeps the h() value in passwordInput for comparison. Outside modify mode a
 * match first sends REQ_LOCK_REG_CHK, and a 5004 reply chains into REQ_LOCK_REG; modify mode goes
 * straight to REQ_LOCK_REG. The current digit's bullet blinks on a 500 ms loop that is stopped
 * through a shared pending list.
 */
package com.belrelor.plus.acty.setting.lock;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.base.config.AppConfig;
import base.app.core.net.data.BridgeData;
import core.infra.app.network.option.RequestOptions;
import base.app.core.net.service.ServiceCaller;
import core.infra.app.request.lock.LockRequest;
import base.app.core.util.DialogUtil;
import base.app.core.util.Logger;
import core.infra.app.util.SecureKeypad;

import com.melvivio.nfilter.a.a.c_2;
import com.belrelor.plus.R;
import com.belrelor.plus.acty.BaseActivity;
import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own back button, both entry areas and the later button;
 * onClick routes each by view id.
 */
public class SettingLockInputActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_INVOKE_MAIN_ON_FINISH = "INTENT_EXTRA_NEED_MAIN_ACTIVITY_INVOKE_WHEN_FINISH_FLAG";
    /**
     * Field names given to the keypad; onKeypadEvent matches the event's e() value, read as a
     * string, against these to decide which field an event updates.
     */
    private static final String FIELD_FIRST_KEY = "LOCK_NUMBER_NFILTER_FIELD_FIRST";
    private static final String FIELD_SECOND_KEY = "LOCK_NUMBER_NFILTER_FIELD_SECOND";
    private static final String EXTRA_MODIFY_FLAG = "INTENT_EXTRA_MODIFY_FLAG";
    private final String className = SettingLockInputActivity.class.getName();
    private TextView titleText;
    private TextView lockSettingTitle;
    private LinearLayout firstPassArea;
    private LinearLayout secondPassArea;
    private ImageView firstDigit1;
    private ImageView firstDigit2;
    private ImageView firstDigit3;
    private ImageView firstDigit4;
    private ImageView secondDigit1;
    private ImageView secondDigit2;
    private ImageView secondDigit3;
    private ImageView secondDigit4;
    private View backButton;
    private View nextTimeButton;
    // nFilter secure keypad
    private SecureKeypad nFilterKeypad;
    // 다음에 할래요 표시여부 첫 로그인차단의 경우만 제한적으로 사용
    private boolean firstLoginLock = false;
    /**
     * Holds the h() value of a complete first entry. It is empty until then and is cleared
     * whenever the first field changes or entry restarts, which also keeps the second area from
     * reopening the keypad.
     */
    private String passwordInput = "";
    /**
     * Selects REQ_LOCK_REG with modify params instead of the check-then-register path;
     * readIntentExtras forces it false for a first-login lock.
     */
    private boolean modifyMode = false;
    private boolean invokeMainOnFinish = false;
    /**
     * Guards pendingDigitViews, which the blink loop and setCurrentDigitView both touch.
     */
    private Object bulletLock = new Object();
    /**
     * The view whose bullet is blinking; set to null once a field reaches four digits.
     */
    private ImageView currentDigitView;
    /**
     * Views whose blink loop must stop on its next tick; each stop request is consumed by exactly
     * one tick.
     */
    ArrayList<ImageView> pendingDigitViews = new ArrayList<>();

    // true once the first field holds all four digits
    private boolean firstFieldFull;

    /**
     * Sets only the modify flag, so readIntentExtras sees false for the first-login and
     * invoke-main extras.
     */
    public static void startForResult(Activity activity, boolean modifyFlag, int resultId) {
        Intent i = new Intent(activity, SettingLockInputActivity.class);
        i.putExtra(EXTRA_MODIFY_FLAG, modifyFlag);
        activity.startActivityForResult(i, resultId);
    }

    public static void start(Context activity, boolean modifyFlag) {
        startWithOptions(activity, modifyFlag, false, false);
    }

    public static void startWithFirstLogin(Context activity, boolean modifyFlag, boolean firstLogin) {
        startWithOptions(activity, modifyFlag, firstLogin, false);
    }
    // 메인화면에서 다시 invoke 되는 구조를 취해야할때 요거 요거로 써서 해결
    public static void startWithOptions(Context activity, boolean modifyFlag, boolean firstLogin, boolean invokeMainWhenReturns) {
        // Uses startActivity, so unlike startForResult no result comes back to the caller.
        Intent i = new Intent(activity, SettingLockInputActivity.class);
        i.putExtra(EXTRA_MODIFY_FLAG, modifyFlag);
        i.putExtra("key_first_login_lock", firstLogin);
        i.putExtra(EXTRA_INVOKE_MAIN_ON_FINISH, invokeMainWhenReturns);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_input_setting);

        // Must run before initViews, which reads firstLoginLock to decide whether the later button
        // is shown.
        readIntentExtras();

        initViews();
    }

    private void readIntentExtras() {
        Intent i = getIntent();
        if (i != null) {
            firstLoginLock = i.getBooleanExtra("key_first_login_lock", false);
            modifyMode = i.getBooleanExtra(EXTRA_MODIFY_FLAG, false);
            invokeMainOnFinish = i.getBooleanExtra(EXTRA_INVOKE_MAIN_ON_FINISH, false);
            // A first-login lock always takes the new-registration path, so modify mode is cleared
            // even if requested.
            if (firstLoginLock) {
                modifyMode = false;
            }
        }
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.tv_top_title);
        titleText.setText(getResources().getString(R.string.Setting_Sub_Title_1_1));

        lockSettingTitle = (TextView) findViewById(R.id.tv_lock_setting_title);
        lockSettingTitle.setText(Html.fromHtml(getResources().getString(R.string.input_use_lock_number)));

        backButton = findViewById(R.id.iv_top_left_button);
        backButton.setOnClickListener(this);
        firstPassArea = (LinearLayout) findViewById(R.id.ll_pass_area_1);
        secondPassArea = (LinearLayout) findViewById(R.id.ll_pass_area_2);

        // Password entry bullets.
        firstDigit1 = (ImageView) findViewById(R.id.iv_pass_1_1);
        firstDigit2 = (ImageView) findViewById(R.id.iv_pass_1_2);
        firstDigit3 = (ImageView) findViewById(R.id.iv_pass_1_3);
        firstDigit4 = (ImageView) findViewById(R.id.iv_pass_1_4);
        secondDigit1 = (ImageView) findViewById(R.id.iv_pass_2_1);
        secondDigit2 = (ImageView) findViewById(R.id.iv_pass_2_2);
        secondDigit3 = (ImageView) findViewById(R.id.iv_pass_2_3);
        secondDigit4 = (ImageView) findViewById(R.id.iv_pass_2_4);

        nextTimeButton = findViewById(R.id.btn_nexttime);
        nextTimeButton.setOnClickListener(this);

        // The later button only calls finish(), leaving the lock unregistered.
        if (firstLoginLock) {
            nextTimeButton.setVisibility(View.VISIBLE);
        } else {
            nextTimeButton.setVisibility(View.GONE);
        }
        nFilterKeypad = new SecureKeypad(this);
        nFilterKeypad.setHeightRatio(0.35f);

        // If touch area's clicked, show N-Filter's keyboard.
        firstPassArea.setOnClickListener(this);
        secondPassArea.setOnClickListener(this);

        // Both displays start at zero; since updateFirstFieldDisplay clears firstFieldFull, only
        // the first field's first digit blinks and the second field stays static. The keypad is
        // then bound to the first field.
        updateFirstFieldDisplay(0);
        updateSecondFieldDisplay(0);
        showNFilterForField(FIELD_FIRST_KEY);
    }
    private void hideKeypadIfShown() {
        if (nFilterKeypad.getVisibility() == View.VISIBLE) {
            nFilterKeypad.setVisibility(View.GONE);
        }
    }

    public void closeNFilter(View activity) {
        if (nFilterKeypad.getVisibility() == View.VISIBLE) {
            nFilterKeypad.setVisibility(View.GONE);
        }
    }

    /**
     * Hides a visible keypad, then rebinds it to the given field with a new KeypadEventListener
     * each call, numeric type, no toolbar and no enter key.
     */
    public void showNFilterForField(String tagStr) {
        hideKeypadIfShown();
        nFilterKeypad.setFieldName(tagStr);
        nFilterKeypad.setOnKeyListener(new KeypadEventListener(this));
        nFilterKeypad.setToolbarVisible(false);
        nFilterKeypad.setEnterKeyEnabled(false);
        nFilterKeypad.setKeypadType(SecureKeypad.TYPE_NUMBER);
        // Marks the first field full so a following updateSecondFieldDisplay(0) starts blinking
        // the second field's first digit.
        if (FIELD_SECOND_KEY.equals(tagStr)) {
            firstFieldFull = true;
        }
    }

    @Override
    public void onResponse(int responseCode, BridgeData bridgeData) {
        super.onResponse(responseCode, bridgeData);
        // Skips replies that arrive while the activity is closing, so no dialog is shown on a
        // finishing screen.
        if (bridgeData != null && !isFinishing()) {
            try {
                DialogInterface.OnClickListener listener;
                // 비밀번호 체크.
                if (responseCode == AppConfig.ServiceCode.REQ_LOCK_REG_CHK.ordinal()) {
                    // On 5004 the reply object is cast to LockRequest and sent again as
                    // REQ_LOCK_REG with its register params and no progress indicator. Any other
                    // code clears both displays and shows the server message.
                    if ("5004".equals(bridgeData.resultCode)) {
                        LockRequest request = (LockRequest) bridgeData;
                        AppConfig.ServiceCode eServiceCode = AppConfig.ServiceCode.REQ_LOCK_REG;
                        ServiceCaller.request(this, eServiceCode, request, new RequestOptions().setProgressVisible(false),
                                request.getRegisterParams());
                    } else {
                        updateFirstFieldDisplay(0);
                        updateSecondFieldDisplay(0);

                        listener = new LockCheckDialogListener(this);
                        DialogUtil.showAlert(this, bridgeData.resultMessage, listener);
                    }
                }
                // 비밀번호 등록.
                else if (responseCode == AppConfig.ServiceCode.REQ_LOCK_REG.ordinal()) {
                    // On 3000 the empNum is read from resultData; if it is missing, getString
                    // throws JSONException, which the catch below logs, so no settings change and
                    // no dialog appears.
                    if ("3000".equals(bridgeData.resultCode)) {
                        String empNum = bridgeData.resultData.getString("empNum");

                        AppSettings.setEmpNum(HppApplication.getContext(), empNum);
                        AppSettings.setLockEnabled(HppApplication.getContext(), true);
                        AppSettings.setLockType(HppApplication.getContext(), 2);

                        listener = new LockRegisteredDialogListener(this);
                        DialogUtil.showAlert(this, bridgeData.resultMessage, listener);
                    } else {
                        updateFirstFieldDisplay(0);
                        updateSecondFieldDisplay(0);

                        listener = new LockRegisterFailedDialogListener(this);
                        DialogUtil.showAlert(this, bridgeData.resultMessage, listener);
                    }
                }
            } catch (Exception e) {
                Logger.error(e);
            }

        }
    }

    // Handles key events from the nFilter keypad.
    public void onKeypadEvent(c_2 nfilterEv) {
        // Focus events are only logged and then fall through to hide the keypad at the end.
        if (nfilterEv.f() == c_2.NEXTFOCUS) { // next focus
            Logger.debug(className, "NFILTER.NEXTFOCUS");
        } else if (nfilterEv.f() == c_2.PREFOCUS) { // pre focus
            Logger.debug(className, "NFILTER.PREFOCUS");
        } else if (nfilterEv.f() == c_2.DONEFOCUS) { // done focus
            Logger.debug(className, "NFILTER.DONEFOCUS");
        } else {
            String encryptedInput = nfilterEv.c();
            int bullets = nfilterEv.i();
            String inputHash = nfilterEv.h();

            // A zero or negative count resets only the matching field to its empty look and
            // returns, leaving the keypad as it is.
            if (nfilterEv.i() <= 0) {
                if (nfilterEv.e() != null && new String(nfilterEv.e()).equals(FIELD_FIRST_KEY)) {
                    updateFirstFieldDisplay(0);
                } else if (nfilterEv.e() != null && new String(nfilterEv.e()).equals(FIELD_SECOND_KEY)) {
                    updateSecondFieldDisplay(0);
                }
                return;
            }
            // Every first-field change clears passwordInput, so an older full entry cannot match a
            // new partial one. For example, with 3 bullets digit four blinks and passwordInput
            // stays empty; at 4 the keypad moves to the second field before
            // updateSecondFieldDisplay(0) starts its blink.
            if (nfilterEv.e() != null && new String(nfilterEv.e()).equals(FIELD_FIRST_KEY)) {
                passwordInput = "";
                updateFirstFieldDisplay(bullets);
                if (bullets == 4) {
                    showNFilterForField(FIELD_SECOND_KEY);
                    passwordInput = inputHash;
                }
                updateSecondFieldDisplay(0);
                return;
            }
            // Events for any other field name, or with no name, are ignored.
            if (nfilterEv.e() == null || !new String(nfilterEv.e()).equals(FIELD_SECOND_KEY)) {
                return;
            }
            updateSecondFieldDisplay(bullets);
            // Only a full four-bullet second entry goes on to the comparison.
            if (bullets != 4) {
                return;
            }
            // Compares the h() values of both entries; on a mismatch the whole entry restarts and
            // the return skips the final keypad hide.
            if (!passwordInput.equals(inputHash)) {
                DialogUtil.showAlert(this, HppApplication.getContext().getResources().getString(R.string.dialog_message_lock_number_and_confirm_not_matched));
                resetPasswordEntry();
                return;
            }

            // The request is built from the c() value, not the compared h() value.
            LockRequest request = new LockRequest(encryptedInput);
            if (!modifyMode) {
                AppConfig.ServiceCode eServiceCode = AppConfig.ServiceCode.REQ_LOCK_REG_CHK;
                ServiceCaller.request(this, eServiceCode, request, request.getRegisterParams());
            } else {
                AppConfig.ServiceCode eServiceCode = AppConfig.ServiceCode.REQ_LOCK_REG;
                ServiceCaller.request(this, eServiceCode, request, request.getModifyParams());
            }
        }
        // Reached only after a focus event or after a request is sent; partial entries and
        // mismatches return earlier.
        nFilterKeypad.setVisibility(View.GONE);
    }

    /**
     * Wraps the value under the key simplePw and returns null if the put fails.
     */
    private String buildPasswordJson(String password) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("simplePw", password);
        } catch (JSONException e) {
            Logger.error(e);
            return null;
        }
        return obj.toString();
    }
    /**
     * Clears the stored first entry and both displays, then rebinds the keypad to the first field;
     * with passwordInput empty, taps on the second area will not open the keypad until the first
     * entry is complete again.
     */
    void resetPasswordEntry() {
        passwordInput = "";
        updateFirstFieldDisplay(0);
        updateSecondFieldDisplay(0);
        hideKeypadIfShown();
        showNFilterForField(FIELD_FIRST_KEY);
    }

    /**
     * Switching views queues the old one to stop its loop and starts a loop on the new one.
     * Passing the same view does nothing, so one view never gets two loops; passing null only
     * queues the old view, since toggleDigitBullet returns on null.
     */
    private void setCurrentDigitView(ImageView view) {
        if (currentDigitView != view) {
            addPendingDigitView(currentDigitView);
            toggleDigitBullet(view);
            currentDigitView = view;
        }
    }

    // Blinks the bullet of the current digit until another digit becomes current.
    private void toggleDigitBullet(final ImageView view) {
        // A queued view consumes its entry and stops here, so a stop takes effect on the next
        // tick, up to 500 ms later.
        synchronized (bulletLock) {
            if (pendingDigitViews.contains(view)) {
                pendingDigitViews.remove(view);
                return;
            }
        }
        if (view == null) {
            return;
        }
        // Stops rescheduling once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The tag holds the drawable to show on this tick and alternates between bullet_text2 and
        // transparent. The first tick shows bullet_text2 and tags transparent; 500 ms later it
        // shows transparent and tags bullet_text2 again.
        if (view.getTag() == null) {
            view.setTag(R.drawable.bullet_text2);
        }
        int resid = (int) view.getTag();
        view.setImageResource(resid);
        view.setTag(resid == R.drawable.bullet_text2 ? R.drawable.transparent : R.drawable.bullet_text2);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleDigitBullet(view);
            }
        }, 500L);
    }

    private void addPendingDigitView(ImageView view) {
        synchronized (bulletLock) {
            pendingDigitViews.add(view);
        }
    }

    /**
     * Clears firstFieldFull first and sets it true only at four bullets; any value outside 0 to 4
     * changes no images but still clears the flag. For example, with 2 bullets digits one and two
     * show bullet_text1, digit three blinks and digit four shows bullet_text2.
     */
    private void updateFirstFieldDisplay(int bullets) {
        firstFieldFull = false;
        switch (bullets) {
            case 0:
                setCurrentDigitView(firstDigit1);
                firstDigit2.setImageResource(R.drawable.bullet_text2);
                firstDigit3.setImageResource(R.drawable.bullet_text2);
                firstDigit4.setImageResource(R.drawable.bullet_text2);
                break;
            case 1:
                setCurrentDigitView(firstDigit2);
                firstDigit1.setImageResource(R.drawable.bullet_text1);
                firstDigit3.setImageResource(R.drawable.bullet_text2);
                firstDigit4.setImageResource(R.drawable.bullet_text2);
                break;
            case 2:
                setCurrentDigitView(firstDigit3);
                firstDigit1.setImageResource(R.drawable.bullet_text1);
                firstDigit2.setImageResource(R.drawable.bullet_text1);
                firstDigit4.setImageResource(R.drawable.bullet_text2);
                break;
            case 3:
                setCurrentDigitView(firstDigit4);
                firstDigit1.setImageResource(R.drawable.bullet_text1);
                firstDigit2.setImageResource(R.drawable.bullet_text1);
                firstDigit3.setImageResource(R.drawable.bullet_text1);
                break;
            case 4:
                setCurrentDigitView(null);
                firstDigit1.setImageResource(R.drawable.bullet_text1);
                firstDigit2.setImageResource(R.drawable.bullet_text1);
                firstDigit3.setImageResource(R.drawable.bullet_text1);
                firstDigit4.setImageResource(R.drawable.bullet_text1);
                firstFieldFull = true;
                break;

            default:
                break;
        }
    }

    /**
     * Same layout as the first field, but it leaves firstFieldFull unchanged and reads it only for
     * the empty case.
     */
    private void updateSecondFieldDisplay(int bullets) {
        switch (bullets) {
            case 0:
                // The second field's first digit blinks only when the first field is full;
                // otherwise it is drawn as a static bullet.
                if (firstFieldFull) {
                    setCurrentDigitView(secondDigit1);
                } else {
                    secondDigit1.setImageResource(R.drawable.bullet_text2);
                }
                secondDigit2.setImageResource(R.drawable.bullet_text2);
                secondDigit3.setImageResource(R.drawable.bullet_text2);
                secondDigit4.setImageResource(R.drawable.bullet_text2);
                break;
            case 1:
                setCurrentDigitView(secondDigit2);
                secondDigit1.setImageResource(R.drawable.bullet_text1);
                secondDigit3.setImageResource(R.drawable.bullet_text2);
                secondDigit4.setImageResource(R.drawable.bullet_text2);
                break;
            case 2:
                setCurrentDigitView(secondDigit3);
                secondDigit1.setImageResource(R.drawable.bullet_text1);
                secondDigit2.setImageResource(R.drawable.bullet_text1);
                secondDigit4.setImageResource(R.drawable.bullet_text2);
                break;
            case 3:
                setCurrentDigitView(secondDigit4);
                secondDigit1.setImageResource(R.drawable.bullet_text1);
                secondDigit2.setImageResource(R.drawable.bullet_text1);
                secondDigit3.setImageResource(R.drawable.bullet_text1);
                break;
            case 4:
                setCurrentDigitView(null);
                secondDigit1.setImageResource(R.drawable.bullet_text1);
                secondDigit2.setImageResource(R.drawable.bullet_text1);
                secondDigit3.setImageResource(R.drawable.bullet_text1);
                secondDigit4.setImageResource(R.drawable.bullet_text1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides a visible keypad, and the next one finishes the
        // activity.
        if (nFilterKeypad.getVisibility() == View.VISIBLE) {
            nFilterKeypad.setVisibility(View.GONE);
            return;
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        String field = null;
        switch (view.getId()) {
            case R.id.iv_top_left_button:
                onBackPressed();
                break;

            case R.id.ll_pass_area_1:
                // Tapping the first area always resets its display to zero and rebinds the keypad,
                // but it does not clear passwordInput.
                updateFirstFieldDisplay(0);
                field = FIELD_FIRST_KEY;
                break;

            case R.id.ll_pass_area_2:
                updateSecondFieldDisplay(0);
                // The second area reopens the keypad only after a full first entry has set
                // passwordInput; otherwise it only resets the display.
                if (passwordInput.length() > 0) {
                    field = FIELD_SECOND_KEY;
                }
                break;

            case R.id.btn_nexttime:
                finish();
                break;

            default:
                break;
        }
        if (field != null) {
            showNFilterForField(field);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initViews has created the keypad.
        if (nFilterKeypad != null) {
            nFilterKeypad.release();
        }
        super.onDestroy();
    }


}
