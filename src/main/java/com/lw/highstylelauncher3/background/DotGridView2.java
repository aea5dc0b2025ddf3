/*
 * Draws a still grid of offset dots on black, joined by faint zig-zag lines, in one palette or
 * custom color. The constructor stores the color as six hex digits with no alpha, so onDraw can
 * add a different alpha for dots (26) and for lines (1A). onDraw walks 17 rows by 19 columns. In
 * each cell it may draw a line path, then covers the spot with a black disc and draws a dot,
 * picking outline or fill at random, so the dots change on every redraw.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.lw.highstylelauncher3.utils.RandomUtils;

import java.util.LinkedList;
import java.util.List;

public class DotGridView2 extends BaseCanvasView {

    /**
     * One entry: the base color as six hex digits, without "#" or alpha.
     */
    private final String[] colors;
    private final Path path;
    private final Paint fillPaint;
    private final Paint linePaint;
    /**
     * Scratch coordinates reused for each line path.
     */
    private final int[] xs = new int[4];
    private final int[] ys = new int[4];

    private final int height;
    private final int unit;
    private final int columnStep;
    private final int rowStep;
    private final Paint.Style[] styles;

    public DotGridView2(Context context, int width, int height, int colorIndex, String color) {
        super(context);

        this.height = height;
        unit = width / 35;
        // Width 1080 and height 1920 give unit 30, columnStep 54 and rowStep 120.
        columnStep = width / 20;
        rowStep = height / 16;

        if (supportsCustomColor() && colorIndex == -1 && color != null) {
            colors = new String[] {color };
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                // Palette entries look like "#26RRGGBB", so substring(3) keeps the six color
                // digits. A custom color is stored as given and so must already be six hex digits.
                colors = new String[]{list.get(colorIndex)[0].substring(3)};
            } else {
                colors = new String[]{list.get(0)[0].substring(3)};
            }
        }

        path = new Path();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(2.2f);
        // onDraw sets its own width and color at the start of each frame, but parseColor here
        // already rejects a malformed color at construction.
        linePaint.setColor(Color.parseColor("#4D" + colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        //设置笔刷样式
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        styles = new Paint.Style[] {Paint.Style.STROKE, Paint.Style.FILL};
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[] {"#26FF0000"});
        list.add(new String[] {"#26FFCD02"});

        list.add(new String[] {"#260BD318"});
        list.add(new String[] {"#2687CEFA"});
        list.add(new String[] {"#2601FDD7"});
        list.add(new String[] {"#26FF2D55"});

        list.add(new String[] {"#26C86EDF"});
        list.add(new String[] {"#26808000"});
        list.add(new String[] {"#26F0A30A"});
        list.add(new String[] {"#26A04000"});

        list.add(new String[] {"#26CCCCCC"});
        list.add(new String[] {"#2676608A"});
        list.add(new String[] {"#2687794E"});
        list.add(new String[] {"#26D80073"});

        list.add(new String[] {"#266D8764"});
        list.add(new String[] {"#26825A2C"});

        list.add(new String[] {"#264d79ff"});
        list.add(new String[] {"#26ff6600"});
        list.add(new String[] {"#266A00FF"});
        list.add(new String[] {"#261BA1E2"});
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // These use integer division: unit 30 gives a dot stroke of 3 and a line stroke of 4 (30 /
        // 7).
        linePaint.setStrokeWidth(unit / 8);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#26" + colors[0]));
        for (int i = 0; i <= 16; i++) {
            for (int j = 0; j <= 18; j++) {
                // Lines start only from even columns of even rows 0 to 14.
                if (i % 2 == 0 && j % 2 == 0 && j <= 18 && i < 16 - 1) {
                    linePaint.setColor(Color.parseColor("#1A" + colors[0]));
                    linePaint.setStrokeWidth(unit / 7);
                    linePaint.setStyle(Paint.Style.STROKE);
                    xs[0] = columnStep + columnStep * j;
                    xs[1] = columnStep + columnStep * (j - 1);
                    xs[2] = columnStep + columnStep * (j + 1);
                    xs[3] = columnStep + columnStep * (j + 2);

                    // Even columns sit lower than odd ones. With height 1920, odd columns are at
                    // 96 + 120i and even ones at 147 + 10.368 + 120i, cut to an int here.
                    ys[0] = height / 20 + rowStep * i;
                    ys[1] = (int) (height / 13 + height * 0.54f / 100 + rowStep * i);
                    ys[2] = height / 20 + rowStep * (i - 1);
                    ys[3] = (int) (height / 13 + height * 0.54f / 100 + rowStep * (i + 1));
                    path.reset();
                    // The path runs from the odd dot at column j-1 in the row above, to this dot,
                    // to the odd dot at j+1 in this row, then to the even dot at j+2 in the next
                    // row. With i = 0 and j = 0 it starts at (0, -24).
                    path.moveTo(xs[1], ys[2]);
                    path.lineTo(xs[0], ys[1]);
                    path.lineTo(xs[2], ys[0]);
                    path.lineTo(xs[3], ys[3]);
                    canvas.drawPath(path, linePaint);
                    // Puts back the dot stroke width and alpha 26 that the circles below use.
                    linePaint.setStrokeWidth(unit / 8);
                    linePaint.setColor(Color.parseColor("#26" + colors[0]));
                }

                // nextInt(2) must return 0 or 1 to index styles, which gives each dot either an
                // outline or a fill.
                linePaint.setStyle(styles[RandomUtils.nextInt(2)]);
                if (j % 2 == 0) {
                    // The black disc shares the dot's center and radius (10 for unit 30) and is
                    // drawn first, so it hides any earlier line passing through the dot.
                    canvas.drawCircle(columnStep + columnStep * j, (height / 13 + height * 0.54f / 100) +
                            rowStep * i, unit / 3, fillPaint);
                } else {
                    canvas.drawCircle(columnStep + columnStep * j, (height / 20) +
                            rowStep * i, unit / 3, fillPaint);
                }

                // circles
                if (j % 2 == 0) {
                    canvas.drawCircle(columnStep + columnStep * j, (height / 13 + height * 0.54f / 100) +
                            rowStep * i, unit / 3, linePaint);
                } else {
                    canvas.drawCircle(columnStep + columnStep * j, (height / 20) +
                            rowStep * i, unit / 3, linePaint);
                }
                if (i == 0 && j % 2 == 0) {
                    // The top row gets an extra dot above each even column, at 1.7% of the height
                    // (about 32 for height 1920), using the style just picked.
                    canvas.drawCircle(columnStep + columnStep * j, height * 1.7f / 100, unit / 3, linePaint);
                }
            }
        }
    }
}
