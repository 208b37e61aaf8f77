package com.belrelor.plus.acty.setting.noti;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.belrelor.plus.view.WebViewEx;
import com.tms.sdk.api.request.NewMsg;
import com.tms.sdk.api.request.ca;

import org.json.JSONArray;

import base.app.core.util.Logger;
import core.app.base.data.model.NotiItem;

/**
 * One message of the message box without the list (a tapped push, NotiActivity.KEY_WITHOUT_LIST): the message of
 * the KEY_TMS_MSG_ID argument from the TMS store (synced first when the store does not hold it yet), marked read.
 */
public class NotiDetailFragment extends NotiFragment {
    private WebViewEx webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebViewEx(inflater.getContext());
        webView.setWebViewClient(new WebViewClient());
        webView.setBackgroundColor(0xffffffff);
        if (!show()) {
            new NewMsg(inflater.getContext()).a((code, json) -> show());
        }
        return webView;
    }

    private boolean show() {
        if (getActivity() == null) {
            return false;
        }
        NotiItem item = findMessage(getActivity(), getMessageIdArg());
        if (item == null) {
            return false;
        }
        webView.loadDataWithBaseURL(null, item.content == null ? "" : item.content, "text/html; charset=utf-8", "utf-8", null);
        JSONArray messages = new JSONArray();
        messages.put(com.tms.sdk.c.d.m.a(item.messageId));
        new ca(getActivity()).a(messages, (code, json) -> Logger.debug("NotiDetailFragment", "read " + item.messageId + ": " + code));
        return true;
    }
}
