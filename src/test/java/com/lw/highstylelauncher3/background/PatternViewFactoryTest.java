/*
 * Robolectric tests for PatternViewFactory.createPattern. Each test builds views from a type
 * number, a size, a colour hex string and a display style. The tests check that every type draws
 * without throwing or hanging and that a second frame matches the first pixel for pixel. They also
 * check which view class each type maps to and how the colour and style arguments choose the
 * view's colour spec.
 */
package com.lw.highstylelauncher3.background;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Random;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PatternViewFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fixes the size at 1080 by 1920 and passes null as the sixth argument, so tests vary only the
     * type, colour and style.
     */
    private BaseCanvasView create(int type, String color, int displayStyle) {
        return PatternViewFactory.createPattern(type, context, 1080, 1920, color, null, displayStyle);
    }

    @Test
    public void everyTypeBuildsAndDrawsWithPresetAndCustomColours() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // Covers types 0 through 167 inclusive, so the out-of-range ends that fall back to type
        // one are drawn too; each type is drawn with style 0, the custom style -1 and style 5.
        for (int type = 0; type <= 167; type++) {
            create(type, "FFCD02", 0).draw(canvas);
            create(type, "FFCD02", -1).draw(canvas);
            create(type, "FFCD02", 5).draw(canvas);
        }
    }

    /** Patterns whose loops step by a fraction of the width still finish on a narrow view. */
    @Test
    public void narrowPatternsDrawWithoutHanging() throws Exception {
        // At 11 pixels wide, any step computed as an integer fraction of the width, such as 11 /
        // 12, comes out as 0.
        Canvas canvas = new Canvas(Bitmap.createBitmap(11, 20, Bitmap.Config.ARGB_8888));
        // Drawing runs on its own thread inside a FutureTask, so a loop that never finishes makes
        // get throw a TimeoutException after 20 seconds instead of blocking the runner.
        FutureTask<Void> draw = new FutureTask<>(() -> {
            for (int type : new int[]{5, 6, 9, 10, 12, 29, 31, 62}) {
                PatternViewFactory.createPattern(type, context, 11, 20, null, null, 0).draw(canvas);
            }
            return null;
        });
        Thread thread = new Thread(draw);
        // A daemon thread lets the JVM exit even if a drawing loop is still stuck.
        thread.setDaemon(true);
        thread.start();
        draw.get(20, TimeUnit.SECONDS);
    }

    /** Views that share one paint across steps start each frame from the same settings. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSecondFrameDrawsLikeTheFirst() {
        for (int type : new int[]{8, 10, 16, 65}) {
            BaseCanvasView view = PatternViewFactory.createPattern(type, context, 540, 960, null, null, 0);
            Bitmap[] frames = new Bitmap[2];
            for (int i = 0; i < 2; i++) {
                // Reseeding with the same seed before each frame makes the random output repeat,
                // so only leftover paint state could make the two frames differ.
                if (view instanceof DigitalRainView) ((DigitalRainView) view).random = new Random(1);
                frames[i] = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(frames[i]));
            }
            assertTrue("type " + type, frames[0].sameAs(frames[1]));
        }
    }

    @Test
    public void typesMapToTheirViewsAndUnknownTypesFallBackToTypeOne() {
        // Types 33, 77 and 166 map to the placeholder view, while 0, 167 and -3 fall back to
        // ArcWallpaper, the class for type one.
        Object[][] expected = {
                {1, ArcWallpaper.class}, {7, CircuitPatternView.class}, {10, DigitalRainView.class},
                {13, DotGridView2.class}, {32, WingBadgeView.class}, {61, CityScapeView.class},
                {66, MountainScene.class}, {165, CrossPulseWallpaper.class},
                {33, PlaceholderPatternView.class}, {77, PlaceholderPatternView.class},
                {166, PlaceholderPatternView.class}, {0, ArcWallpaper.class}, {167, ArcWallpaper.class},
                {-3, ArcWallpaper.class}};
        for (Object[] row : expected) {
            assertEquals("type " + row[0], row[1], create((Integer) row[0], null, 0).getClass());
        }
        // Placeholder types 33 and 34 must still get different first preset colours.
        assertNotEquals(create(33, null, 0).getPossibleColorList().get(0)[0],
                create(34, null, 0).getPossibleColorList().get(0)[0]);
    }

    @Test
    public void customColourOnlyWithStyleMinusOneAndPresetsFallBackToTheFirst() {
        // With style -1, the hex "123456" becomes the single spec "#33123456", the same hex with a
        // 33 alpha prefix.
        CircuitPatternView custom = (CircuitPatternView) create(7, "123456", -1);
        assertArrayEquals(new String[]{"#33123456"}, custom.colorSpec);
        CircuitPatternView preset = (CircuitPatternView) create(7, "123456", 2);
        assertArrayEquals(preset.getPossibleColorList().get(2), preset.colorSpec);
        // Out-of-range style 99, and style -1 with a null colour, both fall back to preset 0.
        CircuitPatternView outOfRange = (CircuitPatternView) create(7, null, 99);
        assertArrayEquals(outOfRange.getPossibleColorList().get(0), outOfRange.colorSpec);
        CircuitPatternView noColour = (CircuitPatternView) create(7, null, -1);
        assertArrayEquals(noColour.getPossibleColorList().get(0), noColour.colorSpec);
        // SweepArcView builds three colours from one hex: fully opaque, with an 80 alpha prefix
        // and with a 33 alpha prefix.
        assertArrayEquals(new String[]{"#123456", "#80123456", "#33123456"},
                ((SweepArcView) create(28, "123456", -1)).colors);
    }
}
