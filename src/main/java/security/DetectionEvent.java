package security;

import detection.DetectionResult;

/** Posted when the security check finds a threat (see AppStateManager). */
public class DetectionEvent {
    public final DetectionResult result;

    public DetectionEvent(DetectionResult result) {
        this.result = result;
    }

    public DetectionResult getResult() {
        return result;
    }
}
