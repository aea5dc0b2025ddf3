/*
 * End-to-end Robolectric tests of the Launcher, run with native graphics on a 360x640 dp xxhdpi
 * screen (1080x1920 px). Most tests call start(), act through real views, and then assert on the
 * AnimationTiming statics, on private fields read by reflection, on the next started activity or
 * on drawn pixels. The colour FFCD02 is the theme colour the Launcher shows without any change,
 * and the tests compare against it. One test writes rows to the app table before starting, to show
 * that stored rows decide which apps are listed.
 */
package com.lw.highstylelauncher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lw.highstylelauncher3.common.listener.ColorListener;
import com.lw.highstylelauncher3.database.AppDatabase;
import com.lw.highstylelauncher3.model.AppInfo;
import com.lw.highstylelauncher3.theme.shapes.ColorCircleView;
import com.lw.highstylelauncher3.ui.node.HomeIconNode;
import com.lw.highstylelauncher3.ui.node.HomeLabelNode;
import com.lw.highstylelauncher3.ui.node.MusicIconNode;
import com.lw.highstylelauncher3.ui.node.MusicLabelNode;
import com.lw.highstylelauncher3.utils.AnimationTiming;
import com.lw.highstylelauncher3.widget.BadgeIconView;
import com.lw.highstylelauncher3.widget.DividerLineView;
import com.lw.highstylelauncher3.widget.FolderIconView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LauncherTest extends LauncherHarness {
    @Test
    public void startsWithBothThemePagesAndTheAppsIcons() {
        start();
        // The theme pager has two pages, and index 1 is the music page used in the other tests.
        assertEquals(2, themePager().getAdapter().getCount());
        List<String> titles = new ArrayList<>();
        for (AppInfo app : AnimationTiming.appList) titles.add(app.getTitle());
        // Only the first five titles are compared, so appList may hold more entries after them.
        // The order must still match the install order Camera, Clock, Gallery, Maps, Notes.
        assertEquals(List.of(APPS), titles.subList(0, APPS.length));
        List<FolderIconView> icons = all(FolderIconView.class);
        // Icon order follows appList, so the first icon launches Camera.
        icons.get(0).performClick();
        assertEquals("com.example.camera", nextStarted().getPackageName());
    }

    @Test
    public void musicPageRecoloursTabIconsAndSwapsLabels() throws Exception {
        start();
        HomeIconNode home = all(HomeIconNode.class).get(0);
        MusicIconNode music = all(MusicIconNode.class).get(0);
        // On the music page, the home tab turns white, the music tab takes the theme colour, and
        // only the music label stays visible. Returning to page 0 swaps them back.
        themePager().setCurrentItem(1);
        // The private field name "color" is read by reflection, so renaming that field breaks this
        // test.
        assertEquals("FFFFFF", field(home, "color"));
        assertEquals("FFCD02", field(music, "color"));
        assertEquals(View.GONE, all(HomeLabelNode.class).get(0).getVisibility());
        assertEquals(View.VISIBLE, all(MusicLabelNode.class).get(0).getVisibility());
        themePager().setCurrentItem(0);
        assertEquals("FFCD02", field(home, "color"));
        assertEquals("FFFFFF", field(music, "color"));
        assertEquals(View.VISIBLE, all(HomeLabelNode.class).get(0).getVisibility());
    }

    @Test
    public void unsizedTabLabelsRefreshAndDrawNothing() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Both labels are built with zero size and a null last argument and are never attached.
        // refreshText and draw must not throw for them.
        for (ColorListener label : new ColorListener[]{new HomeLabelNode(RuntimeEnvironment.getApplication(), 0, 0, null),
                new MusicLabelNode(RuntimeEnvironment.getApplication(), 0, 0, null)}) {
            label.refreshText();
            ((View) label).draw(new Canvas(bitmap));
        }
        // 0 is transparent, the bitmap's initial content, so neither label may paint even one
        // pixel.
        assertEquals(0, bitmap.getPixel(0, 0));
    }

    @Test
    public void selectedTabAndShuffleWhenOnShowTheirImageInTheThemeColourOnTheirShape() {
        start();
        // The icon node's parent is the whole tab cell, so its image and the fill behind it are
        // sampled together.
        assertShowsTheThemeColourOnItsFill((View) all(HomeIconNode.class).get(0).getParent());
        themePager().setCurrentItem(1);
        // One second of looper time lets the page change and its posted work finish before the
        // screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertShowsTheThemeColourOnItsFill((View) all(MusicIconNode.class).get(0).getParent());
        View shuffle = AnimationTiming.themeConfig.getMusicView().getShuffleButtonView();
        // The first click turns shuffle on, and only then is the button expected to show the theme
        // colour.
        shuffle.performClick();
        assertShowsTheThemeColourOnItsFill(shuffle);
    }

    /** The middle half of a view draws both the theme colour (its image) and another (its fill). */
    void assertShowsTheThemeColourOnItsFill(View view) {
        Bitmap window = screenshot();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Set<Boolean> themeColour = new HashSet<>();
        // Only the middle half is sampled. For a 100 px wide view that is x = 25 to 74, which
        // keeps the view's edges out of the check.
        for (int x = view.getWidth() / 4; x < view.getWidth() * 3 / 4; x++) {
            for (int y = view.getHeight() / 4; y < view.getHeight() * 3 / 4; y++) {
                themeColour.add(window.getPixel(at[0] + x, at[1] + y) == Color.parseColor("#FFCD02"));
            }
        }
        // Size 2 means some pixels equal FFCD02 exactly and some do not. An all-theme or a
        // no-theme area fails. Because the comparison is exact, blended edge pixels count as
        // "other".
        assertEquals(2, themeColour.size());
    }

    @Test
    public void appsButtonOpensTheAppsPageWhereATapStartsTheApp() {
        start();
        ImageView appsButton = null;
        for (ImageView image : all(ImageView.class)) {
            // This picks the ImageView whose drawable came from R.drawable.apps. If several match,
            // the last one wins. If none match, appsButton stays null and the click throws a
            // NullPointerException.
            if (image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.apps) {
                appsButton = image;
            }
        }
        appsButton.performClick();
        // The apps page is index 1 of the main pager.
        assertEquals(1, mainPager().getCurrentItem());
        List<BadgeIconView> cells = all(BadgeIconView.class);
        // The apps page must have exactly one badge cell per entry in appList.
        assertEquals(AnimationTiming.appList.size(), cells.size());
        cells.get(3).performClick();
        // Index 3 is Maps in install order, and its activity name follows the package +
        // ".MainActivity" pattern that installApp registers.
        assertEquals(new ComponentName("com.example.maps", "com.example.maps.MainActivity"), nextStarted());
    }

    @Test
    public void backAndHomeReturnToTheFirstPage() {
        start();
        mainPager().setCurrentItem(1);
        themePager().setCurrentItem(1);
        // Back must reset both pagers to page 0 instead of finishing the activity.
        launcher.onBackPressed();
        assertEquals(0, mainPager().getCurrentItem());
        assertEquals(0, themePager().getCurrentItem());
        assertFalse(launcher.isFinishing());

        mainPager().setCurrentItem(1);
        themePager().setCurrentItem(1);
        // A HOME intent delivered to the running activity must do the same reset as back.
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertEquals(0, mainPager().getCurrentItem());
        assertEquals(0, themePager().getCurrentItem());
    }

    @Test
    public void themeColourReachesTheRegisteredViews() {
        start();
        ColorCircleView settings = all(ColorCircleView.class).get(0);
        DividerLineView divider = all(DividerLineView.class).get(0);
        // settings.getHeight() / 80 samples a point near the top centre. For a 240 px tall view
        // that is y = 3.
        assertEquals(Color.parseColor("#FFCD02"), pixel(settings, settings.getWidth() / 2, settings.getHeight() / 80));
        // applyColor takes six hex digits without '#', the same form ThemeConfig stores.
        Launcher.themeManager.applyColor("00FF00");
        assertEquals(Color.GREEN, pixel(settings, settings.getWidth() / 2, settings.getHeight() / 80));
        int line = pixel(divider, divider.getWidth() / 2, divider.getHeight() / 2);
        // The divider only has to be some pure green shade with red and blue at 0, which allows a
        // lighter or blended green.
        assertTrue(Color.green(line) > 0 && Color.red(line) == 0 && Color.blue(line) == 0);
    }

    @Test
    public void appTableRowsComeBeforeThePackageManagerScan() {
        // The rows are written before start(), so they are in the table when the Launcher loads
        // its apps.
        AppDatabase db = new AppDatabase(RuntimeEnvironment.getApplication());
        db.open();
        for (int i = 0; i < 4; i++) {
            ContentValues row = new ContentValues();
            row.put("position", i);
            row.put("title", "Stored " + i);
            row.put("package_name", "com.example.stored" + i);
            row.put("class_name", "com.example.stored" + i + ".Main");
            db.getWritableDatabase().insert(AppDatabase.TABLE_APPS, null, row);
        }
        db.close();
        start();
        // A size of 4, not 9, shows that the five installed apps were not added to the four stored
        // rows.
        assertEquals(4, AnimationTiming.appList.size());
        assertEquals("Stored 0", AnimationTiming.appList.get(0).getTitle());
        // The second icon launches the second stored row's package.
        all(FolderIconView.class).get(1).performClick();
        assertEquals("com.example.stored1", nextStarted().getPackageName());
    }
}
