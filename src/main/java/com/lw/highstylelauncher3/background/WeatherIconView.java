/*
 * Draws a full-screen backdrop: columns of random digits, then a line-art figure built from a left
 * outline, a zigzag right outline, glowing lines that fan out to the screen edges, filled dots and
 * thin inner traces. The constructor picks a three-colour scheme and precomputes every step size
 * and column position from the screen size passed in. onDraw reuses one Path, one RectF and one
 * stroke Paint for the whole figure, changing the paint's width, path effect, mask filter and
 * style between sections. Because of this, the order of those setter calls decides how each later
 * section looks. The digits are drawn fresh from the Random on every onDraw, so each redraw shows
 * different numbers.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class WeatherIconView extends BaseCanvasView {
    
    /**
     * Screen size from the constructor, not the view's measured size; every coordinate in onDraw
     * is a fraction of these two values.
     */
    private int width;
    private int height;
    private int unit; //单位
    private int lineSpacing; //行距

    //单位倍数
    private int wideUnit;
    private int halfUnit;
    private int quarterUnit;

    //尺宽
    private int centerX;
    /**
     * Fixed x positions of the digit columns, all truncated by integer division.
     */
    private int thirdX;
    private int quarterX;
    private int fifthX;
    private int seventhX;
    private int tinyX;

    //尺高
    private int halfHeight;
    /**
     * Height fractions that set where each digit column stops.
     */
    private int thirdHeight;
    private int quarterHeight;
    private int fifthHeight;
    private int sixthHeight;
    private int seventhHeight;

    /**
     * Text size equals lineSpacing, so each glyph is about one row step tall and neighbouring rows
     * in a column nearly touch.
     */
    private Paint digitPaint;
    private Paint smallDigitPaint;
    /**
     * Unseeded and shared by all digit columns, so the digit sequence differs on each run and each
     * redraw.
     */
    private Random digitRandom;

    /**
     * Reused for every shape in onDraw; each new shape calls reset() first, otherwise its segments
     * would be appended to the previous shape and that shape would be stroked again.
     */
    private RectF arcRect;
    private Path strokePath;
    private CornerPathEffect roundCorner;
    private CornerPathEffect softCorner;
    private CornerPathEffect sharpCorner;
    /**
     * The blur radius is a fixed 5 pixels and does not scale with the screen width; SOLID keeps
     * the stroke opaque and adds the blur outside it.
     */
    private BlurMaskFilter glowFilter;
    private Paint strokePaint;

    /**
     * Three ARGB strings in the form accepted by Color.parseColor; onDraw reads entries 0 and 2.
     */
    private String[] colors;
    
    /**
     * screenW and screenH become width and height for every measurement. They are read only
     * here, so a later size change leaves the drawing at its original scale.
     */
    public WeatherIconView(Context context, int screenW, int screenH, int colorIndex, String colorHex) {
        // The custom branch needs colorIndex to be exactly -1 and colorHex to be non-null.
        // colorHex is appended after a two-digit alpha, so parseColor below accepts it only as six
        // hex digits: for example "FF0000" becomes "#1AFF0000". Any other form makes parseColor
        // throw IllegalArgumentException.
        super(context);

        // colors[0]: digits, colors[2]: strokes
        if (hasColorScheme() && colorIndex == -1 && colorHex != null)
            colors = new String[] {"#1A" + colorHex, "#000000", "#4D" + colorHex,};
        else {
            // getPossibleColorList builds a new list on each call, so the chosen array is not
            // shared with any other view.
            List<String[]> colorList = getPossibleColorList();
            // An index outside the list falls back to entry 0, so any negative index other than
            // the colorHex case gets the first scheme.
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size())
                colors = colorList.get(0);
            else
                colors = colorList.get(colorIndex);
        }

        // Stored once; a later layout change does not update these.
        width = screenW;
        height = screenH;
        // Integer step sizes. At width 1080: unit 30, lineSpacing 60, wideUnit 90, halfUnit 15,
        // quarterUnit 7. lineSpacing is kept at 1 or more, because the digit loops in onDraw
        // advance by it.
        unit = width / 35;
        lineSpacing = Math.max(1, unit * 2);
        wideUnit = unit * 3;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;


        // At 1080x1920: centerX 540, thirdX 360, quarterX 270, fifthX 216, seventhX 154, tinyX 72,
        // halfHeight 960, thirdHeight 640, quarterHeight 480, fifthHeight 384, sixthHeight 320,
        // seventhHeight 274.
        centerX = width / 2;
        thirdX = width / 3;
        quarterX = width / 4;
        fifthX = width / 5;
        seventhX = width / 7;
        tinyX = width / 15;
        halfHeight = height / 2;
        thirdHeight = height / 3;
        quarterHeight = height / 4;
        fifthHeight = height / 5;
        sixthHeight = height / 6;
        seventhHeight = height / 7;

        // parseColor throws IllegalArgumentException if the chosen scheme holds a malformed
        // string, so a bad scheme fails here rather than in onDraw.
        digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        digitPaint.setStyle(Paint.Style.FILL);
        digitPaint.setColor(Color.parseColor(colors[0]));
        digitPaint.setTextSize(lineSpacing);
        smallDigitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallDigitPaint.setStyle(Paint.Style.FILL);
        smallDigitPaint.setColor(Color.parseColor(colors[0]));
        smallDigitPaint.setTextSize(unit);

        digitRandom = new Random();

        arcRect = new RectF();
        strokePath = new Path();
        // Corner radius width/10, which is 108 at width 1080; it rounds the corners of the large
        // left outline.
        roundCorner = new CornerPathEffect(width / 10);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The blur filter is built once and attached to strokePaint only while the glowing lines
        // are drawn.
        glowFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.SOLID);
        // At width 1080 these radii are 60 and 90 pixels; softCorner rounds the inner loop of the
        // left outline and sharpCorner rounds the zigzag on the right.
        softCorner = new CornerPathEffect(unit * 2);
        sharpCorner = new CornerPathEffect(unit * 3);
    }

    /**
     * Builds 22 schemes, so valid indices run from 0 to 21. Entry 0 is translucent black. The
     * others repeat one colour at 0x33 alpha in slots 0 and 2, and entry 1 has white rather than
     * black in its middle slot. 0x1A, 0x33 and 0x4D are about 10, 20 and 30 percent opacity.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#1A000000", "#4D000000", "#4D000000"});
        colorList.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        colorList.add(new String[]{"#3300FFFF", "#000000", "#3300FFFF"});
        colorList.add(new String[]{"#33FF0000", "#000000", "#33FF0000"});
        colorList.add(new String[]{"#33FFCD02", "#000000", "#33FFCD02"});
        colorList.add(new String[]{"#330BD318", "#000000", "#330BD318"});
        colorList.add(new String[]{"#3387CEFA", "#000000", "#3387CEFA"});
        colorList.add(new String[]{"#33b3ffb3", "#000000", "#33b3ffb3"});

        colorList.add(new String[]{"#33C86EDF", "#000000", "#33C86EDF"});
        colorList.add(new String[]{"#33808000", "#000000", "#33808000"});
        colorList.add(new String[]{"#33F0A30A", "#000000", "#33F0A30A"});
        colorList.add(new String[]{"#33A04000", "#000000", "#33A04000"});
        colorList.add(new String[]{"#33CCCCCC", "#000000", "#33CCCCCC"});
        colorList.add(new String[]{"#3376608A", "#000000", "#3376608A"});
        colorList.add(new String[]{"#3387794E", "#000000", "#3387794E"});
        colorList.add(new String[]{"#33D80073", "#000000", "#33D80073"});
        colorList.add(new String[]{"#336D8764", "#000000", "#336D8764"});
        colorList.add(new String[]{"#33825A2C", "#000000", "#33825A2C"});

        colorList.add(new String[]{"#334d79ff", "#000000", "#334d79ff"});
        colorList.add(new String[]{"#33ff6600", "#000000", "#33ff6600"});
        colorList.add(new String[]{"#336A00FF", "#000000", "#336A00FF"});
        colorList.add(new String[]{"#331BA1E2", "#000000", "#331BA1E2"});
        return colorList;
    }

    @Override
    public boolean hasColorScheme() {
        // Returning true allows the colorHex colour branch in the constructor.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything below is painted over the superclass output in order, so later shapes cover
        // earlier ones: digits first, then outlines, glow lines, dots, inner traces and small
        // dots. Each digit loop is one column at a fixed x, stepping y by lineSpacing from 0 up to
        // its bound. For example, at 1920 high with lineSpacing 60 the first column draws 16
        // digits, at y 0 through 900.
        super.onDraw(canvas);

        // columns of random digits
        for(int i=0;i<halfHeight;i+=lineSpacing) {
            // nextInt(9) yields 0 to 8. The y argument is the text baseline, so the row at y 0
            // falls mostly above the top edge.
            canvas.drawText(digitRandom.nextInt(9) + "",0,i,digitPaint);
        }

        for(int i=0;i<height - thirdHeight;i+=lineSpacing) {
            canvas.drawText(digitRandom.nextInt(9) + "",tinyX,i,digitPaint);
        }

        // The full-height column: at 1920 high it draws 32 digits, at y 0 through 1860.
        for(int i=0;i < height;i+=lineSpacing) {
            canvas.drawText(digitRandom.nextInt(9) + "",seventhX - halfUnit,i,digitPaint);
        }

        // The bound is halfHeight plus one step, so at 1920 high this column draws 17 digits, one
        // more than the first column.
        for(int i=0;i<halfHeight + lineSpacing;i+=lineSpacing) {
            canvas.drawText(digitRandom.nextInt(9) + "" ,fifthX - quarterUnit,i,digitPaint);
        }

        for(int i=0;i<halfHeight + wideUnit;i+=lineSpacing) {
            canvas.drawText(digitRandom.nextInt(9) + "" ,quarterX + halfUnit,i,digitPaint);
        }

        for(int i=0;i<height - quarterHeight;i+=lineSpacing) {
            canvas.drawText(digitRandom.nextInt(9) + "" ,thirdX,i,digitPaint);
        }

        for(int i=0;i<thirdHeight;i+=lineSpacing) {
            // At width 1080 this column sits at 360 + 60 + 15 = 435 and stops above y 640.
            canvas.drawText(digitRandom.nextInt(9) + "" ,thirdX + lineSpacing + halfUnit,i,digitPaint);
        }

        for(int i=0;i<height - thirdHeight;i+=lineSpacing) {
            canvas.drawText(digitRandom.nextInt(9) + "" ,centerX - unit,i,digitPaint);
        }

        for(int i=0;i<height - seventhHeight;i+=lineSpacing) {
            canvas.drawText(digitRandom.nextInt(9) + "" ,centerX + lineSpacing - halfUnit,i,digitPaint);
        }

        for(int i=0;i<height - quarterHeight;i+=lineSpacing) {
            // Mirrors the thirdX column from the right: 1080 - 360 - 60 = 660 at width 1080.
            canvas.drawText(digitRandom.nextInt(9) + "" ,width - thirdX - lineSpacing,i,digitPaint);
        }

        // The bound is halfHeight minus one step, so at 1920 high this column draws 15 digits, at
        // y 0 through 840.
        for(int i=0;i<halfHeight - lineSpacing;i+=lineSpacing) {
            canvas.drawText(digitRandom.nextInt(9) + "" ,width - thirdX + halfUnit,i,digitPaint);
        }

        for(int i=0;i<height - quarterHeight;i+=lineSpacing) {
            canvas.drawText(digitRandom.nextInt(9) + "" ,width - quarterX,i,digitPaint);
        }
        for(int i=0;i<height - sixthHeight;i+=lineSpacing) {
            // At width 1080 this column sits at 1080 - 154 - 30 - 15 = 881.
            canvas.drawText(digitRandom.nextInt(9) + "" ,width - seventhX - unit - halfUnit,i,digitPaint);
        }
        for(int i=0;i<height - thirdHeight;i+=lineSpacing) {
            canvas.drawText(digitRandom.nextInt(9) + "" ,width - seventhX + halfUnit,i,digitPaint);
        }
        for(int i=0;i<height - fifthHeight;i+=lineSpacing) {
            canvas.drawText(digitRandom.nextInt(9) + "" ,width - tinyX,i,digitPaint);
        }

        // Integer division gives a stroke width of 10 at width 1080. The width, colour and path
        // effect are set again on every draw because the steps below change them.
        strokePaint.setStrokeWidth(width / 100);
        strokePaint.setColor(Color.parseColor(colors[2]));
        strokePaint.setPathEffect(roundCorner);
        strokePath.reset();

        //left outline

        strokePath.moveTo(width * 35 / 100, height * 56 / 100);
        // Points are computed as width*N/100 in int arithmetic, multiplying first. At 1080x1920,
        // (35%, 64%) is (378, 1228). Dividing first, as width/100*35, would give 350 instead.
        strokePath.lineTo(width * 35 / 100, height * 64 / 100);
        strokePath.lineTo(width * 15 / 100, height * 64 / 100);
        strokePath.lineTo(width * 14 / 100,height * 56 / 100);
        // The oval spans x 64 to 248 and y 825 to 1075 at 1080x1920.
        arcRect.set(width * 6 / 100, height * 43 / 100,width * 23 / 100, height * 56 / 100);
        // Android measures angles clockwise from three o'clock. Starting at 90 (the oval's bottom)
        // and sweeping 180 passes through its left side to its top, so the curve bulges left.
        // Passing true begins a new contour at the arc's start instead of joining it with a line
        // from the current point.
        strokePath.arcTo(arcRect, 90, 180, true);
        strokePath.lineTo(width * 14 / 100, height * 43 / 100);
        strokePath.lineTo(width * 15 / 100,height * 35 / 100);
        strokePath.lineTo(width * 35 / 100, height * 35 / 100);
        strokePath.lineTo(width * 35 / 100, height * 43 / 100);
        // roundCorner replaces each sharp corner of this outline with a curve of radius up to 108
        // pixels at width 1080.
        canvas.drawPath(strokePath, strokePaint);

        strokePaint.setPathEffect(softCorner);
        strokePath.reset();
        strokePath.moveTo(width * 29 / 100, height * 50 / 100);
        // The vertical inset is taken from the width, not the height: at 1080x1920 this is 1228 -
        // 64 = 1164.
        strokePath.lineTo(width * 29 / 100, height * 64 / 100 - width * 6 / 100);
        strokePath.lineTo(width * 21 / 100, height * 64 / 100- width * 6 / 100);
        strokePath.lineTo(width * 20 / 100, height * 52 / 100);
        canvas.drawPath(strokePath, strokePaint);

        canvas.drawLine(width * 20 / 100, height * 52 / 100, width * 15 / 100, height * 52 / 100, strokePaint);
        arcRect.set(width * 12 / 100, height * 47 / 100,width * 20 / 100, height * 52 / 100);
        // With useCenter false only the curve is drawn, not a wedge. The curve runs from the
        // bottom through the left to the top of the oval and links the two short lines at 52% and
        // 47% height.
        canvas.drawArc(arcRect, 90, 180, false, strokePaint);
        canvas.drawLine(width * 20 / 100, height * 47 / 100, width * 15 / 100, height * 47 / 100, strokePaint);

        strokePath.reset();
        strokePath.moveTo(width * 20 / 100, height * 47 / 100);
        // Mirrors the inset above: 672 + 64 = 736 at 1080x1920.
        strokePath.lineTo(width * 21 / 100, height * 35 / 100 + width * 6 / 100);
        strokePath.lineTo(width * 29 / 100, height * 35 / 100 + width * 6 / 100);
        strokePath.lineTo(width * 29 / 100, height * 50 / 100);
        canvas.drawPath(strokePath, strokePaint);

        //right outline
        strokePaint.setPathEffect(null);
        // The path effect is cleared first, so the three segments of the right outline keep their
        // sharp corners.
        strokePath.reset();
        // x is 367 + 5 = 372 at width 1080, the same x where the bottom edge ends, so the top and
        // bottom edges of the right outline start level.
        strokePath.moveTo(width * 34 / 100 + width / 200, height * 43 / 100);
        strokePath.lineTo(width * 80 / 100, height * 43 / 100);
        strokePath.lineTo(width * 91 / 100, height * 50 / 100);
        strokePath.lineTo(width * 81 / 100,height * 55 / 100);
        canvas.drawPath(strokePath, strokePaint);

        // The zigzag starts at the point where the previous path ended, but as a separate path so
        // it can use its own corner effect.
        strokePaint.setPathEffect(sharpCorner);
        strokePath.reset();
        strokePath.moveTo(width * 81 / 100, height * 55 / 100);
        strokePath.lineTo(width * 79 / 100, height * 53 /100);
        strokePath.lineTo(width * 75 / 100, height * 56 / 100);
        strokePath.lineTo(width * 69 / 100, height * 52 / 100);
        strokePath.lineTo(width * 65 / 100, height * 56 / 100);
        strokePath.lineTo(width * 61 / 100, height * 52 / 100);
        canvas.drawPath(strokePath, strokePaint);

        // Each short level gap between zigzag pieces is a plain drawLine.
        canvas.drawLine(width * 61 / 100, height * 52 / 100, width * 59 / 100, height * 52 / 100, strokePaint);

        strokePath.reset();
        strokePath.moveTo(width * 59 / 100, height * 52 / 100);
        strokePath.lineTo(width * 55 / 100, height * 56 / 100);
        strokePath.lineTo(width * 51 / 100, height * 52 / 100);
        canvas.drawPath(strokePath, strokePaint);

        canvas.drawLine(width * 51 / 100, height * 52 / 100, width * 47 / 100, height * 52 / 100, strokePaint);

        strokePath.reset();
        strokePath.moveTo(width * 47 / 100, height * 52 / 100);
        strokePath.lineTo(width * 44 / 100, height * 56 / 100);
        canvas.drawPath(strokePath, strokePaint);

        // The bottom edge ends back at x 372, under the start of the top edge.
        canvas.drawLine(width * 44 / 100, height * 56 / 100, width * 34 / 100 + width / 200
                , height * 56 / 100, strokePaint);

        //glowing lines towards the edges
        strokePaint.setPathEffect(null);
        // Thinner glow strokes, width/175, which is 6 at width 1080. The mask filter stays on
        // through every glow line until it is cleared before the dots.
        strokePaint.setStrokeWidth(width / 175);
        strokePaint.setMaskFilter(glowFilter);
        // These two lines run from the right tip of the outline out to the right screen edge.
        canvas.drawLine(width * 91 / 100, height * 50 / 100, width, height * 50 / 100, strokePaint);
        canvas.drawLine(width * 87 / 100, height * 52 / 100, width, height * 60 / 100, strokePaint);
        strokePath.reset();

        strokePath.moveTo(width * 81 / 100, height * 55 / 100);
        strokePath.lineTo(width * 89 / 100, height * 65 / 100);
        // This path and the lines below converge on the bottom centre of the screen, (540, 1920)
        // at 1080x1920.
        strokePath.lineTo(width / 2, height);
        canvas.drawPath(strokePath, strokePaint);

        canvas.drawLine(width * 75 / 100, height * 55 / 100, width / 2, height, strokePaint);
        canvas.drawLine(width * 65 / 100, height * 55 / 100, width / 2, height, strokePaint);
        canvas.drawLine(width * 49 / 100, height * 52 / 100, width / 2, height, strokePaint);
        canvas.drawLine(width * 34 / 100, height * 62 / 100, width / 2, height, strokePaint);
        canvas.drawLine(width * 24 / 100, height * 64 / 100, width / 2, height, strokePaint);

        strokePath.reset();
        strokePath.moveTo(width * 15 / 100, height * 62 / 100);
        strokePath.lineTo(width * 7 / 100, height * 65 / 100);
        strokePath.lineTo(width / 2, height);
        canvas.drawPath(strokePath, strokePaint);

        // These lines fan out to the left screen edge, at x 0.
        canvas.drawLine(width * 14 / 100, height * 57 / 100, 0, height * 64 / 100, strokePaint);
        canvas.drawLine(width * 8 / 100, height * 54 / 100, 0, height * 59 / 100, strokePaint);
        canvas.drawLine(width * 8 / 100, height * 46 / 100, 0, height * 41 / 100, strokePaint);
        canvas.drawLine(width * 6 / 100, height * 50 / 100, 0, height * 50 / 100, strokePaint);

        strokePath.reset();
        strokePath.moveTo(width * 15 / 100, height * 37 / 100);
        strokePath.lineTo(width * 7 / 100, height * 34 / 100);
        // The upper fan mirrors the lower one and converges on the top centre, (540, 0).
        strokePath.lineTo(width / 2, 0);
        canvas.drawPath(strokePath, strokePaint);

        canvas.drawLine(width * 14 / 100, height * 42 / 100, 0, height * 37 / 100, strokePaint);
        canvas.drawLine(width * 75 / 100, height * 43 / 100, width / 2, 0, strokePaint);
        canvas.drawLine(width * 65 / 100, height * 43 / 100, width / 2, 0, strokePaint);
        canvas.drawLine(width * 49 / 100, height * 43 / 100, width / 2, 0, strokePaint);
        canvas.drawLine(width * 34 / 100, height * 37 / 100, width / 2, 0, strokePaint);
        canvas.drawLine(width * 24 / 100, height * 35 / 100, width / 2, 0, strokePaint);
        // This line reaches the right edge, and the final path below also ends at the top centre.
        canvas.drawLine(width * 87 / 100, height * 47 / 100, width, height * 39 / 100, strokePaint);

        strokePath.reset();
        strokePath.moveTo(width * 80 / 100, height * 43 / 100);
        strokePath.lineTo(width * 89 / 100, height * 34 / 100);
        strokePath.lineTo(width / 2, 0);
        canvas.drawPath(strokePath, strokePaint);

        //dots where the lines start
        strokePaint.setMaskFilter(null);
        // The mask filter is cleared first, so the dots are drawn sharp. They come after the glow
        // lines so that each dot covers the line start beneath it.
        strokePaint.setStyle(Paint.Style.FILL);
        // The dot radius is width*2/100, which is 21 at width 1080.
        canvas.drawCircle(width * 80 / 100, height * 43 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 75 / 100, height * 43 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 65 / 100, height * 43 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 49 / 100, height * 43 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 34 / 100, height * 37 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 24 / 100, height * 35 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 87 / 100, height * 47 / 100, width * 2 / 100, strokePaint);

        canvas.drawCircle(width * 14 / 100, height * 42 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 6 / 100, height * 50 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 8 / 100, height * 46 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 8 / 100, height * 54 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 14 / 100, height * 57 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 15 / 100, height * 62 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 24 / 100, height * 64 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 65 / 100, height * 55 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 75 / 100, height * 55 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 34 / 100, height * 62 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 81 / 100, height * 55 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 87 / 100, height * 52 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 91 / 100, height * 50 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 49 / 100, height * 52 / 100, width * 2 / 100, strokePaint);
        canvas.drawCircle(width * 15 / 100, height * 37 / 100, width * 2 / 100, strokePaint);

        //thin inner traces
        strokePaint.setStyle(Paint.Style.STROKE);
        // At width 1080 the trace width is 5. The path effect is still null from the glow section
        // and the mask filter from the dots, so these traces are drawn sharp-cornered and without
        // blur.
        strokePaint.setStrokeWidth(width / 200);

        strokePath.reset();
        // Each trace is an open polyline inside the right outline between roughly 40% and 86% of
        // the width. The dots drawn afterwards sit on its end points.
        strokePath.moveTo(width * 86 / 100, height * 50 / 100);
        strokePath.lineTo(width * 80 / 100, height * 47 / 100);
        strokePath.lineTo(width * 70 / 100, height * 47 / 100);
        canvas.drawPath(strokePath, strokePaint);

        canvas.drawLine(width * 77 / 100, height * 45 / 100, width * 67 / 100, height * 45 / 100, strokePaint);

        canvas.drawLine(width * 83 / 100, height * 50 / 100, width * 75 / 100, height * 53 / 100, strokePaint);

        canvas.drawLine(width * 80 / 100, height * 49 / 100, width * 72 / 100, height * 52 / 100, strokePaint);

        canvas.drawLine(width * 77 / 100, height * 48 / 100, width * 69 / 100, height * 51 / 100, strokePaint);

        // These longer traces run leftward toward the left outline and end near 33% to 45% of the
        // width.
        strokePath.reset();
        strokePath.moveTo(width * 70 / 100, height * 46 / 100);
        strokePath.lineTo(width * 60 / 100, height * 46 / 100);
        strokePath.lineTo(width * 55 / 100, height * 44 / 100);
        strokePath.lineTo(width * 45 / 100, height * 44 / 100);
        canvas.drawPath(strokePath, strokePaint);

        strokePath.reset();
        strokePath.moveTo(width * 65 / 100, height * 48 / 100);
        strokePath.lineTo(width * 55 / 100, height * 48 / 100);
        strokePath.lineTo(width * 50 / 100, height * 50 / 100);
        strokePath.lineTo(width * 40 / 100, height * 50 / 100);
        canvas.drawPath(strokePath, strokePaint);

        strokePath.reset();
        strokePath.moveTo(width * 54 / 100, height * 50 / 100);
        strokePath.lineTo(width * 62 / 100, height * 50 / 100);
        strokePath.lineTo(width * 66 / 100, height * 52 /100);
        canvas.drawPath(strokePath, strokePaint);

        strokePath.reset();
        strokePath.moveTo(width * 48 / 100, height * 46 / 100);
        strokePath.lineTo(width * 35 / 100, height * 46 / 100);
        strokePath.lineTo(width * 33 / 100, height * 44 / 100);
        canvas.drawPath(strokePath, strokePaint);

        strokePath.reset();
        strokePath.moveTo(width * 48 / 100, height * 47 / 100);
        strokePath.lineTo(width * 35 / 100, height * 47 / 100);
        strokePath.lineTo(width * 33 / 100, height * 49 /100);
        canvas.drawPath(strokePath, strokePaint);

        strokePath.reset();
        strokePath.moveTo(width * 45 / 100, height * 52 / 100);
        strokePath.lineTo(width * 35 / 100, height * 52 / 100);
        strokePath.lineTo(width * 33 / 100, height * 50 /100);
        canvas.drawPath(strokePath, strokePaint);

        strokePath.reset();
        strokePath.moveTo(width * 45 / 100, height * 53 / 100);
        strokePath.lineTo(width * 35 / 100, height * 53 / 100);
        strokePath.lineTo(width * 33 / 100, height * 55 /100);
        canvas.drawPath(strokePath, strokePaint);

        strokePath.reset();
        strokePath.moveTo(width * 52 / 100, height * 46 / 100);
        strokePath.lineTo(width * 48 / 100, height * 48 / 100);
        strokePath.lineTo(width * 40 / 100, height * 48 / 100);
        canvas.drawPath(strokePath, strokePaint);

        //dots at the ends of the inner traces
        strokePaint.setStyle(Paint.Style.FILL);
        // The end dots use radius width/100, 10 at width 1080, half the size of the outline dots.
        // They are drawn last, so they sit on top of every trace.
        canvas.drawCircle(width * 86 / 100, height * 50 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 70 / 100, height * 47 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 77 / 100, height * 45 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 67 / 100, height * 45 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 83 / 100, height * 50 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 75 / 100, height * 53 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 80 / 100, height * 49 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 72 / 100, height * 52 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 77 / 100, height * 48 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 69 / 100, height * 51 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 70 / 100, height * 46 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 45 / 100, height * 44 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 65 / 100, height * 48 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 40 / 100, height * 50 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 54 / 100, height * 50 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 66 / 100, height * 52 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 48 / 100, height * 46 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 33 / 100, height * 44 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 48 / 100, height * 47 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 33 / 100, height * 49 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 45 / 100, height * 52 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 33 / 100, height * 50 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 45 / 100, height * 53 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 33 / 100, height * 55 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 52 / 100, height * 46 / 100, width / 100, strokePaint);
        canvas.drawCircle(width * 40 / 100, height * 48 / 100, width / 100, strokePaint);
    }
}
