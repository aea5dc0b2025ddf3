/*
 * Base class for the Robolectric Launcher tests. Before each test, installApps clears the static
 * app list and icon cache in AnimationTiming and registers five launchable apps. start() then
 * builds the Launcher activity and waits until its icons appear. The remaining helpers search the
 * decor view tree by type, find the two pagers, read the next started activity, read private
 * fields by reflection and sample drawn pixels. Most of them dereference launcher, so a subclass
 * must call start(), or set launcher itself, before using them.
 */
package com.lw.highstylelauncher3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.lw.highstylelauncher3.utils.AnimationTiming;
import com.lw.highstylelauncher3.widget.FolderIconView;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts the Launcher on a device stand-in with a few apps, and finds its views. */
abstract class LauncherHarness {
    static final String[] APPS = {"Camera", "Clock", "Gallery", "Maps", "Notes"};
    Launcher launcher;

    @Before
    public void installApps() {
        // These are statics, so without this reset the values left by an earlier test in the same
        // JVM would still be present when this test's Launcher starts.
        AnimationTiming.appList = null;
        AnimationTiming.iconCache.clear();
        for (String app : APPS) {
            StartLauncher.installApp("com.example." + app.toLowerCase(), app);
        }
    }

    Launcher start() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Five apps are installed, but the wait ends only when exactly four folder icons exist.
        // The icons can appear after setup() returns, so the count is polled.
        waitFor(() -> all(FolderIconView.class).size() == 4);
        return launcher;
    }

    static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each round, so one that is already true returns at once.
        // Each round sleeps 20 ms of real time so other threads can run, then idles the main
        // looper for 20 ms so posted tasks run. That gives at most 100 rounds, about 2 s.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into an assertion failure, so the test fails here instead
                // of continuing with an unmet condition.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        // The condition is checked once more after the loop, so one that first holds on the last
        // round still passes.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    <T extends View> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(launcher.getWindow().getDecorView(), type, found);
        return found;
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // Depth-first pre-order: a parent comes before its children, and children come in index
        // order. The get(0) calls in the tests depend on this order.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    ViewPager mainPager() {
        // This reads the shared static config, not the Launcher field, so it is valid only after a
        // Launcher has filled it in.
        return AnimationTiming.themeConfig.getMainPager();
    }

    ViewPager themePager() {
        return StartLauncher.themePager(launcher.getWindow().getDecorView());
    }

    ComponentName nextStarted() {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent.getComponent();
    }

    static Object field(Object target, String name) throws Exception {
        // The loop walks up the superclasses so that a private field declared by a parent class is
        // found. If a name is declared in two classes, the subclass's field wins. When no class up
        // to Object declares the name, NoSuchFieldException is thrown.
        for (Class<?> type = target.getClass(); ; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) throw e;
            }
        }
    }

    /** The window as it draws now. */
    Bitmap screenshot() {
        View window = launcher.getWindow().getDecorView();
        // The window must already be laid out. A zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colour drawn at a point of a view, in window coordinates from its top left corner. */
    int pixel(View view, int dx, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A full screenshot is taken on every call. dx and dy are offsets from the view's top left
        // corner.
        return screenshot().getPixel(at[0] + dx, at[1] + dy);
    }
}
