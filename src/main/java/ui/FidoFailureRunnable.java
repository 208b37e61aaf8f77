package ui;

import com.belrelor.com.belrelor.welfare.third_party.fido.FidoResponse;
import com.belrelor.com.belrelor.welfare.view.FingerLoginActivity;

/**
 * A delayed step; the index picks the case:
 * 8 (FidoResponse, FingerLoginActivity): a FIDO authentication that did not succeed is shown on the screen.
 */
public final class FidoFailureRunnable implements Runnable {
    public final Object data;
    public final int index;
    public final Object host;

    public FidoFailureRunnable(Object data, int index, Object host) {
        this.data = data;
        this.index = index;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 8: {
                FingerLoginActivity activity = (FingerLoginActivity) this.host;
                if (!activity.isFinishing()) {
                    activity.showFidoFailure((FidoResponse) this.data);
                }
                return;
            }
            default:
                return;
        }
    }
}
