/*
 * Normalises the code typed on this screen, sends it to the server and handles the answer through
 * the BaseActivity result hook. requestedCode carries the code from checkClientCd to
 * onServiceResult, where it is the fallback if the answer has no clientCd.
 */
package com.belrelor.plus.acty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belrelor.plus.R;
import com.belrelor.plus.common.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.base.config.AppConfig.ServiceCode;
import base.app.core.net.data.BridgeData;
import base.app.core.net.data.EmptyRequest;
import base.app.core.net.service.ServiceCaller;
import base.app.core.util.DialogUtil;
import base.app.core.util.Logger;

/**
 * Company-code screen: the code typed is checked with the server (REQ_GET_CLIENT_NM); a known company's code and
 * name are stored and the login screen opens; an unknown code shows the server's message.
 */
public class ClientCdActivity extends BaseActivity implements View.OnClickListener {
    private EditText clientCdEdit;
    private String requestedCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_cd);
        clientCdEdit = (EditText) findViewById(R.id.et_client_cd);
        // Prefilled with the stored company code, so a returning user can resend it unchanged.
        clientCdEdit.setText(AppConfig.getInstance().getClientCd());
        findViewById(R.id.btn_client_cd_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_client_cd_ok) {
            // Trimmed and upper-cased with Locale.ROOT, so " ab1 " becomes "AB1" whatever the
            // device language.
            checkClientCd(clientCdEdit.getText().toString().trim().toUpperCase(java.util.Locale.ROOT));
        }
    }

    private void checkClientCd(String code) {
        // An empty or all-space entry never reaches the server.
        if (code.isEmpty()) {
            DialogUtil.show(this, getString(R.string.client_cd_empty));
            return;
        }
        requestedCode = code;
        JSONObject body = new JSONObject();
        try {
            body.put("clientCd", code);
        } catch (JSONException e) {
            Logger.error(e);
        }
        // The body is the JSON text {"clientCd":"AB1"}, and the answer arrives later through
        // deliverServiceResult.
        ServiceCaller.call(this, ServiceCode.REQ_GET_CLIENT_NM, new EmptyRequest(), body.toString());
    }

    @Override
    public void onServiceResult(int taskCode, BridgeData result) {
        // Calling super first hides the progress for every answer, including those for other
        // request codes.
        super.onServiceResult(taskCode, result);
        if (taskCode != ServiceCode.REQ_GET_CLIENT_NM.ordinal()) {
            return;
        }
        // A null result means the call failed, not that the code is unknown.
        if (result == null) {
            DialogUtil.show(this, getString(R.string.retry_later));
            return;
        }
        // 3000 is the success code. Any other code shows resultMsg and keeps this screen open for
        // another try.
        if ("3000".equals(result.resultCode)) {
            AppConfig.getInstance().setClientCd(result.resultJson.optString("clientCd", requestedCode));
            AppConfig.getInstance().setClientName(result.resultJson.optString("clientNm", ""));
            startActivity(new Intent(this, com.belrelor.plus.acty.login.LoginActivity.class));
            // Finishing drops this screen from the back stack, so Back from the login screen does
            // not return here.
            finish();
        } else {
            DialogUtil.show(this, result.resultMsg);
        }
    }
}
