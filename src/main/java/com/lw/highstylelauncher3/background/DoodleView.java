/*
 * Draws a fixed, left-right symmetric line doodle over a black background, tinted with one color
 * chosen at construction. The constructor derives every coordinate from the view width and height.
 * It takes the tint either from the custom color argument or from the palette that
 * getPossibleColorList returns. onDraw reuses one Path and the two Paint objects, changing their
 * width, color, path effect and blur before each group of shapes, so the order of those settings
 * inside onDraw decides how each shape looks.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * 涂鸦
 */
public class DoodleView extends BaseCanvasView {
    /**
     * Colored outline paint; onDraw changes its width, alpha prefix and corner effect between
     * shapes, so its state at any step depends on the steps before it.
     */
    private final Paint strokePaint;
    /**
     * Starts as a black fill, but onDraw turns it into a blurred, translucent white stroke before
     * its first use and leaves it that way afterwards.
     */
    private final Paint fillPaint;

    /**
     * Base spacing of the drawing, width / 35 with integer division, e.g. 1080 / 35 = 30; almost
     * every offset, the corner radius and the blur radius are multiples or fractions of it.
     */
    private final int unit;
    private final int centerX;
    /**
     * Vertical anchor at 40% of the height, e.g. 768 on a 1920-high view; shapes reach up to top -
     * size and down to about top + 2 * size + 6 * unit.
     */
    private final int top;
    /**
     * Half-span of the main figure: centerX ± size runs from x = 180 to 900 on a 1080-wide view,
     * where size = 360.
     */
    private final int size;
    /**
     * Kept only to place the concentric rings relative to the bottom edge.
     */
    private final int height;
    /**
     * Holds one six-digit hex color without '#' or alpha, so onDraw can prepend '#' plus two alpha
     * digits to form an #AARRGGBB string for Color.parseColor.
     */
    private final String[] colors;
    /**
     * One Path shared by every shape; each group calls reset() first so earlier segments are not
     * drawn again.
     */
    private final Path path;
    private final CornerPathEffect cornerEffect;
    private final BlurMaskFilter blurFilter;

    public DoodleView(Context context, int width, int height, int colorIndex,String selectColor) {
        super(context);
        this.height = height;
        unit = width / 35;
        centerX = width / 2;
        top = height * 40 / 100;
        size = width / 3;
        // Because allowsCustomColor() returns true here, the custom color is used only when
        // colorIndex is -1 and selectColor is non-null; every other combination takes the palette
        // branch.
        if (!allowsCustomColor() || colorIndex != -1 || selectColor == null) {
          List<String[]> colorList = getPossibleColorList();
            // An index outside the palette, including -1 with a null selectColor, falls back to
            // entry 0.
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                // substring(3) drops '#' and the palette entry's own two alpha digits, leaving the
                // six color digits.
                this.colors = new String[]{colorList.get(0)[0].substring(3)};
            } else {
                this.colors = new String[]{colorList.get(colorIndex)[0].substring(3)};
            }
        } else {
            // selectColor must be six hex digits with no '#', or the later Color.parseColor calls
            // throw IllegalArgumentException.
            this.colors = new String[]{selectColor};
        }

        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 消除锯齿
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.2f);
        strokePaint.setColor(Color.parseColor("#4D" + colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        strokePaint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too.

        // Rounds path corners with a radius of one unit; onDraw attaches it only for the middle
        // groups of shapes.
        cornerEffect = new CornerPathEffect(unit);
        // Blur radius is unit / 2 with integer division, e.g. 15 for unit 30, which gives
        // fillPaint its soft glow.
        blurFilter = new BlurMaskFilter(unit/2, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public boolean allowsCustomColor() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry is a one-element array holding an #AARRGGBB string; the constructor reads
        // only element 0 and discards its alpha digits.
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fill background
        canvas.drawColor(Color.BLACK);
        // Keeps the first two outlines free of the corner effect, which is switched on only for
        // the middle groups.
        strokePaint.setPathEffect(null);
        // Width is unit / 6 with integer division, e.g. 30 / 6 = 5 pixels, and replaces the
        // constructor's 2.2.
        strokePaint.setStrokeWidth(unit / 6);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#33" + colors[0]));
        path.reset();
        // Open outline with short ticks at both ends near x = centerX ± size, joined by one
        // quadratic curve whose control point lies lower, at top + size / 2.
        path.moveTo(centerX - size - unit, top + size / 4 - unit * 2);
        path.lineTo(centerX - size, top + size / 4);
        path.lineTo(centerX - size + unit, top + size / 4 - unit * 3);
        path.quadTo(centerX, top + size / 2, centerX + size - unit, top + size / 4 - unit * 3);
        path.lineTo(centerX + size, top + size / 4);
        path.lineTo(centerX + size + unit, top + size / 4 - unit * 2);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Lower outline from the left end to the right end, bending toward top + size / 2 with a
        // short straight step on each side near centerX ± size / 5.
        path.moveTo(centerX - size, top + size / 4);
        path.quadTo(centerX - size, top + size / 2, centerX - size / 5 - unit / 2, top + size / 3 + unit * 2);
        path.lineTo(centerX - size / 5, top + size / 3 + unit);
        path.quadTo(centerX, top + size / 2, centerX + size / 5, top + size / 3 + unit);
        path.lineTo(centerX + size / 5 + unit / 2, top + size / 3 + unit * 2);
        path.quadTo(centerX + size, top + size / 2, centerX + size, top + size / 4);
        canvas.drawPath(path, strokePaint);
        // From here the stroke has rounded corners and the more opaque '#66' alpha instead of
        // '#33'.
        strokePaint.setPathEffect(cornerEffect);
        strokePaint.setColor(Color.parseColor("#66" + colors[0]));
        fillPaint.setMaskFilter(blurFilter);

        // The fill paint is reused as a blurred white stroke for the two closed shapes
        fillPaint.setPathEffect(cornerEffect);
        // STROKE style plus the blur mask turns fillPaint into a soft white halo of width unit /
        // 5, 6 pixels for unit 30, drawn beneath each colored outline.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.parseColor("#80ffffff"));
        fillPaint.setStrokeWidth(unit / 5);
        path.reset();
        // Closed left shape bounded by two curves between the left end and centerX - size / 5; the
        // next group mirrors it with every x offset negated about centerX.
        path.moveTo(centerX - size + unit * 3 / 2, top + size / 4 + unit / 2);
        path.quadTo(centerX - size + unit * 4, top + size / 2 - unit, centerX - size / 5 - unit * 5 / 4, top + size / 3 + unit);
        path.lineTo(centerX - size / 5 - unit / 2, top + size / 3 - unit);
        path.quadTo(centerX - size + unit * 3, top + size / 2 - unit * 3, centerX - size + unit * 3 / 2, top + size / 4 - unit * 5 / 4);
        path.close();
        // The halo is drawn first so the sharper colored outline sits on top of it.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX + size - unit * 3 / 2, top + size / 4 + unit / 2);
        path.quadTo(centerX + size - unit * 4, top + size / 2 - unit, centerX + size / 5 + unit * 5 / 4, top + size / 3 + unit);
        path.lineTo(centerX + size / 5 + unit / 2, top + size / 3 - unit);
        path.quadTo(centerX + size - unit * 3, top + size / 2 - unit * 3, centerX + size - unit * 3 / 2, top + size / 4 - unit * 5 / 4);
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        // Back to the fainter '#33' alpha for the upper strokes, still with rounded corners.
        strokePaint.setColor(Color.parseColor("#33" + colors[0]));
        path.reset();
        // Several separate strokes, each begun by moveTo, go into one Path and one drawPath call;
        // they reach up to y = top - size, e.g. 408 on a 1920-high view.
        path.moveTo(centerX - size + unit * 3 / 4, top + size / 4 - unit * 4);
        path.quadTo(centerX - size - unit, top - size / 2, centerX - size, top - size);
        path.quadTo(centerX - size - unit * 2, top - size / 2, centerX - size - unit / 2, top + size / 4 - unit * 5);
        path.lineTo(centerX - size - unit, top + size / 4 - unit * 5 / 2);
        path.moveTo(centerX + size - unit * 3 / 4, top + size / 4 - unit * 4);
        path.quadTo(centerX + size + unit, top - size / 2, centerX + size, top - size);
        path.quadTo(centerX + size + unit * 2, top - size / 2, centerX + size + unit / 2, top + size / 4 - unit * 5);
        path.lineTo(centerX + size + unit, top + size / 4 - unit * 5 / 2);
        path.moveTo(centerX - size + unit / 2, top - size - unit / 2);
        path.quadTo(centerX - size * 2 / 3, top - size - unit * 3, centerX - size / 4, top - size - unit * 3);
        path.moveTo(centerX - size / 4, top - size - unit * 2);
        path.lineTo(centerX - size / 6, top - size / 2);
        path.lineTo(centerX + size / 6, top - size / 2);
        path.lineTo(centerX + size / 4, top - size - unit * 2);
        path.moveTo(centerX + size - unit / 2, top - size - unit / 2);
        path.quadTo(centerX + size * 2 / 3, top - size - unit * 3, centerX + size / 4, top - size - unit * 3);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Two mirrored pairs of curves run downward from near the ends to about top + 2 * size,
        // e.g. y = 1488 for top 768 and size 360.
        path.moveTo(centerX - size - unit, top + size / 4 - unit);
        path.quadTo(centerX - size * 5 / 4 - unit, top + size / 2, centerX - size + unit * 2, top + size * 3 / 2 - unit * 3);
        path.quadTo(centerX - size + unit * 4, top + size * 2 - unit * 5, centerX - size + unit * 3, top + size * 2 - unit);
        path.moveTo(centerX - size + unit - unit / 4, top + size * 3 / 2 - unit * 5);
        path.quadTo(centerX - size + unit * 6, top + size * 2 - unit * 5, centerX - size + unit * 5, top + size * 2);
        path.moveTo(centerX + size + unit, top + size / 4 - unit);
        path.quadTo(centerX + size * 5 / 4 + unit, top + size / 2, centerX + size - unit * 2, top + size * 3 / 2 - unit * 3);
        path.quadTo(centerX + size - unit * 4, top + size * 2 - unit * 5, centerX + size - unit * 3, top + size * 2 - unit);
        path.moveTo(centerX + size - unit + unit / 4, top + size * 3 / 2 - unit * 5);
        path.quadTo(centerX + size - unit * 6, top + size * 2 - unit * 5, centerX + size - unit * 5, top + size * 2);
        canvas.drawPath(path, strokePaint);
        // Removing the corner effect keeps the zigzag below sharp, and strokePaint begins the next
        // draw without it.
        strokePaint.setPathEffect(null);

        path.reset();
        // Zigzag polyline mirrored about centerX near y = top + 2 * size, followed by a second
        // outline below it that reaches top + 2 * size + 6 * unit.
        path.moveTo(centerX - size + unit * 2, top + size * 2 + unit * 2);
        path.lineTo(centerX - size + unit * 3, top + size * 2 - unit / 4);
        path.lineTo(centerX - size + unit * 5, top + size * 2 + unit * 2);
        path.lineTo(centerX - size + unit * 6, top + size * 2);
        path.lineTo(centerX + size - unit * 6, top + size * 2);
        path.lineTo(centerX + size - unit * 5, top + size * 2 + unit * 2);
        path.lineTo(centerX + size - unit * 3, top + size * 2 - unit / 4);
        path.lineTo(centerX + size - unit * 2, top + size * 2 + unit * 2);
        path.moveTo(centerX + size - unit * 2, top + size * 2 + unit * 5 / 2);
        path.lineTo(centerX + size - unit * 5, top + size * 2 + unit * 6);
        path.lineTo(centerX + size - unit * 7, top + size * 2 + unit * 4);
        path.lineTo(centerX + unit * 5 / 2, top + size * 2 + unit * 4);
        path.lineTo(centerX + unit * 2, top + size * 2 + unit * 3);
        path.lineTo(centerX - unit * 2, top + size * 2 + unit * 3);
        path.lineTo(centerX - unit * 5 / 2, top + size * 2 + unit * 4);
        path.lineTo(centerX - size + unit * 7, top + size * 2 + unit * 4);
        path.lineTo(centerX - size + unit * 5, top + size * 2 + unit * 6);
        path.lineTo(centerX - size + unit * 2, top + size * 2 + unit * 5 / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(centerX - size + unit * 7, top + size * 2 + unit * 3,
                centerX - size + unit * 6 + unit / 2, top + size * 2 + unit, strokePaint);
        canvas.drawLine(centerX + size - unit * 7, top + size * 2 + unit * 3,
                centerX + size - unit * 6 - unit / 2, top + size * 2 + unit, strokePaint);

        // Two small circles of radius unit / 2 at centerX ± size / 2, just above top - size.
        canvas.drawCircle(centerX - size / 2,
                top - size - unit, unit / 2, strokePaint);
        canvas.drawCircle(centerX + size / 2,
                top - size - unit, unit / 2, strokePaint);

        // Concentric rings near the bottom edge
        strokePaint.setColor(Color.parseColor("#66" + colors[0]));
        // Three concentric rings centered at height - size * 3 / 4, each drawn as the blurred
        // white halo and then the colored outline; for size 360 and height 1920 the center is y =
        // 1650 and the radii are 90, 60 and 45.
        canvas.drawCircle(centerX, height - size * 3 / 4, size / 4, fillPaint);
        canvas.drawCircle(centerX, height - size * 3 / 4, size / 4, strokePaint);

        canvas.drawCircle(centerX, height - size * 3 / 4, size / 6, fillPaint);
        canvas.drawCircle(centerX, height - size * 3 / 4, size / 6, strokePaint);

        canvas.drawCircle(centerX, height - size * 3 / 4, size / 8, fillPaint);
        canvas.drawCircle(centerX, height - size * 3 / 4, size / 8, strokePaint);
    }

}
