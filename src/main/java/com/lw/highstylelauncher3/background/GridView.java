/*
 * Draws a black background covered by a square grid of thin lines, then a very thick, translucent
 * oval outline around the screen edges that darkens the corners. The constructor derives the grid
 * bounds and spacing from the width and height passed in, so onDraw only walks those precomputed
 * values. colors[0] tints the grid lines and colors[1] tints the oval.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class GridView extends BaseCanvasView {

    /**
     * The grid is a square of side 2 * span centred on the view, so it overhangs every edge.
     */
    int width, height, span, centerX, centerY;
    float cellSize, startX, startY, endX, endY, gridWidth, gridHeight, stepX, stepY;
    Paint linePaint, borderPaint;
    RectF bounds;
    String[] colors;

    public GridView(Context context, int width, int height, int colorIndex, String customThemeColor) {
        super(context);
        if (!hasCustomColor() || colorIndex != -1 || customThemeColor == null) {
            List<String[]> list = getPossibleColorList();
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                this.colors = list.get(colorIndex);
            } else {
                this.colors = list.get(0);
            }
        } else {
            // A custom theme colour gets a "#4D" alpha prefix for the grid lines. The oval colour
            // is fixed to half-transparent black.
            this.colors = new String[]{"#4D" + customThemeColor, "#80000000"};
        }
        this.width = width;
        this.height = height;
        // Integer division happens before the result is stored as a float. For example, 1080 / 35
        // gives 30.0, and the grid stroke width is then 6.
        this.cellSize = width / 35;
        this.centerX = width / 2;
        this.centerY = height / 2;
        // For a 1080 x 1920 view: centerY is 960 and span is 1080 + 480 = 1560. startX is -1020,
        // endX 2100, startY -600 and endY 2520.
        this.span = width + centerY / 2;
        this.startX = this.centerX - span;
        this.endX = this.centerX + span;
        this.startY = this.centerY - span;
        this.endY = this.centerY + span;
        this.gridWidth = endX - startX;
        this.gridHeight = endY - startY;
        // gridWidth and gridHeight are both 2 * span, so stepX equals stepY. In the example above
        // both are 3120 / 34, about 91.76.
        this.stepX = gridWidth / 34f;
        this.stepY = gridHeight / 34f;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        linePaint.setStrokeWidth(cellSize / 5);
        linePaint.setColor(Color.parseColor(this.colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setPathEffect(new CornerPathEffect(0));

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // In the example, stepY * 10 is about 918 px. Because the stroke is centred on the oval,
        // roughly half of it falls inside the view.
        borderPaint.setStrokeWidth(this.stepY * 10);
        borderPaint.setColor(Color.parseColor(this.colors[1]));
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3387CEFA", "#80000000"});
        list.add(new String[]{"#33FFCD02", "#80000000"});
        list.add(new String[]{"#330BD318", "#80000000"});
        list.add(new String[]{"#33FF0000", "#80000000"});
        list.add(new String[]{"#3301FDD7", "#80000000"});
        list.add(new String[]{"#33FF2D55", "#80000000"});
        list.add(new String[]{"#33C86EDF", "#80000000"});
        list.add(new String[]{"#33808000", "#80000000"});
        list.add(new String[]{"#33F0A30A", "#80000000"});
        list.add(new String[]{"#33A04000", "#80000000"});
        list.add(new String[]{"#33CCCCCC", "#80000000"});
        list.add(new String[]{"#3376608A", "#80000000"});
        list.add(new String[]{"#3387794E", "#80000000"});
        list.add(new String[]{"#33D80073", "#80000000"});
        list.add(new String[]{"#336D8764", "#80000000"});
        list.add(new String[]{"#33825A2C", "#80000000"});
        list.add(new String[]{"#334d79ff", "#80000000"});
        list.add(new String[]{"#33ff6600", "#80000000"});
        list.add(new String[]{"#336A00FF", "#80000000"});
        list.add(new String[]{"#331BA1E2", "#80000000"});
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The oval extends 5 steps beyond the left, top and right edges and 4.5 steps below the
        // bottom edge.
        bounds.set(-stepX * 5, -stepX * 5, width + 5 * stepX, height + stepX * 9 / 2);
        // Lines are placed at startX + k * stepX while they stay below endX, so the last line is
        // about one step short of endX.
        for (float x = startX; x < endX; x += stepX) {
            canvas.drawLine(x, startY, x, endY, linePaint);
        }
        for (float y = startY; y < endY; y += stepY) {
            canvas.drawLine(startX, y, endX, y, linePaint);
        }

        // A sweep of -360 with useCenter false strokes the full ellipse outline counter-clockwise
        // and draws no wedge.
        canvas.drawArc(bounds, 0, -360, false, borderPaint);
    }

    @Override
    public boolean hasCustomColor() {
        return true;
    }
}
