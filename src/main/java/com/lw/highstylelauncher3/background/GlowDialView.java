/*
 * Draws a black view scattered with random dots, rotated spinner shapes and crossed thin ellipses.
 * Over these it draws three fixed glowing ring groups and two side circles with short horizontal
 * tick lines. Every fixed coordinate is computed once from width and height in the constructor,
 * while the random positions are picked again on each onDraw. One Paint and one RectF are shared
 * by onDraw and the three helpers. Each step sets its own style, colour and mask filter just
 * before drawing, so the order of those setters decides what appears. Outlines use colors[0] and
 * the dots use colors[1].
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * 在随机坐标和旋转角度上绘制发光的圆弧、圆环和线条。
 * 复用 RectF 和 Paint 等成员对象，避免在绘制时重复创建。
 */
public class GlowDialView extends BaseCanvasView {

    /**
     * Holds {outline colour, dot colour}. A custom colour replaces only the outline colour; the
     * dots stay 50 % white.
     */
    private String[] colors;

    private final int width;
    private final int height;
    private final int unit;
    private final int thirdUnit;
    private final int halfUnit;
    private final int lineGap;

    private final int leftCircleY;
    private final int rightCircleY;

    private final int leftCenterX;
    private final int sideCircleRadius;

    private final int leftArcX;
    private final int leftLineX;
    private final int rightCircleX;
    private final int rightLineX;
    private final int rightLineEndX;

    private final RectF arcBounds;
    private final BlurMaskFilter blurFilter;
    private final Paint paint;

    public GlowDialView(Context context, int width, int height, int index, String colorHex) {
        super(context);

        // colorHex must be six hex digits without '#'. It gets alpha 0x33, and Color.parseColor
        // throws IllegalArgumentException otherwise.
        if (supportsPresetColors() && index == -1 && colorHex != null) {
            colors = new String[]{"#33" + colorHex, "#80ffffff"};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // With a single preset, every index except -1-with-hex resolves to that preset.
            if (colorList == null || index < 0 || index >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(index);
            }
        }

        this.width = width;
        this.height = height;
        unit = width / 35;
        thirdUnit = unit / 3;
        halfUnit = unit / 2;
        // Integer division truncates twice. Height 1920 gives 19, then a lineGap of 9.
        lineGap = height / 100 / 2;

        // For width 1080: leftCenterX is 270, the radius is 140, leftArcX is 162, leftLineX is
        // 194, rightCircleX is 810, rightLineX is 702 and rightLineEndX is 734.
        leftCenterX = width * 25 / 100;
        sideCircleRadius = width * 13 / 100;

        leftArcX = width * 15 / 100;
        leftLineX = width * 18 / 100;
        rightCircleX = width * 75 / 100;
        rightLineX = width * 65 / 100;
        rightLineEndX = width * 68 / 100;

        // At height 1920 the left circle centre sits at y 1344 and the right at y 576. The two
        // circles mirror each other through the view centre.
        leftCircleY = height * 70 / 100;
        rightCircleY = height * 30 / 100;

        arcBounds = new RectF();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3f);
        // The blur radius is unit pixels, 30 at width 1080. The filter is attached only while the
        // white glow strokes are drawn.
        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Draws a ring group: an outer ellipse blacked out, given a blurred white glow and then a
     * crisp colour stroke. Next comes an inner circle of innerRadius, lifted by unit, which is
     * filled black over its sweep and stroked in colour.
     */
    private void drawGlowArcs(Canvas canvas,
                              int cx, int cy,
                              int outerRx, int outerRy,
                              int innerRadius,
                              int outerStart, int outerSweep,
                              int innerStart, int innerSweep,
                              Paint paint) {

        // unit / 6 is integer division, 5 at width 1080. Below width 210 it becomes 0, which
        // Android draws as a one-pixel hairline.
        paint.setStrokeWidth(unit / 6);

        // 内部切线外圆
        arcBounds.set(cx - outerRx, cy - outerRy, cx + outerRx, cy + outerRy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // With useCenter false and a 360° sweep, the fill covers the whole ellipse and hides
        // anything under it before the outline is stroked.
        canvas.drawArc(arcBounds, outerStart, outerSweep, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.WHITE);
        canvas.drawArc(arcBounds, outerStart, outerSweep, false, paint);
        // The paint is shared, so the mask filter has to be cleared here. Otherwise every later
        // draw, including the colour stroke just below, would be blurred.
        paint.setMaskFilter(null);

        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(arcBounds, outerStart, outerSweep, false, paint);

        // 内侧切线内圆
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // With start 50 and sweep -280 the arc runs counter-clockwise and leaves an 80° gap from
        // 50° to 130°, at the bottom before any canvas rotation. A fill without the centre covers
        // the area between the arc and its chord.
        arcBounds.set(cx - innerRadius, cy - innerRadius - unit, cx + innerRadius, cy + innerRadius - unit);
        canvas.drawArc(arcBounds, innerStart, innerSweep, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(arcBounds, innerStart, innerSweep, false, paint);
    }

    /**
     * Like drawGlowArcs but with no blur and no lift on the inner circle. The inner circle instead
     * gets a black top half before its colour outline.
     */
    private void drawSpinnerArcs(Canvas canvas,
                              int cx, int cy,
                              int outerRx, int outerRy,
                              int innerRadius,
                              int outerStart, int outerSweep,
                              int innerStart, int innerSweep,
                              Paint paint) {

        paint.setStrokeWidth(unit / 6);

        // 外圆
        arcBounds.set(cx - outerRx, cy - outerRy, cx + outerRx, cy + outerRy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawArc(arcBounds, outerStart, outerSweep, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(arcBounds, outerStart, outerSweep, false, paint);

        // 内圆
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        arcBounds.set(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius);
        // Angles run clockwise from 3 o'clock, so a sweep of -180 from 0 covers the top half of
        // the circle.
        canvas.drawArc(arcBounds, 0, -180, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcBounds, innerStart, innerSweep, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(arcBounds, innerStart, innerSweep, false, paint);
    }

    /**
     * Draws an ellipse and the same ellipse with its semi-axes swapped, giving two perpendicular
     * ellipses that cross at (cx, cy). Here rx and ry are the semi-axes.
     */
    private void drawArcPairs(Canvas canvas, int cx, int cy, int rx, int ry,int outerStart, int outerSweep, Paint paint){

        paint.setStrokeWidth(unit / 6);

        // Each ellipse is filled black and then filled with the translucent colour. The colour
        // therefore sits on black rather than on whatever lay underneath.
        arcBounds.set(cx - rx, cy - ry, cx + rx, cy + ry);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawArc(arcBounds, outerStart, outerSweep, false, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(arcBounds, outerStart, outerSweep, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(arcBounds, outerStart, outerSweep, false, paint);

        // 交换宽高后再画一次
        arcBounds.set(cx - ry, cy - rx, cx + ry, cy + rx);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawArc(arcBounds, outerStart, outerSweep, false, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(arcBounds, outerStart, outerSweep, false, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(arcBounds, outerStart, outerSweep, false, paint);

    }

    /**
     * Returns a value in [min, max). Random.nextInt throws IllegalArgumentException unless max > min, so
     * the ranges used in onDraw need a view at least 2 px wide and high.
     */
    public int randomX(int min, int max){
        return new Random().nextInt(max - min) + min;
    }
    public int randomY(int min, int max){
        return new Random().nextInt(max - min) + min;
    }

    /**
     * 预设颜色，格式为 {主色, 圆点颜色}，第一个为默认颜色。
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // The second entry is the dot colour used by onDraw.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300ff00", "#80ffffff"});
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paint still holds the stroke style and outline colour from the previous frame, so
        // both are set again before the dots.
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[1]));

        // At width 1080 the dots have radius 2 (unit / 15), then 6 for the twenty larger ones
        // (unit / 5). Their positions span the whole view.
        for(int i = 0; i < 100; i ++){
            canvas.drawCircle(randomX(0, width), randomY(0, height), unit / 15, paint);
        }
        for(int i = 0;i < 20;i ++){
            canvas.drawCircle(randomX(0, width), randomY(0, height), unit / 5, paint);
        }

        //上半部分旋转
        for (int i = 0; i < 5; i++) {
            // 保存画布状态
            canvas.save();
            // 绕指定点旋转
            canvas.rotate(45, randomX(0, width * 3 / 4), randomY(0, height / 2));
            // The rotation pivot and the shape centre are separate random draws, so the 45° turn
            // both rotates and moves the shape. Semi-axes at width 1080 are 54 × 10 and the inner
            // radius is 32. save/restore keep the rotation from carrying into the next iteration.
            drawSpinnerArcs(canvas,randomX(0, width * 3 / 4), randomY(0, height / 2),
                    width * 5 / 100,width / 100,
                    width * 3 / 100,
                    0, 360,
                    0, 360,
                    paint);
            canvas.restore();
        }

        //下半部分旋转
        for (int i = 0; i < 5; i++) {
            // 保存画布状态
            canvas.save();
            // 绕指定点旋转
            canvas.rotate(-45, randomX(width / 4, width), randomY(height / 2, height));
            // The same as the upper loop but turned -45°, with pivot and centre drawn from the
            // right three quarters and the lower half.
            drawSpinnerArcs(canvas,randomX(width / 4, width), randomY(height / 2, height),
                    width * 5 / 100,width / 100,
                    width * 3 / 100,
                    0, 360,
                    0, 360,
                    paint);
            canvas.restore();
        }

        for(int i = 0; i < 5; i++) {
            // At width 1080, rx 32 and ry 2 give two very thin ellipses that cross as a plus sign
            // at a random point.
            drawArcPairs(canvas, randomX(0, width), randomY(0, height), width * 3 / 100, 2, 0, 360, paint);
        }

        //中间大圆
        canvas.save();
        // 以中心点35度旋转圆弧画布
        canvas.rotate(35, width / 2, height / 2);
        // 绘制旋转过的圆弧
        drawGlowArcs(canvas,
                width / 2, height / 2,
                width * 30 / 100, leftArcX, leftArcX,
                0, 360,
                50, -280, paint
        );
        // The second ring group is smaller (outer 237 × 108 against 324 × 162 at width 1080) with
        // the same inner circle. Its black fill covers whatever the first group drew inside that
        // ellipse. Both groups are drawn under the 35° rotation about the view centre.
        drawGlowArcs(canvas,
                width / 2, height / 2,
                width * 22 / 100, width * 10 / 100, leftArcX,  // Slightly smaller semi-axes
                0, 360,
                50, -280,
                paint
        );
        canvas.restore();

        //右上角
        canvas.save();
        // 以圆弧中心点-35度旋转画布
        canvas.rotate(-35, width * 90 / 100, height * 5 / 100);
        // 绘制旋转过的圆弧
        drawGlowArcs(canvas,
                width * 90 / 100, height * 5 / 100,
                width * 20 / 100, width * 10 / 100, width * 10 / 100,
                0, 360,
                65, -305, paint
        );
        // The top-right group is centred at (972, 96) for 1080 × 1920, with outer semi-axes 216 ×
        // 108 then 183 × 75 and inner radius 108. Its inner arc sweeps -305 from 65, leaving a 55°
        // gap.
        drawGlowArcs(canvas,
                width * 90 / 100, height * 5 / 100,
                width * 17 / 100, width * 7 / 100, width * 10 / 100,  // Slightly smaller semi-axes
                0, 360,
                65, -305,
                paint
        );
        canvas.restore();

        //左下角
        canvas.save();
        // 以圆弧中心点-35度旋转画布
        canvas.rotate(-35, width * 10 / 100, height * 95 / 100);
        // 绘制旋转过的圆弧
        drawGlowArcs(canvas,
                width * 10 / 100, height * 95 / 100,
                width * 20 / 100, width * 10 / 100, width * 10 / 100,
                0, 360,
                65, -305, paint
        );
        // The bottom-left counterpart is centred at (108, 1824) for 1080 × 1920, with the same
        // sizes and the same -35° turn.
        drawGlowArcs(canvas,
                width * 10 / 100, height * 95 / 100,
                width * 17 / 100, width * 7 / 100, width * 10 / 100,  // Slightly smaller semi-axes
                0, 360,
                65, -305,
                paint
        );
        canvas.restore();

        // The side circles follow the same fill, glow and stroke order as drawGlowArcs. Stroke
        // width is not set here; it is still unit / 6 from the last helper call.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(leftCenterX, leftCircleY, sideCircleRadius, paint);
        canvas.drawCircle(rightCircleX, rightCircleY, sideCircleRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(leftCenterX, leftCircleY, sideCircleRadius, paint);
        canvas.drawCircle(rightCircleX, rightCircleY, sideCircleRadius, paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(leftCenterX, leftCircleY, sideCircleRadius, paint);
        canvas.drawCircle(rightCircleX, rightCircleY, sideCircleRadius, paint);

        // Nine ticks at leftCircleY + k·lineGap for k from -4 to 4, all starting at leftArcX and
        // ending between leftLineX and leftLineX + 2·unit. At 1080 × 1920 they span y 1308 to 1380
        // and x 162 to at most 254, inside the circle, which spans x 130 to 410. They use the
        // colour stroke left set above.
        canvas.drawLine(leftArcX, leftCircleY + lineGap, leftLineX + thirdUnit, leftCircleY + lineGap, paint);
        canvas.drawLine(leftArcX, leftCircleY + lineGap * 2, leftLineX + unit, leftCircleY + lineGap * 2, paint);
        canvas.drawLine(leftArcX, leftCircleY + lineGap * 3, leftLineX + halfUnit, leftCircleY + lineGap * 3, paint);
        canvas.drawLine(leftArcX, leftCircleY + lineGap * 4, leftLineX + unit, leftCircleY + lineGap * 4, paint);
        canvas.drawLine(leftArcX, leftCircleY, leftLineX + unit * 2, leftCircleY, paint);
        canvas.drawLine(leftArcX, leftCircleY - lineGap, leftLineX + halfUnit, leftCircleY - lineGap, paint);
        canvas.drawLine(leftArcX, leftCircleY - lineGap * 2, leftLineX + thirdUnit, leftCircleY - lineGap * 2, paint);
        canvas.drawLine(leftArcX, leftCircleY - lineGap * 3, leftLineX + unit, leftCircleY - lineGap * 3, paint);
        canvas.drawLine(leftArcX, leftCircleY - lineGap * 4, leftLineX, leftCircleY - lineGap * 4, paint);

        // The same nine-tick pattern around the right circle, starting at x 702 and ending between
        // 734 and 794 at width 1080.
        canvas.drawLine(rightLineX, rightCircleY + lineGap, rightLineEndX + thirdUnit, rightCircleY + lineGap, paint);
        canvas.drawLine(rightLineX, rightCircleY + lineGap * 2, rightLineEndX + unit, rightCircleY + lineGap * 2, paint);
        canvas.drawLine(rightLineX, rightCircleY + lineGap * 3, rightLineEndX + halfUnit, rightCircleY + lineGap * 3, paint);
        canvas.drawLine(rightLineX, rightCircleY + lineGap * 4, rightLineEndX + unit, rightCircleY + lineGap * 4, paint);
        canvas.drawLine(rightLineX, rightCircleY, rightLineEndX + unit * 2, rightCircleY, paint);
        canvas.drawLine(rightLineX, rightCircleY - lineGap, rightLineEndX + halfUnit, rightCircleY - lineGap, paint);
        canvas.drawLine(rightLineX, rightCircleY - lineGap * 2, rightLineEndX + thirdUnit, rightCircleY - lineGap * 2, paint);
        canvas.drawLine(rightLineX, rightCircleY - lineGap * 3, rightLineEndX + unit, rightCircleY - lineGap * 3, paint);
        canvas.drawLine(rightLineX, rightCircleY - lineGap * 4, rightLineEndX, rightCircleY - lineGap * 4, paint);
    }

    @Override
    public boolean supportsPresetColors() {
        return true;
    }

}
