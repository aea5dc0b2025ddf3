/*
 * Draws a black view covered by sixteen fixed columns of random 0 and 1 digits, then five nested
 * outlines stacked around the horizontal centre. The constructor chooses a bare six-digit hex
 * colour, either the custom one or a preset, and derives every column offset and text size from
 * the width. The alpha prefix is added only when a colour is parsed. Each onDraw picks fresh
 * random digits, so the digits change whenever the view is redrawn. drawOutlinedShape takes
 * digitPaint as its working paint and resets it, so onDraw must restore digitPaint's fill style,
 * colour and size before drawing the digit columns.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * 按列绘制随机的 0/1 数字，并在中间绘制一组由 Path 组成的嵌套轮廓。
 * 复用 Path 和 Paint 等成员对象，避免在绘制时重复创建。
 */
public class DigitalRainView extends BaseCanvasView {

    String[] colors;

    int width;
    int height;
    int unit;
    int quarterUnit;
    int fifthX;
    int seventhX;
    int fifteenthX;
    int thirdX;
    int quarterX;
    int centerX;
    int halfUnit;

    Path glyphPath;
    int rowStep;

    Random random;
    Paint fillPaint;
    Paint digitPaint;
    Paint dimDigitPaint;

    public DigitalRainView(Context context, int width, int height, int index, String colorHex) {
        super(context);

        // Index -1 with a non-null hex selects the custom colour. Any other out-of-range index,
        // including -1 without a hex, falls back to preset 0.
        if (supportsPresetColors() && index == -1 && colorHex != null) {
            // 确保 colorHex 是标准的 6 位 RGB Hex（例如 "FFCD00"），不要带 #
            colors = new String[]{colorHex};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || index < 0 || index >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(index);
            }
        }

        glyphPath = new Path();

        this.width = width;
        this.height = height;
        // For width 1080: unit 30, rowStep 60, halfUnit 15, quarterUnit 7. rowStep is both the row
        // spacing and the large text size. rowStep is kept at 1 or more, since every column loop
        // advances by it.
        unit = width / 35;
        rowStep = Math.max(1, unit * 2);
        halfUnit = unit / 2;
        quarterUnit = unit / 4;

        centerX = width / 2;
        thirdX = width / 3;
        quarterX = width / 4;
        fifthX = width / 5;
        seventhX = width / 7;
        fifteenthX = width / 15;


        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        //填充
        digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        digitPaint.setStyle(Paint.Style.FILL);
        // The 0x40 alpha gives the digits about 25 % opacity. A colour that is not six hex digits
        // makes Color.parseColor throw IllegalArgumentException.
        digitPaint.setColor(Color.parseColor("#40"+colors[0]));
        digitPaint.setTextSize(rowStep);

        //点画笔
        dimDigitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimDigitPaint.setStyle(Paint.Style.FILL);
        dimDigitPaint.setColor(Color.parseColor("#40"+colors[0]));
        // dimDigitPaint has the same colour but half the text size of digitPaint (unit against
        // rowStep, 30 against 60 at width 1080). The columns that use it show smaller digits on
        // the same row spacing.
        dimDigitPaint.setTextSize(unit);

        random = new Random();
    }

    /**
     * Strokes one closed outline whose box is gridUnit wide and 1.5 × gridUnit tall, with its
     * top-left corner at (left, top). The caller's path and paint are both reset and refilled, so
     * neither keeps its earlier contents after the call.
     */
    private void drawOutlinedShape(Canvas canvas,float left, float top, float gridUnit, Path path, Paint paint, String colorHex) {
        // Inset and stroke both scale with gridUnit. At gridUnit 270, strokeWidth is 13.5, the box
        // is 270 × 405, and the drawn line is 6.75 px wide.
        float strokeWidth = gridUnit / 20f;
        float widthUnit = gridUnit;
        float heightUnit = gridUnit * 3f / 2f;

        path.reset();
        path.moveTo(left, top);
        path.lineTo(left + widthUnit, top);
        path.lineTo(left + widthUnit, top + heightUnit);
        path.lineTo(left, top + heightUnit);
        path.lineTo(left, top);
        path.reset();

        // The kept outline starts at the top centre, slopes out to the left edge, and runs
        // straight down to mid height. It then curves to the bottom centre, curves back up the
        // right side, and returns to the top centre. All points are inset by strokeWidth so the
        // stroke stays inside the box.
        float cx = left + widthUnit / 2f;
        path.moveTo(cx, top + strokeWidth / 3f);
        path.lineTo(left + strokeWidth, top + heightUnit / 7f);
        path.lineTo(left + strokeWidth, top + heightUnit / 2f);
        path.quadTo(left + strokeWidth, top + heightUnit / 2f + heightUnit / 4f, cx, top + heightUnit - strokeWidth);
        path.quadTo(left + widthUnit - strokeWidth, top + heightUnit / 2f + heightUnit / 4f, left + widthUnit - strokeWidth, top + heightUnit / 2f - strokeWidth);
        path.lineTo(left + widthUnit - strokeWidth, top + heightUnit / 2f);
        path.lineTo(left + widthUnit - strokeWidth, top + heightUnit / 7f);
        path.lineTo(cx, top + strokeWidth / 3f);
        path.close();

        // reset() clears every setting of the passed paint, including text size and fill style.
        // That is the state digitPaint is left in after the outlines are drawn.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorHex));
        paint.setStrokeWidth(strokeWidth / 2f);
        canvas.drawPath(path, paint);
    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<String[]>();
        // Presets are bare hex without '#' or alpha, so the same strings can take "#40" for the
        // digits and "#33" for the outlines.
        colors.add(new String[]{"01FDD7"});
        colors.add(new String[]{"FFCD02"});
        colors.add(new String[]{"0BD318"});
        colors.add(new String[]{"87CEFA"});
        colors.add(new String[]{"FF0000"});
        colors.add(new String[]{"FF2D55"});
        colors.add(new String[]{"C86EDF"});
        colors.add(new String[]{"808000"});
        colors.add(new String[]{"F0A30A"});
        colors.add(new String[]{"A04000"});
        colors.add(new String[]{"CCCCCC"});
        colors.add(new String[]{"76608A"});
        colors.add(new String[]{"87794E"});
        colors.add(new String[]{"D80073"});
        colors.add(new String[]{"6D8764"});
        colors.add(new String[]{"825A2C"});
        colors.add(new String[]{"4d79ff"});
        colors.add(new String[]{"ff6600"});
        colors.add(new String[]{"6A00FF"});
        colors.add(new String[]{"1BA1E2"});
        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);
        canvas.drawPaint(fillPaint);
        // The previous frame's outlines left digitPaint as a thin stroke at the default text size.
        digitPaint.setStyle(Paint.Style.FILL);
        digitPaint.setColor(Color.parseColor("#40"+colors[0]));
        digitPaint.setTextSize(rowStep);

        // 每一列按行绘制随机的 0 或 1
        for (int y = 0; y < height; y += rowStep) {
            // For width 1080 the left-hand columns sit at x 0, 72, 154 (small), 209, 285, 360, 420
            // (small), 480 (small), then 540 (small) and 585 around the centre.
            canvas.drawText("" + random.nextInt(2), 0, y, digitPaint);
        }
        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2), fifteenthX, y, digitPaint);
        }
        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2), seventhX, y, dimDigitPaint);
        }

        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2), fifthX - quarterUnit, y, digitPaint);
        }

        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2), quarterX + halfUnit, y, digitPaint);
        }

        // 1/3位置的竖点列
        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2), thirdX, y, digitPaint);
        }

        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2), thirdX + rowStep, y, dimDigitPaint);
        }

        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2), thirdX + unit * 4, y, dimDigitPaint );
        }

        // 中心
        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2), centerX, y, dimDigitPaint);
        }

        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2), centerX + rowStep - halfUnit, y, digitPaint);
        }

        // 右侧行
        for (int y = 0; y < height; y += rowStep) {
            // For width 1080 the right-hand columns sit at x 660, 735, 810 (small), 881 (small),
            // 941 and 1008.
            canvas.drawText("" + random.nextInt(2), width - thirdX - rowStep, y, digitPaint);
        }

        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2),width - thirdX + halfUnit, y, digitPaint);
        }

        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2), width - quarterX , y, dimDigitPaint);
        }

        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2), width - seventhX - unit -halfUnit, y, dimDigitPaint);
        }

        // 右侧行
        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2), width - seventhX + halfUnit, y, digitPaint);
        }

        for (int y = 0; y < height; y += rowStep) {
            canvas.drawText("" + random.nextInt(2), width - fifteenthX , y, digitPaint);
        }

        // The five calls use gridUnit = width/4 + 4k·unit and left = width/2 - width/8 - 2k·unit
        // for k = 0 to 4, so each outline is centred on width/2. At width 1080 the widths are 270,
        // 390, 510, 630 and 750, the left edges are 405, 345, 285, 225 and 165, and every centre
        // is at x 540. Tops sit at height/2 minus 120, 210, 285, 360 and 435. The colour gets
        // alpha 0x33, and digitPaint is the working paint.
        drawOutlinedShape(canvas,width / 2 - width / 8, height / 2 - width / 8 + unit/2, width / 4, glyphPath, digitPaint, "#33" + colors[0]);
        drawOutlinedShape(canvas,width / 2 - width / 8 - unit * 2, height / 2 - width / 8 - unit * 2 - unit/2, width / 4 + unit * 4, glyphPath, digitPaint, "#33" + colors[0]);
        drawOutlinedShape(canvas,width / 2 - width / 8 - unit * 4, height / 2 - width / 8 - unit * 4 - unit, width / 4 + unit * 8, glyphPath, digitPaint, "#33" + colors[0]);
        drawOutlinedShape(canvas,width / 2 - width / 8 - unit * 6, height / 2 - width / 8 - unit * 6 - unit * 3 / 2, width / 4 + unit * 12, glyphPath, digitPaint, "#33" + colors[0]);
        drawOutlinedShape(canvas,width / 2 - width / 8 - unit * 8, height / 2 - width / 8 - unit * 8 - unit * 2, width / 4 + unit * 16, glyphPath, digitPaint, "#33" + colors[0]);

    }

    @Override
    public boolean supportsPresetColors() {
        return true;
    }

}
