/*
 * Loads images off the main thread and shows them on it. load turns the URL into an absolute one,
 * then queues the fetch on a small shared pool. The decoded bitmap is posted back to the main
 * looper and set only if the view still exists.
 */
package base.app.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image URL into an ImageView: fetched on a background thread, decoded, and set on the main thread.
 * A URL without a scheme is taken relative to the plus server (AppConfig.getBaseUrl()).
 */
public final class ImageLoader {
    /**
     * Two daemon threads, so at most two downloads run at once and the rest wait in the queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "plus-image");
        t.setDaemon(true);
        return t;
    });

    private ImageLoader() {
    }

    public static void load(Context context, String url, ImageView imageView) {
        if (url == null || url.isEmpty() || imageView == null) {
            return;
        }
        final String full = url.contains("://") ? url : app.core.base.config.AppConfig.getBaseUrl() + url;
        // A weak reference, so a queued or slow download does not keep a closed screen's view
        // alive.
        final WeakReference<ImageView> ref = new WeakReference<>(imageView);
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(full).openConnection();
                con.setConnectTimeout(5000);
                con.setReadTimeout(5000);
                Bitmap bitmap;
                try (InputStream in = con.getInputStream()) {
                    // decodeStream returns null for data it cannot decode; in that case the view
                    // is left unchanged.
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap != null) {
                    main.post(() -> {
                        ImageView view = ref.get();
                        if (view != null) {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            } catch (Exception e) {
                // A timeout, an HTTP error or a bad URL is only logged, and the view keeps
                // whatever it showed before.
                Logger.error(e);
            }
        });
    }
}
