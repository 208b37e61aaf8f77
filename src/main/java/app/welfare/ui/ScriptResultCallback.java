package app.welfare.ui;

import android.webkit.ValueCallback;

/** The result of a script the app runs in the page; the app needs none of it. */
public final class ScriptResultCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String value) {
    }
}
