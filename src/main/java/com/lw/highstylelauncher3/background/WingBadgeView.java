/*
 * Paints a symmetric emblem on black: a stack of stroked ellipses that shrink inward and shift
 * vertically, colored in tiers from a six-entry set, then ten polylines in mirrored left and right
 * pairs that all end just beside the center line below centerY. Every size is a float multiple of
 * step, one thirtieth of the width, computed once in the constructor. onDraw reuses one RectF for
 * the ellipses and one Path for the polylines, so the Path has to be reset before each polyline is
 * built.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class WingBadgeView extends BaseCanvasView {

    Paint strokePaint;
    Paint colorPaint;
    RectF bounds;
    Path path;
    float width;
    float step;
    float centerX, centerY, halfWidth, thirdWidth;
    /**
     * Each unitN is N times step, and halfStep and quarterStep are its half and quarter; with
     * width 1080, step is 36 and unit12 is 432.
     */
    float halfStep, quarterStep, unit2, unit3, unit4, unit5, unit6, unit9, unit10, unit11, unit12;
    /**
     * onDraw reads indexes 0 to 5, so every set needs at least six entries.
     */
    String[] colors;

    public WingBadgeView(Context context, int width, int height, int colorSetIndex, String customColor) {
        super(context);

        // A custom color, taken only for index -1, must be six hex digits without '#': each entry
        // adds a two-digit alpha, and Color.parseColor accepts only six or eight digits after '#'.
        // An out-of-range index falls back to set 0.
        if (acceptsCustomColor() && colorSetIndex == -1 && customColor != null) {
            colors = new String[]{
                    "#33" + customColor,
                    "#4D" + customColor,
                    "#59" + customColor,
                    "#73" + customColor,
                    "#4D" + customColor,
                    "#8C" + customColor,
            };
        } else {

            List<String[]> colorSets = getPossibleColorList();
            if (colorSets != null && colorSetIndex >= 0 && colorSetIndex < colorSets.size()) {
                colors = colorSets.get(colorSetIndex);
            } else {
                colors = colorSets.get(0);
            }
        }

        this.width = width;
        centerX = this.width / 2;
        // Because width is a float field these divisions keep fractions; for 1080 by 1920, centerX
        // and halfWidth are 540, centerY 960 and thirdWidth 360.
        centerY = height / 2.0f;
        halfWidth = this.width / 2;
        thirdWidth = this.width / 3;
        step = this.width / 30;
        unit2 = step * 2;
        unit3 = step * 3;
        unit4 = step * 4;
        unit5 = step * 5;
        unit6 = step * 6;
        unit9 = step * 9;
        unit10 = step * 10;
        unit11 = step * 11;
        unit12 = step * 12;

        halfStep = step / 2;
        quarterStep = step / 4;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        strokePaint.setStrokeWidth(2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colorPaint.setDither(true);
        colorPaint.setColor(Color.parseColor(colors[0]));
        colorPaint.setStrokeWidth(2);
        colorPaint.setStyle(Paint.Style.STROKE);
        colorPaint.setStrokeJoin(Paint.Join.ROUND);
        colorPaint.setStrokeCap(Paint.Cap.ROUND);
        // Every polyline is stroked with this paint, using the set's first color and a fixed
        // 100-pixel corner radius; onDraw never changes either.
        colorPaint.setPathEffect(new CornerPathEffect(100));

        path = new Path();

        bounds = new RectF();
    }

    /**
     * Builds a fresh list on each call; each set is one color at six alpha levels.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<String[]>();

            colors.add(new String[]{"#2601FDD7", "#3301FDD7", "#4D01FDD7", "#6601FDD7", "#4001FDD7", "#8001FDD7"});
            colors.add(new String[]{"#26FFCD02", "#33FFCD02", "#4DFFCD02", "#66FFCD02", "#40FFCD02", "#80FFCD02"});
            colors.add(new String[]{"#260BD318", "#330BD318", "#4D0BD318", "#660BD318", "#400BD318", "#800BD318"});
            colors.add(new String[]{"#2687CEFA", "#3387CEFA", "#4D87CEFA", "#6687CEFA", "#4087CEFA", "#8087CEFA"});
            colors.add(new String[]{"#26FF0000", "#33FF0000", "#4DFF0000", "#66FF0000", "#40FF0000", "#80FF0000"});

            colors.add(new String[]{"#26FF2D55", "#33FF2D55", "#4DFF2D55", "#66FF2D55", "#40FF2D55", "#80FF2D55"});
            colors.add(new String[]{"#26C86EDF", "#33C86EDF", "#4DC86EDF", "#66C86EDF", "#40C86EDF", "#80C86EDF"});
            colors.add(new String[]{"#26808000", "#33808000", "#4D808000", "#66808000", "#40808000", "#80808000"});
            colors.add(new String[]{"#26F0A30A", "#33F0A30A", "#4DF0A30A", "#66F0A30A", "#40F0A30A", "#80F0A30A"});
            colors.add(new String[]{"#26A04000", "#33A04000", "#4DA04000", "#66A04000", "#40A04000", "#80A04000"});

            colors.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#4DCCCCCC", "#66CCCCCC", "#40CCCCCC", "#80CCCCCC"});
            colors.add(new String[]{"#2676608A", "#3376608A", "#4D76608A", "#6676608A", "#4076608A", "#8076608A"});
            colors.add(new String[]{"#2687794E", "#3387794E", "#4D87794E", "#6687794E", "#4087794E", "#8087794E"});
            colors.add(new String[]{"#26D80073", "#33D80073", "#4DD80073", "#66D80073", "#40D80073", "#80D80073"});
            colors.add(new String[]{"#266D8764", "#336D8764", "#4D6D8764", "#666D8764", "#406D8764", "#806D8764"});

            colors.add(new String[]{"#26825A2C", "#33825A2C", "#4D825A2C", "#66825A2C", "#40825A2C", "#80825A2C"});
            colors.add(new String[]{"#264d79ff", "#334d79ff", "#4D4d79ff", "#664d79ff", "#404d79ff", "#804d79ff"});
            colors.add(new String[]{"#26ff6600", "#33ff6600", "#4Dff6600", "#66ff6600", "#40ff6600", "#80ff6600"});
            colors.add(new String[]{"#266A00FF", "#336A00FF", "#4D6A00FF", "#666A00FF", "#406A00FF", "#806A00FF"});
            colors.add(new String[]{"#261BA1E2", "#331BA1E2", "#4D1BA1E2", "#661BA1E2", "#401BA1E2", "#801BA1E2"});

        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // The local step shadows the field: it grows by this.step each pass and stops at unit12,
        // while stepValue adds 0.05 per pass and reaches only about 0.55 by then, so its bound of
        // 100 never ends the loop first.
        for(float step = 0, stepValue = 0; step < unit12 && stepValue < 100; step += this.step, stepValue = stepValue + 0.05f) {
            // Each ellipse narrows by step on both sides, its top moves in by (0.4 + stepValue) *
            // step and its bottom by (1 - stepValue) * step. Example with step 36: on the sixth
            // pass, local step 180 and stepValue 0.25, the box spans 180 to 900 across and 717 to
            // 1185 down.
            bounds.set(centerX - (halfWidth - step), centerY - (thirdWidth - ((0.4f + stepValue) * step)), centerX + (halfWidth - step), centerY + (thirdWidth - ((1 - stepValue) * step)));
            // The tiers give two rings each to indexes 0, 1 and 2, three to index 3, then one each
            // to index 5, index 4 and index 0 again.
            if(step < unit2) {
               strokePaint.setColor(Color.parseColor(colors[0]));
               canvas.drawArc(bounds, 0, 360, false, strokePaint);
            } else if(step < unit4) {
                strokePaint.setColor(Color.parseColor(colors[1]));
                canvas.drawArc(bounds, 0, 360, false, strokePaint);
            } else if(step < unit6) {
                strokePaint.setColor(Color.parseColor(colors[2]));
                canvas.drawArc(bounds, 0, 360, false, strokePaint);
            } else if(step < unit9) {
                strokePaint.setColor(Color.parseColor(colors[3]));
                canvas.drawArc(bounds, 0, 360, false, strokePaint);
            } else if(step < unit10) {
                strokePaint.setColor(Color.parseColor(colors[5]));
                canvas.drawArc(bounds, 0, 360, false, strokePaint);
            } else if(step < unit11) {
                strokePaint.setColor(Color.parseColor(colors[4]));
                canvas.drawArc(bounds, 0, 360, false, strokePaint);
            } else if(step < unit12) {
                strokePaint.setColor(Color.parseColor(colors[0]));
                canvas.drawArc(bounds, 0, 360, false, strokePaint);
            }
        }

        // Every polyline ends on y = centerY + thirdWidth - unit2, 1248 in the example, within 1.5
        // * step of centerX; the reset drops earlier segments so each drawPath strokes only its
        // own polyline.
        path.reset();
        // Starts near the left edge at (step, centerY - step), 36 and 924 in the example, and
        // bends through four points toward the center.
        path.moveTo(step, centerY - step);
        path.lineTo(centerX - unit9, centerY);
        path.lineTo(centerX - unit6, centerY + step);
        path.lineTo(centerX - unit3, centerY + unit3);
        path.lineTo(centerX - step - halfStep, centerY + thirdWidth - unit2);
        canvas.drawPath(path, colorPaint);

        path.reset();
        // Mirrors the previous path: each x becomes width minus the left x, which holds because
        // centerX is width / 2.
        path.moveTo(width - step, centerY - step);
        path.lineTo(centerX + unit9, centerY);
        path.lineTo(centerX + unit6, centerY + step);
        path.lineTo(centerX + unit3, centerY + unit3);
        path.lineTo(centerX + step + halfStep, centerY + thirdWidth - unit2);
        canvas.drawPath(path, colorPaint);

        path.reset();
        // The second left polyline starts higher, unit6 above centerY, and nearer the center.
        path.moveTo(unit4, centerY - unit6);
        path.lineTo(centerX - unit6, centerY - unit2);
        path.lineTo(centerX - unit2 - halfStep, centerY + unit2);
        path.lineTo(centerX - step, centerY + thirdWidth - unit2);
        canvas.drawPath(path, colorPaint);

        path.reset();
        path.moveTo(width - unit4, centerY - unit6);
        path.lineTo(centerX + unit6, centerY - unit2);
        path.lineTo(centerX + unit2 + halfStep, centerY + unit2);
        path.lineTo(centerX + step, centerY + thirdWidth - unit2);
        canvas.drawPath(path, colorPaint);

        path.reset();
        // This pair starts near the top of the ellipses, thirdWidth - step above centerY, and runs
        // almost straight down beside the center line.
        path.moveTo(centerX - unit5, centerY - thirdWidth + step);
        path.lineTo(centerX - unit2, centerY - (thirdWidth/2) + unit3);
        path.lineTo(centerX - halfStep, centerY + thirdWidth - unit2);
        canvas.drawPath(path, colorPaint);

        path.reset();
        path.moveTo(centerX + unit5, centerY - thirdWidth + step);
        path.lineTo(centerX + unit2, centerY - (thirdWidth/2) + unit3);
        path.lineTo(centerX + halfStep, centerY + thirdWidth - unit2);
        canvas.drawPath(path, colorPaint);

        path.reset();
        // This pair starts unit5 below centerY and passes through the first pair's point at unit3
        // from the center on both axes.
        path.moveTo(unit3, centerY + unit5);
        path.lineTo(centerX - unit3, centerY + unit3);
        path.lineTo(centerX - step - quarterStep, centerY + thirdWidth - unit2);
        canvas.drawPath(path, colorPaint);

        path.reset();
        path.moveTo(width - unit3, centerY + unit5);
        path.lineTo(centerX + unit3, centerY + unit3);
        path.lineTo(centerX + step + quarterStep, centerY + thirdWidth - unit2);
        canvas.drawPath(path, colorPaint);

        path.reset();
        // The last pair starts thirdWidth - step below centerY, near the bottom of the ellipses,
        // and ends closest to the center line, three quarters of step away.
        path.moveTo(centerX - unit5, centerY + thirdWidth - step);
        path.lineTo(centerX - unit2, centerY + unit3 + halfStep);
        path.lineTo(centerX - halfStep - quarterStep, centerY + thirdWidth - unit2);
        canvas.drawPath(path, colorPaint);

        path.reset();
        path.moveTo(centerX + unit5, centerY + thirdWidth - step);
        path.lineTo(centerX + unit2, centerY + unit3 + halfStep);
        path.lineTo(centerX + halfStep + quarterStep, centerY + thirdWidth - unit2);
        canvas.drawPath(path, colorPaint);
    }

    @Override
    public boolean acceptsCustomColor() {
        return true;
    }
}
