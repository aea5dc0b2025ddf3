/*
 * Draws a fixed glowing scene on black: faint blurred shapes along the top and tapering down to
 * the bottom, concentric elliptical rings near the top, a stack of rings near the bottom, and fans
 * of lines converging on points at height diff near the horizontal centre. The constructor chooses
 * a three-colour palette, either built from highLightColor or taken from getPossibleColorList, and
 * computes every size once from width and height with integer math. onDraw layers each element
 * with one shared Paint, Path and RectF, usually drawing a blurred pass before a sharp pass on
 * top. Palette index 2 tints the background shapes, index 1 gives the glow and index 0 the crisp
 * cores.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class GlowRingIndicator extends BaseCanvasView {

    private final int StrokeWidth;
    private final BlurMaskFilter blurMaskFilter;
    private final BlurMaskFilter smallblurMaskFilter;
    private final DashPathEffect dashPathEffect;
    private final Path path;
    private final Paint paint;
    private final RectF oval;

    private final  int width;
    private final  int height;
    private final  int centerX;
    private final  int topY;
    private final  int leftConvergeX;
    private final int diff;
    private final int bottomCenterY;
    private final int biggerRadius;
    private final int smallRadius;
    private final int middleRadius;
    private String[] palettes;
    private final int middleSmallRadius;
    private final int left;
    private final int rightConvergeX;


    public GlowRingIndicator(Context context, int width, int height, int colorIndex, String highLightColor) {
        super(context);
        // isAnimated returns true here, so the highlight branch runs whenever colorIndex is -1 and
        // highLightColor is non-null. Each entry prefixes an alpha byte (33, CC, 1A) to
        // highLightColor, so the result parses only if highLightColor is six hex digits; otherwise
        // Color.parseColor throws in onDraw.
        if (isAnimated() && colorIndex == -1 && highLightColor != null) {

            palettes = new String[]{
                    "#33" + highLightColor,
                    "#CC" + highLightColor,
                    "#1A" + highLightColor

            };

        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // Any other index, including -1 without a highlight colour, falls back to the first
            // palette.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                palettes = possibleColorList.get(colorIndex);
            } else {
                palettes = possibleColorList.get(0);

            }
        }

        this.width = width;
        this.height = height;
        // Integer math throughout. For width 1080, StrokeWidth is 30, biggerRadius 216,
        // smallRadius 108, middleRadius 194, middleSmallRadius 86, left 464 and rightConvergeX 604.
        StrokeWidth = width/35;
        centerX = width / 2;
        biggerRadius = width * 20 / 100;
        smallRadius = width * 10 / 100;
        middleRadius = width * 18 / 100;
        // leftConvergeX, left and rightConvergeX scale with width and are used only as x positions
        // of line end points.
        leftConvergeX = width * 44 / 100;
        // middleSmallRadius is used both as the vertical radius of the middle ring and as an x start
        // point in onDraw.
        middleSmallRadius = width *8 / 100;
        left = width * 43/100;
        rightConvergeX = width * 56/100;
        // Vertical positions for height 1920: topY 249 (top ring centre), diff 288 (where most
        // lines converge) and bottomCenterY 1728 (bottom ring centre and shoulder of the tapering
        // shape).
        topY = height * 13 / 100;
        diff = height*15 / 100;
        bottomCenterY = height * 90 / 100;

        path = new Path();
        oval = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The blur radius equals StrokeWidth (30 at width 1080); the small filter uses half of it.
        blurMaskFilter = new BlurMaskFilter(StrokeWidth, BlurMaskFilter.Blur.NORMAL);
        smallblurMaskFilter = new BlurMaskFilter(StrokeWidth/2, BlurMaskFilter.Blur.NORMAL);

        // StrokeWidth/2 is integer division, so at width 1080 dashes and gaps are 15 pixels each,
        // with a phase of 7.5.
        dashPathEffect = new DashPathEffect(new float[]{StrokeWidth/2,StrokeWidth/2},StrokeWidth/4.0F);

    }
    /**
     * Draws an arc of the ellipse centred at (x, y), with horizontal radius radius and vertical
     * radius smallRadius. startAngle and sweepAngle are in degrees, so 0 and 360 give the
     * whole ellipse. useCenter is false, so no wedge edges to the centre are added.
     */
    private void ArcOval(Canvas canvas, int x, int y, int radius,int smallRadius,int startAngle,int sweepAngle,Paint paint){
        oval.set(x - radius, y -  smallRadius,
                x + radius, y +  smallRadius);
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
    }

    /**
     * One green palette with the same alpha pattern as the highlight branch: faint, strong,
     * fainter.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(
                new String[]{
                        "#3300ff00",
                        "#CC00ff00",
                        "#1A00ff00"

                }
        );


        return list;
    }


    /**
     * The single Paint is reused for every step and keeps its style, width, mask filter and path
     * effect between steps and between frames; each frame starts as a fill. Changing one step's
     * settings can alter every later step.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        paint.setColor(Color.parseColor(palettes[2]));
        paint.setStyle(Paint.Style.FILL);

        // The first subpath runs from 33% and 67% of the width at 10% of the height, widens to the
        // full width at bottomCenterY and closes along the bottom edge.
        path.reset();

        path.moveTo(width * 33 / 100, height * 10 / 100);
        path.lineTo(0, bottomCenterY);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, bottomCenterY);
        path.lineTo(width * 67 / 100, height * 10 / 100);

        path.close();

        // The second subpath is a band along the top edge that dips to diff between 40% and 60% of
        // the width.
        path.moveTo(0, 0);
        path.lineTo(0, height * 5/100);
        path.lineTo(width * 40/100, diff);
        path.lineTo(width * 60/100, diff);
        path.lineTo(width, height * 5/100);
        path.lineTo(width, 0);
        path.close();

        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);
        // The second pass keeps the blur and lays 30% black ("#4D" alpha) over the same shapes,
        // darkening the palette[2] tint.
        paint.setColor(Color.parseColor("#4D000000"));
        canvas.drawPath(path,paint);
        paint.setMaskFilter(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(StrokeWidth/4);



        paint.setMaskFilter(blurMaskFilter);

        // The top ring is stroked twice with the same blur at StrokeWidth/4 (7 at width 1080):
        // black first, then palette[1] over it.
        paint.setColor(Color.BLACK);
        ArcOval(canvas,centerX,topY,biggerRadius,smallRadius,0,360,paint);
        paint.setColor(Color.parseColor(palettes[1]));
        ArcOval(canvas,centerX,topY,biggerRadius,smallRadius,0,360,paint);

        paint.setMaskFilter(null);

        paint.setStrokeWidth(StrokeWidth/6);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palettes[1]));
        paint.setMaskFilter(blurMaskFilter);
        // Three concentric ellipses are blurred in palette[1] at StrokeWidth/6 (5 at width 1080),
        // then redrawn unblurred in palette[0], giving each a sharp core inside a halo; the
        // innermost measures 151 by 64 at width 1080.
        ArcOval(canvas,centerX,topY,biggerRadius,smallRadius,0,360,paint);
        ArcOval(canvas,centerX,topY,middleRadius,middleSmallRadius,0,360,paint);
        ArcOval(canvas,centerX,topY,width*14/100,width*6/100,0,360,paint);
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(palettes[0]));
        ArcOval(canvas,centerX,topY,biggerRadius,smallRadius,0,360,paint);
        ArcOval(canvas,centerX,topY,middleRadius,middleSmallRadius,0,360,paint);
        ArcOval(canvas,centerX,topY,width*14/100,width*6/100,0,360,paint);



        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(StrokeWidth/4);



        paint.setMaskFilter(blurMaskFilter);

        paint.setColor(Color.BLACK);
        // The bottom ring gets the same black-then-glow blurred pair as the top ring, centred at
        // bottomCenterY.
        ArcOval(canvas,centerX,bottomCenterY,biggerRadius,smallRadius,0,360,paint);
        paint.setColor(Color.parseColor(palettes[1]));
        ArcOval(canvas,centerX,bottomCenterY,biggerRadius,smallRadius,0,360,paint);

        paint.setMaskFilter(null);

        // Filled black ellipses of the same size, raised by one and two StrokeWidth, cover the
        // upper part of the ring just drawn so mainly its lower arc stays visible.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        ArcOval(canvas,centerX,bottomCenterY - StrokeWidth,biggerRadius,smallRadius,0,360,paint);
        ArcOval(canvas,centerX,bottomCenterY - StrokeWidth*2,biggerRadius,smallRadius,0,360,paint);

        paint.setStrokeWidth(StrokeWidth/2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(blurMaskFilter);
        paint.setColor(Color.BLACK);
        // A second, thicker ring 3.5 StrokeWidth higher (105 at width 1080) gets the same blurred
        // black and glow pair, then a sharp palette[0] pass.
        ArcOval(canvas,centerX,bottomCenterY - StrokeWidth*7/2,biggerRadius,smallRadius,0,360,paint);
        paint.setColor(Color.parseColor(palettes[1]));
        ArcOval(canvas,centerX,bottomCenterY - StrokeWidth*7/2,biggerRadius,smallRadius,0,360,paint);

        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(palettes[0]));
        ArcOval(canvas,centerX,bottomCenterY - StrokeWidth*7/2,biggerRadius,smallRadius,0,360,paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // Fills at 4, 5 and 6 StrokeWidth up hide that ring's upper part in the same way.
        ArcOval(canvas,centerX,bottomCenterY - StrokeWidth*4,biggerRadius,smallRadius,0,360,paint);
        ArcOval(canvas,centerX,bottomCenterY - StrokeWidth*5,biggerRadius,smallRadius,0,360,paint);
        ArcOval(canvas,centerX,bottomCenterY - StrokeWidth*6,biggerRadius,smallRadius,0,360,paint);


        paint.setStrokeWidth(StrokeWidth/6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palettes[1]));
        paint.setMaskFilter(blurMaskFilter);
        // The top of the stack, 6 StrokeWidth up, is drawn after the fills, so both its rings stay
        // whole.
        ArcOval(canvas,centerX,bottomCenterY - StrokeWidth*6,biggerRadius,smallRadius,0,360,paint);
        ArcOval(canvas,centerX,bottomCenterY - StrokeWidth*6,middleRadius,middleSmallRadius,0,360,paint);
        paint.setMaskFilter(null);

        paint.setColor(Color.parseColor(palettes[0]));
        ArcOval(canvas,centerX,bottomCenterY - StrokeWidth*6,biggerRadius,smallRadius,0,360,paint);
        ArcOval(canvas,centerX,bottomCenterY - StrokeWidth*6,middleRadius,middleSmallRadius,0,360,paint);



        path.reset();

        // Every segment starts with its own moveTo, so the path holds separate lines; biggerRadius
        // and smallRadius serve here only as x positions on the bottom edge. Left lines end at 43%
        // to 45% of the width and right lines at 55% to 57%, all at height diff.
        path.moveTo(biggerRadius, height);
        path.lineTo(width * 45/100,diff);
        path.moveTo(smallRadius, height);
        path.lineTo(leftConvergeX,diff);
        path.moveTo(0, height*95/100);
        path.lineTo(left,diff);
        path.moveTo(0, height*45/100);
        path.lineTo(left,diff);
        path.moveTo(0, height*40/100);
        path.lineTo(left,diff);
        path.moveTo(0, height*35/100);
        path.lineTo(left,diff);

        path.moveTo(width * 80/100, height);
        path.lineTo(width * 55/100,diff);
        path.moveTo(width * 90/100, height);
        path.lineTo(rightConvergeX,diff);
        path.moveTo(width, height*95/100);
        path.lineTo(width * 57/100,diff);
        path.moveTo(width, height * 50/100);
        path.lineTo(width * 57/100,diff);

        // The paint is still a STROKE at StrokeWidth/6 with no mask filter; both dashed passes use
        // the same dash effect, black then palette[0].
        paint.setColor(Color.BLACK);
        paint.setPathEffect(dashPathEffect);
        canvas.drawPath(path,paint);
        paint.setColor(Color.parseColor(palettes[0]));

        canvas.drawPath(path,paint);
        paint.setPathEffect(null);






        path.reset();

        // Two solid palette[0] lines start at 72% of the height; the right one begins StrokeWidth
        // beyond the right edge.
        path.moveTo(0, height * 72/100);
        path.lineTo(leftConvergeX,diff);
        path.moveTo( width + StrokeWidth , height * 72/100);
        path.lineTo(rightConvergeX,diff);

        paint.setColor(Color.parseColor(palettes[0]));

        canvas.drawPath(path,paint);

        path.reset();
        // The side lines start StrokeWidth outside the view; the other two run from the top edge
        // down to 11% of the height, with middleSmallRadius (86 at width 1080) used as an x
        // position.
        path.moveTo(0 - StrokeWidth, height * 68/100);
        path.lineTo(leftConvergeX,diff);
        path.moveTo(middleSmallRadius, 0);
        path.lineTo(leftConvergeX,height * 11/100);
        path.moveTo( width + StrokeWidth , height * 68/100);
        path.lineTo(rightConvergeX,diff);
        path.moveTo( width * 92/100, 0);
        path.lineTo(rightConvergeX,height * 11/100);


        paint.setStrokeWidth(StrokeWidth/2);
        canvas.drawPath(path,paint);

        // The same path is overlaid with a blurred 30% white pass, a glow over the sharp
        // StrokeWidth/2 palette[0] lines.
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path,paint);
        paint.setMaskFilter(null);





        path.reset();

        path.moveTo(0 - StrokeWidth, height * 58/100);
        path.lineTo(leftConvergeX,diff);
        path.moveTo( width + StrokeWidth , height * 58/100);
        path.lineTo(rightConvergeX,diff);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palettes[0]));
        // Same sharp-then-blurred-white treatment, at StrokeWidth/4.
        paint.setStrokeWidth(StrokeWidth/4);
        canvas.drawPath(path,paint);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path,paint);
        paint.setMaskFilter(null);

        paint.setStrokeWidth(StrokeWidth/6);
        paint.setColor(Color.parseColor(palettes[1]));
        // The last fan uses the half-radius blur and palette[1] at StrokeWidth/6, all in one draw.
        paint.setMaskFilter(smallblurMaskFilter);
        path.reset();

        path.moveTo(0 , height * 80/100);
        path.lineTo(leftConvergeX,diff);

        path.moveTo(0 - StrokeWidth , height * 60/100);
        path.lineTo(leftConvergeX,diff);
        path.moveTo(width * 15/100 , 0);
        path.lineTo(leftConvergeX,height * 11/100);
        path.moveTo(0, 0);
        path.lineTo(leftConvergeX,height * 11/100);


        path.moveTo(width  , height * 80/100);
        path.lineTo(rightConvergeX,diff);

        path.moveTo( width + StrokeWidth , height * 60/100);
        path.lineTo(rightConvergeX,diff);
        path.moveTo( width * 85/100, 0);
        path.lineTo(rightConvergeX,height * 11/100);
        path.moveTo( width , 0);
        path.lineTo(rightConvergeX,height * 11/100);

        canvas.drawPath(path,paint);

        paint.setMaskFilter(null);

    }

    /**
     * Always true, which lets the constructor build its palette from highLightColor.
     */
    @Override
    public boolean isAnimated() {
        return true;
    }

}
