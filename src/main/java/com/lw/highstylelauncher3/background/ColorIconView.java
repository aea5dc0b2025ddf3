/*
 * Paints a fixed pattern of translucent lines, branching traces and ringed dots in one colour over
 * a black fill. Every coordinate comes from the w and h passed to the constructor, not from the
 * view's laid-out size. The constructor picks the colour string, either a custom RGB value or an
 * entry of getPossibleColorList, and precomputes the size units from w. onDraw draws thick trunk
 * lines between eight hub points, calls the six glyph methods to add thinner traces around those
 * hubs, and then paints the hub rings over everything. All drawing shares one Path and one stroke
 * Paint whose style, width and path effect are reset step by step, so each step sets what it needs
 * just before it draws.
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

public class ColorIconView extends BaseCanvasView {

    /**
     * Scratch vertex used only inside onDraw. Every use assigns both coordinates before reading
     * them, so values left from an earlier draw never matter.
     */
    private int pointX;
    private int pointY;

    /**
     * Small size unit for pad radii, trace widths and short offsets: w = 700 gives 20. A width
     * below 35 makes it 0, and every size derived from it collapses to zero.
     */
    private final int strokeUnit;
    /**
     * Fixed at construction, and the drawing code reads only these fields, so a later change in
     * the view's size does not rescale the pattern.
     */
    private final int width;
    private final int height;
    /**
     * Half of width and height, truncated by integer division: 700 × 1400 gives centre (350, 700).
     */
    private final int centerX;
    private final int centerY;

    /**
     * Larger unit for trace lengths and hub radii: 700 / 8 = 87.5, truncated to 87. It depends
     * only on width, so vertical offsets scale with width while the anchor points scale with
     * height; a tall view spreads the anchors but keeps the traces short.
     */
    private final int unitSize;

    /**
     * The only coloured paint. Its style and width are changed before almost every draw call, and
     * the glyph methods leave it in FILL style.
     */
    private final Paint strokePaint;
    /**
     * Opaque black. It is painted under each translucent coloured disc so lines beneath do not
     * show through it, and again at a smaller radius on top to hollow the disc into a ring.
     */
    private final Paint shadowPaint;
    /**
     * One Path reused for every trace; each new trace starts with reset() so earlier segments are
     * not stroked again.
     */
    private final Path path;

    /**
     * Rounds polyline bends with radius 2 × strokeUnit (40 px when w = 700). It is applied only to
     * the trunk lines in onDraw.
     */
    private final CornerPathEffect cornerEffect;

    /**
     * Only element 0 is read; it must be a #AARRGGBB string that Color.parseColor accepts, and it
     * is parsed again in every onDraw.
     */
    private final String[] colorValues;

    public ColorIconView(final Context c, int w, int h, int colorIndex, String extraColor) {
        super(c);

        // A colorIndex of -1 plus a non-null extraColor selects the custom colour. "#33" is
        // the alpha byte, 0x33 = 51/255, about 20% opacity. extraColor must therefore be exactly
        // six hex RGB digits to form #AARRGGBB; anything else makes Color.parseColor below throw
        // IllegalArgumentException during construction.
        if (supportsCustomColor() && colorIndex == -1 && extraColor != null) {
            colorValues = new String[]{"#33" + extraColor};

        } else {
            // A colorIndex outside 0..size-1, for example 25 with the 20 built-in entries, or -1
            // with a null extraColor, falls back to the first entry.
            List<String[]> list = getPossibleColorList();
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                colorValues = list.get(colorIndex);
            } else {
                colorValues = list.get(0);
            }
        }
        // Worked numbers used below for w = 700, h = 1400: strokeUnit 20, centre (350, 700),
        // unitSize 87.
        width = w;
        height = h;

        strokeUnit = w / 35;
        centerX = w / 2;
        centerY = h / 2;

        unitSize = w / 8;

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.BLACK);

        path = new Path();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Width and style set here are overridden in onDraw before anything is drawn. The ROUND
        // join and cap are never changed afterwards, so every trace end and bend stays rounded.
        strokePaint.setStrokeWidth(2.2f);
        // Parsing here makes a malformed custom colour fail when the view is built, not later in
        // the middle of a draw.
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        cornerEffect = new CornerPathEffect(strokeUnit * 2);
    }

    /**
     * Draws traces around the bottom-left hub at (w/4, 3h/4), which onDraw later covers with a
     * ring of radius unitSize × 5/4. Each trace resets the path, strokes a polyline, then paints
     * an end pad. The roots lie near or inside that ring, for example (startX − u/4, startY + u)
     * is about 1.03u from the centre against a 1.25u radius, so the ring drawn afterwards hides
     * where they begin.
     */
    private void drawFirstGlyph(final Canvas canvas) {

        final int startX = width / 4;
        final int startY = height * 3 / 4;

        path.reset();

        path.moveTo(startX - unitSize / 4, startY + unitSize);
        path.lineTo(startX - unitSize, startY + unitSize * 3 / 2);
        path.lineTo((startX - unitSize), startY + unitSize * 5 / 2);

        strokePaint.setStyle(Paint.Style.STROKE);

        // Integer division sets the line width: strokeUnit 20 gives 10 px here and 5 px for the
        // strokeUnit / 4 traces below.
        strokePaint.setStrokeWidth(strokeUnit / 2);
        canvas.drawPath(path, strokePaint);

        // FILL is needed for solid pads. Every later trace switches back to STROKE first;
        // otherwise drawPath would fill the polyline as an area.
        strokePaint.setStyle(Paint.Style.FILL);

        // Three-disc pad. Black clears the lines underneath, the translucent colour tints that
        // area, and a black disc at 3/4 of the radius leaves a ring strokeUnit / 4 wide (radius 20
        // with inner 15 leaves 5 px).
        canvas.drawCircle(startX - unitSize, startY + unitSize * 5 / 2, strokeUnit, shadowPaint);
        canvas.drawCircle((startX - unitSize), (startY + unitSize * 5 / 2), strokeUnit, strokePaint);

        canvas.drawCircle(startX - unitSize, startY + unitSize * 5 / 2, strokeUnit * 3 / 4, shadowPaint);

        path.reset();
        path.moveTo(startX + unitSize / 4, startY + unitSize);
        path.lineTo(startX + unitSize, startY + unitSize * 3 / 2);
        path.lineTo(startX + unitSize, startY + unitSize * 2);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 2);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(startX + unitSize, startY + unitSize * 2, strokeUnit, shadowPaint);
        canvas.drawCircle((startX + unitSize), (startY + unitSize * 2), strokeUnit, strokePaint);
        canvas.drawCircle(startX + unitSize, startY + unitSize * 2, strokeUnit * 3 / 4, shadowPaint);

        path.reset();
        // Starts at the same point as the previous trace, so the two read as a fork leaving the
        // hub together.
        path.moveTo(startX + unitSize / 4, startY + unitSize);
        path.lineTo(startX + unitSize / 4, startY + unitSize * 5 / 4);
        path.lineTo(startX + unitSize / 2, startY + unitSize * 3 / 2);
        path.lineTo(startX + unitSize / 2, startY + unitSize * 2);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        // Only two discs here, so this end is a solid tinted dot rather than a ring.
        canvas.drawCircle(startX + unitSize / 2, startY + unitSize * 2, strokeUnit / 2, shadowPaint);
        canvas.drawCircle((startX + unitSize / 2), (startY + unitSize * 2), strokeUnit / 2, strokePaint);

        path.reset();
        path.moveTo(startX, startY + unitSize);
        path.lineTo(startX, startY + unitSize * 2);
        path.lineTo(startX + unitSize / 2, startY + unitSize * 5 / 2);
        path.lineTo(startX + unitSize / 2, startY + unitSize * 3);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(startX + unitSize / 2, startY + unitSize * 3, strokeUnit / 2, shadowPaint);
        canvas.drawCircle((startX + unitSize / 2), (startY + unitSize * 3), strokeUnit / 2, strokePaint);
        canvas.drawCircle(startX + unitSize / 2, startY + unitSize * 3, strokeUnit / 3, shadowPaint);

        path.reset();
        path.moveTo(startX - unitSize / 3, startY + unitSize);
        path.lineTo(startX - unitSize / 3, startY + unitSize * 3 / 2);
        path.lineTo((startX - unitSize / 3) - strokeUnit, startY + unitSize * 3 / 2 + strokeUnit);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((startX - unitSize / 3) - strokeUnit, startY + unitSize * 3 / 2 + strokeUnit, strokeUnit / 2, shadowPaint);
        canvas.drawCircle((startX - unitSize / 3) - strokeUnit, startY + unitSize * 3 / 2 + strokeUnit, strokeUnit / 2, strokePaint);

        path.reset();
        // Negative offsets send these traces above the hub. The last one rises furthest: its pad
        // sits at startY − 4u − 3 × strokeUnit = 1050 − 348 − 60 = 642 for the worked size.
        path.moveTo(startX - unitSize * 3 / 4, startY - unitSize);
        path.lineTo(startX - unitSize * 3 / 4, startY - unitSize * 3 / 2);
        path.lineTo((startX - unitSize * 3 / 4) - strokeUnit * 2, startY - unitSize * 3 / 2 - strokeUnit * 2);
        path.lineTo((startX - unitSize * 3 / 2), startY - unitSize * 3 / 2 - strokeUnit * 2);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 3);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(startX - unitSize * 3 / 2, startY - unitSize * 3 / 2 - strokeUnit * 2, strokeUnit * 3 / 4, shadowPaint);
        canvas.drawCircle((startX - unitSize * 3 / 2), (startY - unitSize * 3 / 2) - strokeUnit * 2, strokeUnit * 3 / 4, strokePaint);
        canvas.drawCircle(startX - unitSize * 3 / 2, startY - unitSize * 3 / 2 - strokeUnit * 2, strokeUnit / 2, shadowPaint);

        path.reset();
        path.moveTo(startX - unitSize / 2, startY - unitSize);
        path.lineTo(startX - unitSize / 2, startY - unitSize * 2);
        path.lineTo((startX - unitSize / 2) - strokeUnit * 2, startY - unitSize * 2 - strokeUnit * 2);
        path.lineTo((startX - unitSize / 2) - strokeUnit * 2, (startY - unitSize * 7 / 2));

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((startX - unitSize / 2) - strokeUnit * 2, (startY - unitSize * 7 / 2), strokeUnit / 2, shadowPaint);
        canvas.drawCircle((startX - unitSize / 2) - strokeUnit * 2, (startY - unitSize * 7 / 2), strokeUnit / 2, strokePaint);

        path.reset();
        path.moveTo(startX - unitSize / 8, startY - unitSize);
        path.lineTo(startX - unitSize / 8, startY - unitSize * 2 - strokeUnit);
        path.lineTo((startX - unitSize / 8) + strokeUnit, startY - unitSize * 2 - strokeUnit * 2);
        path.lineTo((startX - unitSize / 8) + strokeUnit, startY - unitSize * 4);
        path.lineTo((startX - unitSize / 8) - strokeUnit * 2, startY - unitSize * 4 - strokeUnit * 3);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 2);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((startX - unitSize / 8 - strokeUnit * 2), (startY - unitSize * 4) - strokeUnit * 3, strokeUnit, shadowPaint);
        canvas.drawCircle((startX - unitSize / 8 - strokeUnit * 2), (startY - unitSize * 4) - strokeUnit * 3, strokeUnit, strokePaint);
        canvas.drawCircle(startX - unitSize / 8 - strokeUnit * 2, (startY - unitSize * 4) - strokeUnit * 3, strokeUnit * 3 / 4, shadowPaint);

    }

    /**
     * Centred at (centerX, centerY + h/20), w/15 to the right of the hub that onDraw draws at
     * centerX − w/15. For the worked size, the first root (333, 837) lies 73 px from hub (304,
     * 770), inside its 87 px radius.
     */
    private void drawSecondGlyph(final Canvas canvas) {

        final int cx = centerX;
        final int cy = centerY + height / 20;

        path.reset();
        path.moveTo(cx - unitSize / 5, cy + unitSize - strokeUnit);
        path.lineTo(cx - unitSize / 2, cy + unitSize * 3 / 2 - strokeUnit);
        path.lineTo((cx - unitSize / 2), cy + unitSize * 2);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle((cx - unitSize / 2), (cy + unitSize * 2), strokeUnit / 2, shadowPaint);
        canvas.drawCircle((cx - unitSize / 2), (cy + unitSize * 2), strokeUnit / 2, strokePaint);

        path.reset();
        path.moveTo(cx - unitSize / 5, cy + unitSize - strokeUnit);
        path.lineTo(cx + unitSize / 7, cy + unitSize * 5 / 4);
        // The polyline runs down to the pad at cy + 4u, doubles back to cy + 2u, and then heads
        // off diagonally, so one drawPath gives both the straight trace and its side branch, with
        // pads at both ends.
        path.lineTo(cx + unitSize / 7, cy + unitSize * 4);
        path.lineTo(cx + unitSize / 7, cy + unitSize * 2);
        path.lineTo(cx + unitSize / 7 + strokeUnit * 2, cy + unitSize * 2 + strokeUnit * 2);

        path.lineTo(cx + unitSize / 7 + strokeUnit * 2, cy + unitSize * 7 / 2);
        path.lineTo(cx + unitSize / 7 + strokeUnit * 4, cy + unitSize * 4);
        path.lineTo(cx + unitSize / 7 + strokeUnit * 4, cy + unitSize * 6);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + unitSize / 7, cy + unitSize * 4, strokeUnit / 2, shadowPaint);
        canvas.drawCircle((cx + unitSize / 7), (cy + unitSize * 4), strokeUnit / 2, strokePaint);

        // The branch ends at cy + 6u = 770 + 522 = 1292 for the worked size, still inside a 1400
        // px height.
        canvas.drawCircle(cx + unitSize / 7 + strokeUnit * 4, cy + unitSize * 6, strokeUnit, shadowPaint);
        canvas.drawCircle((cx + unitSize / 7) + strokeUnit * 4, (cy + unitSize * 6), strokeUnit, strokePaint);
        canvas.drawCircle(cx + unitSize / 7 + strokeUnit * 4, cy + unitSize * 6, strokeUnit * 3 / 4, shadowPaint);

    }

    /**
     * Traces around the hub at (centerX + w/5, centerY + h/8), (490, 875) for the worked size,
     * whose ring radius is unitSize × 2/3 = 58. The first root (473, 902) lies about 32 px from
     * the centre, so the ring covers it.
     */
    private void drawThirdGlyph(final Canvas canvas) {

        final int cx = centerX + width / 5;
        final int cy = centerY + height / 8;

        path.reset();
        path.moveTo(cx - unitSize / 5, cy + unitSize - strokeUnit * 3);
        path.lineTo(cx - unitSize / 5, cy + unitSize);
        path.lineTo(cx, cy + unitSize * 3 / 2 - strokeUnit);
        path.lineTo(cx, cy + unitSize * 2 - strokeUnit);
        path.lineTo(cx - unitSize / 5, cy + unitSize * 2);
        path.lineTo(cx - unitSize / 5, cy + unitSize * 3);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((cx - unitSize / 5), (cy + unitSize * 3), strokeUnit / 3, shadowPaint);
        canvas.drawCircle((cx - unitSize / 5), (cy + unitSize * 3), strokeUnit / 3, strokePaint);

        path.reset();
        path.moveTo(cx - unitSize / 5, cy + unitSize - strokeUnit * 4);
        path.lineTo(cx + unitSize / 4, cy + unitSize * 5 / 4 - strokeUnit);
        // Same down-and-back shape as in the second glyph: the line reaches the pad at cy + 4u,
        // returns to cy + 2u and branches from there.
        path.lineTo(cx + unitSize / 4, cy + unitSize * 4);
        path.lineTo(cx + unitSize / 4, cy + unitSize * 2);
        path.lineTo(cx + unitSize / 4 + strokeUnit * 2, cy + unitSize * 2 + strokeUnit * 2);

        path.lineTo(cx + unitSize / 4 + strokeUnit * 2, cy + unitSize * 7 / 2);
        path.lineTo(cx + unitSize / 4 + strokeUnit * 4, cy + unitSize * 4);
        path.lineTo(cx + unitSize / 4 + strokeUnit * 4, cy + unitSize * 5);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + unitSize / 4, cy + unitSize * 4, strokeUnit / 2, shadowPaint);
        canvas.drawCircle((cx + unitSize / 4), (cy + unitSize * 4), strokeUnit / 2, strokePaint);
        canvas.drawCircle(cx + unitSize / 4 + strokeUnit * 4, cy + unitSize * 5, strokeUnit, shadowPaint);
        canvas.drawCircle((cx + unitSize / 4) + strokeUnit * 4, (cy + unitSize * 5), strokeUnit, strokePaint);
        canvas.drawCircle(cx + unitSize / 4 + strokeUnit * 4, cy + unitSize * 5, strokeUnit * 3 / 4, shadowPaint);

        path.reset();
        path.moveTo(cx + unitSize / 8, cy + unitSize - strokeUnit * 4);
        path.lineTo(cx + unitSize, cy + unitSize * 5 / 4 - strokeUnit);
        path.lineTo(cx + unitSize, cy + unitSize * 3 / 2);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 2);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        // A three-disc ring pad, with an inner black disc of strokeUnit / 2, leaving a ring
        // strokeUnit / 4 wide.
        canvas.drawCircle(cx + unitSize, cy + unitSize * 3 / 2, strokeUnit * 3 / 4, shadowPaint);
        canvas.drawCircle((cx + unitSize), (cy + unitSize * 3 / 2), strokeUnit * 3 / 4, strokePaint);
        canvas.drawCircle((cx + unitSize), (cy + unitSize * 3 / 2), strokeUnit / 2, shadowPaint);

    }

    /**
     * Traces, mostly upward, from two hubs: (centerX − w/7, h/2 − h/10) and the hub at sX, sY
     * below, matching the positions onDraw uses. For the worked size the first hub is (250, 560).
     */
    private void drawFourthGlyph(final Canvas canvas) {

        final int cx = centerX - width / 7;
        final int cy = height / 2 - height / 10;

        path.reset();
        path.moveTo(cx - unitSize / 5, cy + unitSize / 8);
        path.lineTo(cx - unitSize * 3 / 2, cy + unitSize / 8);
        path.lineTo((cx - unitSize * 3 / 2) - strokeUnit * 2, (cy + unitSize / 8) - strokeUnit * 2);
        path.lineTo((cx - unitSize * 3 / 2) - strokeUnit * 2, cy - unitSize * 4);
        path.lineTo((cx - unitSize * 3 / 2) - strokeUnit * 4, (cy - unitSize * 4) - strokeUnit * 2);
        // This y is absolute, not relative to cy, so the trace ends unitSize / 2 (43 px) below the
        // top edge however tall the view is.
        path.lineTo((cx - unitSize * 3 / 2) - strokeUnit * 4, unitSize / 2);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 3);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(((cx - unitSize * 3 / 2) - strokeUnit * 4), unitSize / 2, strokeUnit / 2, shadowPaint);
        canvas.drawCircle((cx - unitSize * 3 / 2) - strokeUnit * 4, unitSize / 2, strokeUnit / 2, strokePaint);
        canvas.drawCircle((cx - unitSize * 3 / 2) - strokeUnit * 4, unitSize / 2, strokeUnit / 3, shadowPaint);

        path.reset();
        path.moveTo(cx + unitSize / 10, cy - unitSize / 2);
        path.lineTo(cx - unitSize / 4, cy - unitSize);
        path.lineTo(cx - unitSize / 4, cy - unitSize * 4);
        path.lineTo((cx - unitSize / 4) + strokeUnit * 4, (cy - unitSize * 4) - strokeUnit * 4);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 3);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(((cx - unitSize / 4) + strokeUnit * 4), (cy - unitSize * 4) - strokeUnit * 4, strokeUnit / 2, shadowPaint);
        canvas.drawCircle((cx - unitSize / 4) + strokeUnit * 4, (cy - unitSize * 4) - strokeUnit * 4, strokeUnit / 2, strokePaint);
        canvas.drawCircle((cx - unitSize / 4) + strokeUnit * 4, (cy - unitSize * 4) - strokeUnit * 4, strokeUnit / 3, shadowPaint);

        path.reset();


        path.moveTo(cx + unitSize / 4, cy - unitSize / 3);
        path.lineTo(cx + unitSize / 4, cy - unitSize * 3);
        path.lineTo((cx + unitSize / 4) + strokeUnit * 3, (cy - unitSize * 3) - strokeUnit * 3);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 3);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(((cx + unitSize / 4) + strokeUnit * 3), (cy - unitSize * 3) - strokeUnit * 3, strokeUnit / 2, shadowPaint);
        canvas.drawCircle(((cx + unitSize / 4) + strokeUnit * 3), (cy - unitSize * 3) - strokeUnit * 3, strokeUnit / 2, strokePaint);
        canvas.drawCircle(((cx + unitSize / 4) + strokeUnit * 3), (cy - unitSize * 3) - strokeUnit * 3, strokeUnit / 3, shadowPaint);

        path.reset();
        path.moveTo(cx + unitSize / 2, cy);
        path.lineTo(cx + unitSize, cy - unitSize / 3);
        path.lineTo(cx + unitSize, cy - unitSize);
        path.lineTo((cx + unitSize) - strokeUnit * 2, (cy - unitSize) - strokeUnit * 2);

        path.lineTo((cx + unitSize) - strokeUnit * 2, (cy - unitSize * 2));

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 3);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(((cx + unitSize) - strokeUnit * 2), (cy - unitSize * 2), strokeUnit * 3 / 4, shadowPaint);
        canvas.drawCircle(((cx + unitSize) - strokeUnit * 2), (cy - unitSize * 2), strokeUnit * 3 / 4, strokePaint);
        canvas.drawCircle(((cx + unitSize) - strokeUnit * 2), (cy - unitSize * 2), strokeUnit / 2, shadowPaint);

        // Same point as the smallest-but-one hub in onDraw: (155, 446) for the worked size.
        final int sX = centerX - width / 4 - strokeUnit;
        final int sY = height / 3 - strokeUnit;

        path.reset();
        path.moveTo(sX + unitSize / 4, sY - unitSize / 3);
        path.lineTo(sX + unitSize / 4, sY - unitSize * 3);
        path.lineTo((sX + unitSize / 4) - strokeUnit * 3, (sY - unitSize * 3) - strokeUnit * 3);
        // Absolute y again: this trace ends 3 × strokeUnit (60 px) from the top edge, whatever sY
        // is.
        path.lineTo((sX + unitSize / 4) - strokeUnit * 3, strokeUnit * 3);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 3);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(((sX + unitSize / 4) - strokeUnit * 3), strokeUnit * 3, strokeUnit * 3 / 4, shadowPaint);
        canvas.drawCircle(((sX + unitSize / 4) - strokeUnit * 3), strokeUnit * 3, strokeUnit * 3 / 4, strokePaint);
        canvas.drawCircle(((sX + unitSize / 4) - strokeUnit * 3), strokeUnit * 3, strokeUnit / 2, shadowPaint);

        path.reset();
        path.moveTo((sX - unitSize / 6), sY - unitSize / 3);
        path.lineTo((sX - unitSize / 6), sY - unitSize * 3);
        path.lineTo((sX - unitSize / 6) - strokeUnit * 3, (sY - unitSize * 3) - strokeUnit * 3);

        strokePaint.setStyle(Paint.Style.STROKE);
        // strokeUnit / 5 gives 4 px at the worked size; below strokeUnit 5 it truncates to 0.
        strokePaint.setStrokeWidth(strokeUnit / 5);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle((sX - unitSize / 6) - strokeUnit * 3, (sY - unitSize * 3) - strokeUnit * 3, strokeUnit * 3 / 4, shadowPaint);
        canvas.drawCircle((sX - unitSize / 6) - strokeUnit * 3, (sY - unitSize * 3) - strokeUnit * 3, strokeUnit * 3 / 4, strokePaint);
        canvas.drawCircle((sX - unitSize / 6) - strokeUnit * 3, (sY - unitSize * 3) - strokeUnit * 3, strokeUnit / 2, shadowPaint);

    }

    /**
     * Traces both below and above the hub at (2w/3, h/3 + h/15), (466, 559) for the worked size.
     */
    private void drawFifthGlyph(final Canvas canvas) {

        final int cx = width * 2 / 3;
        final int cy = height / 3 + height / 15;

        path.reset();
        path.moveTo(cx + unitSize / 8, cy + unitSize * 3 / 4);
        path.lineTo(cx - unitSize / 4, cy + unitSize * 3 / 2 - strokeUnit);
        path.lineTo((cx - unitSize / 4), cy + unitSize * 2);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 2);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((cx - unitSize / 4), (cy + unitSize * 2), strokeUnit * 3 / 4, shadowPaint);
        canvas.drawCircle((cx - unitSize / 4), (cy + unitSize * 2), strokeUnit * 3 / 4, strokePaint);
        canvas.drawCircle((cx - unitSize / 4), (cy + unitSize * 2), strokeUnit / 2, shadowPaint);

        path.reset();
        path.moveTo(cx + unitSize / 4, cy);
        path.lineTo(cx + unitSize, cy + unitSize / 2);
        path.lineTo((cx + unitSize), cy + unitSize);
        path.lineTo((cx + unitSize) + strokeUnit * 4, (cy + unitSize) + strokeUnit * 4);
        path.lineTo((cx + unitSize) + strokeUnit * 4, (cy + unitSize * 4));

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 3);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((cx + unitSize) + strokeUnit * 4, (cy + unitSize * 4), strokeUnit, shadowPaint);
        canvas.drawCircle((cx + unitSize) + strokeUnit * 4, (cy + unitSize * 4), strokeUnit, strokePaint);
        canvas.drawCircle((cx + unitSize) + strokeUnit * 4, (cy + unitSize * 4), strokeUnit * 3 / 4, shadowPaint);

        path.reset();
        path.moveTo(cx + unitSize / 4, cy + unitSize * 3 / 4);
        path.lineTo(cx + unitSize / 2, cy + unitSize * 5 / 4 - strokeUnit);
        path.lineTo((cx + unitSize / 2), cy + unitSize * 3 / 2 + strokeUnit * 3);
        path.lineTo((cx + unitSize / 2) - strokeUnit * 2, (cy + unitSize * 3 / 2) + strokeUnit * 5);

        // A second moveTo starts a separate contour at a point on the first one. Both are stroked
        // by the single drawPath below at strokeUnit / 6, which is 3 px for strokeUnit 20.
        path.moveTo((cx + unitSize / 2), cy + unitSize * 3 / 2);
        path.lineTo((cx + unitSize / 2) + strokeUnit * 2, (cy + unitSize * 3 / 2) + strokeUnit * 2);
        path.lineTo((cx + unitSize / 2) + strokeUnit * 2, (cy + unitSize * 3) - strokeUnit * 2);
        path.lineTo((cx + unitSize / 2) + strokeUnit * 4, cy + unitSize * 3);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 6);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle((cx + unitSize / 2) - strokeUnit * 2, (cy + unitSize * 3 / 2) + strokeUnit * 5, strokeUnit * 2 / 3, shadowPaint);
        canvas.drawCircle((cx + unitSize / 2) - strokeUnit * 2, (cy + unitSize * 3 / 2) + strokeUnit * 5, strokeUnit * 2 / 3, strokePaint);
        canvas.drawCircle((cx + unitSize / 2) - strokeUnit * 2, (cy + unitSize * 3 / 2) + strokeUnit * 5, strokeUnit / 2, shadowPaint);

        // The second contour's end gets a solid dot rather than a ring.
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((cx + unitSize / 2) + strokeUnit * 4, cy + unitSize * 3, strokeUnit * 2 / 3, shadowPaint);
        canvas.drawCircle((cx + unitSize / 2) + strokeUnit * 4, cy + unitSize * 3, strokeUnit * 2 / 3, strokePaint);

        path.reset();
        path.moveTo(cx - unitSize / 4, cy);
        path.lineTo(cx - unitSize, cy - unitSize / 2);
        path.lineTo(cx - unitSize, cy - unitSize * 5 / 2);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 2);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((cx - unitSize), (cy - unitSize * 5 / 2), strokeUnit * 2 / 3, shadowPaint);
        canvas.drawCircle((cx - unitSize), (cy - unitSize * 5 / 2), strokeUnit * 2 / 3, strokePaint);
        canvas.drawCircle((cx - unitSize), (cy - unitSize * 5 / 2), strokeUnit / 3, shadowPaint);

        path.reset();
        path.moveTo((cx - unitSize / 2), cy - unitSize / 2);
        path.lineTo((cx - unitSize / 2), cy - unitSize * 3);
        path.lineTo((cx - unitSize / 2) - strokeUnit * 3, (cy - unitSize * 3) - strokeUnit * 3);
        // The highest end of this glyph: cy − 5u − 2 × strokeUnit = 559 − 435 − 40 = 84 for the
        // worked size.
        path.lineTo((cx - unitSize / 2) - strokeUnit * 3, (cy - unitSize * 5) - strokeUnit * 2);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((cx - unitSize / 2) - strokeUnit * 3, (cy - unitSize * 5) - strokeUnit * 2, strokeUnit * 2 / 3, shadowPaint);
        canvas.drawCircle((cx - unitSize / 2) - strokeUnit * 3, (cy - unitSize * 5) - strokeUnit * 2, strokeUnit * 2 / 3, strokePaint);

        path.reset();
        path.moveTo(cx - strokeUnit, cy - unitSize / 2);
        path.lineTo(cx - strokeUnit, cy - unitSize * 2);
        path.lineTo((cx + strokeUnit), (cy - unitSize * 2) - strokeUnit * 2);
        path.lineTo((cx + strokeUnit), (cy - unitSize * 3));
        path.lineTo((cx - strokeUnit * 2), (cy - unitSize * 3) - strokeUnit * 2);
        path.lineTo((cx - strokeUnit * 2), (cy - unitSize * 4) - strokeUnit);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx - strokeUnit * 2, (cy - unitSize * 4) - strokeUnit, strokeUnit * 2 / 3, shadowPaint);
        canvas.drawCircle(cx - strokeUnit * 2, (cy - unitSize * 4) - strokeUnit, strokeUnit * 2 / 3, strokePaint);
        canvas.drawCircle(cx - strokeUnit * 2, (cy - unitSize * 4) - strokeUnit, strokeUnit / 3, shadowPaint);

        path.reset();
        path.moveTo(cx + unitSize, cy - unitSize * 2 + strokeUnit);
        path.lineTo(cx + unitSize * 3 / 2, cy - unitSize * 2 + strokeUnit * 3);
        path.lineTo(cx + unitSize * 3 / 2, cy);
        path.lineTo((cx + unitSize * 3 / 2) + strokeUnit * 3, cy + strokeUnit * 3);

        // Another separate contour in the same path, a short spur from the vertical segment,
        // stroked with the rest in one call.
        path.moveTo(cx + unitSize * 3 / 2, cy - unitSize);
        path.lineTo((cx + unitSize * 3 / 2) + strokeUnit * 2, (cy - unitSize) + strokeUnit * 2);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + unitSize * 3 / 2 + strokeUnit * 3, cy + strokeUnit * 3, strokeUnit * 2 / 3, shadowPaint);
        canvas.drawCircle(cx + unitSize * 3 / 2 + strokeUnit * 3, cy + strokeUnit * 3, strokeUnit * 2 / 3, strokePaint);
        canvas.drawCircle(cx + unitSize * 3 / 2 + strokeUnit * 3, cy + strokeUnit * 3, strokeUnit / 3, shadowPaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((cx + unitSize * 3 / 2) + strokeUnit * 2, (cy - unitSize) + strokeUnit * 2, strokeUnit / 2, shadowPaint);
        canvas.drawCircle(cx + unitSize * 3 / 2 + strokeUnit * 2, (cy - unitSize) + strokeUnit * 2, strokeUnit / 2, strokePaint);

    }

    /**
     * Traces around the top-right hub at (0.82w, h/6), (574, 233) for the worked size. Several of
     * them run toward the right edge.
     */
    private void drawSixthGlyph(final Canvas canvas) {

        final int cx = width * 82 / 100;
        final int cy = height / 6;

        path.reset();
        path.moveTo(cx - unitSize / 2, cy - unitSize / 2);
        path.lineTo(cx - unitSize, cy - unitSize);
        // Absolute y: the trace ends unitSize (87 px) below the top edge, independent of cy.
        path.lineTo(cx - unitSize, unitSize);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 3);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((cx - unitSize), unitSize, strokeUnit * 3 / 4, shadowPaint);
        canvas.drawCircle((cx - unitSize), unitSize, strokeUnit * 3 / 4, strokePaint);
        canvas.drawCircle((cx - unitSize), unitSize, strokeUnit / 2, shadowPaint);

        path.reset();
        path.moveTo(cx - unitSize / 4, cy - unitSize / 2);
        path.lineTo(cx - unitSize / 4, cy - unitSize * 3 / 4);
        path.lineTo(cx + unitSize / 8, cy - unitSize * 5 / 4);
        path.lineTo(cx + unitSize / 8, cy - unitSize * 2);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 3);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((cx + unitSize / 8), (cy - unitSize * 2), strokeUnit / 2, shadowPaint);
        canvas.drawCircle((cx + unitSize / 8), (cy - unitSize * 2), strokeUnit / 2, strokePaint);

        path.reset();
        path.moveTo(cx + unitSize / 8, cy - unitSize / 2);
        path.lineTo(cx + unitSize / 8, cy - unitSize * 3 / 4);
        path.lineTo(cx + unitSize / 2, cy - unitSize * 5 / 4);
        path.lineTo(cx + unitSize, cy - unitSize * 5 / 4);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 2);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((cx + unitSize), (cy - unitSize * 5 / 4), strokeUnit * 3 / 4, shadowPaint);
        canvas.drawCircle((cx + unitSize), (cy - unitSize * 5 / 4), strokeUnit * 3 / 4, strokePaint);
        canvas.drawCircle((cx + unitSize), (cy - unitSize * 5 / 4), strokeUnit / 2, shadowPaint);

        path.reset();
        path.moveTo(cx + unitSize / 2, cy - unitSize / 2);
        path.lineTo(cx + unitSize, cy - unitSize / 2);
        // The x is anchored to the right edge, w − unitSize / 4 = 679 for the worked size. The
        // traces ending here and at the mirror-image one below stay just inside the border
        // whatever cx is.
        path.lineTo(width - unitSize / 4, cy - unitSize * 3 / 4);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width - unitSize / 4, cy - unitSize * 3 / 4, strokeUnit / 2, shadowPaint);
        canvas.drawCircle(width - unitSize / 4, cy - unitSize * 3 / 4, strokeUnit / 2, strokePaint);

        path.reset();
        path.moveTo(cx + unitSize / 2, cy - strokeUnit / 2);
        path.lineTo(cx + unitSize, cy - strokeUnit / 2);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 6);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + unitSize, cy - strokeUnit / 2, strokeUnit / 3, shadowPaint);
        canvas.drawCircle((cx + unitSize), (cy - strokeUnit / 2), strokeUnit / 3, strokePaint);

        path.reset();
        path.moveTo(cx + unitSize / 2, cy + unitSize / 4);
        path.lineTo(cx + unitSize, cy + unitSize / 4);
        path.lineTo(width - unitSize / 4, cy + unitSize * 3 / 4);


        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 4);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width - unitSize / 4, cy + unitSize * 3 / 4, strokeUnit / 2, shadowPaint);
        canvas.drawCircle(width - unitSize / 4, cy + unitSize * 3 / 4, strokeUnit / 2, strokePaint);

        path.reset();
        path.moveTo(cx + unitSize / 8, cy + unitSize / 2);
        path.lineTo(cx + unitSize / 8, cy + unitSize * 3 / 4);
        path.lineTo(cx + unitSize / 2, cy + unitSize * 5 / 4);
        path.lineTo(cx + unitSize, cy + unitSize * 5 / 4);
        path.lineTo(cx + unitSize + strokeUnit, cy + unitSize * 2);


        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 3);
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + unitSize + strokeUnit, cy + unitSize * 2, strokeUnit / 2, shadowPaint);
        canvas.drawCircle(cx + unitSize + strokeUnit, cy + unitSize * 2, strokeUnit / 2, strokePaint);
        canvas.drawCircle(cx + unitSize + strokeUnit, cy + unitSize * 2, strokeUnit / 3, shadowPaint);

    }

    /**
     * The constructor uses its colorIndex argument as an index into this list, so reordering
     * or inserting entries changes the colour behind an existing index. Only element 0 of each
     * array is ever read. The leading "#26" is alpha 0x26 = 38/255, about 15% opacity, which keeps
     * the pattern dim over the black background. A new list is built on every call.
     */
    @Override
    public List<String[]> getPossibleColorList() {

        // Twenty entries, so valid colorIndex values are 0 to 19.
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});

        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});

        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});

        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});

        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});

        return list;
    }

    /**
     * Repaints the whole pattern on every call, in a fixed order: background, trunk lines, glyph
     * traces, then hub rings. The hubs come last so their black discs cover the trunk ends and the
     * trace roots.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // An opaque black fill erases the previous frame, and the translucent colour over it shows
        // as a dim tint.
        canvas.drawColor(Color.BLACK);

        // Trunk settings: the colour again, rounded corners, and width unitSize × 3/4 = 65 px at
        // the worked size.
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        strokePaint.setPathEffect(cornerEffect);
        strokePaint.setStrokeWidth(unitSize * 3 / 4);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The first trunk runs from the bottom-left hub (175, 1050) to hub (304, 770).
        pointX = width / 4;
        pointY = height * 3 / 4;

        path.reset();
        path.moveTo(pointX, pointY);

        pointX = centerX - width / 15;
        pointY = centerY + height / 20;

        path.lineTo(pointX, pointY);

        canvas.drawPath(path, strokePaint);
        // Narrower branches of unitSize / 2 = 43 px.
        strokePaint.setStrokeWidth(unitSize / 2);

        path.reset();
        path.moveTo(pointX, pointY);

        pointX = centerX + width / 5;
        pointY = centerY + height / 8;

        path.lineTo(pointX, pointY);

        pointX = centerX - width / 15;
        pointY = centerY + height / 20;

        // moveTo starts a new contour back at the hub, so the branch to the next point fans out
        // from that hub. Without it the line would continue from the point just reached.
        path.moveTo(pointX, pointY);

        pointX = width * 2 / 3;
        pointY = height / 3 + height / 15;

        path.lineTo(pointX, pointY);

        canvas.drawPath(path, strokePaint);
        path.reset();
        // unitSize / 4 = 21 px for the next segment, which starts where the previous branch ended.
        strokePaint.setStrokeWidth(unitSize / 4);

        path.moveTo(pointX, pointY);

        pointX = width * 75 / 100;
        pointY = height / 3 - height / 20;
        path.lineTo(pointX, pointY);

        canvas.drawPath(path, strokePaint);
        // unitSize / 3 = 29 px, a little wider than the segment before it.
        strokePaint.setStrokeWidth(unitSize / 3);
        path.reset();
        path.moveTo(pointX, pointY);

        pointX = width * 82 / 100;
        pointY = height / 6;

        path.lineTo(pointX, pointY);

        canvas.drawPath(path, strokePaint);
        strokePaint.setStrokeWidth(unitSize / 4);
        path.reset();

        // The last trunk group goes from the hub through (centerX − w/7, h/2 − h/10) to the
        // upper-left hub; the corner effect rounds the bend at the middle point.
        pointX = centerX - width / 15;
        pointY = centerY + height / 20;

        path.moveTo(pointX, pointY);

        pointX = centerX - width / 7;
        pointY = height / 2 - height / 10;
        path.lineTo(pointX, pointY);
        pointX = (centerX - width / 4) - strokeUnit;
        pointY = height / 3 - strokeUnit;
        path.lineTo(pointX, pointY);

        canvas.drawPath(path, strokePaint);
        // Clearing the effect before the glyph methods keeps their traces from being rounded by
        // the 2 × strokeUnit corner radius, since they share this paint.
        strokePaint.setPathEffect(null);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnit / 2);

        // Each glyph leaves the paint in FILL style, and later glyphs paint over earlier ones
        // where they overlap.
        drawFirstGlyph(canvas);
        drawSecondGlyph(canvas);
        drawThirdGlyph(canvas);
        drawFourthGlyph(canvas);
        drawFifthGlyph(canvas);
        drawSixthGlyph(canvas);

        strokePaint.setColor(Color.parseColor(colorValues[0]));

        // Hub discs need FILL and no path effect on the coloured paint.
        strokePaint.setPathEffect(null);
        strokePaint.setStyle(Paint.Style.FILL);

        // The black paint is set to FILL explicitly, since it draws the solid discs under and
        // inside each hub.
        shadowPaint.setStyle(Paint.Style.FILL);


        // Each hub is black disc, tinted disc, then black at 80% of the radius. Here the radius is
        // unitSize = 87 and the inner disc 69, leaving an 18 px ring.
        pointX = centerX - width / 15;
        pointY = centerY + height / 20;

        canvas.drawCircle(pointX, pointY, unitSize, shadowPaint);
        canvas.drawCircle(pointX, pointY, unitSize, strokePaint);
        canvas.drawCircle(pointX, pointY, unitSize * 80 / 100, shadowPaint);

        // Radius unitSize × 2/3 = 58, inner 46.
        pointX = centerX + width / 5;
        pointY = centerY + height / 8;

        canvas.drawCircle(pointX, pointY, unitSize * 2 / 3, shadowPaint);
        canvas.drawCircle(pointX, pointY, unitSize * 2 / 3, strokePaint);
        canvas.drawCircle(pointX, pointY, (unitSize * 2 / 3) * 80 / 100, shadowPaint);

        // Radius 43, inner 34.
        pointX = centerX - width / 7;
        pointY = height / 2 - height / 10;

        canvas.drawCircle(pointX, pointY, unitSize * 50 / 100, shadowPaint);
        canvas.drawCircle(pointX, pointY, unitSize * 50 / 100, strokePaint);
        canvas.drawCircle(pointX, pointY, (unitSize * 50 / 100) * 80 / 100, shadowPaint);

        // Radius 87 × 47 / 100 = 40, inner 32.
        pointX = (centerX - width / 4) - strokeUnit;
        pointY = height / 3 - strokeUnit;

        canvas.drawCircle(pointX, pointY, unitSize * 47 / 100, shadowPaint);
        canvas.drawCircle(pointX, pointY, unitSize * 47 / 100, strokePaint);
        canvas.drawCircle(pointX, pointY, (unitSize * 47 / 100) * 80 / 100, shadowPaint);

        // The largest hub, at the trunk's start: radius 108, inner 86.
        pointX = width / 4;
        pointY = height * 3 / 4;

        canvas.drawCircle(pointX, pointY, unitSize * 5 / 4, shadowPaint);
        canvas.drawCircle(pointX, pointY, unitSize * 5 / 4, strokePaint);
        canvas.drawCircle(pointX, pointY, (unitSize * 5 / 4) * 80 / 100, shadowPaint);

        // Radius 65, inner 52.
        pointX = width * 2 / 3;
        pointY = height / 3 + height / 15;

        canvas.drawCircle(pointX, pointY, unitSize * 3 / 4, shadowPaint);
        canvas.drawCircle(pointX, pointY, unitSize * 3 / 4, strokePaint);
        canvas.drawCircle(pointX, pointY, (unitSize * 3 / 4) * 80 / 100, shadowPaint);

        // Radius 39, inner 31.
        pointX = width * 75 / 100;
        pointY = height / 3 - height / 20;

        canvas.drawCircle(pointX, pointY, unitSize * 45 / 100, shadowPaint);
        canvas.drawCircle(pointX, pointY, unitSize * 45 / 100, strokePaint);
        canvas.drawCircle(pointX, pointY, (unitSize * 45 / 100) * 80 / 100, shadowPaint);

        // Radius 58, inner 46, at the end of the trunk chain.
        pointX = width * 82 / 100;
        pointY = height / 6;

        canvas.drawCircle(pointX, pointY, unitSize * 2 / 3, shadowPaint);
        canvas.drawCircle(pointX, pointY, unitSize * 2 / 3, strokePaint);
        canvas.drawCircle(pointX, pointY, (unitSize * 2 / 3) * 80 / 100, shadowPaint);


    }

    /**
     * Returning true lets the constructor take the colorIndex −1 plus extraColor path. It is read
     * during construction, so a subclass returning false would make extraColor ignored.
     */
    @Override
    public boolean supportsCustomColor() {
        return true;
    }
}
