/*
 * Animated black wallpaper view: each redraw scatters a fresh field of small random dots, grows
 * and shrinks five blurred crosses at random spots, then strokes seven blurred polylines fanning
 * out from near the screen center. The constructor picks a three-color set (faint, solid,
 * translucent) either from a custom hex color or from the built-in list, and derives all sizes
 * from the width and height it is given. drawDotsAndCrosses keeps the pulse state across frames,
 * so each onDraw call moves every pulse one step and the animation pace follows how often the view
 * is redrawn.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class CrossPulseWallpaper extends BaseCanvasView {

    /**
     * Both must be positive: they bound Random.nextInt, which throws on a bound of zero or less,
     * and every path vertex is a percentage of them.
     */
    private final int screenWidth, screenHeight;
    /**
     * Index 0 is the faint color used for cross glows and outlines, index 1 the solid color for
     * cross centers, and index 2 the translucent color for background dots.
     */
    private final String[] colorSet;
    private final Paint outlinePaint;
    /**
     * focusBlur (radius 30, NORMAL) softens the cross bars; blurMaskFilter (radius 8, SOLID) keeps
     * each outline stroke solid and adds a glow around it.
     */
    private final BlurMaskFilter focusBlur, blurMaskFilter;
    private final Random r;
    private final Path path;
    private final int halfHeight;
    private final Paint pulseLinePaint;
    /**
     * For a 1080-pixel width: pulseRadius 5 (the dot radius), pulseWidth 27, and halfPulse 13 (the
     * peak a pulse counter reaches).
     */
    private final int pulseRadius, pulseWidth, halfPulse;
    /**
     * Cross centers start at (0,0), so each cross sits in the top-left corner until its counter
     * first reaches its lower limit and picks a random spot.
     */
    private int pulseOneX, pulseOneY, pulseTwoX, pulseTwoY, pulseThreeX, pulseThreeY, pulseFourX, pulseFourY, pulseFiveX, pulseFiveY;

    /**
     * Current cross sizes; the different negative starts stagger the pulses so they do not rise in
     * step.
     */
    private int pulseOne = 0, pulseTwo = -4, pulseThree = -2, pulseFour = -6, pulseFive = -8;
    /**
     * True while a counter is falling toward its lower limit, false while it climbs toward
     * halfPulse.
     */
    private Boolean pulseUpOne= false, pulseUpTwo = false, pulseUpThree = false, pulseUpFour = false, pulseUpFive = false;

    public CrossPulseWallpaper(Context context, int width, int height, int setId, String customColor) {
        super(context);

        // customColor must be six hex digits so each string parses as #RRGGBB or #AARRGGBB;
        // otherwise Color.parseColor throws when the outline paint is set up below.
        if ( supportsCustomColor() && setId == -1 && customColor != null) {
            colorSet = new String[] {
                    "#33" + customColor,
                    "#"   + customColor,
                    "#80" + customColor,
            };
        }
        else {
            List<String[]> possibleList = getPossibleColorList();
            // Any setId outside the list's range falls back to the first set (sky blue).
            if (possibleList == null || setId < 0 || setId >= possibleList.size())
                colorSet = possibleList.get(0);
            else
                colorSet = possibleList.get(setId);
        }

        screenWidth = width;
        screenHeight = height;
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        focusBlur = new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL);
        blurMaskFilter = new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID);
        r = new Random();

        outlinePaint.setStrokeWidth(3);
        outlinePaint.setColor(Color.parseColor(colorSet[0]));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setPathEffect(new CornerPathEffect(30));
        path = new Path();
        halfHeight=height/2;

        pulseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //enlargement constant multiplier (increase for larger, vice versa)
        pulseRadius = width/200;
        pulseWidth = width/40;
        halfPulse = pulseWidth /2;
    }

    //Pulsating Cross
    int crossSize;
    //Cross
    private void drawCross(Canvas canvas, Paint paint, int x, int y, int size, int pulseWidth){
        // The bars are drawn with a stroke eight times their half-length, so each cross glows as a
        // blurred blob. For size 13: crossSize 15, bar length 30, stroke 120.
        crossSize = size + 2;
        // The mask filter is cleared so the center circle draws sharp; without this the paint
        // would still carry focusBlur from the previous cross.
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor(colorSet[1]));
        canvas.drawCircle(x,y,size,paint);

        paint.setColor(Color.parseColor(colorSet[0]));
        paint.setStrokeWidth(crossSize * 8);
        paint.setMaskFilter(focusBlur);

        canvas.drawLine(x-crossSize,y,x+crossSize,y,paint);
        canvas.drawLine(x,y-crossSize,x,y+crossSize,paint);
        // Leaves the stroke width at a third of pulseWidth, and drawDotsAndCrosses resets it to 3
        // before the next frame. The focusBlur mask filter stays set, though, so dots after the
        // first frame are drawn through it.
        paint.setStrokeWidth((float)pulseWidth/3);
    }

    private void drawDotsAndCrosses(Canvas canvas) {
        // FILL affects only the circles; drawLine strokes the cross bars with whatever stroke
        // width is set.
        pulseLinePaint.setStyle(Paint.Style.FILL);
        pulseLinePaint.setDither(true);
        pulseLinePaint.setStrokeJoin(Paint.Join.ROUND);
        pulseLinePaint.setStrokeCap(Paint.Cap.ROUND);
        pulseLinePaint.setStrokeWidth(3);
        int randX;
        int randY;

        pulseLinePaint.setColor(Color.parseColor(colorSet[2]));
        // Draws screenWidth / 3 dots at new random positions every frame, e.g. 360 dots for a
        // 1080-pixel width, so the field twinkles instead of staying fixed.
        for (int l = 0; l < screenWidth / 3; l++) {
            randX = r.nextInt(screenWidth);
            randY = r.nextInt(screenHeight);
            canvas.drawCircle(randX, randY, pulseRadius, pulseLinePaint);
        }

        pulseLinePaint.setColor(Color.parseColor(colorSet[1]));
        pulseLinePaint.setStrokeWidth((float) pulseWidth / 2);

        // Each counter climbs by 1 per frame until it reaches halfPulse, then falls by 1 until its
        // own lower limit, where it moves its cross to a new random spot. With halfPulse 13, pulse
        // one runs 1..13 and then 12..0, a 26-frame cycle.
        if (!pulseUpOne) {
            pulseOne += 1;
            if (pulseOne >= halfPulse) {
                pulseUpOne = true;
            }
        } else {
            pulseOne -= 1;
            if (pulseOne <= 0) {
                pulseUpOne = false;
                pulseOneX = r.nextInt(screenWidth);
                pulseOneY = r.nextInt(screenHeight);
            }
        }
        // The lower limit of -2 gives a 30-frame cycle (15 down, 15 up), so this cross drifts out
        // of phase with pulse one.
        if (!pulseUpTwo) {
            pulseTwo += 1;
            if (pulseTwo >= halfPulse) {
                pulseUpTwo = true;
            }
        } else {
            pulseTwo -= 1;
            if (pulseTwo <= -2) { // lower limit below zero delays the next pulse
                pulseUpTwo = false;
                pulseTwoX = r.nextInt(screenWidth);
                pulseTwoY = r.nextInt(screenHeight);
            }
        }
        // The lower limit of -5 gives a 36-frame cycle.
        if (!pulseUpThree) {
            pulseThree += 1;
            if (pulseThree >= halfPulse) {
                pulseUpThree = true;
            }
        } else {
            pulseThree -= 1;
            if (pulseThree <= -5) {
                pulseUpThree = false;
                pulseThreeX = r.nextInt(screenWidth);
                pulseThreeY = r.nextInt(screenHeight);
            }
        }
        // The lower limit of -6 gives a 38-frame cycle.
        if (!pulseUpFour) {
            pulseFour += 1;
            if (pulseFour >= halfPulse) {
                pulseUpFour = true;
            }
        } else {
            pulseFour -= 1;
            if (pulseFour <= -6) {
                pulseUpFour = false;
                pulseFourX = r.nextInt(screenWidth);
                pulseFourY = r.nextInt(screenHeight);
            }
        }
        // The lower limit of -8 gives a 42-frame cycle; the differing periods keep the five
        // crosses from pulsing together.
        if (!pulseUpFive) {
            pulseFive += 1;
            if (pulseFive >= halfPulse) {
                pulseUpFive = true;
            }
        } else {
            pulseFive -= 1;
            if (pulseFive <= -8) {
                pulseUpFive = false;
                pulseFiveX = r.nextInt(screenWidth);
                pulseFiveY = r.nextInt(screenHeight);
            }
        }

        // Each counter value is passed straight in as the size, so a cross's circle and bars grow
        // and shrink with its counter.
        drawCross(canvas, pulseLinePaint, pulseOneX, pulseOneY, pulseOne, pulseWidth);
        drawCross(canvas, pulseLinePaint, pulseTwoX, pulseTwoY, pulseTwo, pulseWidth);
        drawCross(canvas, pulseLinePaint, pulseThreeX, pulseThreeY, pulseThree, pulseWidth);
        drawCross(canvas, pulseLinePaint, pulseFourX, pulseFourY, pulseFour, pulseWidth);
        drawCross(canvas, pulseLinePaint, pulseFiveX, pulseFiveY, pulseFive, pulseWidth);
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Format: faint -> solid -> translucent variant of one color
        List<String[]> list = new LinkedList<>();

        list.add(new String[] { // sky blue
                "#2687CEFA",
                "#87CEFA",
                "#7387CEFA",
        });
        list.add(new String[] { // phosphenes
                "#26FFCD02",
                "#FFCD02",
                "#73FFCD02"
        });
        list.add(new String[] { // green
                "#260BD318",
                "#0BD318",
                "#730BD318",
        });
        list.add(new String[] { // cherryPop
                "#26FF0000",
                "#FF0000",
                "#73FF0000",
        });
        list.add(new String[] { // bermudaAqua
                "#2601FDD7",
                "#01FDD7",
                "#7301FDD7",
        });
        list.add(new String[] { // pinkRed
                "#26FF2D55",
                "#FF2D55",
                "#73FF2D55",
        });
        list.add(new String[] { // lavenderFlava
                "#26C86EDF",
                "#C86EDF",
                "#73C86EDF",
        });
        list.add(new String[] { // olive
                "#26808000",
                "#808000",
                "#73808000",
        });
        list.add(new String[] { // ochre
                "#26F0A30A",
                "#F0A30A",
                "#73F0A30A",
        });
        list.add(new String[] { // brown
                "#26A04000",
                "#A04000",
                "#73A04000",
        });
        list.add(new String[] { // concrete
                "#26CCCCCC",
                "#CCCCCC",
                "#73CCCCCC",
        });
        list.add(new String[] { // mauve
                "#2676608A",
                "#76608A",
                "#7376608A",
        });
        list.add(new String[] { // carrotCream
                "#2687794E",
                "#87794E",
                "#7387794E",
        });
        list.add(new String[] { // pinkPea
                "#26D80073",
                "#D80073",
                "#73D80073",
        });
        list.add(new String[] { // oliveGreen
                "#266D8764",
                "#6D8764",
                "#736D8764",
        });
        list.add(new String[] { // reddish
                "#26825A2C",
                "#825A2C",
                "#73825A2C",
        });
        list.add(new String[] {
                "#264d79ff",
                "#4d79ff",
                "#734d79ff",
        });
        list.add(new String[] {
                "#26ff6600",
                "#ff6600",
                "#73ff6600",
        });
        list.add(new String[] {
                "#266A00FF",
                "#6A00FF",
                "#736A00FF",
        });
        list.add(new String[] {
                "#261BA1E2",
                "#1BA1E2",
                "#731BA1E2",
        });
        return list;
    }

    @Override
    protected void onDraw (Canvas canvas) {
        super.onDraw(canvas);
        // Fills the view black each frame, covering everything drawn before, so only this frame's
        // dots, crosses and outlines show.
        canvas.drawColor(Color.BLACK);
        drawDotsAndCrosses(canvas);

        // All outline settings are set again on every frame: a stroke width that scales with the
        // width (7.2 at 1080), no corner rounding, and the SOLID blur.
        outlinePaint.setColor(Color.parseColor(colorSet[0]));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth((float)screenWidth /150);
        outlinePaint.setPathEffect(null);
        outlinePaint.setMaskFilter(blurMaskFilter);

        path.reset();
        // Each coordinate multiplies before it divides so the integer percentages keep their
        // precision: at 1080 wide, 1080*48/100 = 518. Each path is an open five-point polyline
        // whose fourth vertex lies on the horizontal midline halfHeight.
        path.moveTo(screenWidth *48/100, screenHeight *48/100);
        path.lineTo(screenWidth *51/100, screenHeight *46/100);
        path.lineTo(screenWidth *51/100, screenHeight *54/100);
        path.lineTo(screenWidth *45/100,halfHeight);
        path.lineTo(screenWidth *47/100,screenHeight *49/100);
        canvas.drawPath(path, outlinePaint);

        path.reset();
        path.moveTo(screenWidth *49/100,screenHeight *47/100);
        path.lineTo(screenWidth *47/100,screenHeight *46/100);
        path.lineTo(screenWidth *47/100,screenHeight *54/100);
        path.lineTo(screenWidth *57/100,halfHeight);
        path.lineTo(screenWidth *53/100,screenHeight *48/100);
        canvas.drawPath(path, outlinePaint);

        path.reset();
        path.moveTo(screenWidth *50/100,screenHeight *45/100);
        path.lineTo(screenWidth *55/100,screenHeight *43/100);
        path.lineTo(screenWidth *55/100,screenHeight *57/100);
        path.lineTo(screenWidth *40/100,halfHeight);
        path.lineTo(screenWidth *42/100,screenHeight *49/100);
        canvas.drawPath(path, outlinePaint);

        //asymmetric
        path.reset();
        // From here the vertices reach further from the center; this tip points right to 65% of
        // the width.
        path.moveTo(screenWidth *45/100,screenHeight *42/100);
        path.lineTo(screenWidth *45/100,screenHeight *40/100);
        path.lineTo(screenWidth *65/100,halfHeight);
        path.lineTo(screenWidth *45/100,screenHeight *60/100);
        path.lineTo(screenWidth *45/100,screenHeight *51/100);
        canvas.drawPath(path, outlinePaint);

        path.reset();
        path.moveTo(screenWidth *45/100,screenHeight *56/100);
        path.lineTo(screenWidth *60/100,screenHeight *63/100);
        path.lineTo(screenWidth *60/100,screenHeight *37/100);
        path.lineTo(screenWidth *30/100,halfHeight);
        path.lineTo(screenWidth *32/100,screenHeight *51/100);
        canvas.drawPath(path, outlinePaint);

        path.reset();
        path.moveTo(screenWidth *38/100,screenHeight *69/100);
        path.lineTo(screenWidth *35/100,screenHeight *70/100);
        path.lineTo(screenWidth *35/100,screenHeight *30/100);
        path.lineTo(screenWidth *93/100,halfHeight);
        path.lineTo(screenWidth *48/100,screenHeight *65/100);
        canvas.drawPath(path, outlinePaint);

        path.reset();
        path.moveTo(screenWidth *90/100,screenHeight *90/100);
        path.lineTo(screenWidth *90/100,screenHeight *95/100);
        // An x of -10% (-108 at 1080 wide) puts this tip past the left edge, so the stroke crosses
        // the whole screen and is clipped at the canvas bounds.
        path.lineTo(-screenWidth *10/100,halfHeight);
        path.lineTo(screenWidth *90/100,screenHeight *5/100);
        path.lineTo(screenWidth *90/100,screenHeight *55/100);
        canvas.drawPath(path, outlinePaint);
    }
}
