/*
 * Draws a faint, stroke-only background pattern whose geometry scales with the view width. The
 * constructor picks one color and converts every pattern dimension into pixels once, as a
 * whole-number multiple of unit. onDraw reads those values to stroke ten tiles of four nested
 * outlines each: two rows of two tiles, then a second set of two rows of three tiles shifted 40
 * units down. One Path and one Paint are reused for every outline.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * Overrides the base class's palette and custom-color hooks, and the constructor reads both before
 * any drawing takes place.
 */
public class TilePatternView extends BaseCanvasView {
    /**
     * Pixel length of one grid step. When it is zero, nothing is drawn, because both outer loops
     * in onDraw test unit > 0.
     */
    private int unit;

    /**
     * Reused for every outline. Each outline calls reset before it is rebuilt, so outlines already
     * drawn are not stroked again.
     */
    private Path path;
    private Paint paint;
    /**
     * Only element 0 is read, at draw time, and it must be a string that Color.parseColor accepts.
     */
    private String[] colorSpecs;

    /**
     * The unit comes from integer division of width by 60, so widths under 60 give unit 0 and
     * draw no tiles; width 1080 gives unit 18, while width 1000 gives unit
     * 16 and a pattern only 960 pixels wide.
     */
    public TilePatternView(Context context, int width, int height, int colorSchemeIndex, String color) {
        super(context);
        // The custom color is used only when the index is -1 and the string is non-null. The "#33"
        // prefix supplies the alpha byte, so six hex digits such as FF0000 become #33FF0000, which
        // is about 20% opaque.
        if(supportsCustomColor() && colorSchemeIndex == -1 && color != null) {
            colorSpecs = new String[]{"#33" + color};
        } else {
            // Any index outside the list falls back to the first scheme. This includes -1 when
            // color is null, and an index of 25 against the twenty entries.
            List<String[]> schemes = getPossibleColorList();
            if(schemes != null &&
                    colorSchemeIndex >= 0 &&
                    colorSchemeIndex < schemes.size()) {
                this.colorSpecs = schemes.get(colorSchemeIndex);
            } else {
                this.colorSpecs = schemes.get(0);
            }
        }
        // All pattern dimensions are multiples of 1/60 of the view width
        unit = width / 60;

        // The first tile set's top row begins two units down; onDraw's first y loop starts here.
        startY = 2 * unit;

        size5 = 5 * unit;
        size6 = 6 * unit;
        size16 = 16 * unit;
        size17 = 17 * unit;
        size19 = 19 * unit;
        size21 = 21 * unit;
        size22 = 22 * unit;
        size23 = 23 * unit;
        size25 = 25 * unit;
        // Integer math truncates half units: size26Half is 26.5 units, so unit 17 gives 450, not
        // 450.5, and the other Half fields truncate the same way.
        size26Half = 53 * unit / 2;
        size27 = 27 * unit;
        size28 = 28 * unit;
        size30 = 30 * unit;
        size31 = 31 * unit;
        size33Half = 67 * unit / 2;
        size34 = 34 * unit;
        size36Half = 73 * unit / 2;
        size37 = 37 * unit;
        size38 = 38 * unit;
        size44 = 44 * unit;
        size47 = 47 * unit;
        size50 = 50 * unit;
        size53 = 53 * unit;
        size3 = 3 * unit;
        size4 = 4 * unit;

        // Half-unit sizes used only by the second tile set. They truncate the same way size26Half
        // does.
        size17Half = 35 * unit / 2;
        size19Half = 39 * unit / 2;
        size23Half = 47 * unit / 2;

        // Anti-aliasing smooths the slanted strokes. Color, style and stroke width are set in
        // onDraw instead.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{
                "#2600FFFF",
        });
        colors.add(new String[]{
                "#26FF0000",
        });
        colors.add(new String[]{
                "#26FFCD02",
        });
        colors.add(new String[]{
                "#260BD318",
        });
        colors.add(new String[]{
                "#2687CEFA",
        });
        colors.add(new String[]{
                "#26b3ffb3",
        });
        colors.add(new String[]{
                "#26C86EDF",
        });
        colors.add(new String[]{
                "#26808000",
        });
        colors.add(new String[]{
                "#26F0A30A",
        });
        colors.add(new String[]{
                "#26A04000",
        });
        colors.add(new String[]{
                "#26CCCCCC",
        });
        colors.add(new String[]{
                "#2676608A",
        });
        colors.add(new String[]{
                "#2687794E",
        });
        colors.add(new String[]{
                "#26D80073",
        });
        colors.add(new String[]{
                "#266D8764",
        });
        colors.add(new String[]{
                "#26825A2C",
        });
        colors.add(new String[]{
                "#264d79ff",
        });
        colors.add(new String[]{
                "#26ff6600",
        });
        colors.add(new String[]{
                "#266A00FF",
        });
        colors.add(new String[]{
                "#261BA1E2",
        });
        return colors;
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }

    /**
     * Each field holds the multiple of unit named in it; for example, size47 is 47 * unit. All are
     * set in the constructor and only read in onDraw.
     */
    private int startY;
    private int size47;
    private int size16;
    private int size17;
    private int size21;
    private int size30;
    private int size27;
    private int size19;
    private int size28;
    private int size34;
    private int size38;
    private int size3;
    private int size4;
    private int size6;
    private int size53;
    private int size5;
    private int size22;
    private int size37;
    private int size44;
    private int size36Half;
    private int size23;
    private int size33Half;
    private int size50;
    private int size26Half;
    private int size25;
    private int size31;

    private int size17Half;
    private int size19Half;
    private int size23Half;
    /**
     * Strokes 40 open outlines, four per tile across ten tiles. The tiles reach down to 135 units
     * (82 + 53), which is 2430 px when unit is 18.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Whatever the base class draws comes first, so the strokes land on top of it.
        super.onDraw(canvas);
        // The color is parsed on every draw, and parseColor throws IllegalArgumentException if the
        // string is malformed.
        paint.setColor(Color.parseColor(colorSpecs[0]));
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is half a unit thick, for example 9 px when unit is 18.
        paint.setStrokeWidth(unit / 2f);
        // Without the unit > 0 test, a zero unit would make the 80-unit step zero, and y would
        // never pass the bound. The bound admits only 2u and 82u, giving two rows; with unit 18
        // they start at 36 and 1476 px.
        for(float y = startY; unit > 0 && y <= 83 * unit; y += 80 * unit) {
            // x takes the values -20u and 30u, giving two columns 50 units apart; the left one
            // begins off screen.
            for(float x = -20 * unit; x <= 30 * unit; x += 50 * unit) {
                // The four outlines share a midline at 26.5 units, and each one is 3 units larger
                // than the last, spanning 9–44, 6–47, 3–50 and 0–53 units. Each traces a pointed
                // left arm, a slanted body and a right end notched back toward the middle. It then
                // returns to its start and runs left along the lower arm, and it is never closed,
                // because only its stroke is drawn.
                path.reset();
                path.moveTo(size23 + x, size28 + y);
                path.lineTo(9 * unit / 2f + x, size28 + y);
                path.lineTo(7 * unit / 2f + x, size26Half + y);
                path.lineTo(9 * unit / 2f + x, size25 + y);
                path.lineTo(size23 + x, size25 + y);
                path.lineTo(size33Half + x, 9 * unit + y);
                path.lineTo(71 * unit / 2f + x, 9 * unit + y);
                path.lineTo(size36Half + x, 11 * unit + y);
                path.lineTo(26 * unit + x, size26Half + y);
                path.lineTo(size36Half + x, 42 * unit + y);
                path.lineTo(71 * unit / 2f + x, size44 + y);
                path.lineTo(size34 + x, size44 + y);
                path.lineTo(size23 + x, size28 + y);
                path.lineTo(size6 + x, size28 + y);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(size21 + x, size31 + y);
                path.lineTo(3 * unit + x, size31 + y);
                // For this second outline, the left tip lies half a unit to the left of the tile's
                // x origin.
                path.lineTo(x - unit / 2f, size26Half + y);
                path.lineTo(size3 + x, size22 + y);
                path.lineTo(size21 + x, size22 + y);
                path.lineTo(32 * unit + x, size6 + y);
                path.lineTo(38 * unit + x, size6 + y);
                path.lineTo(40 * unit + x, 11 * unit + y);
                path.lineTo(size30 + x, size26Half + y);
                path.lineTo(40 * unit + x, 41 * unit + y);
                path.lineTo(38 * unit + x, size47 + y);
                path.lineTo(32 * unit + x, size47 + y);
                path.lineTo(size21 + x, size31 + y);
                path.lineTo(size5 + x, size31 + y);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(size19 + x, size34 + y);
                path.lineTo(3 * unit / 2f + x, size34 + y);
                // The tip moves further left with each outline: 3.5u right of x, then 0.5u, 4u and
                // 8u to the left.
                path.lineTo(x - 4 * unit, size26Half + y);
                path.lineTo(3 * unit / 2f + x, size19 + y);
                path.lineTo(size19 + x, size19 + y);
                path.lineTo(size30 + x, size3 + y);
                path.lineTo(40 * unit + x, size3 + y);
                path.lineTo(87 * unit / 2f + x, 12 * unit + y);
                path.lineTo(size34 + x, size26Half + y);
                path.lineTo(87 * unit / 2f + x, 40 * unit + y);
                path.lineTo(40 * unit + x, size50 + y);
                path.lineTo(size30 + x, size50 + y);
                path.lineTo(size19 + x, size34 + y);
                path.lineTo(size4 + x, size34 + y);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(size17 + x, size37 + y);
                path.lineTo(x, size37 + y);
                path.lineTo(x - 8 * unit, size26Half + y);
                path.lineTo(x, size16 + y);
                path.lineTo(size17 + x, size16 + y);
                path.lineTo(size28 + x, y);
                path.lineTo(42 * unit + x, y);
                path.lineTo(95 * unit / 2f + x, 25 * unit / 2f + y);
                path.lineTo(size38 + x, size26Half + y);
                path.lineTo(95 * unit / 2f + x, 79 * unit / 2f + y);
                path.lineTo(42 * unit + x, size53 + y);
                path.lineTo(size28 + x, size53 + y);
                path.lineTo(size17 + x, size37 + y);
                path.lineTo(size3 + x, size37 + y);
                canvas.drawPath(path, paint);
            }
        }

        // This set sits 40 units vertically out of step with the first. y takes -38u and 42u, and
        // 122u would exceed 84u, so its top row begins above the view.
        for(float y = -size38; unit > 0 && y <= 84 * unit; y += 80 * unit) {
            // x steps by 48.5 units: -42u, 6.5u and 55u, and 103.5u fails the bound, so there are
            // three columns. With unit 18 the step is 873 px.
            for(float x = -42 * unit; x <= 100 * unit; x += 97 * unit / 2f) {
                // Same four-outline layout as the first set, with shifted corner x values. The
                // notches and midline keep the same offsets from the tile's origin.
                path.reset();
                path.moveTo(size23Half + x, size28 + y);
                path.lineTo(size5 + x, size28 + y);
                path.lineTo(7 * unit / 2f + x, size26Half + y);
                path.lineTo(size5 + x, size25 + y);
                path.lineTo(size23Half + x, size25 + y);
                // 159 * unit / 5f is 31.8 units, and size17 / 2f is 8.5 units; with unit 18 these
                // are 572.4 and 153 px.
                path.lineTo(159 * unit / 5f + x, size17 / 2f + y);
                path.lineTo(34 * unit + x, size17 / 2f + y);
                path.lineTo(35 * unit + x, 21 * unit / 2f + y);
                path.lineTo(26 * unit + x, size26Half + y);
                path.lineTo(35 * unit + x, 42 * unit + y);
                path.lineTo(34 * unit + x, size44 + y);
                path.lineTo(159 * unit / 5f + x, size44 + y);
                path.lineTo(size23Half + x, size28 + y);
                path.lineTo(size6 + x, size28 + y);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(size22 + x, size31 + y);
                path.lineTo(size4 + x, size31 + y);
                path.lineTo(x, size26Half + y);
                path.lineTo(size4 + x, size22 + y);
                path.lineTo(size22 + x, size22 + y);
                path.lineTo(29 * unit + x, size6 + y);
                path.lineTo(71 * unit / 2f + x, size6 + y);
                path.lineTo(39 * unit + x, 11 * unit + y);
                path.lineTo(size30 + x, size26Half + y);
                path.lineTo(39 * unit + x, 41 * unit + y);
                path.lineTo(71 * unit / 2f + x, size47 + y);
                path.lineTo(29 * unit + x, size47 + y);
                path.lineTo(size22 + x, size31 + y);
                path.lineTo(size5 + x, size31 + y);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(size19Half + x, size34 + y);
                path.lineTo(5 * unit / 2f + x, size34 + y);
                path.lineTo(x - 7 * unit / 2f, size26Half + y);
                path.lineTo(5 * unit / 2f + x, size19 + y);
                path.lineTo(size19Half + x, size19 + y);
                path.lineTo(size27 + x, size3 + y);
                path.lineTo(75 * unit / 2f + x, size3 + y);
                path.lineTo(43 * unit + x, 12 * unit + y);
                path.lineTo(size34 + x, size26Half + y);
                path.lineTo(43 * unit + x, 40 * unit + y);
                path.lineTo(75 * unit / 2f + x, size50 + y);
                path.lineTo(size27 + x, size50 + y);
                path.lineTo(size19Half + x, size34 + y);
                path.lineTo(size4 + x, size34 + y);
                canvas.drawPath(path, paint);

                path.reset();
                // Outermost outline of the second set. The 49 * unit / 2f at its top edge equals
                // the 24.5f * unit at its bottom edge, so both edges start at the same x.
                path.moveTo(size17Half + x, size37 + y);
                path.lineTo(unit + x, size37 + y);
                path.lineTo(x - 7 * unit, size26Half + y);
                path.lineTo(unit + x, size16 + y);
                path.lineTo(size17Half + x, size16 + y);
                path.lineTo(49 * unit / 2f + x, y);
                path.lineTo(39 * unit + x, y);
                path.lineTo(95 * unit / 2f + x, 13 * unit + y);
                path.lineTo(size38 + x, size26Half + y);
                path.lineTo(95 * unit / 2f + x, 79 * unit / 2f + y);
                path.lineTo(39 * unit + x, size53 + y);
                path.lineTo(24.5f * unit + x, size53 + y);
                path.lineTo(size17Half + x, size37 + y);
                path.lineTo(3 * unit + x, size37 + y);
                canvas.drawPath(path, paint);
            }
        }
    }
}
