/*
 * Draws a still picture on a solid background: an outlined triangle across the middle and, over
 * it, a thick closed curved outline with a few short straight strokes. The constructor picks a
 * three-color palette by index and works out stroke sizes from the width. onDraw fills colors[2],
 * strokes the triangle in colors[0], then calls drawCurveOutline. That method sets up the shared
 * strokePaint again for the curve and for each short line. Every coordinate is a fraction of the
 * width and height given to the constructor.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class GradientShapeView2 extends BaseCanvasView {

    int width;
    int height;
    int unit;
    /**
     * Step for the curve's offsets; width 1080 gives smallUnit 18, unit 30 and strokeWidth 60.
     */
    int smallUnit;
    int strokeWidth;

    Paint fillPaint;
    Paint strokePaint;
    Paint outlinePaint;

    private CornerPathEffect cornerEffect;
    Path linePath;
    Path curvePath;

    /**
     * colors[0] is for outlines, colors[1] for the gradient end and the accent stroke, colors[2]
     * for the background.
     */
    private String[] colors;
    public GradientShapeView2(Context context, int width, int height, int colorIndex) {
        super(context);

        List<String[]> list = getPossibleColorList();
        // Any index outside the list falls back to the first palette.
        if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
            colors = list.get(colorIndex);
        } else {
            colors = list.get(0);
        }

        this.width = width;
        this.height = height;

        unit = width / 35;
        strokeWidth = unit * 2;

        smallUnit = width / 60;

        // A vertical gradient down the center line, going from colors[0] at the top to colors[1]
        // at 70% of the height; CLAMP keeps colors[1] below that point.
        LinearGradient gradient = new LinearGradient(width / 2, 0, width / 2, height, new int[] { Color.parseColor
                (colors[0]), Color.parseColor(colors[1]) }, new float[]{0f, 0.7f}, Shader.TileMode.CLAMP);

        fillPaint = new Paint();
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(gradient);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStrokeWidth(strokeWidth);

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.parseColor(colors[0]));
        outlinePaint.setStrokeWidth(unit / 2);

        // Rounds the curve's corners with radius 3 * smallUnit, 54 for width 1080.
        cornerEffect = new CornerPathEffect(3 * smallUnit);

        curvePath = new Path();
        linePath = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[] {"#FFFFFF", "#e3b022", "#000000"});
        list.add(new String[] {"#000000", "#e3b022", "#f4f1de"});
        list.add(new String[] {"#81b29a", "#fca311", "#3d405b"});
        list.add(new String[] {"#eb5e28", "#fffcf2", "#403d39"});
        list.add(new String[] {"#f2cc8f", "#f4a261", "#ef233c"});
        list.add(new String[] {"#bc4b51", "#f4a259", "#8cb369"});
        list.add(new String[] {"#023047", "#99582a", "#0081a7"});
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor(colors[2]));

        linePath.reset();
        // With width 1080 and height 1920 the corners are (54, 768), (1026, 768) and (540, 1440).
        linePath.moveTo(width / 20, height * 2 / 5);
        linePath.lineTo(width - width / 20, height * 2 / 5);
        linePath.lineTo(width / 2, height * 3 / 4);
        linePath.lineTo(width / 20, height * 2 / 5);
        linePath.close();
        canvas.drawPath(linePath, outlinePaint);

        drawCurveOutline(canvas);
    }

    private void drawCurveOutline(Canvas canvas) {
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setPathEffect(cornerEffect);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeCap(Paint.Cap.BUTT);

        // Both products are worked out in int before widening to float; for 1080 by 1920 they give
        // 540 and 1248.
        float centerX = width * 50 / 100;
        float centerY = height * 65 / 100;

        curvePath.reset();
        // For those sizes the curve starts at (450, 1248) and rises through quadratic segments to
        // endpoints at y 519, with a control point at 442. It comes back down the right side to
        // (648, 1248), and close() joins the ends with a straight base.
        curvePath.moveTo(centerX - 5 * smallUnit, centerY);
        curvePath.quadTo(centerX - 6 * smallUnit, centerY - height * 5 / 100, centerX - 2 * smallUnit, centerY - height
                * 8 / 100);
        curvePath.quadTo(centerX - width * 24 / 100, centerY - height * 15 / 100, centerX - smallUnit, centerY - height
                * 22 / 100);
        curvePath.quadTo(centerX - smallUnit * 4, centerY - height * 30 / 100, centerX - smallUnit * 2, centerY - height
                * 38 / 100);
        curvePath.quadTo(centerX, centerY - height * 42 / 100, centerX + smallUnit * 2, centerY - height * 38 / 100);
        curvePath.quadTo(centerX + smallUnit * 4, centerY - height * 30 / 100, centerX + smallUnit * 2, centerY - height
                * 24 / 100);
        curvePath.quadTo(centerX + smallUnit * 5, centerY - height * 32 / 100, centerX + smallUnit * 13, centerY - height
                * 35 / 100);
        curvePath.quadTo(centerX + smallUnit * 15, centerY - height * 35 / 100, centerX + smallUnit * 14, centerY - height
                * 32 / 100);
        curvePath.quadTo(centerX + smallUnit * 12, centerY - height * 26 / 100, centerX + smallUnit * 4, centerY - height
                * 22 / 100);
        curvePath.quadTo(centerX + width * 29 / 100, centerY - height * 15 / 100, centerX + smallUnit * 4, centerY - height
                * 8 / 100);
        curvePath.quadTo(centerX + smallUnit * 8, centerY - height * 5 / 100, centerX + smallUnit * 6, centerY);
        curvePath.close();
        canvas.drawPath(curvePath, strokePaint);

        // The paint settings below stay on strokePaint and apply to the remaining drawLine calls;
        // the next frame's outline sets its own width, join and cap again.
        strokePaint.setColor(Color.GRAY);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(smallUnit * 3 / 2);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Two short gray strokes at x 504 and 630, from y 922 (the offset 326 is computed in int)
        // to 950.4, 27 wide with round caps.
        canvas.drawLine(centerX - 2 * smallUnit, centerY - 2 * height * 17 / 200, centerX - 2 * smallUnit, centerY -
                height * 15.5f / 100f, strokePaint);
        canvas.drawLine(centerX + 5 * smallUnit, centerY - 2 * height * 17 / 200, centerX + 5 * smallUnit, centerY -
                height * 15.5f / 100f, strokePaint);

        strokePaint.setStrokeWidth(smallUnit * 2 / 3);
        strokePaint.setColor(Color.parseColor(colors[1]));
        // Accent stroke in colors[1], 12 wide, at x 567 from y 960 to 1018.
        canvas.drawLine(centerX + smallUnit * 3 / 2, centerY - height * 15 / 100, centerX + smallUnit * 3 / 2, centerY -
                height * 12 / 100, strokePaint);

        strokePaint.setColor(Color.GRAY);
        strokePaint.setStrokeWidth(smallUnit - smallUnit / 6);
        // Horizontal gray stroke at y 950.4 from x 552 to 582, 15 wide (18 - 3).
        canvas.drawLine(centerX + smallUnit * 2 / 3, centerY - height * 15.5f / 100f, centerX + smallUnit * 3 - smallUnit
                * 2 / 3, centerY - height * 15.5f / 100f, strokePaint);
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }
}
