/*
 * Paints a static, repeating lattice background onto a Canvas. The constructor picks a two-color
 * scheme and derives every size from the canvas width; the scheme is either a custom translucent
 * color or an entry from getPossibleColorList. onDraw then stamps a grid of tiles 15 rows high and
 * 10 columns wide. Every tile reuses one shared Path and one shared Paint, so each drawing stage
 * sets the style, mask filter, width and color before it draws. The offsetX and offsetY fields
 * carry the tile position from one loop iteration to the next, and onDraw resets them at its start
 * so that every redraw begins at the same corner.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class BlurLatticeView extends BaseCanvasView {

    // 画笔，绘制用（比如：线、图形填充等）
    private final Paint paint;

    // 画笔的路径（比如绘制的轨迹）
    private final Path path;

    // 基本单位长度，设为画布宽度的1/35，作为绘图的最小尺度单位，便于布局计算
    private final int cell;

    /**
     * Radius of the vertex dots, a third of cell; for a 1080-pixel width, cell is 30 and radius is
     * 10.
     */
    private final int radius;

    // 图形单元尺寸，画布宽度的8%
    private int unit;

    /**
     * Top edge of the current tile row; onDraw zeroes it and adds half after each row, so row i
     * (counting from 1) starts at (i-1)*half.
     */
    private int offsetY;

    // 偏移量x
    private int offsetX;

    // 单元尺寸的4倍，即每个图形的横向间距
    private final int span;

    /**
     * Two units: both the tile height and the x offset of each tile's vertical center line; 172
     * when unit is 86.
     */
    private final int half;

    /**
     * The blur radius equals cell, so the glow scales with the width; the filter is attached only
     * during the glow passes and cleared before the sharp passes.
     */
    private final BlurMaskFilter blurFilter; // 模糊滤镜

    /**
     * Index 0 is the line and dot color, index 1 the background. colors[0] is parsed in the
     * constructor, so a bad value there throws IllegalArgumentException during construction, while
     * colors[1] is first parsed in onDraw.
     */
    private String[] colors;

    public BlurLatticeView(Context context, int width, int height, int colorIndex, String customColorValue) {
        super(context);

        // The custom branch is taken only for index -1 with a non-null value; the code prepends
        // '#' plus an alpha pair, so the value must be six hex digits for Color.parseColor to
        // accept it, and the background is then black.
        if (supportsCustomColor() && colorIndex == -1 && customColorValue != null) {
            colors = new String[]{"#4D" + customColorValue, "#000000"};
        } else {
            List<String[]> colorSchemes = getPossibleColorList();
            // Any other out-of-range index, including -1 without a custom value, falls back to
            // scheme 0.
            if (colorSchemes != null && colorIndex >= 0 && colorIndex < colorSchemes.size()) {
                colors = colorSchemes.get(colorIndex);
            } else {
                colors = colorSchemes.get(0); // 默认配色
            }
        }

        // 基本长度，设为画布宽度的1/35，作为绘图的最小尺度单位，便于布局计算
        this.cell = width / 35;
       // 半径基本尺度
        this.radius = cell / 3;
        // Integer division truncates each size: a width of 1080 gives cell 30, unit 86, span 344
        // and half 172.
        this.unit = width * 8 / 100;
        this.span = unit*4;
        this.half = unit*2;
        //路径,表示一个图形的轮廓
        this.path = new Path();


        // 画笔
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置画笔颜色
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3.0f);
        // 初始化模糊滤镜，参数：模糊半径、模糊样式（NORMAL=内外均模糊）
        this.blurFilter = new BlurMaskFilter(this.cell, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Each entry is [line color, background]; the constructor indexes this list by colorIndex, so
     * reordering entries changes which scheme a stored index selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();

        // 配色列表：每个元素为 String[]，包含 [线条色, 背景色]
        colors.add(new String[]{"#4D00ff00", "#000000"}); // 绿色
        colors.add(new String[]{"#26FFCD02", "#000000"}); // 黄色
        colors.add(new String[]{"#260BD318", "#000000"}); // 绿色
        colors.add(new String[]{"#2687CEFA", "#000000"}); // 蓝
        colors.add(new String[]{"#26FF0000", "#000000"}); // 红
        colors.add(new String[]{"#26b3ffb3", "#000000"}); // 浅绿
        colors.add(new String[]{"#26C86EDF", "#000000"}); // 紫红
        colors.add(new String[]{"#26808000", "#000000"}); // 橄榄绿
        colors.add(new String[]{"#26F0A30A", "#000000"}); // 香槟黄
        colors.add(new String[]{"#26A04000", "#000000"}); // 赭石
        colors.add(new String[]{"#26CCCCCC", "#000000"}); // 银色
        colors.add(new String[]{"#2676608A", "#000000"}); // 灰紫
        colors.add(new String[]{"#2687794E", "#000000"}); // 褐色
        colors.add(new String[]{"#26D80073", "#000000"}); // 深玫红
        colors.add(new String[]{"#266D8764", "#000000"}); // 古典青铜绿
        colors.add(new String[]{"#26825A2C", "#000000"}); // 棕色
        colors.add(new String[]{"#264d79ff", "#000000"}); // 蓝色
        colors.add(new String[]{"#26ff6600", "#000000"}); // 活力橙
        colors.add(new String[]{"#266A00FF", "#000000"}); // 极光紫
        colors.add(new String[]{"#261BA1E2", "#000000"}); // 湛蓝

        return colors;
    }

    /**
     * Redraws the whole lattice on every call. For each tile it draws four outlined
     * quadrilaterals, a blurred white glow under sharp copies of the center line and both
     * diagonals, and blurred dots under sharp dots. The 15 by 10 grid does not read the canvas
     * height: with width 1080 it spans x from -43 to 3397 and y from 0 to 2580, and the canvas
     * clips the rest.
     */
    @Override
    /**
     * 绘制方法
     * 描述：重写View的onDraw()方法进行绘制
     * 我们可以在这里调用一系列绘制方法
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景色
        canvas.drawColor(Color.parseColor(colors[1]));

        // 起始偏移量
        this.offsetX = -unit/2;
        // Starting half a unit left of the edge (-43 for unit 86) puts the first tile partly
        // off-screen; because both offsets are fields, this reset keeps a second onDraw from
        // continuing where the previous frame ended.
        this.offsetY = 0;
        // 双层循环：15行10列
        for (int i = 1; i <= 15; i++) {
            //每个图形的绘制终点即为下一个图形的绘制起点
            for (int j = 1; j <= 10; j++, this.offsetX += span) {
                //路径,绘制图形的时候用，用来表示一个图形的轮廓
                path.reset();
                // First quadrilateral, in the tile's upper-left quarter: the top edge runs from
                // offsetX to 130% of unit, then down to the tile center (offsetX+half,
                // offsetY+unit) and back along the middle line to 75% of unit; with unit 86 these
                // x offsets are 111 and 64.
                path.moveTo(offsetX, offsetY);
                path.lineTo(offsetX + unit*130 / 100 , offsetY);
                path.lineTo(offsetX + half, offsetY + unit);
                path.lineTo(offsetX + unit*75/100, offsetY+ unit);
                path.close();

                // Mirror image of the first shape below the middle line, sharing the center point,
                // so the left half of the tile forms a bow-tie.
                path.moveTo(offsetX + unit*75/100, offsetY+ unit);
                path.lineTo(offsetX, offsetY + half);
                path.lineTo(offsetX + unit*130 / 100 , offsetY + half);
                path.lineTo(offsetX + half, offsetY + unit);
                path.close();

                // The right-hand pair mirrors the left pair around the center; unit*90/100*3 and
                // unit*110/100*3 truncate before multiplying, giving 231 and 282 for unit 86
                // instead of 232 and 283.
                path.moveTo(offsetX + half, offsetY + unit);
                path.lineTo(offsetX + unit*90 / 100 * 3 , offsetY);
                path.lineTo(offsetX + span, offsetY);
                path.lineTo(offsetX + unit*110/100*3, offsetY+ unit);
                path.close();

                path.moveTo(offsetX + half, offsetY + unit);
                path.lineTo(offsetX + unit*110 / 100 * 3, offsetY + unit);
                path.lineTo(offsetX + span, offsetY + half);
                path.lineTo(offsetX + unit*90/100*3, offsetY+ half);
                path.close();

                // 绘制图形轮廓
                paint.setStyle(Paint.Style.STROKE);
                // 重新设置线宽
                paint.setStrokeWidth(3.0f);
                paint.setColor(Color.parseColor(colors[0]));
                // Drawn in the STROKE style set just above; that setting is needed because the
                // previous tile left the paint in FILL mode, which would otherwise fill these
                // shapes.
                canvas.drawPath(path, paint);


                // 给画笔添加模糊效果
                this.paint.setMaskFilter(this.blurFilter);
                // Glow pass: white lines drawn through the blur filter lie underneath the sharp
                // colors[0] lines drawn next, so only a soft halo shows around them.
                paint.setStrokeWidth(3.0f);
                this.paint.setColor(Color.parseColor("#ffffff"));
                // Vertical center line from the top to the bottom of the tile; the next two calls
                // add the corner-to-corner diagonals.
                canvas.drawLine(offsetX + half, offsetY, offsetX + half, offsetY+half, this.paint);

                canvas.drawLine(offsetX, offsetY, offsetX+span, offsetY + half, this.paint);
                canvas.drawLine(offsetX, offsetY + half, offsetX+span, offsetY , this.paint);

                // 关闭模糊
                this.paint.setMaskFilter(null);

                // The filter was removed just above, so these copies of the same three lines keep
                // hard edges.
                paint.setStrokeWidth(3.0f);
                this.paint.setColor(Color.parseColor(colors[0]));
                canvas.drawLine(offsetX + half, offsetY, offsetX + half, offsetY+half, this.paint);

                canvas.drawLine(offsetX, offsetY, offsetX+span, offsetY + half, this.paint);
                canvas.drawLine(offsetX, offsetY + half, offsetX+span, offsetY , this.paint);

                // 将画笔设置成填充模式
                this.paint.setStyle(Paint.Style.FILL);
                // Blurred translucent-white dots go at the tile corners and center before the
                // solid dots are painted over them; the stroke width has no effect on circles
                // drawn in FILL style.
                paint.setMaskFilter(this.blurFilter);
                paint.setStrokeWidth(4.0f);
                paint.setColor(Color.parseColor("#80ffffff"));
                canvas.drawCircle(offsetX, offsetY, radius, paint);

                canvas.drawCircle(offsetX+half, offsetY+unit, radius, paint);
                canvas.drawCircle(offsetX+half, offsetY+unit, radius, paint);
                canvas.drawCircle(offsetX+half, offsetY+unit, radius, paint);

                // offsetY+span is two tile heights down, so this dot lands on the top-left corner
                // of the tile two rows below, a point that row also marks itself.
                canvas.drawCircle(offsetX, offsetY+span, radius, paint);
                canvas.drawCircle(offsetX+span, offsetY+half, radius, paint);
                canvas.drawCircle(offsetX+span, offsetY, radius, paint);

                paint.setMaskFilter(null); // 取消模糊

                // Solid pass with the filter removed, so each dot has a sharp edge over its
                // blurred halo.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor(colors[0]));
                paint.setStrokeWidth(3.0f); // 线的宽度
                canvas.drawCircle(offsetX, offsetY, radius, paint);

                canvas.drawCircle(offsetX+half, offsetY+unit, radius, paint);
                canvas.drawCircle(offsetX+half, offsetY+unit, radius, paint);

                canvas.drawCircle(offsetX, offsetY+span, radius, paint);
                canvas.drawCircle(offsetX+span, offsetY+half, radius, paint);
                canvas.drawCircle(offsetX+span, offsetY, radius, paint);


            }
            //新的一行需要初始化偏移量
            this.offsetX = -unit/2;     //新的一行起点x左移半个单位
            // Rows are half apart, exactly the tile height, so rows touch without gaps, and each
            // row restarts at the same x as the first.
            this.offsetY += half;     //y偏移两个单位
        }
    }

    /**
     * Returning true enables the constructor's custom-color branch when colorIndex is -1.
     */
    @Override
    public boolean supportsCustomColor() {
        return true; // 支持自定义颜色
    }
}
