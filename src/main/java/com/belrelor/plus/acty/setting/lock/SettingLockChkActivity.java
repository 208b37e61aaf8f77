/*
 * Reads a four-digit PIN from a numeric SecureKeypad and shows progress with four dot images,
 * where the next empty slot blinks every 500 ms. Each keypad input event stores the text and digit
 * count in password and focusIndex. When the count reaches four, or done is pressed at four, the
 * PIN is sent once as {"simplePw": ...} with service code REQ_LOCK_CHK. onServiceResult then opens
 * SettingLockInputActivity, or resets the input and shows an alert. Blink scheduling shares
 * focusedImage and blinkingViews under lock, because the delayed blink runnables run later than
 * the focus changes that cancel them.
 */
package com.belrelor.plus.acty.setting.lock;

import com.melvivio.nfilter.a.a.c_2;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.base.config.AppConfig;
import base.app.core.net.data.BridgeData;
import base.app.core.net.service.ServiceCaller;
import base.app.core.util.DialogUtil;
import core.infra.app.util.SecureKeypad;
import base.app.core.util.Logger;

import com.belrelor.plus.R;
import com.belrelor.plus.acty.BaseActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 잠금화면 설정하기 팝업
 * </pre>
 */

public class SettingLockChkActivity extends BaseActivity implements View.OnClickListener {

    private final String logTag = SettingLockChkActivity.class.getName();

    /**
     * The keypad is created in initViews, configured in setupNFilter, hidden on focus events and
     * on back, and released in onDestroy.
     */
    private SecureKeypad nFilter;
    private View backButton = null;
    private View unusedView = null;
    private TextView titleView = null;

    // 비밀번호 입력 UI
    private LinearLayout passArea;
    private ImageView passImage1;
    private ImageView passImage2;
    private ImageView passImage3;
    private ImageView passImage4;
    private ImageView focusedImage;

    /**
     * password and focusIndex are overwritten by every keypad input event, not accumulated here.
     * focusIndex is compared with 4 to decide when to send the check.
     */
    private String password;
    private int focusIndex;
    private String pendingValue;
    /** Whether the current four digits were sent for the check (so done does not send them twice). */
    private boolean checkRequested;
    /**
     * lock guards focusedImage and blinkingViews.
     */
    private Object lock = new Object();
    /**
     * This holds views whose next blink tick should be cancelled. queueBlink adds a view when
     * focus leaves it, and blinkImage consumes the entry instead of toggling that view.
     */
    ArrayList<ImageView> blinkingViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lock_check_setting);

        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_top_title);
        titleView.setText(getResources().getString(R.string.Setting_Sub_Title_1_1));

        backButton = findViewById(R.id.iv_top_left_button);
        backButton.setOnClickListener(this);

        // 비밀번호 입력 UI
        passArea = (LinearLayout) findViewById(R.id.ll_pass_area);
        passImage1 = (ImageView) findViewById(R.id.iv_pass_1);
        passImage2 = (ImageView) findViewById(R.id.iv_pass_2);
        passImage3 = (ImageView) findViewById(R.id.iv_pass_3);
        passImage4 = (ImageView) findViewById(R.id.iv_pass_4);

        // 키보드 설정
        nFilter = new SecureKeypad(this);
        nFilter.setKeypadRatio(0.35f); // 키보드 사이즈

        passArea.setOnClickListener(new PassAreaClickListener(this));

        // Starting at 0 makes the first slot blink and sets the other three to bullet_text2.
        updatePassDots(0);

        setupNFilter();
    }

    final void setupNFilter() {
        if (nFilter.getVisibility() == View.VISIBLE) {
            nFilter.setVisibility(View.GONE);
        }

        hideKeyboard(getCurrentFocus());
        // The field tag is set to logTag; onNFilterEvent ignores the UI for events whose tag text
        // does not equal logTag.
        nFilter.setFieldTag(logTag);
        nFilter.setInputTitle(R.string.text_title_login_simple, 4);
        nFilter.setListener(new KeypadEventListener(this));

        nFilter.setShuffleEnabled(false);
        nFilter.setToolbarEnabled(false);
        nFilter.setOptionFlags(SecureKeypad.TYPE_NUMBER);
    }

    /**
     * When focus changes, the old view is queued so its pending blink stops, and the new view
     * starts blinking at once. With null as the new focus, as at four digits, no view starts
     * blinking.
     */
    private void moveFocus(ImageView newFocus) {
        if (focusedImage != newFocus) {
            queueBlink(focusedImage);
            blinkImage(newFocus);
            synchronized (lock) {
                focusedImage = newFocus;
            }
        }
    }

    /**
     * A queued view is removed from the list and returned on without toggling or posting, which
     * uses up the cancel request.
     */
    void blinkImage(final ImageView imageView) {
        // if the view is queued in blinkingViews, just remove it from the list so its pending blink stops (otherwise images will get stuck in the blink cycle)
        synchronized (lock) {
            if (blinkingViews.contains(imageView)) {
                blinkingViews.remove(imageView);
                return;
            }
        }

        if (imageView == null) {
            return;
        }
        // Once the activity is finishing, no further blink is drawn or scheduled.
        if (isFinishing()) {
            return;
        }

        // The tag holds the drawable to show on this tick, and the first call defaults to
        // bullet_text2. For example, a tag of bullet_text2 draws the dot and flips the tag to
        // transparent, so 500 ms later the slot is drawn blank and the tag flips back.
        if (imageView.getTag() == null) {
            imageView.setTag(R.drawable.bullet_text2);
        }

        int resourceId = (Integer) imageView.getTag();
        imageView.setImageResource(resourceId);
        imageView.setTag(resourceId == R.drawable.bullet_text2 ? R.drawable.transparent : R.drawable.bullet_text2);
        imageView.postDelayed(new BlinkRunnable(this, imageView), 500);
    }


    private void queueBlink(ImageView imageView) {
        synchronized (lock) {
            blinkingViews.add(imageView);
        }
    }

    /**
     * length is the number of digits entered. Filled slots get bullet_text1, slots after the
     * focused one get bullet_text2, and the focused slot blinks. For example, 2 fills slots 1 and
     * 2, blinks slot 3 and leaves slot 4 empty. Values outside 0 to 4 change nothing.
     */
    private void updatePassDots(int length) {
        switch (length) {
            case 0:
                moveFocus(passImage1);
                passImage2.setImageResource(R.drawable.bullet_text2);
                passImage3.setImageResource(R.drawable.bullet_text2);
                passImage4.setImageResource(R.drawable.bullet_text2);
                break;
            case 1:
                moveFocus(passImage2);
                passImage1.setImageResource(R.drawable.bullet_text1);
                passImage3.setImageResource(R.drawable.bullet_text2);
                passImage4.setImageResource(R.drawable.bullet_text2);
                break;
            case 2:
                moveFocus(passImage3);
                passImage1.setImageResource(R.drawable.bullet_text1);
                passImage2.setImageResource(R.drawable.bullet_text1);
                passImage4.setImageResource(R.drawable.bullet_text2);
                break;
            case 3:
                moveFocus(passImage4);
                passImage1.setImageResource(R.drawable.bullet_text1);
                passImage2.setImageResource(R.drawable.bullet_text1);
                passImage3.setImageResource(R.drawable.bullet_text1);
                break;
            case 4:
                moveFocus(null);
                passImage1.setImageResource(R.drawable.bullet_text1);
                passImage2.setImageResource(R.drawable.bullet_text1);
                passImage3.setImageResource(R.drawable.bullet_text1);
                passImage4.setImageResource(R.drawable.bullet_text1);
                break;
        }

    }

    /**
     * Clearing checkRequested lets the next four digits be sent again after a failed check.
     */
    private void resetState() {
        checkRequested = false;
        password = "";
        focusIndex = 0;
        pendingValue = "";
    }

    /**
     * Returns null if the JSONException is caught; otherwise returns the object text with the
     * single key simplePw.
     */
    private String buildPasswordJson(String pwd){
        JSONObject param = new JSONObject();

        try {
            param.put("simplePw", pwd);
        } catch (JSONException e) {
            Logger.error(e);
            return null;
        }
        return param.toString();
    }

    @Override
    public void onServiceResult(final int serviceCode, final BridgeData val) {

        // The base handling runs first, and results with no data are dropped before the code
        // check.
        super.onServiceResult(serviceCode, val);

        if(val == null){
            return;
        }

        if (serviceCode == AppConfig.ServiceCode.REQ_LOCK_CHK.ordinal()) {
            Logger.debug(logTag, "REQ_LOCK_CHK" + "SAME");
            // Only result code 3000 moves on. Any other code, including a null one, resets the
            // dots and the input state and shows the server message.
            if("3000".equals(val.resultCode)){
                // 간편 비밀번호 설정 화면으로 이동
                SettingLockInputActivity.start(this, true);
                finish();
            } else {
                updatePassDots(0);
                resetState();
                DialogUtil.showAlert(SettingLockChkActivity.this, val.resultMessage, new CheckFailDialogListener(this));
            }
        }
    }

    /**
     * 키패드 리스너
     */
    public void onNFilterEvent(c_2 event) {

        if (event.f() == c_2.NEXTFOCUS) {
            Logger.debug(logTag, "NFILTER.NEXTFOCUS");
        } else if (event.f() == c_2.PREFOCUS) {
            Logger.debug(logTag, "NFILTER.PREFOCUS");
        } else if (event.f() == c_2.DONEFOCUS) {
            Logger.debug(logTag, "NFILTER.DONEFOCUS");
            if( event.e() != null && new String(event.e()).equals(logTag)){
                if(focusIndex == 4){
                    // The 4th digit has sent the check already: done does not send it again.
                    if (!checkRequested) {
                        checkRequested = true;
                        // 비밀번호 확인 요청
                        ServiceCaller.request(this, AppConfig.ServiceCode.REQ_LOCK_CHK, buildPasswordJson(password));
                    }
                } else {
                    // With fewer than four digits, done only resets the dots before the keypad is
                    // hidden; password keeps its value.
                    updatePassDots(0);
                }
            }
        } else {
            // These are stored before the tag check, so events carrying another tag still
            // overwrite the buffered input.
            password = event.c();
            focusIndex = event.i();

            if (event.i() > 0) {
                if( event.e() != null && new String(event.e()).equals(logTag)){
                    updatePassDots(focusIndex);

                    // The check is sent as soon as the fourth digit arrives, without waiting for
                    // done.
                    if(focusIndex == 4){
                        checkRequested = true;
                        // 비밀번호 확인 요청
                        ServiceCaller.request(this, AppConfig.ServiceCode.REQ_LOCK_CHK, buildPasswordJson(password));
                    }
                }
            } else {
                // A count of zero, as after deleting every digit, returns the blink to the first
                // slot.
                if( event.e() != null && new String(event.e()).equals(logTag)){
                    updatePassDots(0);
                }
            }
            return;
        }

        // This is reached only by the three focus events.
        nFilter.setVisibility(View.GONE);
    }


    public void closeNFilter(View view) {
        if (nFilter.getVisibility() == View.VISIBLE) {
            nFilter.setVisibility(View.GONE);
        }
    }

    // Back 버튼
    public void onBackPressed() {

        // The first back press closes an open keypad; the screen finishes only when the keypad is
        // already hidden.
        if (nFilter.getVisibility() == View.VISIBLE) {
            nFilter.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    //------------------------------------------------------------------------------------
    // event listener
    //------------------------------------------------------------------------------------
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_left_button:
                // 뒤로가기 버튼
                onBackPressed();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // nFilter stays null until initViews runs, so the null check is needed before releasing
        // the keypad.
        if (nFilter != null) {
            nFilter.release();
        }
    }
}
