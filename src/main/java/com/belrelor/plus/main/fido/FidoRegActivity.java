/*
 * Runs the fingerprint registration wizard as a chain of fragments in one container. onCreate
 * reads the launch flags and opens either the retry step or the second step through showStep.
 * showStep swaps the fragment in and records currentStep, which onBackPressed reads to choose
 * between a cancel dialog and going back to the second step. registerOnServer sends the device key
 * for the logged-in user. onServiceResult either saves the key and fingerprint settings and
 * finishes with RESULT_OK, or shows the retry step. The static start helpers build the intents
 * whose extras onCreate reads.
 */
package com.belrelor.plus.main.fido;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core.base.config.AppConfig;
import base.app.core.net.data.BridgeData;
import base.app.core.net.data.EmptyRequest;
import base.app.core.net.service.ServiceCaller;
import base.app.core.util.DialogUtil;

import com.belrelor.plus.R;
import com.belrelor.plus.acty.BaseActivity;
import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.common.LoginRequestInfo;

public class FidoRegActivity extends BaseActivity {
    public final String TAG = "FidoRegActivity";
    /**
     * Intent extra with the caller's label. Every start helper sets it, and a successful
     * registration copies it unchanged into the result intent.
     */
    public static final String INVOKER_EXTRA = "INVOKER";
    /**
     * 웹뷰에서 실행되었는지 여부
     * */
    public static final String IS_FROM_WEBVIEW_EXTRA = "IS_FROM_WEBVIEW";
	/**
	 * Only startWithRetry sets this extra. When it is true, onCreate opens the retry step instead
	 * of the second step.
	 */
	public static final String IS_FIDO_RETRY_EXTRA = "INTENT_IS_FIDO_RETRY";
    private static final String INVOKE_FRAGMENT_KEY = "INVOKE_FRAGMENT";
    /** finish 호출시 메인접속여부 관련 */
    private static final String NEED_MAIN_ACTIVITY_INVOKE_FLAG_KEY = "INTENT_EXTRA_NEED_MAIN_ACTIVITY_INVOKE_WHEN_FINISH_FLAG";
    /**
     * Step codes passed to showStep and kept in currentStep; onBackPressed switches on the stored
     * value.
     */
    public static final int STATE_INIT = 0;
    public static final int STATE_STEP2 = 1;
    public static final int STATE_UNUSED = 2;
    public static final int STATE_NOTI = 3;
    public static final int STATE_RETRY = 4;
    public static final int STATE_ERROR = 5;
    /**
     * Starts at the second step and is overwritten by every showStep call.
     */
    private int currentStep = STATE_STEP2;

    private TextView titleView;
    private boolean needMainActivityOnFinish = false;
	private boolean isRetry = false;
    /**
     * The fragment most recently put into the container by showStep.
     */
    private FidoRegFragment currentFragment;
    private androidx.fragment.app.FragmentManager fragmentManager;
    private boolean isFromWebView = false;
    /**
     * Key from the last registerOnServer call, kept until the server answers so onServiceResult
     * can store it. A second call before the answer overwrites it.
     */
    private String pendingKey;
    View.OnClickListener backClickListener = new BackClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fido_reg);
        
        // Missing extras leave all three flags false, so a plain start opens the second step with
        // no main-activity or web view flag.
        if (getIntent() != null) {
        	needMainActivityOnFinish = getIntent().getBooleanExtra(NEED_MAIN_ACTIVITY_INVOKE_FLAG_KEY, false);
			isRetry = getIntent().getBooleanExtra(IS_FIDO_RETRY_EXTRA, false);
			isFromWebView = getIntent().getBooleanExtra(IS_FROM_WEBVIEW_EXTRA, false);
		}
        
		// Both branches set fragmentManager and the views before showStep, because showStep
		// commits through fragmentManager and would fail if it were still null.
		if(isRetry){
			fragmentManager = getSupportFragmentManager();
			initViews();
			showStep(STATE_RETRY);
		}else{
			fragmentManager = getSupportFragmentManager();
			initViews();
			showStep(STATE_STEP2);
		}
        
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_top_title);
        titleView.setText(getResources().getString(R.string.fido_reg_title));

        // The top-left button uses the listener held in backClickListener.
        findViewById(R.id.iv_top_left_button).setOnClickListener(backClickListener);
    }
	/**
	 * 활성화 여부에 따라 버튼의 글자색과 배경색을 바꾼다
	 * */
    public void setButtonEnabled(TextView view, boolean isEnabled) {
        // The enabled flag is set before the colours, so clicks follow the same state the colours
        // show. Each state uses its own fixed text and background colour pair.
        view.setEnabled(isEnabled);

        if (isEnabled) {
            view.setTextColor(Color.parseColor("#ffffff"));
            view.setBackgroundColor(Color.parseColor("#2e81f8"));
        } else {
            view.setTextColor(Color.parseColor("#fafbfd"));
            view.setBackgroundColor(Color.parseColor("#b0cfe3"));
        }
    }

    public void showStep(int step) {
        String tagName = "";
        switch (step) {
        	case STATE_INIT:
        		break;
			case STATE_STEP2:
				currentFragment = new FidoRegStep2Fragment();
				tagName = "FidoRegStep2";
				break;
			case STATE_NOTI:
				currentFragment = new FidoRegStepNotiFragment();
				tagName = "FidoRegStepNoti";
				break;
            case STATE_RETRY:
                currentFragment = new FidoRegRetryFragment();
                tagName = "FidoRegRetry";
                break;
            case STATE_ERROR:
                currentFragment = new FidoRegErrorFragment();
                tagName = "FidoRegError";
                break;
        }

        // Each call replaces the container and adds an unnamed back-stack entry. onBackPressed
        // never calls super, so the back key does not pop these entries.
        fragmentManager.beginTransaction().replace(R.id.ll_container, currentFragment, tagName).addToBackStack(null).commit();
        // The step is recorded right after the commit is scheduled, so onBackPressed sees the new
        // step even before the transaction runs.
        currentStep = step;
    }

    @Override
    public void onBackPressed() {
        // Example: on the second, retry or error step, back opens a cancel confirmation dialog
        // with the confirm and cancel listeners. On the notice step, back replaces it with a fresh
        // second-step fragment instead of popping the stack. Any other value does nothing.
        switch (currentStep) {
            case STATE_INIT:
            case STATE_STEP2:
            case STATE_RETRY:
            case STATE_ERROR:
            	DialogUtil.show(FidoRegActivity.this, R.string.fido_msg_do_cancel, 
        				new BackConfirmListener(this), new BackCancelListener(this));
                return;
            case STATE_NOTI:
            	showStep(STATE_STEP2);
                return;
        }
    }

    /** The device key is made (UMA): the server registers it for the logged-in user (REQ_FIDO_REG). */
    void registerOnServer(String certValue, String certType) {
        LoginRequestInfo info = HppApplication.getInstance().getLoginInfo();
        // Without login info no request is sent and the error step shows.
        if (info == null) {
            showStep(STATE_ERROR);
            return;
        }
        // The key is saved before the request goes out, so the result handler can persist it.
        pendingKey = certValue;
        // The answer is matched in onServiceResult by comparing the task code with this service
        // code's ordinal.
        ServiceCaller.request(this, AppConfig.ServiceCode.REQ_FIDO_REG, new EmptyRequest(),
                info.toFidoBody(certType, certValue));
    }

    /**
     * The server's answer to the registration: on success fingerprint login is on for this user (settings shows it
     * on its next refresh) and the wizard ends with RESULT_OK and the invoker; otherwise the retry step shows.
     */
    @Override
    public void onServiceResult(int taskCode, BridgeData result) {
        // The base class handles every task first; results of any other task stop here.
        super.onServiceResult(taskCode, result);
        if (taskCode != AppConfig.ServiceCode.REQ_FIDO_REG.ordinal()) {
            return;
        }
        LoginRequestInfo info = HppApplication.getInstance().getLoginInfo();
        // Success needs a non-null result, a result code equal to the string "3000", and login
        // info that is still present. A null result or any other code shows the retry step.
        if (result != null && "3000".equals(result.resultCode) && info != null) {
            // Five settings are written together: registered flag, stored key, fingerprint
            // enabled, state 1, and the user id from the current login info.
            AppSettings.setFidoRegistered(this, true);
            AppSettings.setFidoKey(this, pendingKey);
            AppSettings.setFingerprintEnabled(this, true);
            AppSettings.setFingerprintState(this, 1);
            AppSettings.setFingerprintUserId(this, info.getUserId());
            setResult(RESULT_OK, new Intent().putExtra(INVOKER_EXTRA, getIntent().getStringExtra(INVOKER_EXTRA)));
            finish();
        } else {
            showStep(STATE_RETRY);
        }
    }

    protected boolean isFromWebView() {
        return isFromWebView;
    }

	/**
	 * Same as startWithMainFlag with the main flag false.
	 */
	public static void start(Context context, String invoker) {
		startWithMainFlag(context, invoker, false);
	}

	/**
	 * The context must be an Activity; the cast below throws ClassCastException for any other
	 * context.
	 */
	public static void startForResult(Context context, String invoker, int requestCode) {
		Intent intent = new Intent(context, FidoRegActivity.class);
        intent.putExtra(INVOKER_EXTRA, invoker);
	    ((Activity)context).startActivityForResult(intent, requestCode);
	}

	public static void startWithMainFlag(Context context, String invoker, boolean mainFlag) {
		Intent intent = new Intent(context, FidoRegActivity.class);
        intent.putExtra(INVOKER_EXTRA, invoker);
        // onCreate reads this flag into needMainActivityOnFinish.
        intent.putExtra(NEED_MAIN_ACTIVITY_INVOKE_FLAG_KEY, mainFlag);
		context.startActivity(intent);
	}
	/**
	 * 웹뷰에서 실행 여부를 넘겨 FidoRegActivity를 시작하고 결과를 받는다
	 *
	 * @param context
	 * @param invoker
	 * @param isFromWebView 웹뷰에서 실행되었는지 여부
	 */
    public static void startForResultFromWebView(Context context, String invoker, boolean isFromWebView, int requestCode) {
        Intent intent = new Intent(context, FidoRegActivity.class);
        intent.putExtra(INVOKER_EXTRA, invoker);
        intent.putExtra(IS_FROM_WEBVIEW_EXTRA, isFromWebView);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

	public static void startWithRetry(Context context, String invoker, boolean mainFlag, boolean isFidoRetry) {
        Intent intent = new Intent(context, FidoRegActivity.class);
        intent.putExtra(INVOKER_EXTRA, invoker);
        intent.putExtra(NEED_MAIN_ACTIVITY_INVOKE_FLAG_KEY, mainFlag);
		// When isFidoRetry is true, the wizard opens on the retry step.
		intent.putExtra(IS_FIDO_RETRY_EXTRA, isFidoRetry);
        context.startActivity(intent);
	}
}
