package push;

import android.os.Bundle;

import com.tms.sdk.b.f_2;

/**
 * The TMS push fields a launch Intent carries (its extras, as the TMS stand-in com.tms.sdk.b.f_2
 * reads them): pushId (the message id) and pushData (the JSON data, whose "l" is the link).
 */
public class PushPayload {
    private final String pushId;
    private final String pushData;

    public PushPayload(Bundle extras) {
        f_2 message = new f_2(extras);
        this.pushId = message.a;
        this.pushData = message.h;
    }

    public String getPushId() {
        return pushId;
    }

    public String getPushData() {
        return pushData;
    }
}
