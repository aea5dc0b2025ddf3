/*
 * Draws a still "digit rain" backdrop of fifteen vertical columns of random single digits on
 * black, all in one translucent color. The constructor picks the color, either a caller's custom
 * hex or a palette entry chosen by index. It then works out every size and column position from
 * the width and height it is given, not from the measured view size. onDraw reads only these fixed
 * fields and picks new random digits on every call, so each redraw shows a different pattern.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class DigitRainView extends BaseCanvasView {

    int width;
    int height;
    int unit;
    int halfUnit;
    int quarterUnit;

    /**
     * Integer fractions of the size, used as column x positions and as loop limits; width 1080
     * gives seventhWidth 154 and fifteenthWidth 72, and height 1920 gives halfHeight 960.
     */
    int halfWidth;
    int thirdWidth;
    int quarterWidth;
    int fifthWidth;
    int seventhWidth;
    int fifteenthWidth;

    int halfHeight;
    int thirdHeight;
    int quarterHeight;
    int fifthHeight;
    int sixthHeight;
    int seventhHeight;


    int lineGap;
    Paint fillPaint;
    Paint textPaint;
    int textSize;
    Random random;
    /**
     * Holds one entry; only colors[0] is read, to color the digits.
     */
    String[] colors;

    public DigitRainView(Context context, int width, int height, int colorIndex, String color) {
        super(context);

        // A custom color is used only when colorIndex is -1. It gets alpha 4D in front, so it must
        // be six hex digits: "00FF00" becomes "#4D00FF00".
        if (supportsCustomColor() && colorIndex == -1 && color != null) {
            colors = new String[] {"#4D" + color};
        } else {
            // An index out of range, including -1 with no custom color, falls back to the first
            // palette entry.
            List<String[]> list = getPossibleColorList();
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                colors = list.get(colorIndex);
            } else {
                colors = list.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // Everything is sized from width / 35 with integer division. Width 1080 gives unit 30,
        // textSize 60, lineGap 90, halfUnit 15 and quarterUnit 7. textSize is kept at 1 or more,
        // since the loops in onDraw advance by it.
        unit = width / 35;
        textSize = Math.max(1, unit * 2);
        lineGap = unit * 3;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;

        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        seventhWidth = width / 7;
        fifteenthWidth = width / 15;

        halfHeight = height / 2;
        thirdHeight = height / 3;
        quarterHeight = height / 4;
        fifthHeight = height / 5;
        sixthHeight = height / 6;
        seventhHeight = height / 7;

        // No color is set, so fillPaint keeps Paint's default color; onDraw paints it over the
        // whole canvas after the black fill.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        // Color.parseColor throws IllegalArgumentException for a malformed color, so a bad custom
        // color fails here at construction.
        textPaint.setColor(Color.parseColor(colors[0]));
        textPaint.setTextSize(textSize);

        random = new Random();
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }

    /**
     * Each entry is a one-element array holding a color with alpha 33. The list is rebuilt on each
     * call, so an index picks the same color only while this order is kept.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[] {"#3301FDD7"});
        list.add(new String[] {"#33FFCD02"});

        list.add(new String[] {"#330BD318"});
        list.add(new String[] {"#3387CEFA"});
        list.add(new String[] {"#33FF0000"});
        list.add(new String[] {"#33FF2D55"});

        list.add(new String[] {"#33C86EDF"});
        list.add(new String[] {"#33808000"});
        list.add(new String[] {"#33F0A30A"});
        list.add(new String[] {"#33A04000"});

        list.add(new String[] {"#33CCCCCC"});
        list.add(new String[] {"#3376608A"});
        list.add(new String[] {"#3387794E"});
        list.add(new String[] {"#33D80073"});

        list.add(new String[] {"#336D8764"});
        list.add(new String[] {"#33825A2C"});

        list.add(new String[] {"#334d79ff"});
        list.add(new String[] {"#33ff6600"});
        list.add(new String[] {"#336A00FF"});
        list.add(new String[] {"#331BA1E2"});
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);
        canvas.drawPaint(fillPaint);

        // Each loop below draws one column at a fixed x, from baseline 0 down in steps of
        // textSize, and stops before its own limit. With height 1920 and textSize 60, this first
        // column draws 16 digits, at 0, 60 ... 900.
        int offset;
        offset = 0;
        while (offset < halfHeight) {
            // nextInt(9) yields 0 to 8.
            canvas.drawText("" + random.nextInt(9), 0, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        while (offset < height - thirdHeight) {
            canvas.drawText("" + random.nextInt(9), fifteenthWidth, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        while (offset < height) {
            canvas.drawText("" + random.nextInt(9), seventhWidth - halfUnit, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        // Goes one text row past the midpoint, so the limit is 1020 and the column draws 17
        // digits.
        while (offset < halfHeight + textSize) {
            canvas.drawText("" + random.nextInt(9), fifthWidth - quarterUnit, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        // With lineGap 90 the limit is 1050, so 18 digits are drawn (0 to 1020).
        while (offset < halfHeight + lineGap) {
            canvas.drawText("" + random.nextInt(9), quarterWidth + halfUnit, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        while (offset < height - quarterHeight) {
            canvas.drawText("" + random.nextInt(9), thirdWidth, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        while (offset < thirdHeight) {
            canvas.drawText("" + random.nextInt(9), thirdWidth + textSize + halfUnit, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        while (offset < height - thirdHeight) {
            canvas.drawText("" + random.nextInt(9), halfWidth - unit, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        while (offset < height - seventhHeight) {
            canvas.drawText("" + random.nextInt(9), halfWidth + textSize - halfUnit, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        while (offset < height - quarterHeight) {
            // Right-side x positions are measured back from the width; with width 1080 this one is
            // 1080 - 360 - 60 = 660.
            canvas.drawText("" + random.nextInt(9), width - thirdWidth - textSize, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        // Stops one row short of the midpoint: limit 900, so 15 digits.
        while (offset < halfHeight - textSize) {
            canvas.drawText("" + random.nextInt(9), width - thirdWidth + halfUnit, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        while (offset < height - quarterHeight) {
            canvas.drawText("" + random.nextInt(9), width - quarterWidth, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        while (offset < height - sixthHeight) {
            canvas.drawText("" + random.nextInt(9), width - seventhWidth - unit - halfUnit, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        while (offset < height - thirdHeight) {
            canvas.drawText("" + random.nextInt(9), width - seventhWidth + halfUnit, offset, textPaint);
            offset += textSize;
        }

        offset = 0;
        while (offset < height - fifthHeight) {
            canvas.drawText("" + random.nextInt(9), width - fifteenthWidth, offset, textPaint);
            offset += textSize;
        }

    }
}
