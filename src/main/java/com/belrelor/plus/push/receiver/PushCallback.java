package com.belrelor.plus.push.receiver;

import com.tms.sdk.push.i_2;

/** The tapped push's link from the TMS receiver: a push with a link opens that link instead of the message box. */
class PushCallback implements i_2.Callback {
    private final PushNotiReceiver receiver;

    PushCallback(PushNotiReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onLink(String linkUrl) {
        receiver.isLinkOnly = linkUrl != null && !linkUrl.isEmpty();
    }
}
