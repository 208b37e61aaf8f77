package com.belrelor.plus.acty.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrelor.plus.R;
import com.belrelor.plus.acty.web.HybridWeb;
import com.belrelor.plus.widget.LoginLayout;

import app.core.base.config.AppConfig;
import base.app.core.util.DialogUtil;

/**
 * LoginActivity's LoginLayout listener: the reset-mode look of the screen, the lock-number entry, alerts, and the
 * panel's buttons (ID login, FIDO, app card, certificate app, app-card install, and the web pages for finding an
 * ID and joining, opened in HybridWeb for result 100 / 104).
 */
class LoginHandler implements LoginLayout.LoginListener {
    static final int REQUEST_FIND_ID = 100;
    static final int REQUEST_JOIN = 104;
    private final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginTypeChanged(LoginLayout.LoginType type, LoginLayout.ResetMode resetMode) {
        // In a reset mode the panel's own title bar replaces the company title and the call-centre buttons.
        int visibility = resetMode == LoginLayout.ResetMode.RESET_NONE ? View.VISIBLE : View.GONE;
        if (activity.titleFrame != null) {
            activity.titleFrame.setVisibility(visibility);
        }
        if (activity.buttonLayout != null) {
            activity.buttonLayout.setVisibility(visibility);
        }
    }

    @Override
    public void onLockInputComplete(String encryptedLock) {
        activity.checkNetFunnelSimpleLogin(encryptedLock);
    }

    @Override
    public void showAlert(String message) {
        DialogUtil.show(activity, message);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_idlogin) {
            LoginActivity.callCheckNetFunnelLogin(activity, 0);
        } else if (id == R.id.btn_fido) {
            activity.startFidoLogin();
        } else if (id == R.id.btn_appcard) {
            activity.requestSevenCode();
        } else if (id == R.id.btn_login_cert) {
            activity.openCertApp("LG");
        } else if (id == R.id.btn_reg_cert) {
            activity.openCertApp("RG");
        } else if (id == R.id.tv_cert_get) {
            activity.openCertApp("PR");
        } else if (id == R.id.tv_install_appcard) {
            open(Uri.parse("market://details?id=com.example.wallet"),
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.wallet"));
        } else if (id == R.id.tv_findid) {
            openWeb("plus/web/findId", REQUEST_FIND_ID);
        } else if (id == R.id.tv_join || id == R.id.tv_join_cert || id == R.id.tv_join_lock
                || id == R.id.tv_join_fido || id == R.id.tv_join_appcard) {
            openWeb("plus/web/join", REQUEST_JOIN);
        }
    }

    private void open(Uri uri, Uri fallback) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, fallback));
        }
    }

    /** A web page of the plus server in HybridWeb, for a result (rtrnUrl) when the page logs in. */
    private void openWeb(String path, int requestCode) {
        HybridWeb.startBridgeWebForResult(activity, AppConfig.getBaseUrl() + path, requestCode);
    }
}
