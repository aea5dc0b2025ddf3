/*
 * Renders a fixed, single-colour dial backdrop. It draws a black fill, then twenty pairs of text
 * rows bent along mirrored quadratic curves, then a filled lens band across the vertical centre,
 * then a glowing disc ringed by four circles of text. onDraw draws these layers in that order, so
 * each one covers the one before it. All geometry scales from unit, which is one thirty-fifth of
 * the constructor width. The three drawing steps share one Paint, one Path, radius and sidePad, so
 * each step must set the state it needs before drawing.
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

import java.util.LinkedList;
import java.util.List;

public class DialView extends BaseCanvasView {

    /**
     * Sizes come from the constructor arguments, not from the measured view size. For example, a
     * width of 1080 gives unit 30 (1080 / 35 = 30.86, truncated by integer division) and centerX
     * 540.
     */
    private final int size, unit, centerX, halfHeight;
    /**
     * centerY is only assigned in drawDial, where it is set to halfHeight.
     */
    private int centerY;
    /**
     * radius is mutable scratch state for drawDial, which overwrites the constructor's size / 8
     * before using it.
     */
    private int radius;
    /**
     * stepSize is the vertical gap between successive text rows in onDraw: 2 * unit, so 60 px when
     * unit is 30.
     */
    private int stepSize;

    private final RectF bounds;
    private final Paint paint;
    private final BlurMaskFilter blurFilter;
    private final Path path;
    private final TextPaint textPaint;
    private final String[] colors;
    /**
     * Each string is drawn around one ring of the dial, from the outermost ring (index 0) to the
     * innermost (index 3).
     */
    private final String[] arcTexts = {
            "11110000010101011010000101010111000",
            "11000001010101101000010101011101",
            "11000001010101101000001",
            "11000001010101"
    };

    /**
     * onDraw reuses these rows in order, wrapping after the twelfth.
     */
    private final String[] lineTexts = {
            "11110000 01010101 10100001 01010111 00010110 11000001 01010111",
            "11000001 01010110 10100000 01010111 00010110 11000000 00010110",
            "01011101 01010101 10100000 11000001 01010110 10000101 10100001",
            "01110000 01010101 10100001 01010110 00010110 01011101 11000001",
            "11000001 01010110 00000101 01011101 01010101 10100000 10000101",
            "01011101 00010110 11000001 11000001 01010110 10000101 01010110",
            "11110000 01010101 00100000 01010111 00010110 01011100 01010101",
            "11000001 11010110 10000101 01010111 00010110 11000001 11000001",
            "01011101 01010101 10100001 01010111 01010110 10000100 11000001",
            "01010110 00010110 11001001 01010110 10000101 01011101 10100000",
            "01011101 01010101 10100000 01010111 00010110 11000001 11000001",
            "01011101 01010101 11000001 11000001 01010110 10000100 11000001",};

    private CornerPathEffect cornerEffect;

    /**
     * sidePad is the x of the first curve control point in onDraw and drawCurves (size / 10).
     * drawDial reuses it as the circle centre x.
     */
    private int sidePad;

    /**
     * A palette entry is used unless colorIndex is -1 and customThemeColor is non-null. In that
     * case customThemeColor gets a "#33" alpha prefix, so it must be six hex digits or
     * Color.parseColor throws IllegalArgumentException. An out-of-range colorIndex falls back to
     * entry 0.
     */
    public DialView(Context context, int width, int height, int colorIndex, String customThemeColor) {
        super(context);
        // hasCustomColor always returns true here, so only colorIndex and customThemeColor decide
        // which branch runs.
        if (!hasCustomColor() || colorIndex != -1 || customThemeColor == null) {
            List<String[]> list = getPossibleColorList();
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                this.colors = list.get(colorIndex);
            } else {
                this.colors = list.get(0);
            }
        } else {
            this.colors = new String[]{"#33" + customThemeColor};
        }
        this.size = width;
        this.unit = size / 35;
        this.stepSize = unit * 2;
        this.centerX = width / 2;
        this.halfHeight = height / 2;
        this.radius = size / 8;
        this.path = new Path();
        this.bounds = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor(this.colors[0]));
        textPaint.setStyle(Paint.Style.FILL);
        // With unit 30, the text size is 30 * 5 / 4 = 37 after integer truncation.
        textPaint.setTextSize(unit * 5 / 4);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.blurFilter = new BlurMaskFilter(unit / 2, BlurMaskFilter.Blur.NORMAL);
        this.cornerEffect = new CornerPathEffect(unit * 2);
    }

    /**
     * Draws the solid band between the text rows and the dial. It relies on the stroke width and
     * corner effect that onDraw set beforehand.
     */
    private void drawCurves(Canvas canvas) {
        path.reset();
        path.moveTo(0, halfHeight);
        // The first shape is a cap that rises one unit higher than the outline drawn below. When
        // filled, it closes back along y = halfHeight.
        path.quadTo(sidePad, halfHeight - unit, sidePad + 3 * unit, halfHeight - 2 * unit);
        path.quadTo(centerX, halfHeight - size / 4 - unit, size - sidePad - 3 * unit, halfHeight - 2 * unit);
        path.quadTo(size - sidePad, halfHeight - unit, size, halfHeight);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(0, halfHeight);
        path.quadTo(sidePad, halfHeight, sidePad + 3 * unit, halfHeight - 2 * unit);
        path.quadTo(centerX, halfHeight - size / 4, size - sidePad - 3 * unit, halfHeight - 2 * unit);
        path.quadTo(size - sidePad, halfHeight, size, halfHeight);

        // A second subpath mirrors the upper curve below halfHeight. Together the two subpaths
        // form a lens that is filled as two closed caps.
        path.moveTo(0, halfHeight);
        path.quadTo(sidePad, halfHeight, sidePad + 3 * unit, halfHeight + 2 * unit);
        path.quadTo(centerX, halfHeight + size / 4, size - sidePad - 3 * unit, halfHeight + 2 * unit);
        path.quadTo(size - sidePad, halfHeight, size, halfHeight);


        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);

        canvas.drawPath(path, paint);

        // The outline is stroked first in half-transparent black, then again in the theme colour,
        // so both layers blend along the edge.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#80000000"));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
    }

    /**
     * Called last from onDraw. It overwrites sidePad, centerY and radius, and leaves the blur mask
     * filter and a black colour on paint.
     */
    private void drawDial(Canvas canvas) {
        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(this.colors[0]));
        sidePad = centerX;
        centerY = halfHeight;
        // With size 1080 and unit 30, the outer disc radius is 120 + 30 = 150.
        radius = size / 9 + unit;
        canvas.drawCircle(sidePad, centerY, radius, paint);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#1Dffffff"));
        // Redrawing the same circle with the blur filter and translucent white adds a soft glow
        // over the solid fill.
        canvas.drawCircle(sidePad, centerY, radius, paint);

        // The text rings use radii size / 9, then one unit less each time: 120, 90, 60 and 30 for
        // size 1080.
        radius = size / 9;
        bounds.set(sidePad - radius, centerY - radius, sidePad + radius, centerY + radius);
        path.reset();
        // The arc starts at 0 degrees, the rightmost point, and sweeps 358 degrees, so each ring
        // of text starts at the right of the dial.
        path.addArc(bounds, 0, 358);
        canvas.drawTextOnPath(arcTexts[0], path, 0, 0, textPaint);

        radius -= unit;
        bounds.set(sidePad - radius, centerY - radius, sidePad + radius, centerY + radius);
        path.reset();
        path.addArc(bounds, 0, 358);
        canvas.drawTextOnPath(arcTexts[1], path, 0, 0, textPaint);

        radius -= unit;
        bounds.set(sidePad - radius, centerY - radius, sidePad + radius, centerY + radius);
        path.reset();
        path.addArc(bounds, 0, 358);
        canvas.drawTextOnPath(arcTexts[2], path, 0, 0, textPaint);

        radius -= unit;
        bounds.set(sidePad - radius, centerY - radius, sidePad + radius, centerY + radius);
        path.reset();
        path.addArc(bounds, 0, 358);
        canvas.drawTextOnPath(arcTexts[3], path, 0, 0, textPaint);

        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#000000"));
        // The dark centre spot has 1.5 times the innermost ring radius. For example, 30 * 3 / 2 =
        // 45.
        canvas.drawCircle(sidePad, centerY, radius * 3 / 2, paint);

        // The outer outline inherits the black colour and blur from the previous step, and the
        // stroke width of unit / 2 from onDraw.
        paint.setStyle(Paint.Style.STROKE);
        radius = size / 9 + unit;
        canvas.drawCircle(sidePad, centerY, radius, paint);
    }

    @Override
    public boolean hasCustomColor() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    /**
     * Text rows are drawn first so the curves and dial paint over them. sidePad and the mask filter
     * are reset on every frame because drawDial leaves sidePad at centerX and the blur filter set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill covers whatever the superclass drew.
        canvas.drawColor(Color.BLACK);

        paint.setColor(Color.parseColor(colors[0]));
        paint.setPathEffect(this.cornerEffect);
        // unit / 2 uses integer division, giving a stroke of 15 px when unit is 30. drawCurves and
        // drawDial stroke with this width.
        paint.setStrokeWidth(unit / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(null);
        sidePad = size / 10;

        textPaint.setColor(Color.parseColor(this.colors[0]));
        // cycles through the 12 line texts
        int lineIndex = 0;
        // Each iteration draws one row above the upper curve and one below the lower curve. The
        // rows move outward by stepSize each time.
        for (int i = 0; i < 20; i++) {
            path.reset();
            // The curve starts five units left of the view and, like the mirrored curve below,
            // ends five units past the right edge, so each row of text runs into the screen from
            // off-screen.
            path.moveTo(-unit * 5, halfHeight + unit * 4);
            path.quadTo(sidePad, halfHeight, sidePad + 3 * unit, halfHeight - 2 * unit);
            path.quadTo(centerX, halfHeight - size / 4, size - sidePad - 3 * unit, halfHeight - 2 * unit);
            path.quadTo(size - sidePad, halfHeight, size + unit * 5, halfHeight + 4 * unit);
            // A negative vOffset places text above the path. With unit 30, the offsets run from
            // -30 at i = 0 to -30 - 19 * 60 = -1170 at i = 19.
            canvas.drawTextOnPath(lineTexts[lineIndex], path, 0, -unit - i * stepSize, textPaint);

            path.reset();
            path.moveTo(-unit * 5, halfHeight - unit * 4);
            path.quadTo(sidePad, halfHeight, sidePad + 3 * unit, halfHeight + 2 * unit);
            path.quadTo(centerX, halfHeight + size / 4, size - sidePad - 3 * unit, halfHeight + 2 * unit);
            path.quadTo(size - sidePad, halfHeight, size + unit * 5, halfHeight - 4 * unit);
            // Positive offsets push the mirrored rows downward, from 60 at i = 0 to 1200 at i =
            // 19.
            canvas.drawTextOnPath(lineTexts[lineIndex], path, 0, unit * 2 + i * stepSize, textPaint);

            // Equivalent to lineIndex = i % 12, so it stays within the 12 entries of lineTexts.
            if (lineIndex == 11) {
                lineIndex = 0;
            } else ++lineIndex;
        }

        // The curves and the dial are drawn after the text rows so they sit on top of them.
        drawCurves(canvas);
        drawDial(canvas);
    }
}
