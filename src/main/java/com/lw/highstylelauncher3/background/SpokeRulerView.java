/*
 * Builds a fixed grid of translucent ruler-like lines once, in the constructor, and paints it over
 * black on each draw. The constructor picks a one-entry color scheme and sets up a round-capped
 * stroke paint. It then fills a single Path with two sets of 26 lines: vertical lines at even
 * steps across the width, and left and right horizontal pairs stepping down from the top of a
 * circle of radius radius. Each line stops short of the center, and the gaps narrow toward the
 * middle indexes and widen again, leaving a ring-like opening. The path is never rebuilt, so only
 * the width and height given at construction count.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class SpokeRulerView extends BaseCanvasView {
    float radius;
    float unit;
    int centerX, centerY;
    Path path;
    Paint paint;

    String[] colorScheme;

    public SpokeRulerView(Context context, int width, int height, int colorSelectIndex, String customColor) {
        super(context);
        // The random-color scheme has a single slot, the line color, with a fixed alpha prefix.
        // customColor must be six hex digits.
        if (supportsRandomColor() && colorSelectIndex == -1 && customColor != null) {
            //根据随机色生成
            colorScheme = new String[]{"#33" + customColor};
        } else {
            // 根据选定颜色索引生成皮肤
            List<String[]> schemes = getPossibleColorList();
            if (schemes != null && colorSelectIndex >= 0 && colorSelectIndex < schemes.size()) {
                colorScheme = schemes.get(colorSelectIndex);
            } else {
                colorScheme = schemes.get(0);
            }
        }
        // width / 35 is integer division done before the float conversion, so width 1080 gives
        // unit 30, radius 540 - 30 = 510, and centerX 540.
        unit = width / 35;
        centerX = width / 2;
        centerY = height / 2;
        radius = width / 2.0f - unit;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colorScheme[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // x1 is the x of the current vertical line; y1 is how far its inner ends sit inside the
        // circle's top and bottom edges.
        float x1 = radius / 13.5f;
        float y1 = (float) (radius / 13.5);
        // The five conditions below test disjoint index sets that together hold every index from 0
        // to 25 once, and their bodies are identical, so each of the 26 columns gets the same two
        // segments. Within a block the pairs of moves to centerY ∓ 5 * radius / 4 join into one
        // line from the top edge down to centerY - radius + y1, and one from the bottom edge up to
        // centerY + radius - y1.
        for (int i = 0; i <= 25; i++) {
            if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19) {
                path.moveTo(x1, centerY - 5 * radius / 4);
                path.lineTo(x1, centerY - radius + y1);
                path.moveTo(x1, centerY + 5 * radius / 4);
                path.lineTo(x1, centerY + radius - y1);
                path.moveTo(x1, centerY - 5 * radius / 4);
                path.lineTo(x1, 0);
                path.moveTo(x1, centerY + 5 * radius / 4);
                path.lineTo(x1, height);
            }

            if (i == 7 || i == 18 || i == 9 || i == 16 || i == 3 || i == 22) {
                path.moveTo(x1, centerY - 5 * radius / 4);
                path.lineTo(x1, centerY - radius + y1);
                path.moveTo(x1, centerY + 5 * radius / 4);
                path.lineTo(x1, centerY + radius - y1);
                path.moveTo(x1, centerY - 5 * radius / 4);
                path.lineTo(x1, 0);
                path.moveTo(x1, centerY + 5 * radius / 4);
                path.lineTo(x1, height);
            }

            if (i == 1 || i == 24 || i == 5 || i == 20 || i == 11 || i == 14) {
                path.moveTo(x1, centerY - 5 * radius / 4);
                path.lineTo(x1, centerY - radius + y1);
                path.moveTo(x1, centerY + 5 * radius / 4);
                path.lineTo(x1, centerY + radius - y1);
                path.moveTo(x1, centerY - 5 * radius / 4);
                path.lineTo(x1, 0);
                path.moveTo(x1, centerY + 5 * radius / 4);
                path.lineTo(x1, height);
            }

            if (i == 2 || i == 23 || i == 8 || i == 17) {
                path.moveTo(x1, centerY - 5 * radius / 4);
                path.lineTo(x1, centerY - radius + y1);
                path.moveTo(x1, centerY + 5 * radius / 4);
                path.lineTo(x1, centerY + radius - y1);
                path.moveTo(x1, centerY - 5 * radius / 4);
                path.lineTo(x1, 0);
                path.moveTo(x1, centerY + 5 * radius / 4);
                path.lineTo(x1, height);
            }

            if (i == 12 || i == 21 || i == 10 || i == 15) {
                path.moveTo(x1, centerY - 5 * radius / 4);
                path.lineTo(x1, centerY - radius + y1);
                path.moveTo(x1, centerY + 5 * radius / 4);
                path.lineTo(x1, centerY + radius - y1);
                path.moveTo(x1, centerY - 5 * radius / 4);
                path.lineTo(x1, 0);
                path.moveTo(x1, centerY + 5 * radius / 4);
                path.lineTo(x1, height);
            }

            // y1 rises by radius/13.5 for i up to 11, holds at i == 12 and falls after, so the
            // values used are 1, 2, ... 13, 13, 12, ... 1 times radius/13.5. With radius 510 the
            // center gap of 2 * (radius - y1) is about 944 pixels at the edge columns and about 76
            // at the middle ones.
            if (i <= 11) y1 = (float) (y1 + radius / 13.5);
            else if (i > 12) y1 = (float) (y1 - radius / 13.5);
            // The step spreads the 26 columns from radius/13.5 to width - radius/13.5; for width
            // 1080 the lines run from x ≈ 37.8 to x ≈ 1042.2 in steps of about 40.2.
            x1 = (float) (x1 + (width - 2 * radius / 13.5) / 25);
        }

        // The horizontal pairs start at the top of the circle, with ya1 as their downward offset
        // and xa2 as how far each inner end sits in from its side.
        x1 = centerX;
        y1 = centerY - radius;
        float ya1 = radius / 13.5f + unit / 17;
        float xa2 = radius / 13.5f;

        for (int i = 0; i <= 25; i++) {
            if (i == 0 || i == 25 || i == 4 || i == 13 || i == 6 || i == 19) {
                // Because x1 equals centerX, the left segment runs from a point left of the view
                // to x = xa2, and the right one from x = 2 * centerX - xa2 out past the right
                // edge; these blocks also cover each index once with the same body.
                path.moveTo(x1 - 5 * (centerX - unit) / 4, y1 + ya1);
                path.lineTo(x1 - centerX + xa2, y1 + ya1);
                path.moveTo(x1 + 5 * (centerX - unit) / 4, y1 + ya1);
                path.lineTo(x1 + centerX - xa2, y1 + ya1);
            }

            if (i == 7 || i == 18 || i == 9 || i == 16 || i == 3 || i == 22) {
                path.moveTo(x1 - 5 * (centerX - unit) / 4, y1 + ya1);
                path.lineTo(x1 - centerX + xa2, y1 + ya1);
                path.moveTo(x1 + 5 * (centerX - unit) / 4, y1 + ya1);
                path.lineTo(x1 + centerX - xa2, y1 + ya1);
            }

            if (i == 1 || i == 24 || i == 5 || i == 20 || i == 11 || i == 14) {
                path.moveTo(x1 - 5 * (centerX - unit) / 4, y1 + ya1);
                path.lineTo(x1 - centerX + xa2, y1 + ya1);
                path.moveTo(x1 + 5 * (centerX - unit) / 4, y1 + ya1);
                path.lineTo(x1 + centerX - xa2, y1 + ya1);
            }

            if (i == 2 || i == 23 || i == 8 || i == 17) {
                path.moveTo(x1 - 5 * (centerX - unit) / 4, y1 + ya1);
                path.lineTo(x1 - centerX + xa2, y1 + ya1);
                path.moveTo(x1 + 5 * (centerX - unit) / 4, y1 + ya1);
                path.lineTo(x1 + centerX - xa2, y1 + ya1);
            }

            if (i == 12 || i == 21 || i == 10 || i == 15) {
                path.moveTo(x1 - 5 * (centerX - unit) / 4, y1 + ya1);
                path.lineTo(x1 - centerX + xa2, y1 + ya1);
                path.moveTo(x1 + 5 * (centerX - unit) / 4, y1 + ya1);
                path.lineTo(x1 + centerX - xa2, y1 + ya1);
            }

            // xa2 follows the same rise, hold and fall as y1, in steps of centerX/13.5; for width
            // 1080 it grows from about 37.8 to about 517.8 at i == 12, leaving a gap of about 44
            // pixels on either side of centerX.
            if (i <= 11) xa2 = (float) (xa2 + centerX / 13.5);
            else if (i > 12) xa2 = (float) (xa2 - centerX / 13.5);

            // ya1 grows on every iteration, including i == 12, using one of three step sizes
            // picked by the range i falls in.
            if (i < 8) ya1 = (float) (ya1 + (width - 4 * radius / 13.5) / 25);
            if (i >= 8 && i <= 16) ya1 = (float) (ya1 + (width - 2 * radius / 13.5) / 26);
            if (i > 16) ya1 = (float) (ya1 + (width - 2 * radius / 13.5) / 27.2);
        }
    }

    /**
     * Twenty preset schemes, each holding only a line color with the same 0x26 alpha prefix.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000",});
        list.add(new String[]{"#26FFCD02",});
        list.add(new String[]{"#260BD318",});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A",});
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
     * Only a black fill and the prebuilt path are drawn here; nothing is allocated or recomputed
     * per frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean supportsRandomColor() {
        return true;
    }

}
