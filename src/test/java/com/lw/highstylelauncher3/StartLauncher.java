/*
 * Serves both as a runnable check that starts the Launcher and writes PNG screenshots, and as the
 * helpers the other tests share. installApp registers launchable activities in Robolectric's
 * package manager. installSongs serves song rows through the Songs provider under the MediaStore
 * authority, grants the audio permission and registers each song's duration with
 * ShadowMediaPlayer. themePager finds the theme's pager by skipping the pager held in the shared
 * theme config. The helpers must run before the activity is built, except themePager, which needs
 * a started Launcher.
 */
package com.lw.highstylelauncher3;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.lw.highstylelauncher3.music.MusicView;
import com.lw.highstylelauncher3.utils.AnimationTiming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command: the Launcher on a device stand-in with a few apps and songs, and screenshots
 * of its window in target/launcher.png (home page) and target/launcher-music.png (music page).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartLauncher {

    @Test
    public void start() throws Exception {
        // These are the same five names as LauncherHarness.APPS.
        for (String app : new String[]{"Camera", "Clock", "Gallery", "Maps", "Notes"}) {
            installApp("com.example." + app.toLowerCase(), app);
        }
        // 185000 ms is 3:05 and 242000 ms is 4:02. The null artist shows the fallback on screen.
        installSongs(new Object[][]{{"Morning Drive", "The Commuters", 185000}, {"Night Walk", null, 242000}});
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Each settle runs about 2 s so the page can finish loading and drawing before the
        // screenshot.
        settle();
        screenshot(launcher, "target/launcher.png");
        themePager(launcher.getWindow().getDecorView()).setCurrentItem(1);
        settle();
        screenshot(launcher, "target/launcher-music.png");
    }

    /** The theme's own pager, inside the Launcher's main pager. */
    static ViewPager themePager(View view) {
        // The views are compared by identity with the main pager, which needs themeConfig to be
        // set. The search is depth-first and returns the first other ViewPager, or null if there
        // is none.
        if (view instanceof ViewPager && view != AnimationTiming.themeConfig.getMainPager()) return (ViewPager) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager pager = themePager(((ViewGroup) view).getChildAt(i));
            if (pager != null) return pager;
        }
        return null;
    }

    static void settle() throws InterruptedException {
        // There is no condition to stop early: 20 rounds, each with 100 ms of real sleep and 100
        // ms of looper time.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    static void screenshot(Launcher launcher, String file) throws Exception {
        View window = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If the target directory does not exist,
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The device's songs: {title, artist or null, duration in ms}, readable by the app, each playable. */
    static void installSongs(Object[][] songs) {
        // The rows are static and read at each query, so the latest installSongs call decides what
        // the provider returns.
        Songs.rows = songs;
        // Registering under MediaStore.AUTHORITY sends media queries made through the content
        // resolver to Songs.
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MusicView.audioPermission());
        for (int i = 0; i < songs.length; i++) {
            // IDs start at 1, matching the _ID column that Songs returns. A content URI built from
            // a row's ID therefore finds the duration registered here.
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, i + 1);
            // MediaInfo takes the duration and a preparation delay of 0. The cast throws
            // ClassCastException if a duration is not an Integer.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                    new ShadowMediaPlayer.MediaInfo((Integer) songs[i][2], 0));
        }
    }

    /** The device's audio table. */
    public static class Songs extends ContentProvider {
        static Object[][] rows = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI, projection, selection and sort order are ignored. Every query returns all
            // rows with these four columns in this order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION});
            for (int i = 0; i < rows.length; i++) cursor.addRow(new Object[]{i + 1, rows[i][0], rows[i][1], rows[i][2]});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static void installApp(String packageName, String label) {
        ComponentName component = new ComponentName(packageName, packageName + ".MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The label goes on the ActivityInfo returned here. The MAIN/LAUNCHER filter below lets a
        // launcher query find the activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }
}
