package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Hands an activity result to the screen that registered for it: the screen (host) implements
 * Receiver and gets onActivityResultReceived(requestIndex, result). requestIndex tells apart
 * several launchers of one screen (0 when none is given).
 */
public class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public interface Receiver {
        void onActivityResultReceived(int requestIndex, ActivityResult result);
    }

    public final int requestIndex;
    public final Object host;

    public ActivityResultHandler(Object host) {
        this(0, host);
    }

    public ActivityResultHandler(int requestIndex, Object host) {
        this.requestIndex = requestIndex;
        this.host = host;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (host instanceof Receiver) ((Receiver) host).onActivityResultReceived(requestIndex, result);
    }
}
