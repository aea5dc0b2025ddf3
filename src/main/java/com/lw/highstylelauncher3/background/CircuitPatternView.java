/*
 * Paints a fixed backdrop of ten thin translucent triangles and twelve dots over black, all sized
 * from the width and height given to the constructor. The constructor picks one colour string and
 * works out every coordinate in advance. onDraw parses that colour into the paint, adds the
 * triangles to two paths and fills them, then draws the dots. The picture is mirror-symmetric
 * about the vertical centre, to within a pixel when the width is odd, because midX is truncated.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class CircuitPatternView extends BaseCanvasView {

    /**
     * Holds one colour string, and only element 0 is read. It is parsed in onDraw, so an invalid
     * string shows up there as an IllegalArgumentException from Color.parseColor, not in the
     * constructor.
     */
    String[] colorSpec;

    float width;
    float height;
    /**
     * Base length, a 35th of the width; inset, gap and span are 2, 4 and 6 units. For w = 1080,
     * unit = 30 (1080 / 35 truncated), which gives inset 60, gap 120 and span 180.
     */
    float unit;
    float inset;
    float gap;
    float span;

    /**
     * This halves a float, so an odd unit keeps its half: w = 1100 gives unit 31 and a radius of
     * 15.5.
     */
    float dotRadius;

    /**
     * width - thirdX gives the mirrored position on the right. For h = 1920 the vertical fractions
     * come out as midY 960, quarterY 480, then 274 (1920 / 7 truncated), 240, 192 and 160.
     */
    float midX;
    float thirdX;
    float midY;
    float quarterY;

    float seventhY;
    float eighthY;
    float tenthY;
    float twelfthY;

    Paint strokePaint;
    Paint fillPaint;

    Path leftPath;
    Path rightPath;

    public CircuitPatternView(Context context, int w, int h, int displayStyle, String customColor) {
        super(context);
        // supportsCustomColor() is true here, so this branch runs exactly when displayStyle is -1
        // and a colour is given. "#33" fills the alpha byte of the #AARRGGBB form, so customColor
        // must be six hex digits for the parse in onDraw to succeed.
        if (supportsCustomColor() && displayStyle == -1 && customColor != null) {
            colorSpec = new String[]{"#33" + customColor};
        } else {
            List<String[]> presets = getPossibleColorList();
            // Any displayStyle outside the 20 presets falls back to the first preset, including -1
            // with a null colour.
            if (presets != null && displayStyle >= 0 && displayStyle < presets.size()) {
                colorSpec = presets.get(displayStyle);
            } else {
                colorSpec = presets.get(0);
            }
        }

        width = w;
        height = h;

        // The proportions below are taken with integer division of the view size.
        unit = w / 35;
        inset = 2 * unit;
        gap = 4 * unit;
        span = 6 * unit;
        dotRadius = unit / 2;

        midX = w / 2;
        thirdX = w / 3;
        midY = h / 2;
        quarterY = h / 4;

        seventhY = h / 7;
        eighthY = h / 8;
        tenthY = h / 10;
        twelfthY = h / 12;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        leftPath = new Path();
        rightPath = new Path();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call; the index of each entry is the displayStyle the
        // constructor matches against it, and every entry has alpha 0x26.
        List<String[]> coloredList = new LinkedList<String[]>();
        coloredList.add(new String[]{"#26FFCD02"});
        coloredList.add(new String[]{"#26FF0000"});
        coloredList.add(new String[]{"#260BD318"});
        coloredList.add(new String[]{"#2687CEFA"});
        coloredList.add(new String[]{"#2601FDD7"});
        coloredList.add(new String[]{"#26FF2D55"});
        coloredList.add(new String[]{"#26C86EDF"});
        coloredList.add(new String[]{"#26808000"});
        coloredList.add(new String[]{"#26F0A30A"});
        coloredList.add(new String[]{"#26A04000"});
        coloredList.add(new String[]{"#26CCCCCC"});
        coloredList.add(new String[]{"#2676608A"});
        coloredList.add(new String[]{"#2687794E"});
        coloredList.add(new String[]{"#26D80073"});
        coloredList.add(new String[]{"#266D8764"});
        coloredList.add(new String[]{"#26825A2C"});
        coloredList.add(new String[]{"#264d79ff"});
        coloredList.add(new String[]{"#26ff6600"});
        coloredList.add(new String[]{"#266A00FF"});
        coloredList.add(new String[]{"#261BA1E2"});
        return coloredList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black goes down first, so the translucent shapes drawn after it blend against black.
        canvas.drawColor(Color.BLACK);
        strokePaint.setDither(true);
        strokePaint.setColor(Color.parseColor(colorSpec[0]));
        strokePaint.setStrokeWidth(2);
        strokePaint.setStyle(Paint.Style.STROKE);
        // set copies all of strokePaint's settings, including anti-aliasing and dither, so the
        // overrides below must come after it; every shape is drawn with fillPaint.
        fillPaint.set(strokePaint);
        fillPaint.setColor(Color.parseColor(colorSpec[0]));
        fillPaint.setStrokeWidth(10);
        fillPaint.setStyle(Paint.Style.FILL);

        // Each block moves to a start vertex, draws lines to two nearby points and returns to the
        // start, making one triangle. This one has a base 2 units wide; at 1080 x 1920 its
        // vertices are (60,60), (480,720) and (420,720).
        leftPath.moveTo(inset, inset);
        leftPath.lineTo(midX - inset, midY - eighthY);
        leftPath.lineTo(midX - gap, midY - eighthY);
        leftPath.lineTo(inset, inset);

        leftPath.moveTo(thirdX, inset);
        leftPath.lineTo(width, midY + inset);
        leftPath.lineTo(width, midY + span);
        leftPath.lineTo(thirdX, inset);

        leftPath.moveTo(inset, height - quarterY);
        leftPath.lineTo(thirdX, midY + tenthY);
        leftPath.lineTo(thirdX - inset, midY + tenthY - gap);
        leftPath.lineTo(inset, height - quarterY);

        // Mirrors the triangle above about the vertical centre while still in leftPath, so
        // rightPath mirrors only the other four.
        leftPath.moveTo(width - inset, height - quarterY);
        leftPath.lineTo(width - thirdX, midY + tenthY);
        leftPath.lineTo(width - thirdX + inset, midY + tenthY - gap);
        leftPath.lineTo(width - inset, height - quarterY);

        leftPath.moveTo(thirdX, height - inset);
        leftPath.lineTo(width, seventhY);
        leftPath.lineTo(width, seventhY + gap);
        leftPath.lineTo(thirdX, height - inset);

        leftPath.moveTo(inset, height - inset);
        leftPath.lineTo(width, midY + twelfthY);
        leftPath.lineTo(width, midY + twelfthY + gap);
        leftPath.lineTo(inset, height - inset);

        canvas.drawPath(leftPath, fillPaint);

        // Each triangle here repeats one from leftPath with x replaced by width - x.
        rightPath.moveTo(width - thirdX, inset);
        rightPath.lineTo(0, midY + inset);
        rightPath.lineTo(0, midY + span);
        rightPath.lineTo(width - thirdX, inset);

        rightPath.moveTo(width - inset, inset);
        rightPath.lineTo(midX + inset, midY - eighthY);
        rightPath.lineTo(midX + gap, midY - eighthY);
        rightPath.lineTo(width - inset, inset);

        rightPath.moveTo(width - thirdX, height - inset);
        rightPath.lineTo(0,  seventhY);
        rightPath.lineTo(0,  seventhY + gap);
        rightPath.lineTo(width - thirdX, height - inset);

        rightPath.moveTo(width - inset, height - inset);
        rightPath.lineTo(0,  midY + twelfthY);
        rightPath.lineTo(0, midY + twelfthY + gap);
        rightPath.lineTo(width - inset, height - inset);

        // The paths are drawn in separate calls with a translucent paint, so wherever a triangle
        // here crosses one from leftPath, that area is blended twice.
        canvas.drawPath(rightPath, fillPaint);

        // Ten of the dots sit on the ten triangle start vertices; the pair at quarterY from the
        // top marks no triangle.
        canvas.drawCircle(inset, inset, dotRadius, fillPaint);
        canvas.drawCircle(thirdX, inset, dotRadius, fillPaint);
        canvas.drawCircle(width - thirdX, inset, dotRadius, fillPaint);
        canvas.drawCircle(width - inset, inset, dotRadius, fillPaint);

        canvas.drawCircle(inset, quarterY, dotRadius, fillPaint);
        canvas.drawCircle(width - inset, quarterY, dotRadius, fillPaint);

        canvas.drawCircle(inset, height - quarterY, dotRadius, fillPaint);
        canvas.drawCircle(thirdX, height - inset, dotRadius, fillPaint);
        canvas.drawCircle(width - thirdX, height - inset, dotRadius, fillPaint);
        canvas.drawCircle(width - inset, height - quarterY, dotRadius, fillPaint);
        canvas.drawCircle(inset, height - inset, dotRadius, fillPaint);
        canvas.drawCircle(width - inset, height - inset, dotRadius, fillPaint);
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }
}
