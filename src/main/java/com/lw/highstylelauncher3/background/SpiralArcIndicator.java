/*
 * Fills the view with a vertical two-colour gradient and overlays many groups of seven concentric
 * circles whose radius grows and stroke thins step by step, all in one faint stroke colour,
 * several centred on or beyond the view's edges. The constructor stores the size and palette index
 * and calls configure, which picks a four-colour palette, derives every length from a unit of
 * width/60 and builds the paints and gradient. onDraw draws the gradient, runs six inline ring
 * loops that share the offsetX, offsetY and arcRadius fields as scratch, then calls drawSpiral
 * five times.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class SpiralArcIndicator extends BaseCanvasView {


    private String[] palettes;
    Paint strokePaint;
    Paint fillPaint;
    Paint gradientPaint;
    RectF arcBounds;

    int bottomY;
    int gap;
    int strokeBase, strokeAlt, strokeThird;
    int blurUnit;
    int dashStep;
    int halfUnit;
    int offsetX, offsetY;
    int centerX, centerY;
    int radiusUnit;
    int innerStep;
    int rightX;
    int width;
    int height;
    int colorIndex;
    private float arcRadius;

    public SpiralArcIndicator(Context context, int width, int height, int colorIndex, String highLightColor) {
        super(context);


        this.width = width;
        this.height = height;
        this.colorIndex = colorIndex;
        configure(width, height);

    }

    /**
     * Draws seven circles about (startX, startY) in integer steps: each stroke loses a fifth and
     * each radius gains an eighth, plus growBase on the first step. With halfUnit 135, blurUnit 13
     * and growBase 10 (width 1080) the radii are 135, 161, 181, 203, 228, 256, 288 and the strokes
     * 13, 11, 9, 8, 7, 6, 5; once the stroke is below 5 it stops shrinking.
     */
    private void drawSpiral(Canvas canvas, int startX, int startY, int baseRadius, int baseStroke, int growBase) {
        int radius = baseRadius;
        int stroke = baseStroke;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(stroke);
            arcBounds.set(startX - radius, startY - radius, startX + radius, startY + radius);
            canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            stroke -= stroke / 5;
            if (i < 1) {
                radius += radius / 8 + growBase; // first step grows by an extra amount
            } else {
                radius += radius / 8; // standard step
            }
        }
    }

    void configure(int width, int height) {
        // Either size being 0 returns before palette or any paint is set.
        if (width == 0 || height == 0) return;
        List<String[]> list = getPossibleColorList();
        // Reads the colorIndex field set by the constructor; an out-of-range index falls back to
        // the first palette.
        if (list != null && this.colorIndex >= 0 && this.colorIndex < list.size()) {
            palettes = list.get(this.colorIndex);
        } else {
            palettes = list.get(0);
        }
        this.width = width;
        this.height = height;
        // At width 1080, u is 18: gap 18, strokeBase 54, strokeAlt 36, strokeThird 27, blurUnit
        // 13, dashStep 3, radiusUnit 270, halfUnit 135 and innerStep 405; height 1920 gives
        // centerY 960 and bottomY 1440.
        final int u = width / 60;
        gap = u;
        strokeBase = u * 3;
        strokeAlt = u * 2;
        blurUnit = (3 * u) / 4;
        dashStep = u / 6;
        strokeThird = (3 * u) / 2;
        centerX = width / 2;
        centerY = height / 2;
        rightX = width * 3 / 4;
        radiusUnit = width / 4;
        halfUnit = radiusUnit / 2;
        innerStep = (3 * radiusUnit) / 2;
        bottomY = height * 3 / 4;
        // Initialize background drawing state
        arcBounds = new RectF();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // palettes[0] strokes every ring and palettes[1] goes to fillPaint; palettes[2] and
        // palettes[3] are the gradient's top and bottom colours.
        strokePaint.setColor(Color.parseColor(palettes[0]));
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor(palettes[1]));

        LinearGradient linearGradient = new LinearGradient(centerX, 0, centerX, height,//上下颜色
                new int[]{Color.parseColor(palettes[2]), Color.parseColor(palettes[3])}, new float[]{0.0f, 1.0f},
                Shader.TileMode.CLAMP);

        gradientPaint = new Paint();
        // Dithering softens banding in the gradient; this Paint has no anti-alias flag.
        gradientPaint.setDither(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShader(linearGradient);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Every palette needs four entries because configure reads indexes 0 to 3; only the
        // gradient pair differs between them.
        List<String[]> list = new LinkedList<>();
        list.add(
                new String[]{
                        "#0DFFFFFF",
                        "#0066cc",
                        "#FFe74c3c",
                        "#FF000000"

                }
        );
        list.add(
                new String[]{
                        "#0DFFFFFF",
                        "#0066cc",
                        "#734b6d",
                        "#42275a" // 背景颜色


                }
        );
        list.add(
                new String[]{
                        "#0DFFFFFF",
                        "#0066cc",
                        "#536976",
                        "#292E49" // 背景颜色
                }
        );
        list.add(
                new String[]{
                        "#0DFFFFFF",
                        "#0066cc",
                        "#237A57",
                        "#093028" // 背景颜色

                }
        );
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background: base gradient
        canvas.drawRect(new RectF(0, 0, width, height), gradientPaint);

        // Background: concentric ring groups
        int sw = strokeBase;
        // arcRadius is a float, so its growth is not truncated, unlike in drawSpiral. At 1080 by
        // 1920 this group is centred at (774, 816) with radius 522, which becomes 583.5 after the
        // first step.
        offsetX = rightX - strokeAlt;
        offsetY = centerY - gap * 8;
        arcRadius = radiusUnit * 2 - gap;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(sw);
            arcBounds.set(offsetX - arcRadius, offsetY - arcRadius, offsetX + arcRadius, offsetY + arcRadius);
            canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            sw -= sw / 5;
            if (i < 1) {
                arcRadius += arcRadius / 12 + gap; // first step
            } else {
                arcRadius += arcRadius / 10; // standard step
            }
        }

        sw = gap;
        // Centred on the top edge, so only the lower half of each circle falls in the view; the
        // stroke starts at gap and first loses a seventh (18 to 16).
        offsetX = centerX + gap * 8;
        offsetY = 0;
        arcRadius = halfUnit + gap;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(sw);
            arcBounds.set(offsetX - arcRadius, offsetY - arcRadius, offsetX + arcRadius, offsetY + arcRadius);
            canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            if (i < 1) {
                arcRadius += arcRadius / 15; // very small first step
                sw -= sw / 7;
            } else {
                arcRadius += arcRadius / 8; // standard step
                sw -= sw / 5;
            }
        }

        int stroke = strokeThird;
        // The first step adds gap/3, which is 6 at width 1080.
        offsetX = (width / 3) - gap;
        offsetY = height / 3;
        arcRadius = radiusUnit;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(stroke);
            arcBounds.set(offsetX - arcRadius, offsetY - arcRadius, offsetX + arcRadius, offsetY + arcRadius);
            canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            stroke -= stroke / 5;
            if (i < 1) {
                arcRadius += arcRadius / 8 + gap / 3; // first step
            } else {
                arcRadius += arcRadius / 8; // standard step
            }

        }

        sw = gap;
        // Centred 5*gap in from the bottom-right corner, at (990, 1830) for 1080 by 1920.
        offsetX = width - gap * 5;
        offsetY = height - gap * 5;
        arcRadius = radiusUnit;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(sw);
            arcBounds.set(offsetX - arcRadius, offsetY - arcRadius, offsetX + arcRadius, offsetY + arcRadius);
            canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            if (i < 1) {
                arcRadius += arcRadius / 15; // very small first step
                sw -= sw / 7;
            } else {
                arcRadius += arcRadius / 8; // standard step
                sw -= sw / 5;
            }
        }

        // Right-side rings: bounds and stroke are updated but nothing is drawn
        sw = strokeAlt;
        offsetX = (5 * width) / 4;
        offsetY = bottomY + height / 8;
        arcRadius = innerStep + strokeBase;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(sw);
            arcBounds.set(offsetX - arcRadius, offsetY - arcRadius, offsetX + arcRadius, offsetY + arcRadius);
            sw -= sw / 3;
            if (i < 1) {
                arcRadius += arcRadius / 8; // first step
            } else {
                arcRadius += arcRadius / 7; // standard step
            }
        }

        sw = strokeBase;
        // Centred left of the view at x = -504 (width 1080) with radius 405; the first two rings,
        // radii 405 and 432, lie wholly outside the left edge even with their strokes.
        offsetX = -centerX + strokeAlt;
        offsetY = bottomY;
        arcRadius = innerStep;
        for (int i = 0; i < 7; i++) {
            strokePaint.setStrokeWidth(sw);
            arcBounds.set(offsetX - arcRadius, offsetY - arcRadius, offsetX + arcRadius, offsetY + arcRadius);
            canvas.drawArc(arcBounds, 0, 360, false, strokePaint);
            if (i < 1) {
                arcRadius += arcRadius / 15; // very small first step
                sw -= sw / 7;
            } else {
                arcRadius += arcRadius / 8; // standard step
                sw -= sw / 5;
            }
        }

        // Overlapping spiral scribbles (4 clusters)
        drawSpiral(canvas, -strokeBase, height / 12, halfUnit, blurUnit, blurUnit - dashStep);
        drawSpiral(canvas, -gap * 3, centerY + strokeBase, radiusUnit / 3, blurUnit, blurUnit - dashStep);
        drawSpiral(canvas, width / 5, centerY, halfUnit + strokeAlt, strokeThird, gap / 2);
        drawSpiral(canvas, width - gap, centerY - strokeAlt, halfUnit, (5 * gap) / 4, blurUnit - dashStep);

        // Bottom center spiral cluster
        drawSpiral(canvas, centerX - strokeAlt, bottomY + gap * 8, halfUnit, gap, blurUnit);

    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
