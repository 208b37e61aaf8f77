package base.app.core.util;

/**
 * Wraps the Adobe Analytics event call of the plus app. The Adobe SDK is not part of this build: an event is
 * written to the log and kept as the last one sent.
 */
public final class AdobeTracker {
    private static volatile String lastEvent;

    private AdobeTracker() {
    }

    public static void trackEvent(String event) {
        lastEvent = event;
        Logger.info("AdobeTracker", "trackEvent " + event);
    }

    public static String getLastEvent() {
        return lastEvent;
    }
}
