/*
 * Paints a static scene onto a Canvas: a sky fill, a large disk, a group of stylized trees, a
 * ground band, a road line and a car. The constructor picks one of four four-color schemes by
 * index and stores the width and height; onDraw lays out everything as fractions of those two
 * numbers. onDraw, drawTree and drawCar share one Path and one Paint (blackPaint). The helpers
 * reset that paint and change its color and style, so onDraw sets the color again before drawing
 * with it. Scheme slot 0 is the sky and upper car body; 1 is the disk, road line, car outline and
 * lower body; 2 is the trees and ground; 3 is the wheels.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class CityScapeView extends BaseCanvasView {

    Paint blackPaint;
    Paint accentPaint;
    Paint whitePaint;
    Paint primaryPaint;
    Path path;
    /**
     * Canvas width, the base for all horizontal positions and tree sizes.
     */
    int size;
    int height;
    /**
     * A twentieth of the width divided by three: w/60, or 18 for a width of 1080; onDraw uses it
     * as a small spacing step between trees and to enlarge the car.
     */
    int strokeWidth;

    String[] colors;

    public CityScapeView(Context context,int w, int h, int colorIndex) {
        super(context);
        List<String[]> colorSchemes = getPossibleColorList();
        // Any colorIndex outside 0..3 selects scheme 0.
        if (colorSchemes != null && colorIndex >= 0 && colorIndex < colorSchemes.size()) {
            colors = colorSchemes.get(colorIndex);
        } else {
            colors = colorSchemes.get(0); // 默认配色
        }

        path = new Path();

        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setColor(Color.BLACK);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(Color.WHITE);
        //PathEffect：提供关于绘制的几何路径的效果，例如 SumPathEffect 和 ComposePathEffect。
        // DashPathEffect：通过重复应用一段模式来绘制虚线。
        // DiscretePathEffect：分解一条直线，把每一段随机分裂一下形成的。
        // CornerPathEffect：转换原始方角路径的拐角为各种类型的圆角。
        // PathDashPathEffect：沿路径绘制形状。
        whitePaint.setPathEffect(new CornerPathEffect(w / 4));

        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setStyle(Paint.Style.FILL);
        primaryPaint.setColor(Color.parseColor(colors[0]));

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setStrokeWidth(strokeWidth);
        accentPaint.setColor(Color.parseColor(colors[2]));

        accentPaint.setPathEffect(new CornerPathEffect(w / 6));


        this.size = w;
        this.height = h;
        this.strokeWidth = w / 60;
    }

    /**
     * Draws one tree inside a box unit wide and 2*unit tall whose top-left corner is (x, y): a
     * trunk with a branch line and two stacked triangular crowns, all filled in treeColor. The
     * passed paint is reset, so afterwards it is in FILL style with treeColor and the caller's
     * earlier settings are gone.
     */
    private void drawTree(Canvas canvas, float x, float y, float unit, Path path, Paint paint, String treeColor) {
        // sunk is a twentieth of unit; with unit 135 it is 6.75, so the trunk is 27 wide, the
        // branch line sits at y+222.75 reaching 67.5 to each side of the center, and the apex is
        // at y+13.5.
        float sunk = unit / 20;
        // 树干轮廓（仅构建路径，未绘制）
        // 清空路径
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + unit, y);
        path.lineTo(x + unit, y + unit * 2);
        path.lineTo(x , y + unit * 2);
        path.lineTo(x, y);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(treeColor));
        // 树身
        // 清空路径
        path.reset();
        // 移动画笔到起点
        path.moveTo(x + unit / 2 - sunk * 2, y + unit * 2);
        path.moveTo(x + unit / 2 - sunk * 2, y + unit * 2);
        path.lineTo(x + unit / 2 + sunk * 2, y + unit * 2);
        //根据相关参数绘制树身
        path.lineTo(x + unit / 2 + sunk * 2, y + unit * 3 / 2 + sunk * 3);
        path.lineTo(x + unit / 2 + sunk * 10, y + unit * 3 / 2 + sunk * 3);
        path.lineTo(x + unit / 2, y + sunk * 2);
        path.lineTo(x + unit / 2 - sunk * 10, y + unit * 3 / 2 + sunk * 3);
        path.lineTo(x + unit/ 2 - sunk * 2, y + unit * 3 / 2 + sunk * 3);
        path.lineTo(x + unit/ 2 - sunk * 2, y + unit * 2);
        // 填充树身
        canvas.drawPath(path, paint);

        // 上层树冠
        path.reset();
        // 移动画笔到起点
        path.moveTo(x + unit / 2, y );
        // Upper crown: a triangle from the apex (x+unit/2, y) widening to the full box width at
        // y+unit/2; the lower crown repeats it half a unit lower, so the two together fill the top
        // unit of the box.
        path.lineTo(x , y+unit/2 );
        path.lineTo(x+unit,y+unit/2);
        path.lineTo(x+unit/2,y);
        canvas.drawPath(path,paint);

        // 下层树冠
        path.reset();
        // 移动画笔到起点
        path.moveTo(x + unit / 2, y +unit/2 );
        path.lineTo(x , y+unit );
        path.lineTo(x+unit,y+unit);
        path.lineTo(x+unit/2,y+unit/2);
        canvas.drawPath(path,paint);
    }

    /**
     * Draws a car whose rear wheel center sits at x, sized by unit: two wheels of radius unit/4
     * placed a unit apart, an upper trapezoid body filled in colors[0] and outlined in colors[1],
     * a vertical divider, and a lower trapezoid filled in colors[1]. It leaves the passed paint in
     * FILL style with colors[1] and a stroke width of unit/20.
     */
    private void drawCar(Canvas canvas, float x, float y, float unit, Path path, Paint paint, String carColor) {
        float sunk = unit / 20;
        //填充轮子
        paint.reset();
        // 抗锯齿
        paint.setAntiAlias(true);
        float radius =  unit;
        // 轮子圆心的y坐标
        float wheelY = y + 3 * radius / 4;
        paint.setStyle(Paint.Style.STROKE); // 空心
        paint.setStrokeWidth(sunk*4);
        paint.setColor(Color.parseColor(colors[3]));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, wheelY, radius / 4, paint);

        canvas.drawCircle(x + radius, wheelY, radius / 4, paint);

        paint.setColor(Color.parseColor(colors[0]));
        // 填充车身
        // 清空路径
        path.reset();
        // Upper body: the bottom edge runs from x-unit/2 to x+3*unit/2 at wheel height, and the
        // top edge is inset 3/4 of unit on each side and sits 80% of unit higher.
        path.moveTo(x - radius/2, wheelY);
        path.lineTo(x + radius + radius / 2, wheelY);
        path.lineTo(x + radius + radius / 2 - 3*radius / 4, wheelY - 80*radius / 100);
        path.lineTo(x  - radius/2 + 3*radius / 4, wheelY - 80*radius / 100);
        path.lineTo(x - radius/2, wheelY);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(sunk);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path,paint);

        // middleX is the x of the top-right corner, so the divider runs straight down from that
        // corner to the wheel line.
        float middleX = x + radius + radius / 2 - 3 * radius / 4;
        float topY = wheelY - 80 * radius / 100;

        canvas.drawLine(middleX, topY, middleX, wheelY,paint);


            // Switching back to FILL keeps the colors[1] set for the outline, so the lower body,
            // half a unit tall with a quarter-unit inset, is filled in the outline color over the
            // bottom of the upper body.
            paint.setStyle(Paint.Style.FILL);
        // 车身下半部分
        // 清空路径
        path.reset();
        // 移动画笔到起点
        path.moveTo(x  - radius/2, wheelY);
        path.lineTo(x + radius + radius / 2, wheelY);
        path.lineTo(x + radius + radius / 2 - radius / 4, wheelY - radius / 2);
        path.lineTo(x  - radius/2 + radius / 4, wheelY - radius / 2);
        path.lineTo(x - radius/2, wheelY);
        // 填充车身
        canvas.drawPath(path, paint);


    }

    /**
     * Each scheme holds four colors whose meaning comes from the order in which onDraw and drawCar
     * read them; every entry needs all four, or indexing slot 3 fails.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#424242","#ffffff","#000000","#262825"});

        colors.add(new String[]{
                "#4A148C", // 深紫色
                "#f3722c", // 橙红色
                "#f8961e",  // 橙色
                "#f9c74f"
        });
        colors.add(new String[]{
                "#00897B", // 青色
                "#000000", // 黑色
                "#D3D3D3", // 浅灰色
                "#C0C0C0"  // 银色
        });

        colors.add(new String[]{
                "#797d62",
                "#9b9b7a",
                "#d9ae94",
                "#f1dca7"
        });

        return colors;
    }

    /**
     * 绘制方法
     * 描述：重写View的onDraw()方法进行绘制
     * 我们可以在这里调用一系列绘制方法
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Paints back to front: sky, disk, trees, ground band, road line, car; later shapes cover
        // earlier ones, so reordering the calls changes what is visible.
        super.onDraw(canvas);

        // 绘制背景
        canvas.drawColor(Color.parseColor(colors[0]));

        // Set on every draw because drawTree and drawCar left this shared paint in other colors on
        // the previous frame; on a 1080 by 1920 canvas the disk is centered at (540, 384) with
        // radius 270.
        blackPaint.setColor(Color.parseColor(colors[1]));
        // 绘制圆
        canvas.drawCircle(this.size/2,this.height/5,this.size/4,blackPaint);

        // 树的大小
        int smallTreeSize = size / 8;
        // For width 1080, smallTreeSize is 135 and largeTreeSize is 180.
        int largeTreeSize = size / 6;

        // Trees are anchored at height/6 plus or minus multiples of strokeWidth; on a 1080 by 1920
        // canvas the first starts at y 302 (320-18) and, being 2*unit tall, ends at 572, below the
        // ground top at 528, so the ground band drawn next hides its lower part.
        drawTree(canvas,0,this.height / 6 - strokeWidth, smallTreeSize, path, blackPaint,colors[2]);
        drawTree(canvas,this.size / 10, this.height / 6 - strokeWidth,largeTreeSize, path, blackPaint,colors[2]);

        drawTree(canvas,this.size / 4,this.height / 6 + strokeWidth, smallTreeSize,path, blackPaint,colors[2]);
        drawTree(canvas,this.size / 4 + strokeWidth * 5,this.height / 6 + strokeWidth, largeTreeSize,path, blackPaint,colors[2]);

        drawTree(canvas,this.size / 2,this.height / 5 + strokeWidth * 3, smallTreeSize,path, blackPaint,colors[2]);
        drawTree(canvas,this.size / 2 + strokeWidth * 5,this.height / 6+ strokeWidth * 4, largeTreeSize,path, blackPaint,colors[2]);
        drawTree(canvas,this.size / 2 + this.size / 5 + strokeWidth * 3,this.height / 6+ strokeWidth * 4, largeTreeSize,path, blackPaint,colors[2]);
        drawTree(canvas,this.size / 2 + this.size / 3 + strokeWidth * 3,this.height / 6 - strokeWidth, largeTreeSize,path, blackPaint,colors[2]);

        // Ground band from height/4+height/40 (480+48=528 for a height of 1920) down to the
        // bottom, filled with the color drawTree left in blackPaint, which is colors[2].
        path.reset();
        path.moveTo(0,this.height / 4f  + this.height/40f );
        path.lineTo(this.size, this.height / 4f  + this.height/40f);
        path.lineTo(this.size,this.height);
        path.lineTo(0,this.height);
        path.lineTo(0,  this.height / 4f + this.height/40f);
        canvas.drawPath(path,blackPaint);

        // Restores colors[1] for the road line; after drawTree's reset the stroke width is 0, so
        // Android draws the line as a one-pixel hairline.
        blackPaint.setColor(Color.parseColor(colors[1]));

        // The road y uses integer math: 640+112+101+54 = 907 for 1080 by 1920, two pixels below
        // the wheel bottoms at 905.
        canvas.drawLine(0,this.height / 3  + this.height/17 + smallTreeSize*3/4 + smallTreeSize*2/5, this.size, this.height / 3  + this.height/17 + smallTreeSize*3/4 + smallTreeSize*2/5,blackPaint);
        // Car unit is smallTreeSize+strokeWidth. The body spans from x-unit/2 to x+3unit/2.
        drawCar(canvas, this.size / 2 - this.size / 20,this.height / 3 + this.height/17, smallTreeSize+strokeWidth,path, blackPaint,colors[1]);
    }

    @Override
    public boolean supportsCustomColor() {
        return true; // 支持自定义颜色
    }
}
