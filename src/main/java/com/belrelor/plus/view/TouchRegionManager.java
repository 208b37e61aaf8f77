package com.belrelor.plus.view;

import android.graphics.RectF;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The screen regions (raw screen coordinates) where a horizontally scrolling child keeps its touches:
 * HorizontalScrollSupportDrawerLayout does not intercept a touch inside one. A screen registers a region under a
 * tag (or a view's current on-screen bounds) and unregisters it when the view goes.
 */
public class TouchRegionManager {
    private static final TouchRegionManager INSTANCE = new TouchRegionManager();
    private final Map<String, RectF> regions = new LinkedHashMap<>();

    public static TouchRegionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String tag, RectF region) {
        regions.put(tag, new RectF(region));
    }

    /** Registers the view's current bounds on the screen under the tag. */
    public void register(String tag, View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        register(tag, new RectF(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight()));
    }

    public synchronized void unregister(String tag) {
        regions.remove(tag);
    }

    public synchronized void clear() {
        regions.clear();
    }

    /** Whether the raw screen point lies in a registered region. */
    public synchronized boolean contains(float rawX, float rawY) {
        for (RectF r : regions.values()) {
            if (r.contains(rawX, rawY)) {
                return true;
            }
        }
        return false;
    }
}
