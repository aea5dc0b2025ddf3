/*
 * Tests the home page widgets: the battery view and temperature gauge fed by battery broadcasts,
 * the gauge's unit switch, the touch zones that open system screens, the refresh button, app icon
 * title drawing and the long press on a page. Input is sent as real click calls or touch events.
 * The main looper is then idled past AnimationTiming.REFRESH_DELAY, and results are checked
 * through private fields read by reflection, through preferences or through the action of the next
 * started activity.
 */
package com.lw.highstylelauncher3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.lw.highstylelauncher3.model.AppInfo;
import com.lw.highstylelauncher3.theme.shapes.ColorCircleView;
import com.lw.highstylelauncher3.theme.shapes.ColorIconView;
import com.lw.highstylelauncher3.utils.AnimationTiming;
import com.lw.highstylelauncher3.utils.IconConfig;
import com.lw.highstylelauncher3.utils.RandomUtils;
import com.lw.highstylelauncher3.widget.AngleGaugeView;
import com.lw.highstylelauncher3.widget.BatteryView;
import com.lw.highstylelauncher3.widget.ClockView;
import com.lw.highstylelauncher3.widget.DividerLineView;
import com.lw.highstylelauncher3.widget.FolderIconView;
import com.lw.highstylelauncher3.widget.MenuIconView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WidgetsTest extends LauncherHarness {

    void refreshed() {
        // The extra 50 ms makes sure work posted with exactly REFRESH_DELAY has run.
        shadowOf(Looper.getMainLooper()).idleFor(AnimationTiming.REFRESH_DELAY + 50, TimeUnit.MILLISECONDS);
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, and the up comes 50 ms later, so the pair is delivered
        // as a short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    String nextAction() {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // Returns null when no activity was started, where nextStarted would fail instead.
        return intent == null ? null : intent.getAction();
    }

    @Test
    public void batteryChangeUpdatesTheBatteryViewAndTheGauge() throws Exception {
        start();
        // Level 57 of 100. The temperature is in tenths of a degree, so 312 becomes 31, which is
        // both stored and shown as "31°C".
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        refreshed();
        BatteryView battery = all(BatteryView.class).get(0);
        assertEquals(57, field(battery, "batteryLevel"));
        // While the status is charging, the current icon must equal the charging icon.
        assertEquals(field(battery, "chargingIcon"), field(battery, "batteryIcon"));
        assertEquals(31, RandomUtils.getPreferences(launcher).getInt(AnimationTiming.KEY_TEMPERATURE, 0));
        assertEquals("31°C", field(all(AngleGaugeView.class).get(0), "label"));
        // Only a temperature of 0 is sent. The label must become "0°C", and a zero reading must
        // give a sweep angle of exactly 0.
        launcher.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 0));
        shadowOf(Looper.getMainLooper()).idle();
        refreshed();
        assertEquals("0°C", field(all(AngleGaugeView.class).get(0), "label"));
        assertEquals(0f, field(all(AngleGaugeView.class).get(0), "sweepAngle"));
    }

    @Test
    public void gaugeTapSwitchesTheUnitAndTheLabel() throws Exception {
        start();
        // The temperature is written straight to preferences, without a broadcast. The gauge reads
        // it when it refreshes.
        RandomUtils.getPreferences(launcher).edit().putInt(AnimationTiming.KEY_TEMPERATURE, 30).apply();
        AngleGaugeView gauge = all(AngleGaugeView.class).get(0);
        tap(gauge, gauge.getWidth() / 2f, gauge.getHeight() / 2f);
        refreshed();
        assertEquals("F", RandomUtils.getPreferences(launcher).getString(AnimationTiming.KEY_TEMPERATURE_UNIT, "C"));
        // 30°C is 30 × 9 / 5 + 32 = 86°F. The next tap switches back to Celsius.
        assertEquals("86°F", field(gauge, "label"));
        tap(gauge, gauge.getWidth() / 2f, gauge.getHeight() / 2f);
        refreshed();
        assertEquals("30°C", field(gauge, "label"));
    }

    @Test
    public void eachZoneStartsItsScreen() {
        start();
        all(ColorCircleView.class).get(0).performClick();
        assertEquals(Settings.ACTION_SETTINGS, nextAction());
        ClockView clock = all(ClockView.class).get(0);
        tap(clock, clock.getWidth() / 2f, clock.getHeight() / 2f);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, nextAction());
        BatteryView battery = all(BatteryView.class).get(0);
        float w = battery.getWidth(), h = battery.getHeight();
        // The left-middle and right-middle points both open usage summary, while the top left
        // corner (w/8, h/8) opens battery saver.
        tap(battery, w / 4, h / 2);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, nextAction());
        tap(battery, w / 8, h / 8);
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, nextAction());
        tap(battery, w * 3 / 4, h / 2);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, nextAction());
    }

    @Test
    public void refreshButtonReappliesTheSavedColour() throws Exception {
        start();
        RandomUtils.getPreferences(launcher).edit().putString(AnimationTiming.KEY_THEME_COLOR, "00FF00").apply();
        ColorIconView refresh = null;
        for (ColorIconView view : all(ColorIconView.class)) {
            // The first ColorIconView in tree order that is not a ColorCircleView is taken as the
            // refresh button.
            if (!(view instanceof ColorCircleView) && refresh == null) refresh = view;
        }
        int[] at = new int[2];
        refresh.getLocationInWindow(at);
        // The tap goes to the decor view in window coordinates, so it passes through normal touch
        // dispatch to whatever is drawn at that point.
        tap(launcher.getWindow().getDecorView(), at[0] + refresh.getWidth() / 2f, at[1] + refresh.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        // After the refresh, every registered view must hold the saved hex.
        assertEquals("00FF00", field(all(ColorCircleView.class).get(0), "colorHex"));
        assertEquals("00FF00", field(all(DividerLineView.class).get(0), "colorHex"));
        assertEquals("00FF00", field(all(MenuIconView.class).get(0), "colorHex"));
    }

    @Test
    public void appIconKeepsItsTitleBesideItsBadge() throws Exception {
        // The icon is built without a started Launcher: 150x150, label on, position 1, with a null
        // second argument.
        IconConfig config = new IconConfig();
        config.setWidth(150);
        config.setHeight(150);
        config.setThemeColor("FFCD02");
        config.setLabelVisible(true);
        AppInfo app = new AppInfo(AnimationTiming.TYPE_APP, "Maps", "com.example.maps", "com.example.maps.MainActivity", null, null);
        FolderIconView icon = (FolderIconView) RandomUtils.createAppIcon(RuntimeEnvironment.getApplication(), null, app, config, 1);
        icon.setBadgeCount(3);
        List<Float> titleSizes = new ArrayList<>();
        // The canvas subclass records the text size whenever "Maps" is drawn on a path. The bitmap
        // is taller than the icon so the title fits below it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(150, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
                if (text.equals("Maps")) titleSizes.add(paint.getTextSize());
            }
        };
        icon.draw(canvas);
        // Drawing twice checks that a draw does not change the title size used by the next one. If
        // "Maps" is drawn fewer than twice, get(1) throws.
        icon.draw(canvas);
        assertEquals("Maps", field(icon, "label"));
        assertEquals(titleSizes.get(0), titleSizes.get(1));
    }

    @Test
    public void longPressOnAPageOpensTheWallpaperChooser() {
        start();
        ((View) all(ColorCircleView.class).get(0).getParent()).performLongClick();
        assertEquals(Intent.ACTION_SET_WALLPAPER, nextAction());
    }
}
