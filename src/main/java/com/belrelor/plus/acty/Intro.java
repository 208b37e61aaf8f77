package com.belrelor.plus.acty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belrelor.plus.R;
import com.belrelor.plus.common.AppConfig;
import com.belrelor.plus.common.HppApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.base.config.AppConfig.ServiceCode;
import base.app.core.net.data.BannerData;
import base.app.core.net.data.BridgeData;
import base.app.core.net.data.EmptyRequest;
import base.app.core.net.service.ServiceCaller;
import base.app.core.util.DeviceUtil;
import base.app.core.util.DialogUtil;

/**
 * The plus app's start for a logged-out user (push taps and logouts come here): a rooted device is refused;
 * otherwise the app version is checked (a newer one on the server: settings shows the update), the login banners are
 * fetched and the company-code screen (no company yet) or the login screen opens.
 */
public class Intro extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        if (DeviceUtil.isRooted()) {
            DialogUtil.show(this, getString(R.string.intro_rooted), (d, w) -> finish());
            return;
        }
        ServiceCaller.call(this, ServiceCode.REQ_APP_VERSION, new EmptyRequest(), "{}");
    }

    @Override
    public void onServiceResult(int taskCode, BridgeData result) {
        super.onServiceResult(taskCode, result);
        if (taskCode == ServiceCode.REQ_APP_VERSION.ordinal()) {
            // as the welfare splash compares: a newer server version asks for the update (settings' update button)
            if (result != null && "3000".equals(result.resultCode)
                    && app.welfare.ui.VersionCheckCallback.compareVersions(result.resultJson.optString("version"), HppApplication.getInstance().getVersionName()) > 0) {
                HppApplication.getInstance().setUpdateRequired(true);
                HppApplication.getInstance().setStoreUrl(result.resultJson.optString("url"));
            }
            ServiceCaller.call(this, ServiceCode.REQ_GET_BANNER, new EmptyRequest(), "{}");
            return;
        }
        if (taskCode != ServiceCode.REQ_GET_BANNER.ordinal()) {
            return;
        }
        if (result != null && "3000".equals(result.resultCode)) {
            BannerData banners = new BannerData();
            JSONArray items = result.resultJson.optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject o = items.optJSONObject(i);
                banners.items.add(new BannerData.BannerItem(o.optString("imageUrl"), o.optString("link")));
            }
            HppApplication.getInstance().bannerData = banners;
            HppApplication.getInstance().bannerIndex = 0;
        }
        Intent next = TextUtils.isEmpty(AppConfig.getInstance().getClientCd())
                ? new Intent(this, ClientCdActivity.class)
                : new Intent(this, com.belrelor.plus.acty.login.LoginActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            next.putExtras(getIntent().getExtras());
        }
        startActivity(next);
        finish();
    }
}
