package com.lw.highstylelauncher3.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.Launcher;

import com.lw.highstylelauncher3.core.icon.BaseIconView;
import com.lw.highstylelauncher3.model.AppInfo;
import com.lw.highstylelauncher3.widget.FolderIconView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/** Static helpers shared by the patterns, widgets and theme pages. */
public class RandomUtils {
    private static final Random random = new Random();

    /** A value in [0, bound). */
    public static int nextInt(int bound) {
        return random.nextInt(bound);
    }

    /** The launcher's preferences. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.lw.highstylelauncher3", Context.MODE_PRIVATE);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** size in sp, made larger or smaller by offsetPercent (0 keeps it), in px. */
    public static float getTextSize(Context context, int size, float offsetPercent) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size * (100 + offsetPercent) / 100,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The icon cell for one app, sized and placed by config, that starts the app on a tap when
     * config enables clicks. iconType 1 is the folder icon cell, the only kind here.
     */
    public static View createAppIcon(Context context, Activity activity, AppInfo appInfo, IconConfig config, int iconType) {
        FolderIconView icon = new FolderIconView(context, appInfo, config);
        icon.setLayoutParams(new RelativeLayout.LayoutParams(config.getCellWidth(), config.getCellHeight()));
        icon.setX(config.getX());
        icon.setY(config.getY());
        icon.setLabel(appInfo.getTitle());
        if (config.isClickEnabled()) {
            icon.setOnClickListener(v -> startApp(context, appInfo));
        }
        return icon;
    }

    /** Starts the app's activity; a stack has none. */
    public static void startApp(Context context, AppInfo appInfo) {
        if (appInfo.getPackageName() == null) return;
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(appInfo.getPackageName(), appInfo.getClassName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The activity's icon from the PackageManager, else the app's, else defaultIcon. Icon packs
     * are not supported: iconPackName is null.
     */
    public static Drawable loadIconDrawable(Context context, String packageName, String className, String iconPackName, Drawable defaultIcon) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getActivityIcon(new ComponentName(packageName, className));
        } catch (PackageManager.NameNotFoundException e) {
            try {
                return pm.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e2) {
                return defaultIcon;
            }
        }
    }

    /** Gives an icon cell the entry's title, and a stack its children; an app's own icon comes with it. */
    public static void applyCellStyle(BaseIconView view, Drawable icon, String className, String packageName, int colorIndex,
                                      String type, String title, List<AppInfo> children, IconConfig config) {
        view.setLabel(title);
        if (AnimationTiming.TYPE_STACK.equals(type)) {
            view.setChildren(children);
        } else if (icon != null) {
            view.setIconDrawable(icon);
        }
    }

    /** Starts the screen that intent names, where the device has one. */
    public static void open(Context context, Intent intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // The device has no such screen.
        }
    }

    public static void openSettings(Context context) {
        open(context, new Intent(Settings.ACTION_SETTINGS));
    }

    /** Applies the saved theme colour and the theme's typeface again, and refreshes every registered view. */
    public static void refreshTheme(Context context) {
        ThemeConfig config = AnimationTiming.themeConfig;
        config.setThemeColor(getPreferences(context).getString(AnimationTiming.KEY_THEME_COLOR, config.getThemeColor()));
        Launcher.themeManager.applyColor(config.getThemeColor());
        Launcher.themeManager.applyTypeface(null, Typeface.NORMAL, config.getTypeface());
        Launcher.themeManager.refresh();
    }

    public static void onClockClick(Context context) {
        open(context, new Intent(AlarmClock.ACTION_SHOW_ALARMS));
    }

    public static void onBatteryClick(Context context) {
        open(context, new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
    }

    public static void onBatteryCornerClick(Context context) {
        open(context, new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS));
    }

    public static void onBatteryPanelClick(Context context, Activity activity) {
        open(context, new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
    }

    public static void handleWidgetClick(Context context, Activity activity) {
        open(context, Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR));
    }

    /** The battery's last sticky broadcast. */
    private static Intent batteryStatus(Context context) {
        return context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static boolean isCharging(Context context) {
        Intent battery = batteryStatus(context);
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** The battery level in percent, 0 when unknown. */
    public static float getBatteryLevel(Context context) {
        Intent battery = batteryStatus(context);
        if (battery == null) return 0;
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return scale > 0 ? level * 100f / scale : 0;
    }

    /** The temperature gauge's tap: switches the stored unit between C and F, and refreshes the views. */
    public static void performTap(Context context) {
        SharedPreferences prefs = getPreferences(context);
        String unit = prefs.getString(AnimationTiming.KEY_TEMPERATURE_UNIT, AnimationTiming.DEFAULT_TEMPERATURE_UNIT);
        prefs.edit().putString(AnimationTiming.KEY_TEMPERATURE_UNIT, "C".equalsIgnoreCase(unit) ? "F" : "C").apply();
        Launcher.themeManager.refresh();
    }

    /** Celsius to Fahrenheit. */
    public static int convertTemperature(int celsius) {
        return Math.round(celsius * 9 / 5f + 32);
    }

    /** Lets the user edit the two stored texts; the views reload them. */
    public static void performTapAction(Context context) {
        SharedPreferences prefs = getPreferences(context);
        EditText top = new EditText(context), bottom = new EditText(context);
        top.setText(prefs.getString(AnimationTiming.TOP_TEXT_KEY, AnimationTiming.DEFAULT_TOP_TEXT));
        bottom.setText(prefs.getString(AnimationTiming.BOTTOM_TEXT_KEY, AnimationTiming.DEFAULT_BOTTOM_TEXT));
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(top);
        fields.addView(bottom);
        new AlertDialog.Builder(context).setView(fields).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    prefs.edit().putString(AnimationTiming.TOP_TEXT_KEY, top.getText().toString())
                            .putString(AnimationTiming.BOTTOM_TEXT_KEY, bottom.getText().toString()).apply();
                    Launcher.themeManager.refresh();
                }).show();
    }

    public static String formatDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /** Today's day of the month. */
    public static String getDateText() {
        return formatDate("dd");
    }

    public static String getWeekOfYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
    }

    /** The short name of the day that is days after today. */
    public static String getDayLabel(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getTime());
    }
}
