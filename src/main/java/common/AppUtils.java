package common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import config.SessionStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import prefs.PrefsHelper;

/**
 * App-wide helpers: window insets, images from URLs, dates, the device id, network and lock-screen
 * state, store and settings pages, the UI language, and resetting the login state.
 */
public final class AppUtils {
    private static final String KEY_DEVICE_ID = "pref_device_uuid";
    private static final String KEY_LOCALE = "pref_locale";
    private static final Map<String, Bitmap> IMAGES = new ConcurrentHashMap<>();
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "AppUtils-io");
        t.setDaemon(true);
        return t;
    });
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private AppUtils() {
    }

    private static Context remember(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return context;
    }

    /** The application context: one seen earlier, or the running Application. */
    static Context app() {
        if (appContext != null) return appContext;
        try {
            Object application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (application instanceof Context) appContext = (Context) application;
        } catch (Exception ignored) {
        }
        return appContext;
    }

    // ---- insets ----

    /**
     * Pads the view by the insets of the given WindowInsetsCompat.Type mask (7 = system bars),
     * then calls callback(view).
     */
    public static void applyInsets(View view, int typeMask, Function1<? super View, Unit> callback) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(typeMask);
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
        if (callback != null) callback.invoke(view);
    }

    public static void setOnApplyInsets(View view, int typeMask, Function1<? super View, Unit> callback) {
        applyInsets(view, typeMask, callback);
    }

    public static void applyWindowInsets(View view, int typeMask, Function1<? super View, Unit> callback) {
        applyInsets(view, typeMask, callback);
    }

    // ---- images ----

    /** Fetches the image at url into memory, so a later loadImage shows it at once. */
    public static void preloadImage(Context context, String url) {
        remember(context);
        if (isBlank(url) || IMAGES.containsKey(url)) return;
        IO.execute(() -> {
            Bitmap bitmap = download(url);
            if (bitmap != null) IMAGES.put(url, bitmap);
        });
    }

    /** Shows the image at url in view; shows fallbackRes when url is blank or cannot be read. */
    public static void loadImage(Context context, ImageView view, String url, int fallbackRes) {
        remember(context);
        if (view == null) return;
        Bitmap cached = isBlank(url) ? null : IMAGES.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (fallbackRes != 0) view.setImageResource(fallbackRes);
        if (isBlank(url)) return;
        Handler main = new Handler(Looper.getMainLooper());
        IO.execute(() -> {
            Bitmap bitmap = download(url);
            if (bitmap != null) {
                IMAGES.put(url, bitmap);
                main.post(() -> view.setImageBitmap(bitmap));
            }
        });
    }

    private static Bitmap download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    // ---- dates and text ----

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.KOREA).format(new Date());
    }

    /** Today in the given pattern (same as formatNow). */
    public static String formatDate(String pattern) {
        return formatNow(pattern);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isBlankValue(String s) {
        return isBlank(s);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    // ---- device ----

    /** A stable id of this installation (Settings.Secure.ANDROID_ID, else a stored UUID). */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        remember(context);
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        if (!isBlank(id)) return id;
        String saved = PrefsHelper.getString(context, KEY_DEVICE_ID);
        if (saved.isEmpty()) {
            saved = UUID.randomUUID().toString();
            PrefsHelper.putString(context, KEY_DEVICE_ID, saved);
        }
        return saved;
    }

    public static String getDeviceKey(Context context) {
        return getDeviceId(context);
    }

    public static boolean isNetworkOk(Context context) {
        remember(context);
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps != null) return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /** True when the device has a PIN, pattern or password lock. */
    public static boolean isScreenLockSet(Context context) {
        remember(context);
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isDeviceSecure();
    }

    public static boolean isLockScreenEnabled(Context context) {
        return isScreenLockSet(context);
    }

    /** Auto login needs a secure lock screen. */
    public static boolean isAutoLoginSupported(Context context) {
        return isScreenLockSet(context);
    }

    public static boolean isLoginToggleSupported(Context context) {
        return isScreenLockSet(context);
    }

    public static boolean isFingerprintSupported(Context context) {
        remember(context);
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }

    // ---- running code ----

    /** Runs block once the activity's window is laid out. */
    public static void runWhenReady(Activity activity, Function0<Unit> block) {
        remember(activity);
        View decor = activity.getWindow().getDecorView();
        decor.post(block::invoke);
    }

    public static void runOnReady(Activity activity, Function0<Unit> block) {
        runWhenReady(activity, block);
    }

    /** Re-arms secure login input after a failed login: runs reset on the UI thread. */
    public static void ensureSecureLogin(Activity activity, Function0<?> reset) {
        remember(activity);
        activity.runOnUiThread(reset::invoke);
    }

    // ---- other apps and settings ----

    /** Opens the store page of packageName (referrer appended when given). */
    public static void openMarket(Context context, String packageName, String referrer) {
        remember(context);
        String query = "id=" + packageName + (isBlank(referrer) ? "" : "&referrer=" + referrer);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?" + query));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?" + query));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /** Opens the app packageName when installed, otherwise its store page. */
    public static void openPackage(Context context, String packageName, String referrer) {
        remember(context);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null && !packageName.equals(context.getPackageName())) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        } else {
            openMarket(context, packageName, referrer);
        }
    }

    /** Opens this app's page in the system settings. */
    public static void openAppSettings(Context context) {
        remember(context);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    // ---- language ----

    /**
     * Saves the UI language ("ko" or "en", read back as pref_locale when a screen attaches its
     * context) and restarts the screen with relaunch.
     */
    public static void changeLocale(String language, Activity activity, Intent relaunch) {
        remember(activity);
        PrefsHelper.putString(activity, KEY_LOCALE, language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        if (relaunch != null) {
            relaunch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(relaunch);
        }
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    // ---- leaving the login (change of company) ----

    /**
     * Forgets the login of the current company (session, auto login and its key, login type)
     * and removes the app's notifications. Used before the company is chosen again.
     */
    public static void clearLoginState() {
        Context context = app();
        if (context == null) return;
        SessionStore store = new SessionStore(context);
        store.clearSession();
        store.setAutoLogin(false);
        store.setAutoLoginKey("");
        store.setLoginType("");
        cancelNotifications(context);
    }

    private static void cancelNotifications(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancelAll();
    }
}
