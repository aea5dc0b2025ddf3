package com.lw.highstylelauncher3.utils;

import android.graphics.drawable.Drawable;

import com.lw.highstylelauncher3.model.AppInfo;

import java.util.HashMap;
import java.util.List;

/** State shared across the launcher: the app list, the theme, the icon cache, preference keys and delays. */
public class AnimationTiming {
    /** The launcher's app list, loaded once (app table, else PackageManager scan) and shared. */
    public static List<AppInfo> appList;
    /** The theme the Launcher built; its colour is the current theme colour. */
    public static ThemeConfig themeConfig;
    /** Icons by AppInfo.getKey(). */
    public static HashMap<String, Drawable> iconCache = new HashMap<>();

    public static final String TYPE_APP = "TYPE_APP";
    public static final String TYPE_STACK = "TYPE_STACK";

    /** Preference keys, all in RandomUtils.getPreferences. */
    public static final String KEY_THEME_COLOR = "theme_color";
    public static final String shufflePrefKey = "music_shuffle";
    public static final String repeatPrefKey = "music_repeat";
    /** The battery temperature in whole degrees Celsius. */
    public static final String KEY_TEMPERATURE = "temperature";
    public static final int DEFAULT_TEMPERATURE = 0;
    /** "C" or "F". */
    public static final String KEY_TEMPERATURE_UNIT = "temperature_unit";
    public static final String DEFAULT_TEMPERATURE_UNIT = "C";
    public static final String TOP_TEXT_KEY = "top_text";
    public static final String DEFAULT_TOP_TEXT = "HIGH STYLE";
    public static final String BOTTOM_TEXT_KEY = "bottom_text";
    public static final String DEFAULT_BOTTOM_TEXT = "LAUNCHER";

    /** How long widgets wait before they reread their data, in milliseconds. */
    public static final long REFRESH_DELAY = 300;
}
