/*
 * Draws a fixed decorative background: a black fill, translucent concentric rings around the view
 * centre, polylines with filled dots at their ends inside the rings, and two fans of lines above
 * and below them. The constructor picks one colour string, either from a caller-supplied RGB value
 * or from a fixed palette, and derives every size from the width it is given. onDraw reads only
 * that colour and those sizes, so each draw produces the same picture. All shapes share one Paint
 * and one Path, and onDraw resets their style, width and contents before each group of shapes.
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
 * Geometry comes from the width and height passed to the constructor, not from layout measurement,
 * so the drawing does not follow later size changes of the view.
 */
public class ColorRingView extends BaseCanvasView {

    /**
     * Width and height bound the two grid loops in onDraw; the rings and lines scale from unit
     * alone.
     */
    private int width;
    private int height;

    private Paint paint;
    private Path path;

    /**
     * Holds a single colour string, and onDraw reads only index 0, so each palette entry is a
     * one-element array.
     */
    private String[] colors;

    private int unit;
    /**
     * Integer halves, so odd sizes round down; a width of 1081 gives centerX 540. Every shape is
     * placed as an offset from this point.
     */
    private int centerX;
    private int centerY;

    public ColorRingView(Context context, int width, int height, int colorId, String customColor) {
        super(context);

        // colorId 为 -1 时使用自定义颜色
        if (isCustomColorAllowed() && colorId == -1 && customColor != null) {
            // The alpha byte 33 is prepended, so customColor must be six hex RGB digits without
            // '#'; 00FF00 becomes #3300FF00. The string is not parsed until onDraw, so a malformed
            // value fails there, not here.
            colors = new String[]{"#33" + customColor};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any index outside the palette falls back to entry 0. This also covers colorId -1
            // when customColor is null, because the custom branch above was skipped.
            if (colorList == null || colorId < 0 || colorId >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(colorId);
            }
        }

        this.width = width;
        this.height = height;
        // unit is one hundredth of the width by integer division, so a width of 1080 gives unit 10
        // and every shape scales from it. A width under 100 makes unit 0, and the grid loops below,
        // which only move forward when unit is positive, are then skipped.
        unit = width / 100;
        centerX = width / 2;
        centerY = height / 2;

        // Created once and reused by every onDraw call, which sets colour, style and stroke width
        // on it before each group of shapes.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call. A position in the list is the colorId the constructor
        // accepts, from 0 to 19, and every entry uses alpha byte 26.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2600FFFF"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#26b3ffb3"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }

    @Override
    public boolean isCustomColorAllowed() {
        // Returning true lets the constructor take the custom-colour branch when colorId is -1.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The black fill covers the whole canvas first, so the translucent strokes blend against
        // black rather than against whatever lies behind the view.
        super.onDraw(canvas);
        // 背景
        canvas.drawColor(Color.BLACK);

        // Parsed again on each draw. Color.parseColor throws IllegalArgumentException for a string
        // it cannot read, such as a custom colour given with its own '#'.
        paint.setColor(Color.parseColor(colors[0]));

        paint.setStyle(Paint.Style.STROKE);
        // Rings and lines are one unit thick. At width 1080 that is 10 px, and the outer ring's
        // 500 px radius fits inside the 540 px half-width.
        paint.setStrokeWidth(unit);

        // 圆环
        canvas.drawCircle(centerX, centerY, 50 * unit, paint);
        // Strokes are centred on the radius, so rings 2 units apart with a 1-unit stroke leave a
        // 1-unit gap between them.
        canvas.drawCircle(centerX, centerY, 48 * unit, paint);
        canvas.drawCircle(centerX, centerY, 46 * unit, paint);
        canvas.drawCircle(centerX, centerY, 46 * unit, paint);

        {
            // 圆环内的折线
            path.reset();
            // Points are whole-unit offsets from the centre. The highest point, (-7, -42), lies
            // about 42.6 units from the centre, inside the 46-unit ring.
            path.moveTo(centerX - 2 * unit, centerY - 24 * unit);
            path.lineTo(centerX + unit, centerY - 27 * unit);
            path.lineTo(centerX + unit, centerY - 36 * unit);
            path.lineTo(centerX - 7 * unit, centerY - 42 * unit);
            path.lineTo(centerX - 15 * unit, centerY - 36 * unit);
            path.lineTo(centerX - 15 * unit, centerY - 27 * unit);
            path.lineTo(centerX - 11 * unit, centerY - 24 * unit);
            path.lineTo(centerX - 11 * unit, centerY - 15 * unit);
            path.lineTo(centerX + 9 * unit, centerY + unit);
            path.lineTo(centerX + 9 * unit, centerY + 11 * unit);
            path.lineTo(centerX + 2 * unit, centerY + 20 * unit);
            path.lineTo(centerX + 2 * unit, centerY + 30 * unit);
            path.lineTo(centerX + 9 * unit, centerY + 36 * unit);
            path.lineTo(centerX + 14 * unit, centerY + 36 * unit);
            // In STROKE style the open path is drawn as a polyline and is not closed back to its
            // start. Each group starts with path.reset(); without it, later drawPath calls would
            // repaint earlier segments and darken the overlapping translucent colour.
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(centerX - 2 * unit, centerY - 32 * unit);
            path.lineTo(centerX - 2 * unit, centerY - 28 * unit);
            path.lineTo(centerX - 5 * unit, centerY - 25 * unit);
            path.lineTo(centerX - 5 * unit, centerY - 17 * unit);
            path.lineTo(centerX + 14 * unit, centerY - 3 * unit);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(centerX - 11 * unit, centerY - 32 * unit);
            path.lineTo(centerX - 11 * unit, centerY - 28 * unit);
            path.lineTo(centerX - 8 * unit, centerY - 25 * unit);
            path.lineTo(centerX - 8 * unit, centerY - 16 * unit);
            path.lineTo(centerX + 23 * unit, centerY + 8 * unit);
            path.lineTo(centerX + 23 * unit, centerY + 23 * unit);
            path.lineTo(centerX + 28 * unit, centerY + 29 * unit);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(centerX - 11 * unit, centerY - 11 * unit);
            path.lineTo(centerX + 6 * unit, centerY + 3 * unit);
            path.lineTo(centerX + 6 * unit, centerY + 10 * unit);
            path.lineTo(centerX - unit, centerY + 19 * unit);
            path.lineTo(centerX - unit, centerY + 28 * unit);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(centerX, centerY + 32 * unit);
            path.lineTo(centerX + 9 * unit, centerY + 39 * unit);
            path.lineTo(centerX + 18 * unit, centerY + 39 * unit);
            path.lineTo(centerX + 20 * unit, centerY + 36 * unit);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(centerX + 20 * unit, centerY + 17 * unit);
            path.lineTo(centerX + 20 * unit, centerY + 9 * unit);
            path.lineTo(centerX + 12 * unit, centerY + 3 * unit);
            path.lineTo(centerX + 12 * unit, centerY + 12 * unit);
            path.lineTo(centerX + 7 * unit, centerY + 18 * unit);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(centerX + 31 * unit, centerY + 19 * unit);
            path.lineTo(centerX + 26 * unit, centerY + 22 * unit);
            path.lineTo(centerX + 33 * unit, centerY + 24 * unit);
            canvas.drawPath(path, paint);

            {
                path.reset();
                path.moveTo(centerX - 2 * unit, centerY - 20 * unit);
                path.lineTo(centerX - 2 * unit, centerY - 18 * unit);
                path.lineTo(centerX + 6 * unit, centerY - 12 * unit);
                path.lineTo(centerX + 12 * unit, centerY - 12 * unit);
                path.lineTo(centerX + 25 * unit, centerY - 22 * unit);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(centerX + 16 * unit, centerY - 11 * unit);
                path.lineTo(centerX + 23 * unit, centerY - 17 * unit);
                path.lineTo(centerX + 29 * unit, centerY - 13 * unit);
                canvas.drawPath(path, paint);

                // A single straight segment is drawn directly rather than through the shared path.
                canvas.drawLine(
                        centerX + 17 * unit,
                        centerY - 24 * unit,
                        centerX + 17 * unit,
                        centerY - 20 * unit,
                        paint);
            }

            {
                path.reset();
                path.moveTo(centerX - 13 * unit, centerY - 14 * unit);
                path.lineTo(centerX - 21 * unit, centerY - 14 * unit);
                path.lineTo(centerX - 34 * unit, centerY - 22 * unit);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(centerX - 24 * unit, centerY - 12 * unit);
                path.lineTo(centerX - 31 * unit, centerY - 17 * unit);
                path.lineTo(centerX - 37 * unit, centerY - 13 * unit);
                canvas.drawPath(path, paint);

                canvas.drawLine(
                        centerX - 27 * unit,
                        centerY - 25 * unit,
                        centerX - 27 * unit,
                        centerY - 21 * unit,
                        paint);
            }

            {
                path.reset();
                path.moveTo(centerX - 5 * unit, centerY - 3 * unit);
                path.lineTo(centerX - 17 * unit, centerY - 3 * unit);
                path.lineTo(centerX - 27 * unit, centerY + 7 * unit);
                path.lineTo(centerX - 33 * unit, centerY + 7 * unit);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(centerX - 2 * unit, centerY);
                path.lineTo(centerX - 15 * unit, centerY);
                path.lineTo(centerX - 23 * unit, centerY + 7 * unit);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(centerX - 30 * unit, centerY - unit);
                path.lineTo(centerX - 28 * unit, centerY + 4 * unit);
                path.lineTo(centerX - 26 * unit, centerY - 2 * unit);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(centerX + unit, centerY + 2 * unit);
                path.lineTo(centerX + 4 * unit, centerY + 4 * unit);
                path.lineTo(centerX + 4 * unit, centerY + 9 * unit);
                path.lineTo(centerX - 3 * unit, centerY + 18 * unit);
                path.lineTo(centerX - 3 * unit, centerY + 23 * unit);
                canvas.drawPath(path, paint);
            }
        }

        {
            // 折线端点的填充点

            paint.setStyle(Paint.Style.FILL);

            // The FILL style set just above makes these solid dots of radius one unit, centred on
            // line ends. This pair marks both ends of the line drawn from (1, 2) to (-3, 23).
            canvas.drawCircle(centerX - 3 * unit, centerY + 23 * unit, unit, paint);
            canvas.drawCircle(centerX + unit, centerY + 2 * unit, unit, paint);

            canvas.drawCircle(centerX - 26 * unit, centerY - 2 * unit, unit, paint);

            canvas.drawCircle(centerX - 30 * unit, centerY - unit, unit, paint);

            canvas.drawCircle(centerX - 23 * unit, centerY + 7 * unit, unit, paint);

            canvas.drawCircle(centerX - 2 * unit, centerY, unit, paint);

            canvas.drawCircle(centerX - 5 * unit, centerY - 3 * unit, unit, paint);

            canvas.drawCircle(centerX - 33 * unit, centerY + 7 * unit, unit, paint);

            canvas.drawCircle(centerX - 37 * unit, centerY - 13 * unit, unit, paint);

            canvas.drawCircle(centerX - 24 * unit, centerY - 12 * unit, unit, paint);

            canvas.drawCircle(centerX - 34 * unit, centerY - 22 * unit, unit, paint);

            canvas.drawCircle(centerX - 13 * unit, centerY - 14 * unit, unit, paint);

            // These four dots cap the two short vertical lines drawn with drawLine, at x = 17 and
            // x = -27 units.
            canvas.drawCircle(centerX + 17 * unit, centerY - 24 * unit, unit, paint);
            canvas.drawCircle(centerX + 17 * unit, centerY - 20 * unit, unit, paint);
            canvas.drawCircle(centerX - 27 * unit, centerY - 25 * unit, unit, paint);
            canvas.drawCircle(centerX - 27 * unit, centerY - 21 * unit, unit, paint);

            canvas.drawCircle(centerX + 16 * unit, centerY - 11 * unit, unit, paint);
            canvas.drawCircle(centerX + 29 * unit, centerY - 13 * unit, unit, paint);

            canvas.drawCircle(centerX - 2 * unit, centerY - 20 * unit, unit, paint);
            canvas.drawCircle(centerX + 25 * unit, centerY - 22 * unit, unit, paint);

            canvas.drawCircle(centerX + 33 * unit, centerY + 24 * unit, unit, paint);

            canvas.drawCircle(centerX + 31 * unit, centerY + 19 * unit, unit, paint);

            canvas.drawCircle(centerX + 20 * unit, centerY + 17 * unit, unit, paint);

            canvas.drawCircle(centerX + 7 * unit, centerY + 18 * unit, unit, paint);

            canvas.drawCircle(centerX, centerY + 32 * unit, unit, paint);

            canvas.drawCircle(centerX + 20 * unit, centerY + 36 * unit, unit, paint);

            canvas.drawCircle(centerX - 11 * unit, centerY - 32 * unit, unit, paint);

            canvas.drawCircle(centerX + 28 * unit, centerY + 29 * unit, unit, paint);

            canvas.drawCircle(centerX + 14 * unit, centerY - 3 * unit, unit, paint);

            canvas.drawCircle(centerX - 2 * unit, centerY - 32 * unit, unit, paint);

            canvas.drawCircle(centerX - 2 * unit, centerY - 24 * unit, unit, paint);

            canvas.drawCircle(centerX + 14 * unit, centerY + 36 * unit, unit, paint);

        }

        {
            // 网格

            paint.setStyle(Paint.Style.STROKE);
            // Grid lines are half a unit thick, 5 px at width 1080. Float division keeps 0.5 px
            // when unit is 1, where integer division would give 0.
            paint.setStrokeWidth(unit / 2f);

            // The upper fan starts 45 units above the centre. At width 1080 and height 1920 that
            // is y = 960 - 450 = 510.
            float yStart = centerY - unit * 45;

            // 上半部分
            while (unit > 0 && yStart >= 0) {

                float y = yStart;

                path.reset();
                // Each pass draws a chevron from the left edge at y, up to the top-centre point
                // (centerX, 0), and down to the right edge at the same y. As y falls toward 0 the
                // chevrons flatten against the top edge.
                path.moveTo(0, y);
                path.lineTo(centerX, 0);
                path.lineTo(width, y);

                canvas.drawPath(path, paint);

                // Moves up one unit per pass until y goes below 0. In the 1080 by 1920 example y
                // runs 510, 500, ..., 0, which makes 52 chevrons.
                yStart -= unit;
            }

            // Mirrors the upper fan, starting 45 units below the centre. In the example that is
            // 960 + 450 = 1410.
            float yEnd = centerY + unit * 45;

            // 下半部分
            while (unit > 0 && yEnd <= height) {

                float y = yEnd;

                path.reset();
                path.moveTo(0, y);
                // These chevrons meet at the bottom-centre point (centerX, height) instead of the
                // top.
                path.lineTo(centerX, height);
                path.lineTo(width, y);

                canvas.drawPath(path, paint);

                // Moves down one unit per pass until y passes height. In the example y runs 1410,
                // 1420, ..., 1920, which again makes 52 chevrons.
                yEnd += unit;
            }


        }

    }

}
