package core.hybrid.app.bridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import base.app.core.util.Logger;

/**
 * Decides whether a URL a plus web screen is asked to open belongs outside the app (tel:, mailto:, sms:, market:,
 * intent: and other non-web schemes): such a URL is handed to the system and the screen does not load it. One
 * class for core.hybrid.app.bridge.ExternalUrlChecker (handleExternalUrl) and core.shared.app.web (handleUrl).
 */
public class ExternalUrlChecker {
    private static final ExternalUrlChecker INSTANCE = new ExternalUrlChecker();

    public static ExternalUrlChecker getInstance() {
        return INSTANCE;
    }

    public boolean isExternal(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        String lower = url.toLowerCase(java.util.Locale.ROOT);
        return !(lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file:")
                || lower.startsWith("javascript:") || lower.startsWith("about:") || lower.startsWith("data:"))
                && lower.matches("^[a-z][a-z0-9+.-]*:.*");
    }

    /** True when the URL was handed to the system (the caller does not load it). */
    public boolean handleExternalUrl(Context context, String url) {
        if (!isExternal(url)) {
            return false;
        }
        try {
            Intent intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException | java.net.URISyntaxException e) {
            Logger.error("ExternalUrlChecker", "no app for " + url);
        }
        return true;
    }

    public boolean handleUrl(Context context, String url) {
        return handleExternalUrl(context, url);
    }
}
