/*
 * Paints a decorative background from the width and height given to the constructor, not from the
 * view's laid-out size. It draws a black fill, then faint binary strings at random spots, then
 * stepped line bundles on the left and a copy of them turned 180 degrees on the right, then thin
 * line bundles around the centre, and last a glowing domed tower in the middle. Later layers paint
 * over earlier ones. The constructor fixes one ARGB color string, and onDraw then calls the
 * helpers in a fixed order. strokePaint and path are shared by every helper, so each helper sets
 * the style, width and color it needs, and clears any mask filter or path effect it sets.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import com.lw.highstylelauncher3.utils.RandomUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Sizes scale from width alone: unitSize is width/35, and the radius r used by onDraw is width/6.
 */
public class PatternCanvasView extends BaseCanvasView {
    /**
     * Text drawn in the background. Only the characters matter; the strings are never parsed.
     */
    private final String[] binaryLabels = {"010100", "11011", "11100011", "1001", "11010101", "00011010", "11100"};

    /**
     * Color string for the thin bright outline drawn over each glow pass. It is passed to
     * Color.parseColor, so it must be a valid color string by the time onDraw runs.
     */
    private String highlightColor = "";
    /**
     * Holds one element, and only colorSpec[0] is ever read; it is the translucent accent used for
     * strokes, fills and dots.
     */
    private final String[] colorSpec;

    private final int width, height;
    /**
     * With width 1080, unitSize is 30, halfUnit is 15, spacing is 10 and the text size is 37.
     */
    private final int unitSize;
    /**
     * spacing is the gap between parallel lines in every bundle, and halfUnit is the inset or
     * outset of the tower's inner and outer dome outlines.
     */
    private final int halfUnit, centerX, centerY, spacing;

    private final Paint strokePaint;
    private final Path path;
    private final TextPaint textPaint;
    /**
     * Rounds the tower body's corners with radius unitSize/2.
     */
    private final CornerPathEffect cornerEffect;
    /**
     * An OUTER blur of radius unitSize paints a halo only outside the stroked shape. That makes
     * the wide semi-white pass read as a glow around the line rather than a thick line.
     */
    private final BlurMaskFilter glowFilter;
    /**
     * Reused for every arc bounds in drawTower, so drawing allocates no new rectangle.
     */
    private final RectF arcRect;
    /**
     * Unseeded, so each onDraw places the binary labels differently.
     */
    private final Random random;

    /**
     * Takes the color from colorHex when position is -1 and colorHex is non-null; otherwise position
     * indexes getPossibleColorList(). colorHex must be six hex digits (RRGGBB), because "#4D" is
     * prepended as the alpha byte and Color.parseColor throws IllegalArgumentException on any
     * other length.
     */
    public PatternCanvasView(Context c, int width, int height, int position, String colorHex) {
        super(c);
        // isCustomColorEnabled is overridden below to return true, so the colorHex branch is
        // always open here.
        if (isCustomColorEnabled() && position == -1 && colorHex != null) {
            // The alpha byte 0x4D is about 30 percent, which is stronger than the 0x26 (about 15
            // percent) used by the built-in palette.
            colorSpec = new String[]{"#4D" + colorHex};
        } else {
            List<String[]> list = getPossibleColorList();
            // An out-of-range position, including -1 without colorHex, falls back to the first
            // palette entry.
            if (list != null && position >= 0 && position < list.size()) {
                colorSpec = list.get(position);
            } else {
                colorSpec = list.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // Integer division: any width below 35 makes unitSize, and every size derived from it,
        // zero.
        this.unitSize = width / 35;
        halfUnit = unitSize / 2;
        centerX = width / 2;
        centerY = height / 2;
        spacing = unitSize / 3;
        // Bright white, used for the thin highlight over each glow.
        highlightColor = "#ffffff";

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // This width lasts only until the first onDraw, which sets unitSize/8 before any helper
        // draws.
        strokePaint.setStrokeWidth(2.2f);
        strokePaint.setColor(Color.parseColor(colorSpec[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#1Dffffff"));
        textPaint.setStyle(Paint.Style.FILL);
        // unitSize * 5 / 4 is computed in int before becoming a float, so 30 gives 37 rather than
        // 37.5.
        textPaint.setTextSize(unitSize * 5 / 4);
        cornerEffect = new CornerPathEffect(unitSize / 2);
        glowFilter = new BlurMaskFilter(unitSize, BlurMaskFilter.Blur.OUTER);

        arcRect = new RectF();
        random = new Random();
    }

    /**
     * Draws a dome, a rounded rectangular body, a ring with a gap at the bottom and a trapezoid
     * entrance, all centred on (cx, cy) and scaled by size. It reuses the path and paint passed
     * in, clears the mask filter and path effect before returning, and leaves p in FILL style with
     * a half-transparent black color.
     */
    private void drawTower(Canvas canvas, int cx, int cy, int size, Path path, Paint p) {
        RectF r = arcRect;
        // The dome bounds run from cx±2/3·size and from cy−2·size to cy+0.35·size. With cx 540, cy
        // 960 and size 180 that gives 420..660 by 600..1023. The arc from 183° sweeping 176°
        // covers the upper half, clockwise from the left.
        r.set(cx - size * 2 / 3, cy - size * 2, cx + size * 2 / 3, cy + size * 35 / 100);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(unitSize);
        // A black pass goes under the translucent accent pass, so lines drawn earlier do not show
        // through the dome band.
        p.setColor(Color.BLACK);
        canvas.drawArc(r, 183, 176, false, p);
        p.setColor(Color.parseColor(colorSpec[0]));
        canvas.drawArc(r, 183, 176, false, p);
        // This inner outline is inset by halfUnit on every side. Each outline gets a wide blurred
        // pass and then a thin sharp pass drawn over it.
        r.set(cx - size * 2 / 3 + halfUnit, cy - size * 2 + halfUnit, cx + size * 2 / 3 - halfUnit, cy + size * 35 / 100 - halfUnit);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(unitSize / 2);
        p.setColor(Color.parseColor("#BFffffff"));
        p.setMaskFilter(glowFilter);
        canvas.drawArc(r, 180, 180, false, p);
        p.setStrokeWidth(unitSize / 6);
        p.setColor(Color.parseColor(highlightColor));
        // The mask filter is cleared before the thin pass, so the highlight stays crisp and later
        // draws are not blurred.
        p.setMaskFilter(null);
        canvas.drawArc(r, 180, 180, false, p);
        // Second layer
        r.set(cx - size * 2 / 3 - halfUnit, cy - size * 2 - halfUnit, cx + size * 2 / 3 + halfUnit, cy + size * 35 / 100 + halfUnit);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(unitSize / 2);
        p.setColor(Color.parseColor("#BFffffff"));
        p.setMaskFilter(glowFilter);
        canvas.drawArc(r, 180, 180, false, p);
        p.setStrokeWidth(unitSize / 6);
        p.setColor(Color.parseColor(highlightColor));
        p.setMaskFilter(null);
        canvas.drawArc(r, 180, 180, false, p);
        // Main body
        path.reset();
        // The outline starts and ends mid-top, not at a corner. That puts all four corners at
        // joins between segments, where the CornerPathEffect can round them.
        path.moveTo(cx, cy - size * 80 / 100);
        path.lineTo(cx + size, cy - size * 80 / 100);
        path.lineTo(cx + size, cy + size * 80 / 100);
        path.lineTo(cx - size, cy + size * 80 / 100);
        path.lineTo(cx - size, cy - size * 80 / 100);
        path.lineTo(cx, cy - size * 80 / 100);
        // The body fill is the translucent accent with no black underlay, so lines already drawn
        // behind it stay faintly visible.
        p.setColor(Color.parseColor(colorSpec[0]));
        p.setStyle(Paint.Style.FILL);
        p.setPathEffect(cornerEffect);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(unitSize / 2);
        p.setColor(Color.parseColor("#BFffffff"));
        p.setMaskFilter(glowFilter);
        canvas.drawPath(path, p);
        p.setStrokeWidth(unitSize / 6);
        p.setColor(Color.parseColor(highlightColor));
        p.setMaskFilter(null);
        canvas.drawPath(path, p);
        // Circle in main body
        p.setStrokeWidth(unitSize / 8);
        // The ring has radius size/6. Sweeping 270° from 135° leaves the 90° gap around the
        // bottom, where the entrance meets it.
        r.set(cx - size / 6, cy - size / 6, cx + size / 6, cy + size / 6);
        canvas.drawArc(r, 135, 270, false, p);
        // The path effect is turned off before the entrance so that its trapezoid keeps sharp
        // corners. This also keeps the corner rounding from carrying into the next frame.
        p.setPathEffect(null);
        // Entrance
        path.reset();
        // The entrance top points sit at ±size/8, about 0.18·size from the centre, which is close
        // to the ring's ends at 45° and 135°.
        path.moveTo(cx - size / 8, cy + size / 8);
        path.lineTo(cx - size / 5, cy + size / 2);
        path.lineTo(cx + size / 5, cy + size / 2);
        path.lineTo(cx + size / 8, cy + size / 8);
        canvas.drawPath(path, p);
        // Half-transparent black fills the ring and the entrance after their outlines are drawn.
        // The open paths are filled as if closed, which darkens the keyhole.
        p.setColor(Color.parseColor("#80000000"));
        p.setStyle(Paint.Style.FILL);
        canvas.drawArc(r, 135, 270, false, p);
        canvas.drawPath(path, p);
    }

    /**
     * Returns a value in [min, max). Random.nextInt throws IllegalArgumentException unless max >
     * min, so width and height must be positive.
     */
    private int randomX(int min, int max) { return random.nextInt(max - min) + min; }

    private int randomY(int min, int max) { return random.nextInt(max - min) + min; }

    /**
     * Draws the left-side decoration in the accent color: 12 stepped lines, a filled weight, three
     * chains and three dot grids. It expects the stroke width the caller set (unitSize/8) and
     * leaves the paint in FILL style.
     */
    private void drawBackgroundLines(Canvas canvas, int r) {
        int i;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colorSpec[0]));
        for (i = 0; i < 12; i++) {
            path.reset();
            path.moveTo(-spacing * i, (height / 10) + spacing * i);
            path.lineTo(width / 5 - spacing * i, (height / 10) + spacing * i);
            path.lineTo(width / 5 + r / 2 - spacing * i, (height / 10) + r / 2 + spacing * i);
            path.lineTo(width / 5 + r / 2 - spacing * i, height / 3);
            path.lineTo(width / 5 + r - spacing * i, height / 3 + r / 2);
            path.lineTo(width / 5 + r - spacing * i, height * 2 / 3);
            path.lineTo(width / 5 + r / 2 - spacing * i, height * 2 / 3 + r / 2);
            path.lineTo(width / 5 + r / 2 - spacing * i, height);
            // The outermost (i = 0) and innermost (i = 11) lines are drawn thicker to frame the
            // bundle. The width then goes back to unitSize/8 for the lines between them.
            if (i == 11 || i == 0) {
                strokePaint.setStrokeWidth(unitSize / 3);
                canvas.drawPath(path, strokePaint);
                strokePaint.setStrokeWidth(unitSize / 8);
            } else {
                canvas.drawPath(path, strokePaint);
            }
        }
        // Weight
        strokePaint.setStyle(Paint.Style.FILL);
        path.reset();
        // A closed, filled outline with a notch on its inner side. With the same sizes it spans x
        // 173..263 and y 640..1370.
        path.moveTo(width / 13 + r / 2, height / 3);
        path.lineTo(width / 13 + r, height / 3 + r / 2);
        path.lineTo(width / 13 + r, height * 2 / 3);
        path.lineTo(width / 13 + r / 2, height * 2 / 3 + r / 2);
        path.lineTo(width / 13 + r / 2, centerY + r / 2);
        path.lineTo(width / 13 + r / 2 + r / 4, centerY + r / 2 - r / 4);
        path.lineTo(width / 13 + r / 2 + r / 4, centerY - r / 2 + r / 4);
        path.lineTo(width / 13 + r / 2, centerY - r / 2);
        path.close();
        canvas.drawPath(path, strokePaint);
        // Weight chains
        strokePaint.setStrokeWidth(unitSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        path.reset();
        // The three chains are separate subpaths in one Path, joined by moveTo, so a single draw
        // call strokes all of them at width unitSize.
        path.moveTo(width / 20 + r / 2, height * 2 / 3);
        path.lineTo(width / 20 + r / 2, height);
        path.moveTo(width / 30, centerY);
        path.lineTo(width / 30, height);
        path.moveTo(r / 2, height * 3 / 4);
        path.lineTo(r / 2, height);
        canvas.drawPath(path, strokePaint);
        // Background dots
        strokePaint.setStyle(Paint.Style.FILL);
        for (i = 0; i < 12; i++) {
            for (int j = 0; j < 10; j++) {
                // Three 12×10 grids of filled dots with radius spacing/2. The second grid moves up
                // by unitSize per column (j − i) and the third moves down (j + i), which slants
                // each into a diagonal band.
                canvas.drawCircle((centerX - r) + unitSize * i, (centerY - r * 80 / 100) + unitSize * j, spacing / 2, strokePaint);
                canvas.drawCircle((centerX - r) + unitSize * i, (height / 5) + unitSize * (j - i), spacing / 2, strokePaint);
                canvas.drawCircle((width * 55 / 100 - r) + unitSize * i, (height * 2 / 3) + unitSize * (j + i), spacing / 2, strokePaint);
            }
        }
    }

    /**
     * Repeats the left-side lines, weight and chains turned 180° about the canvas centre: each
     * point (x, y) becomes (width − x, height − y). The dot grids are left out. Its first pass
     * sets the thick width at i = 0 and then unitSize/8, so the unitSize width left by the caller
     * does not leak into the bundle.
     */
    private void drawPatternRight(Canvas canvas, int r) {
        int i;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colorSpec[0]));
        for (i = 0; i < 12; i++) {
            path.reset();
            path.moveTo(width + spacing * i, height - height / 10 - spacing * i);
            path.lineTo(width - width / 5 + spacing * i, height - height / 10 - spacing * i);
            path.lineTo(width - width / 5 - r / 2 + spacing * i, height - height / 10 - r / 2 - spacing * i);
            path.lineTo(width - width / 5 - r / 2 + spacing * i, height - height / 3);
            path.lineTo(width - width / 5 - r + spacing * i, height - height / 3 - r / 2);
            path.lineTo(width - width / 5 - r + spacing * i, height - height * 2 / 3);
            path.lineTo(width - width / 5 - r / 2 + spacing * i, height - height * 2 / 3 - r / 2);
            path.lineTo(width - width / 5 - r / 2 + spacing * i, 0);
            if (i == 11 || i == 0) {
                strokePaint.setStrokeWidth(unitSize / 3);
                canvas.drawPath(path, strokePaint);
                strokePaint.setStrokeWidth(unitSize / 8);
            } else {
                canvas.drawPath(path, strokePaint);
            }
        }
        // Weight
        strokePaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width - width / 13 - r / 2, height - height / 3);
        path.lineTo(width - width / 13 - r, height - height / 3 - r / 2);
        path.lineTo(width - width / 13 - r, height - height * 2 / 3);
        path.lineTo(width - width / 13 - r / 2, height - height * 2 / 3 - r / 2);
        path.lineTo(width - width / 13 - r / 2, height - centerY - r / 2);
        path.lineTo(width - width / 13 - r / 2 - r / 4, height - centerY - r / 2 + r / 4);
        path.lineTo(width - width / 13 - r / 2 - r / 4, height - centerY + r / 2 - r / 4);
        path.lineTo(width - width / 13 - r / 2, height - centerY + r / 2);
        path.close();
        canvas.drawPath(path, strokePaint);
        // Weight chains
        strokePaint.setStrokeWidth(unitSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(width - width / 20 - r / 2, height - height * 2 / 3);
        path.lineTo(width - width / 20 - r / 2, 0);
        path.moveTo(width - width / 30, height - centerY);
        path.lineTo(width - width / 30, 0);
        path.moveTo(width - r / 2, height - height * 3 / 4);
        path.lineTo(width - r / 2, 0);
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Draws thin semi-white line bundles around the centre where the tower stands. Most bundles
     * start near the tower's edges and run to a canvas edge. The stroke width ends at unitSize/8,
     * and the mask filter is null on return.
     */
    private void drawGroundLines(Canvas canvas, int r) {
        int i;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitSize / 8);
        strokePaint.setColor(Color.parseColor("#4Dffffff"));
        for (i = 0; i < 14; i++) {
            // unitSize / 3 * i gives the same steps as spacing·i: 14 horizontal lines one spacing
            // apart, starting at the centre row.
            canvas.drawLine(centerX + r, centerY + unitSize / 3 * i, width, centerY + unitSize / 3 * i, strokePaint);
        }
        for (i = 1; i < 13; i++) {
            if (i != 7) {
                path.reset();
                path.moveTo(centerX + r - spacing * i, centerY + r * 80 / 100);
                path.lineTo(centerX + r - spacing * i, centerY + r * 3 / 2 + spacing * i);
                path.lineTo(centerX + r + r / 4 - spacing * i, centerY + r * 3 / 2 + r / 4 + spacing * i);
                path.lineTo(centerX + r * 2 - spacing * i, centerY + r * 3 / 2 + r / 4 + spacing * i);
                path.lineTo(centerX + r * 5 / 2 - spacing * i, centerY + r * 3 / 2 + r / 2 + spacing * i);
                path.lineTo(width, centerY + r * 3 / 2 + r / 2 + spacing * i);
                canvas.drawPath(path, strokePaint);
            } else {
                path.reset();
                path.moveTo(centerX + r - spacing * i, centerY + r * 80 / 100);
                path.lineTo(centerX + r - spacing * i, centerY + r * 3 / 2 + spacing * i);
                path.lineTo(centerX + r + r / 4 - spacing * i, centerY + r * 3 / 2 + r / 4 + spacing * i);
                path.lineTo(centerX + r * 2 - spacing * i, centerY + r * 3 / 2 + r / 4 + spacing * i);
                path.lineTo(centerX + r * 5 / 2 - spacing * i, centerY + r * 3 / 2 + r / 2 + spacing * i);
                path.lineTo(width, centerY + r * 3 / 2 + r / 2 + spacing * i);
                // This uses the same three passes as the tower outlines: a blurred semi-white
                // glow, a thicker accent stroke, and a thin semi-white line on top. The mask
                // filter is cleared in between.
                strokePaint.setMaskFilter(glowFilter);
                strokePaint.setStrokeWidth(unitSize / 2);
                strokePaint.setColor(Color.parseColor("#BFffffff"));
                canvas.drawPath(path, strokePaint);
                strokePaint.setMaskFilter(null);
                strokePaint.setColor(Color.parseColor(colorSpec[0]));
                strokePaint.setStrokeWidth(unitSize / 3);
                canvas.drawPath(path, strokePaint);
                strokePaint.setStrokeWidth(unitSize / 8);
                strokePaint.setColor(Color.parseColor("#4Dffffff"));
                canvas.drawPath(path, strokePaint);
            }
        }
        // Short lines
        strokePaint.setStrokeWidth(unitSize / 8);
        strokePaint.setColor(Color.parseColor("#4Dffffff"));
        for (i = 0; i < 12; i++) {
            path.reset();
            path.moveTo(centerX + r / 6 - spacing * i, centerY + r * 80 / 100);
            path.lineTo(centerX + r / 6 - spacing * i, centerY + r * 3);
            path.lineTo(centerX + r / 6 + r / 2 - spacing * i, centerY + r * 3 + r / 2);
            path.lineTo(centerX + r / 6 + r / 2 - spacing * i, height);
            canvas.drawPath(path, strokePaint);
        }
        // Connection lines
        strokePaint.setStrokeWidth(unitSize / 8);
        strokePaint.setColor(Color.parseColor("#4Dffffff"));
        for (i = 0; i < 6; i++) {
            path.reset();
            // Each of the 6 lines shifts left and up by spacing·i, and the last segment runs off
            // the left edge at x = −spacing·i.
            path.moveTo(centerX - r * 65 / 100 - spacing * i, centerY + r * 80 / 100);
            path.lineTo(centerX - r * 65 / 100 - spacing * i, centerY + r * 2 - spacing * i);
            path.lineTo(centerX - r * 65 / 100 - r * 70 / 100 - spacing * i, centerY + r * 2 + r * 70 / 100 - spacing * i);
            path.lineTo(centerX - r * 2 - r / 4 - spacing * i, centerY + r * 2 + r * 70 / 100 - spacing * i);
            path.lineTo(-spacing * i, centerY + r * 7 / 2 - spacing * i);
            // Bold the first line
            if (i == 0) {
                strokePaint.setColor(Color.parseColor(colorSpec[0]));
                strokePaint.setStrokeWidth(unitSize / 3);
                canvas.drawPath(path, strokePaint);
                strokePaint.setStrokeWidth(unitSize / 8);
                strokePaint.setColor(Color.parseColor("#4Dffffff"));
                // The thin semi-white pass goes over the thick accent pass, so the bold line keeps
                // the same centre line as its neighbours.
                canvas.drawPath(path, strokePaint);
            } else {
                canvas.drawPath(path, strokePaint);
            }
        }
        // Long lines
        strokePaint.setStrokeWidth(unitSize / 8);
        strokePaint.setColor(Color.parseColor("#4Dffffff"));
        for (i = 0; i < 5; i++) {
            path.reset();
            // Below, each group stacks parallel lines spacing apart, moving upward with i. The
            // multipliers of r set where a group leaves the tower and where its bends fall.
            path.moveTo(centerX - r, centerY + r * 76 / 100 - spacing * i);
            path.lineTo(centerX - r * 2, centerY + r * 76 / 100 - spacing * i);
            path.lineTo(centerX - r * 2 - r * 2 / 3, centerY + r * 76 / 100 + r * 2 / 3 - spacing * i);
            path.lineTo(0, centerY + r * 76 / 100 + r * 2 / 3 - spacing * i);
            canvas.drawPath(path, strokePaint);
        }
        for (i = 0; i < 13; i++) {
            path.reset();
            path.moveTo(centerX - r, centerY + r / 3 - spacing * i);
            path.lineTo(centerX - r * 2 - r / 4, centerY + r / 3 - spacing * i);
            path.lineTo(centerX - r * 2 - r / 4 - r / 5, centerY + r / 3 - r / 5 - spacing * i);
            path.lineTo(0, centerY + r / 3 - r / 5 - spacing * i);
            canvas.drawPath(path, strokePaint);
        }
        for (i = 0; i < 3; i++) {
            path.reset();
            path.moveTo(centerX - r, centerY - r * 63 / 100 - spacing * i);
            path.lineTo(0, centerY - r * 63 / 100 - spacing * i);
            canvas.drawPath(path, strokePaint);
        }
        for (i = 0; i < 5; i++) {
            path.reset();
            path.moveTo(centerX - r * 72 / 100, centerY - r * 120 / 100 - spacing * i);
            path.lineTo(centerX - r * 3 / 2, centerY - r * 120 / 100 - spacing * i);
            path.lineTo(centerX - r * 3 / 2 - r / 4, centerY - r * 120 / 100 + r / 4 - spacing * i);
            path.lineTo(0, centerY - r * 120 / 100 + r / 4 - spacing * i);
            canvas.drawPath(path, strokePaint);
        }
        for (i = 0; i < 5; i++) {
            path.reset();
            path.moveTo(centerX - r * 50 / 100, centerY - r * 160 / 100 - spacing * i);
            path.lineTo(centerX - r * 3 / 2, centerY - r * 160 / 100 - spacing * i);
            path.lineTo(centerX - r * 3 / 2 - r / 2, centerY - r * 160 / 100 - r / 2 - spacing * i);
            // Only the top two lines (i = 3 and 4) get an extra step before running to the left
            // edge.
            if (i >= 3) {
                path.lineTo(centerX - r * 2 - r / 3, centerY - r * 160 / 100 - r / 2 - spacing * i);
                path.lineTo(centerX - r * 2 - r / 3 - r / 4, centerY - r * 160 / 100 - r / 2 - r / 4 - spacing * i);
                path.lineTo(0, centerY - r * 160 / 100 - r / 2 - r / 4 - spacing * i);
            } else {
                path.lineTo(0, centerY - r * 160 / 100 - r / 2 - spacing * i);
            }
            canvas.drawPath(path, strokePaint);
        }
        for (i = 0; i < 2; i++) {
            path.reset();
            path.moveTo(centerX - r * 40 / 100, centerY * 102 / 100 - r * 2 - spacing * i);
            path.lineTo(centerX - r * 3 / 2, centerY * 102 / 100 - r * 2 - spacing * i);
            // The diagonal end moves right by spacing·i while the start moves up, so the two lines
            // stay a constant distance apart through the bend.
            path.lineTo(centerX - r * 3 / 2 - r * 3 / 4 + spacing * i,
                    centerY * 102 / 100 - r * 2 - r * 3 / 4 - spacing * i);
            path.lineTo(centerX - r * 3 / 2 - r * 3 / 4 + spacing * i, 0);
            canvas.drawPath(path, strokePaint);
        }
        for (i = 0; i < 7; i++) {
            // Index 3 is skipped, which leaves a gap one spacing wide in the middle of this 7-line
            // bundle.
            if (i != 3) {
                path.reset();
                path.moveTo(centerX - r * 22 / 100 + spacing * i, centerY - r * 2);
                path.lineTo(centerX - r * 22 / 100 + spacing * i, centerY - r * 7 / 2);
                path.lineTo(centerX - r * 22 / 100 - r / 2 + spacing * i, centerY - r * 7 / 2 - r / 2);
                path.lineTo(centerX - r * 22 / 100 - r / 2 + spacing * i, 0);
                canvas.drawPath(path, strokePaint);
            }
        }
        for (i = 0; i < 5; i++) {
            path.reset();
            path.moveTo(centerX + r * 22 / 100 + spacing * i, centerY - r * 2 + r / 8);
            path.lineTo(centerX + r * 22 / 100 + spacing * i, centerY - r * 5 / 2);
            path.lineTo(centerX + r * 22 / 100 + r / 4 + spacing * i, centerY - r * 5 / 2 - r / 4);
            path.lineTo(centerX + r * 22 / 100 + r / 4 + spacing * i, 0);
            canvas.drawPath(path, strokePaint);
        }
        // Starting at i = 3 offsets this group by three spacings from where i = 0 would place it.
        for (i = 3; i < 7; i++) {
            path.reset();
            path.moveTo(centerX + r * 50 / 100, centerY - r * 3 / 2 - spacing * i);
            path.lineTo(centerX + r * 3 / 2 - spacing * i, centerY - r * 3 / 2 - spacing * i);
            path.lineTo(centerX + r * 3 / 2 + r * 3 / 4 - spacing * i,
                    centerY - r * 3 / 2 - r * 3 / 4 - spacing * i);
            path.lineTo(centerX + r * 3 / 2 + r * 3 / 4 - spacing * i, 0);
            canvas.drawPath(path, strokePaint);
        }
        // Starting at −1 adds one line a spacing below the base row, so there are 4 lines in all.
        for (i = -1; i < 3; i++) {
            path.reset();
            path.moveTo(centerX + r * 65 / 100, centerY - r * 3 / 2 + spacing * i);
            path.lineTo(width, centerY - r * 3 / 2 + spacing * i);
            canvas.drawPath(path, strokePaint);
        }
        for (i = 0; i < 3; i++) {
            path.reset();
            path.moveTo(centerX + r * 65 / 100, centerY - r * 84 / 100 - spacing * i);
            path.lineTo(centerX + r * 3 / 2 - spacing * i, centerY - r * 84 / 100 - spacing * i);
            path.lineTo(centerX + r * 3 / 2 + r / 4 - spacing * i, centerY - r * 84 / 100 - r / 4 - spacing * i);
            path.lineTo(width, centerY - r * 84 / 100 - r / 4 - spacing * i);
            canvas.drawPath(path, strokePaint);
        }
        for (i = 0; i < 6; i++) {
            path.reset();
            path.moveTo(centerX + r, centerY - r * 18 / 100 - spacing * i);
            path.lineTo(centerX + r * 3 / 2 - spacing * i, centerY - r * 18 / 100 - spacing * i);
            path.lineTo(centerX + r * 3 / 2 + r / 4 - spacing * i, centerY - r * 18 / 100 - r / 4 - spacing * i);
            path.lineTo(width, centerY - r * 18 / 100 - r / 4 - spacing * i);
            canvas.drawPath(path, strokePaint);
        }
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on every call. There are 20 entries, each a one-element array with
        // alpha byte 0x26; position in the constructor indexes this list.
        List<String[]> l = new LinkedList<>();
        l.add(new String[]{"#26FF0000"});
        l.add(new String[]{"#26FFCD02"});
        l.add(new String[]{"#260BD318"});
        l.add(new String[]{"#2687CEFA"});
        l.add(new String[]{"#2601FDD7"});
        l.add(new String[]{"#26FF2D55"});
        l.add(new String[]{"#26C86EDF"});
        l.add(new String[]{"#26808000"});
        l.add(new String[]{"#26F0A30A"});
        l.add(new String[]{"#26A04000"});
        l.add(new String[]{"#26CCCCCC"});
        l.add(new String[]{"#2676608A"});
        l.add(new String[]{"#2687794E"});
        l.add(new String[]{"#26D80073"});
        l.add(new String[]{"#266D8764"});
        l.add(new String[]{"#26825A2C"});
        l.add(new String[]{"#264d79ff"});
        l.add(new String[]{"#26ff6600"});
        l.add(new String[]{"#266A00FF"});
        l.add(new String[]{"#261BA1E2"});
        return l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill covers whatever was drawn before, so each frame is painted from scratch.
        canvas.drawColor(Color.BLACK);
        // Draw scattered binary labels at random positions
        for (int i = 0; i < 50; i++) {
            // The index is drawn through RandomUtils with bound binaryLabels.length - 1. Positions
            // come from the view's own random, so label placement changes on every redraw.
            String text = binaryLabels[RandomUtils.nextInt(binaryLabels.length - 1)];
            int x = randomX(0, width);
            int y = randomY(0, height);
            canvas.drawText(text, x, y, textPaint);
        }
        // Decoration
        int r = width / 6;
        // The paint is reset here because drawTower left it in FILL style with a dark color at the
        // end of the previous frame. The lines between the thick edge lines of drawBackgroundLines
        // use this width.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitSize / 8);
        strokePaint.setColor(Color.parseColor("#4Dffffff"));
        // The order is fixed. Each layer paints over the previous one, and the tower comes last so
        // its dark fills sit on top of the lines.
        drawBackgroundLines(canvas, r);
        // Main pattern
        drawPatternRight(canvas, r);
        // Draw lines around the tower
        drawGroundLines(canvas, r);
        // Draw tower
        drawTower(canvas, centerX, centerY, r, path, strokePaint);
    }

    @Override
    public boolean isCustomColorEnabled() {
        // Returning true lets the constructor use a caller-supplied hex color when position is -1.
        return true;
    }

}
