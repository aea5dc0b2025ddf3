/*
 * Paints a static pattern on black: two fans of thick lines run from the top-left and bottom-left
 * corners to the right edge, and an outlined arrowhead near the left edge has dots on its corners.
 * The constructor picks a one-color scheme, derives every position from the width and height, and
 * prebuilds the arrow path; onDraw only rebuilds the two fan paths and draws. linePaint draws the
 * thin arrow outline, and fillPaint, a copy of it with a 10-pixel FILL_AND_STROKE stroke, draws
 * the fans and the dots.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class GridCirclesView extends BaseCanvasView {

    String[] colors;

    int width; // 宽
    int height; // 高
    int unit; // 单位
    int leftX; // 圆点的x坐标
    int dotRadius; // 圆点的半径
    int midX; // 第二个圆点的x坐标
    int arrowGap; // 第二个圆点距箭头间距
    int midY; // 中间圆点的y坐标
    int topY; // 起始圆点的y坐标
    int stepY; // 斜线端点的y步长
    int gap; // 左侧平行圆点间距
    Paint linePaint;
    Paint fillPaint;
    Path topFanPath;
    Path bottomFanPath;
    Path arrowPath;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param width   宽度
     * @param height  高度
     */
    public GridCirclesView(Context context, int width, int height, int colorIndex, String customColorValue) {
        super(context);

        // The custom branch needs index -1 and a non-null value; '#' plus an alpha pair is
        // prepended, so the value must be six hex digits or Color.parseColor throws in this
        // constructor.
        if (supportsCustomColor() && colorIndex == -1 && customColorValue != null) {
            colors = new String[]{"#33" + customColorValue};
        } else {
            List<String[]> colorSchemes = getPossibleColorList();
            // Other out-of-range indexes, including -1 without a custom value, fall back to scheme
            // 0.
            if (colorSchemes != null && colorIndex >= 0 && colorIndex < colorSchemes.size()) {
                colors = colorSchemes.get(colorIndex);
            } else {
                colors = colorSchemes.get(0); // 默认配色
            }
        }

        this.width = width;
        this.height = height;
        // For a 1080 by 1920 canvas: unit 30, leftX 60, dotRadius 15, midX 360, arrowGap 135, midY
        // 960, topY 480, stepY 274, gap 240.
        this.unit = width / 35;
        this.leftX = unit * 2;
        this.dotRadius = unit / 2;

        this.midX = width / 3;
        this.arrowGap = width / 8;

        this.midY = height / 2;
        this.topY = height / 4;
        this.stepY = height / 7;
        this.gap = height / 8;
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStrokeWidth(2f);
        linePaint.setStyle(Paint.Style.STROKE);


        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set copies every attribute of linePaint, so only the color, width and style overridden
        // below differ between the two paints.
        fillPaint.set(linePaint);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStrokeWidth(10f);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        this.topFanPath = new Path();
        this.bottomFanPath = new Path();
        this.arrowPath = new Path();
        // Outer triangle, using the example sizes: from (60,480) down to (60,1440), to the tip
        // (360,960) and back to the start with lineTo.
        arrowPath.moveTo(leftX, topY);
        arrowPath.lineTo(leftX, height - topY);
        arrowPath.lineTo(midX, midY);
        arrowPath.lineTo(leftX, topY);

        // moveTo starts a separate open contour, an inner chevron from (60,720) through (225,960)
        // to (60,1200), that is not joined to the triangle.
        arrowPath.moveTo(leftX, topY + gap);
        arrowPath.lineTo(midX - arrowGap, midY);
        arrowPath.lineTo(leftX, height - topY - gap);
    }

    /**
     * Each entry holds one color; colorIndex indexes this list directly.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();

        // 配色列表：每个元素为 String[]，仅包含一种颜色
        colors.add(new String[]{"#260BD318"}); // 绿色
        colors.add(new String[]{"#26FFCD02"}); // 黄色
        colors.add(new String[]{"#26FF0000"}); // 红色


        colors.add(new String[]{"#2687CEFA"}); // 天蓝
        colors.add(new String[]{"#2601FDD7"}); // 薄荷绿
        colors.add(new String[]{"#26FF2D55"}); // 樱桃红
        // 补充配色（总计 20 组）
        colors.add(new String[]{"#26C86EDF"}); // 紫红
        colors.add(new String[]{"#26808000"}); // 橄榄绿
        colors.add(new String[]{"#26F0A30A"}); // 香槟黄
        colors.add(new String[]{"#26A04000"}); // 赭石
        colors.add(new String[]{"#26CCCCCC"}); // 银色
        colors.add(new String[]{"#2676608A"}); // 灰紫
        colors.add(new String[]{"#2687794E"}); // 褐色
        colors.add(new String[]{"#26D80073"}); // 深玫红
        colors.add(new String[]{"#266D8764"}); // 古典青铜绿
        colors.add(new String[]{"#26825A2C"}); // 棕色


        colors.add(new String[]{"#264d79ff"}); // 蓝色



        colors.add(new String[]{"#26ff6600"}); // 活力橙
        colors.add(new String[]{"#266A00FF"}); // 极光紫
        colors.add(new String[]{"#261BA1E2"}); // 湛蓝



        return colors;
    }

    /**
     * 绘制方法
     * 描述：重写View的onDraw()方法进行绘制
     * 我们可以在这里调用一系列绘制方法
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制黑色背景
        canvas.drawColor(Color.BLACK);
        // Top fan: eight lines from the top-left corner to the right edge at y = stepY*i for i
        // from 0 to 7; with stepY 274 the last one ends at 1918. The shared path is reset each
        // pass so the earlier lines are not redrawn.
        for (int i = 0; i < 8; i++) {
            // 清空路径
            topFanPath.reset();
            // 移动画笔到起点
            topFanPath.moveTo(0, 0);
            topFanPath.lineTo(width, stepY * i);
            canvas.drawPath(topFanPath, fillPaint);
        }

        // Bottom fan from the bottom-left corner to y = stepY*i for i from 8 down to 1, which is
        // 2192 for i = 8 and 274 for i = 1 when stepY is 274.
        for (int i = 8; i > 0; i--) {
            // 清空路径
            bottomFanPath.reset();
            // 移动画笔到起点
            bottomFanPath.moveTo(0, height);
            bottomFanPath.lineTo(width, stepY * i);
            canvas.drawPath(bottomFanPath, fillPaint);
        }
        //draw points
        canvas.drawCircle(leftX, topY, dotRadius, fillPaint);
        canvas.drawCircle(leftX, height - topY, dotRadius, fillPaint);
        canvas.drawCircle(leftX, topY + gap, dotRadius, fillPaint);
        canvas.drawCircle(leftX, height - topY - gap, dotRadius, fillPaint);

        canvas.drawCircle(midX, midY, dotRadius, fillPaint);
        canvas.drawCircle(midX - arrowGap, midY, dotRadius, fillPaint);

        //draw arrow
        canvas.drawPath(arrowPath, linePaint);
    }

    @Override
    public boolean supportsCustomColor() {
        return true; // 支持自定义颜色
    }
}
