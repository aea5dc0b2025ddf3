/*
 * Fills a black backdrop with translucent three-pronged stroke marks scattered at random, in one
 * color taken either from a palette list or from a tint passed by the caller. The constructor
 * derives a table of stroke lengths and widths from the view width. onDraw draws 100
 * upward-opening and 20 downward-opening marks, each with a random position, length and width,
 * through the two spike helpers. The helpers share one Path and Paint and overwrite the stroke
 * width on every call, so marks are drawn strictly one after another. Each onDraw produces a new
 * random layout.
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
import java.util.Random;

public class RandomStrokeBackdrop extends BaseCanvasView {

    private final int width;
    private final int height;
    private final Paint paint;
    private final String[] colors;
    private final int strokeUnit;
    private final Random random;
    private final Path path;
    private final int[] lengths;
    private final int[] strokeWidths;

    public RandomStrokeBackdrop(Context context, int width, int height, int colorIndex, String tintColor) {
        super(context);
        // colorIndex == -1 with a tint selects a custom color. tintColor must be six hex digits without
        // '#': "FF0000" becomes "#4DFF0000" at about 30% alpha. Other forms make Color.parseColor
        // throw.
        if (isCustomizable() && colorIndex == -1 && tintColor != null) {
            colors = new String[]{
                    "#4D" + tintColor
            };
        } else {
            // Any other index, including -1 without a tint, falls back to entry 0 when it is out
            // of range.
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(colorIndex);
            }
        }
        this.width = width;
        this.height = height;
        // strokeUnit is 1/35 of the width: width 1080 gives 30, so lengths are {135, 270, 216,
        // 180, 90, 540} and stroke widths {30, 15, 10, 6, 3, 5}. On narrow views integer division
        // can make small entries 0.
        strokeUnit = width / 35;
        lengths = new int[]{width / 8, width / 4, width / 5, width / 6, width / 12, width / 2};
        strokeWidths = new int[]{strokeUnit, strokeUnit / 2, strokeUnit / 3, strokeUnit / 5, strokeUnit / 8, strokeUnit / 6};
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // This initial width is never used for a mark, since each spike helper sets its own width
        // before drawing.
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        random = new Random();
    }


    /**
     * Values fall in [start, end). start may be negative, as in the downward loop, but end must
     * exceed start or Random.nextInt throws.
     */
    private int randomX(int start, int end) {
        return random.nextInt(end - start) + start;
    }

    private int randomY(int start, int end) {
        return random.nextInt(end - start) + start;
    }

    /**
     * Draws a Y-shaped mark: two arms rising diagonally up-left and up-right and a stem straight
     * down, each spikeLen long, then an 80% copy over it with a slightly wider stroke, which
     * doubles the translucent color near the centre. Widths come from integer division: spikeWidth
     * 30 gives 5 then 6, while 3 gives 0, which Android draws as a hairline.
     */
    private void drawSpikeUp(Canvas canvas, int x, int y, int spikeLen, int spikeWidth) {
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x - spikeLen, y - spikeLen);
        path.moveTo(x, y);
        path.lineTo(x + spikeLen, y - spikeLen);
        path.moveTo(x, y);
        path.lineTo(x, y + spikeLen);
        paint.setStrokeWidth(spikeWidth / 6);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x - spikeLen * 80 / 100, y - spikeLen * 80 / 100);
        path.moveTo(x, y);
        path.lineTo(x + spikeLen * 80 / 100, y - spikeLen * 80 / 100);
        path.moveTo(x, y);
        path.lineTo(x, y + spikeLen * 80 / 100);
        paint.setStrokeWidth(spikeWidth / 5);
        canvas.drawPath(path, paint);
    }

    /**
     * Mirror of drawSpikeUp: the arms run diagonally downward and the stem points up. Its divisors
     * are 4 and 3 rather than 6 and 5, so for the same spikeWidth these marks are heavier: 30
     * gives 7 then 10.
     */
    private void drawSpikeDown(Canvas canvas, int x, int y, int spikeLen, int spikeWidth) {
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x - spikeLen, y + spikeLen);
        path.moveTo(x, y);
        path.lineTo(x + spikeLen, y + spikeLen);
        path.moveTo(x, y);
        path.lineTo(x, y - spikeLen);
        paint.setStrokeWidth(spikeWidth / 4);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x - spikeLen * 80 / 100, y + spikeLen * 80 / 100);
        path.moveTo(x, y);
        path.lineTo(x + spikeLen * 80 / 100, y + spikeLen * 80 / 100);
        path.moveTo(x, y);
        path.lineTo(x, y - spikeLen * 80 / 100);
        paint.setStrokeWidth(spikeWidth / 3);
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#26FF0000"});
        possibleColorList.add(new String[]{"#26FFCD02"});
        possibleColorList.add(new String[]{"#260BD318"});
        possibleColorList.add(new String[]{"#2687CEFA"});
        possibleColorList.add(new String[]{"#2601FDD7"});
        possibleColorList.add(new String[]{"#26FF2D55"});
        possibleColorList.add(new String[]{"#26C86EDF"});
        possibleColorList.add(new String[]{"#26808000"});
        possibleColorList.add(new String[]{"#26F0A30A"});
        possibleColorList.add(new String[]{"#26A04000"});
        possibleColorList.add(new String[]{"#26CCCCCC"});
        possibleColorList.add(new String[]{"#2676608A"});
        possibleColorList.add(new String[]{"#2687794E"});
        possibleColorList.add(new String[]{"#26D80073"});
        possibleColorList.add(new String[]{"#266D8764"});
        possibleColorList.add(new String[]{"#26825A2C"});
        possibleColorList.add(new String[]{"#264d79ff"});
        possibleColorList.add(new String[]{"#26ff6600"});
        possibleColorList.add(new String[]{"#266A00FF"});
        possibleColorList.add(new String[]{"#261BA1E2"});
        return possibleColorList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Style and color are set once per pass; the helpers change only the stroke width, so all
        // 120 marks share this color.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        for (int i = 0; i < 100; i++) {
            int x = randomX(0, width);
            int y = randomY(0, height);
            int len = lengths[RandomUtils.nextInt(lengths.length)];
            int stroke = strokeWidths[RandomUtils.nextInt(strokeWidths.length)];
            drawSpikeUp(canvas, x, y, len, stroke);
        }
        for (int i = 0; i < 20; i++) {
            // Downward marks may start up to a quarter width left of the screen, so only their
            // right arm and stem may show, reaching in from the left edge.
            int x = randomX(-width / 4, width);
            int y = randomY(0, height);
            int len = lengths[RandomUtils.nextInt(lengths.length)];
            int stroke = strokeWidths[RandomUtils.nextInt(strokeWidths.length)];
            drawSpikeDown(canvas, x, y, len, stroke);
        }
    }

    @Override
    public boolean isCustomizable() {
        return true;
    }
}
