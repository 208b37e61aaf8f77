package com.belrelor.plus.acty;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.push.receiver.PushReceiverManager;

import base.app.core.net.data.BridgeData;

/**
 * The base of every plus screen: the progress dialog, the server-result hook (ServiceCaller hands each answer to
 * onServiceResult, onTransactionResult and onResponse: a screen overrides the one it names; each base version
 * dismisses the progress), and the push-receiver registration of a screen that listens for pushes.
 */
public class BaseActivity extends AppCompatActivity {
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HppApplication.attach(this);
        super.onCreate(savedInstanceState);
        if (this instanceof PushReceiverManager.OnPushReceiverListener) {
            PushReceiverManager.getInstance().register(getClass().getName(), (PushReceiverManager.OnPushReceiverListener) this);
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        if (this instanceof PushReceiverManager.OnPushReceiverListener) {
            PushReceiverManager.getInstance().unregister(getClass().getName());
        }
        super.onDestroy();
    }

    public void showProgress() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(new ProgressBar(this));
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public android.content.Context getActivityContext() {
        return this;
    }

    public void hideKeyboard(android.view.View view) {
        if (view != null) {
            android.view.inputmethod.InputMethodManager imm =
                    (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Called by ServiceCaller on the main thread with the request code's ordinal and the answer (null on failure). */
    public final void deliverServiceResult(int taskCode, BridgeData result) {
        if (isDestroyed()) {
            return;
        }
        onServiceResult(taskCode, result);
        onTransactionResult(taskCode, result);
        onResponse(taskCode, result);
    }

    public void onServiceResult(int taskCode, BridgeData result) {
        dismissProgress();
    }

    public void onTransactionResult(int taskCode, BridgeData result) {
        dismissProgress();
    }

    public void onResponse(int taskCode, BridgeData result) {
        dismissProgress();
    }
}
