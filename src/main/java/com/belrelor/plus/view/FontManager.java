/*
 * Loads each NotoSans face once and caches it per FontType in an EnumMap. When the asset cannot be
 * loaded, a system font in the type's style is cached instead, so the load is never retried.
 */
package com.belrelor.plus.view;

import android.graphics.Typeface;

import com.belrelor.plus.common.HppApplication;

import java.util.EnumMap;
import java.util.Map;

/**
 * The plus app's fonts. The NotoSans files are read from assets/fonts when present; without them the system font
 * stands in (medium = normal, bold = bold).
 */
public class FontManager {
    private static final FontManager INSTANCE = new FontManager();
    private final Map<FontType, Typeface> cache = new EnumMap<>(FontType.class);

    public enum FontType {
        NOTOSANS_MEDIUM("fonts/NotoSans-Medium.otf", Typeface.NORMAL),
        NOTOSANS_BOLD("fonts/NotoSans-Bold.otf", Typeface.BOLD);

        final String asset;
        final int style;

        FontType(String asset, int style) {
            this.asset = asset;
            this.style = style;
        }
    }

    public static FontManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two threads asking for a face that is not cached yet do not both load it.
     */
    public synchronized Typeface getTypeface(FontType type) {
        Typeface tf = cache.get(type);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(HppApplication.getInstance().getAssets(), type.asset);
            } catch (Exception e) {
                // Any load failure, such as a missing asset file, falls back to the default
                // typeface in the enum's style.
                tf = Typeface.create(Typeface.DEFAULT, type.style);
            }
            cache.put(type, tf);
        }
        return tf;
    }
}
