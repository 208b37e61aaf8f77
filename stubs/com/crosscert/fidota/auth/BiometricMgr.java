package com.crosscert.fidota.auth;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.crosscert.fidota.Fido;
import com.crosscert.fidota.common.Constants;
import com.crosscert.fidota.error.FidoErrorDefine.ErrorCode;
import com.crosscert.fidota.error.FidoResult;

/**
 * Stand-in for the Crosscert FIDO TA SDK's fingerprint verifier (com.crosscert.fidota.auth.BiometricMgr)
 * and the device's biometric prompt, which no registry serves. resumeProc() checks that the device has an
 * enrolled fingerprint (androidx.biometric BiometricManager) and, for authentication, a registered key, then
 * shows the prompt: its "지문 인식" button is the sensor touch, after which the server's challenge is signed
 * ({@link Fido#completeRegistration} / {@link Fido#completeAuthentication}); the cancel button answers
 * USER_CANCELLED. Intent extras: TYPE (operation value), USER_NAME, TITLE, DESCRIPTION, CANCEL_TEXT.
 */
public class BiometricMgr {
    private final Context context;
    private final Intent intent;
    private final FidoAuthListener listener;
    private AlertDialog prompt;
    private boolean finished;

    public BiometricMgr(Context context, Intent intent, FidoAuthListener listener) {
        this.context = context;
        this.intent = intent;
        this.listener = listener;
    }

    /** Starts the verification, or shows the prompt again after pauseProc(). */
    public void resumeProc() {
        if (finished || (prompt != null && prompt.isShowing())) {
            return;
        }
        String userName = userName();
        Constants.OperationType type = Constants.OperationType.of(intent.getIntExtra("TYPE", 1));
        if (!FidoUtil.isFingerprintEnrolled(context)) {
            finish(new FidoResult(ErrorCode.NOT_ENROLLED.value()));
            return;
        }
        if (type == Constants.OperationType.REQ_AUTHENTICATION && !Fido.getInstance().hasKey(userName)) {
            finish(new FidoResult(ErrorCode.NO_REGISTRATION.value()));
            return;
        }
        String title = intent.getStringExtra("TITLE");
        String description = intent.getStringExtra("DESCRIPTION");
        String cancel = intent.getStringExtra("CANCEL_TEXT");
        prompt = new AlertDialog.Builder(context)
                .setTitle(title != null ? title : "지문 인증")
                .setMessage(description != null && !description.isEmpty() ? description : "등록된 지문을 센서에 대어 주세요.")
                .setPositiveButton("지문 인식", (d, w) -> finish(type == Constants.OperationType.REQ_REGISTRATION
                        ? Fido.getInstance().completeRegistration(userName, null)
                        : Fido.getInstance().completeAuthentication(userName, null)))
                .setNegativeButton(cancel != null ? cancel : "취소", (d, w) -> finish(new FidoResult(ErrorCode.USER_CANCELLED.value())))
                .setOnCancelListener(d -> finish(new FidoResult(ErrorCode.USER_CANCELLED.value())))
                .create();
        prompt.show();
    }

    /** Takes the prompt down while the screen is paused; resumeProc() shows it again. */
    public void pauseProc() {
        if (prompt != null && prompt.isShowing()) {
            prompt.setOnCancelListener(null);
            prompt.dismiss();
            prompt = null;
        }
    }

    private String userName() {
        String name = intent.getStringExtra("USER_NAME");
        return name != null ? name : Constants.getUserName();
    }

    private void finish(FidoResult result) {
        if (finished) {
            return;
        }
        finished = true;
        listener.onResult(result);
    }
}
