/*
 * Draws a black view crossed by evenly spaced straight lines, each running from a point on the top
 * edge to its mirror point on the bottom edge. The constructor picks one colour string, either a
 * custom hex given a 0x40 alpha or one of the presets with alpha 0x26. It then builds the single
 * stroke Paint from that colour and fixes the line spacing from the width, so onDraw only reuses
 * this state.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

/**
 * 绘制一组穿过中心的斜线。
 */
public class DiagonalStripeView extends BaseCanvasView {

    String[] colors;

    int unit;
    int width;
    int height;

    Paint linePaint;

    public DiagonalStripeView(Context context, int width, int height, int index, String colorHex) {
        super(context);

        // Index -1 with a non-null hex selects the custom colour. Any other index outside the
        // preset range, including -1 without a hex, falls back to preset 0.
        if (supportsPresetColors() && index == -1 && colorHex != null) {
            // 确保 colorHex 是标准的 6 位 RGB Hex（例如 "FFCD00"），不要带 #
            colors = new String[]{"#40"+colorHex};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || index < 0 || index >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(index);
            }
        }

        this.width = width;
        this.height = height;
        // unit is also the line spacing, kept at 1 or more so that the loop in onDraw advances.
        unit = Math.max(1, width / 35);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // colors[0] is always an #AARRGGBB string here. Color.parseColor throws
        // IllegalArgumentException when a custom hex is not six hex digits.
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(3f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setPathEffect(new CornerPathEffect(3f));
        linePaint.setAntiAlias(true);
    }


    @Override
    public List<String[]> getPossibleColorList() {
        // Every preset carries alpha 0x26 (about 15 %), lower than the 0x40 given to a custom
        // colour. The list order defines which index the constructor accepts.
        List<String[]> colors = new LinkedList<String[]>();
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26b3ffb3"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // For width 1080, unit is 30 and i runs 0, 30, …, 1050, so 36 lines are drawn. The line
        // starting at i ends at width - i and the line starting at width - i ends at i, so the fan
        // is symmetric about the vertical middle.
        for (int i = 0; i < width; i += unit) {
            canvas.drawLine(i, 0, width - i, height, linePaint);
        }

    }

    @Override
    public boolean supportsPresetColors() {
        return true;
    }

}
