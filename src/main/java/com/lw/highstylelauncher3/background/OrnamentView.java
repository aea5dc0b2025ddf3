/*
 * Draws a fixed circuit-board style ornament: a black fill, a square chip centred at half the
 * width and three quarters of the height, and translucent traces that branch upward, sideways and
 * downward from it, most ending in a small filled dot or hollow ring. The constructor picks the
 * palette, either a translucent form of a custom colour or an entry from getPossibleColorList. It
 * also fixes the geometry from the width and height it is given, not from the view's measured
 * size. onDraw lays out every point as a fraction of width, height or strokeUnit (width/30), using
 * one Paint and one Path shared by all strokes. The Paint's style is flipped to FILL just for each
 * filled dot and back to STROKE before the next trace.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public class OrnamentView extends BaseCanvasView{

    /**
     * Stored as floats so the divisions in onDraw keep fractions: at width 1000, width/18 is 55.56
     * rather than 55. They are set only in the constructor, so the drawing does not follow later
     * size changes of the view.
     */
    private float width;
    private float height;
    /**
     * Base unit for stroke width, trace offsets and marker radii, set once to width/30.
     */
    private float strokeUnit;
    /**
     * One Paint is reused for every shape, and its style persists between calls, so each draw must
     * be preceded by the style it needs.
     */
    private Paint paint;
    /**
     * Created once in the constructor; onDraw only appends contours to it with moveTo and lineTo.
     */
    private Path path;
    /**
     * Two colour strings in a form Color.parseColor accepts; index 0 is the stroke and fill colour
     * for the whole ornament.
     */
    private String[] colors;

    /**
     * Builds a fresh list on each call holding a single two-entry palette, so 0 is the only index
     * the constructor can select from it.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300ff00", "#80ffffff"});
        return list;
    }

    /**
     * Chooses the palette, then stores the drawing size. For any id outside the list, and for -1
     * when customColor is null, the first palette is used.
     */
    public OrnamentView(Context context, int width, int height, int colorId, String customColor) {
        super(context);
        // colorId -1 selects the user's custom color
        if (allowsCustomColor() && colorId == -1 && customColor != null) {
            // customColor is expected as six hex digits without '#': "ff8800" becomes "#33ff8800",
            // the same colour with alpha 0x33. No other form is checked here; a bad string only
            // fails when Color.parseColor throws in onDraw.
            colors = new String[]{
                    "#33" + customColor,
                    "#80ffffff",
            };
        } else {
            // The bounds check keeps an out-of-range id from throwing: with the single palette,
            // colorId 2, or -1 with a null customColor, falls to index 0.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorId >= 0 && colorId < colorList.size()) {
                colors = colorList.get(colorId);
            } else {
                colors = colorList.get(0);
            }
        }
        // The int parameters shadow the float fields, which is why these assignments need this.
        this.width = width;
        this.height = height;
        // The parameter width is an int, so width/30 is integer division before widening: 1080
        // gives 36, but 1000 gives 33 instead of 33.33. Every strokeUnit-based offset and radius
        // inherits that rounding.
        this.strokeUnit = width/30;

        // Anti-aliasing smooths the thin diagonal strokes and the small circles.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas opaque black, so the translucent stroke colour always blends over
        // black rather than over whatever lies behind the view.
        canvas.drawColor(Color.BLACK);

        paint.setTextAlign(Paint.Align.CENTER);
        // Parsed on every draw; a malformed custom string throws IllegalArgumentException here.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is strokeUnit/8, which is 4.5 px at width 1080.
        paint.setStrokeWidth(strokeUnit/8);

        // central chip
        canvas.drawRect(width/2-width/15, height*3/4-width/15, width/2+width/15, height*3/4+width/15, paint);
        canvas.drawRect(width/2-width/18, height*3/4-width/18, width/2+width/18, height*3/4+width/18, paint);
        // Central trunk from the outer square's top edge up to height*3/4 - width/18 - height/3,
        // which is y 740 at 1080x1920. The last trace on each side starts from this end point.
        canvas.drawLine(width/2, height*3/4-width/15, width/2, height*3/4-width/18-height/3, paint);

        // traces above the chip, right side (the path is never reset, so each drawPath redraws all earlier segments)
        canvas.drawLine(width/2+width/18/2, height*3/4-width/15, width/2+width/18/2, height*3/4-width/18-height/5, paint);
        path.moveTo(width/2+width/18/2, height*3/4-width/18-height/5);
        // Worked at 1080x1920 with strokeUnit 36, the path runs (570, 996) to (690, 940), (690,
        // 900), (744, 868), (744, 846.7), (744, 820), (870, 765.1) and (870, 743.2), stepping
        // right and upward; the dot sits on the last vertex.
        path.lineTo(width/2+width/18/2+width/18*2, height*3/4-width/18-height/6-height/16);
        path.lineTo(width/2+width/18/2+width/18*2, height*3/4-width/18-height/6-height/12);
        path.lineTo(width/2+width/18/2+width/18*2+strokeUnit*3/2, height*3/4-width/18-height/6-height/10);
        path.lineTo(width/2+width/18/2+width/18*2+strokeUnit*3/2, height*3/4-width/18-height/6-height/9);
        path.lineTo(width/2+width/18/2+width/18*2+strokeUnit*3/2, height*3/4-width/18-height/6-height/8);
        path.lineTo(width/2+width/18/2+width/18*2+strokeUnit*5, height*3/4-width/18-height/6-height/8-height/35);
        path.lineTo(width/2+width/18/2+width/18*2+strokeUnit*5, height*3/4-width/18-height/6-height/8-height/25);
        canvas.drawPath(path, paint);
        // FILL is needed for a solid dot. The style must go back to STROKE before the next
        // drawPath, because a FILL drawPath would fill the area enclosed by each open contour
        // instead of tracing it.
        paint.setStyle(Paint.Style.FILL);
        // Dot radius is strokeUnit/4*5/4, which is 11.25 px when strokeUnit is 36. Every marker
        // above the chip uses it except one smaller ring.
        canvas.drawCircle(width/2+width/18/2+width/18*2+strokeUnit*5, height*3/4-width/18-height/6-height/8-height/25, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Begins at the same point as the fourth vertex of the previous trace, (744, 868) at
        // 1080x1920, so this branch forks off it.
        path.moveTo(width/2+width/18/2+width/18*2+strokeUnit*3/2, height*3/4-width/18-height/6-height/10);
        path.lineTo(width/2+width/18/2+width/18*2+strokeUnit*3, height*3/4-width/18-height/6-height/9+height/60);
        path.lineTo(width/2+width/18/2+width/18*2+strokeUnit*5, height*3/4-width/18-height/6-height/9);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+width/18/2+width/18*2+strokeUnit*5, height*3/4-width/18-height/6-height/9, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Short stub starting strokeUnit right of the trunk and height/120 above its top end:
        // (606, 980) at 1080x1920, within a pixel of the first diagonal of the previous trace.
        path.moveTo(width/2+width/18/2+strokeUnit, height*3/4-width/18-height/5-height/120);
        path.lineTo(width/2+width/18/2+strokeUnit, height*3/4-width/18-height/5-height/35);
        path.lineTo(width/2+width/18/2+strokeUnit*2+strokeUnit/4, height*3/4-width/18-height/5-height/25);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+width/18/2+strokeUnit*2+strokeUnit/4, height*3/4-width/18-height/5-height/25, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Starts on the central trunk at x = width/2, height/35 above the level of the right-hand
        // trunk's top.
        path.moveTo(width/2, height*3/4-width/18-height/5-height/35);
        path.lineTo(width/2+strokeUnit*3/2, height*3/4-width/18-height/5-height/25);
        path.lineTo(width/2+strokeUnit*3/2, height*3/4-width/18-height/5-height/12);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+strokeUnit*3/2, height*3/4-width/18-height/5-height/12, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Starts on the vertical run of the previous trace, at x = width/2 + 1.5 strokeUnit and y
        // 889.3 at 1080x1920, between that run's ends at 919.2 and 836, so it forks off it.
        path.moveTo(width/2+strokeUnit*3/2, height*3/4-width/18-height/5-height/18);
        path.lineTo(width/2+strokeUnit*4, height*3/4-width/18-height/5-height/12);
        path.lineTo(width/2+strokeUnit*4, height*3/4-width/18-height/5-height/7);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Style is still STROKE, so this marker is a hollow ring. Its centre sits strokeUnit/8
        // above the trace end (4.5 px at strokeUnit 36). The same applies to the other hollow
        // rings.
        canvas.drawCircle(width/2+strokeUnit*4, height*3/4-width/18-height/5-height/7-strokeUnit/4/2, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Forks in the same way from the vertical run just drawn, at x = width/2 + 4 strokeUnit
        // (684, 782.7 at 1080x1920).
        path.moveTo(width/2+strokeUnit*4, height*3/4-width/18-height/5-height/9);
        path.lineTo(width/2+strokeUnit*8, height*3/4-width/18-height/5-height/7-height/150);
        path.lineTo(width/2+strokeUnit*8, height*3/4-width/18-height/5-height/5);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+strokeUnit*8, height*3/4-width/18-height/5-height/5, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(width/2+strokeUnit*13/2, height*3/4-width/18-height/5-height/7+height/150);
        path.lineTo(width/2+strokeUnit*13/2, height*3/4-width/18-height/5-height/6);
        path.lineTo(width/2+strokeUnit*11/2, height*3/4-width/18-height/5-height/6-height/60);
        path.lineTo(width/2+strokeUnit*11/2, height*3/4-width/18-height/5-height/6-height/15);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+strokeUnit*11/2, height*3/4-width/18-height/5-height/6-height/15, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Starts exactly at the top end of the central trunk, (540, 740) at 1080x1920.
        path.moveTo(width/2, height*3/4-width/18-height/3);
        path.lineTo(width/2+strokeUnit*5/2, height*3/4-width/18-height/3-height/40);
        path.lineTo(width/2+strokeUnit*5/2, height*3/4-width/18-height/3-height/15);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(width/2+strokeUnit*5/2, height*3/4-width/18-height/3-height/15-strokeUnit/4/2, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);

        // traces above the chip, left side
        canvas.drawLine(width/2-width/18/2, height*3/4-width/15, width/2-width/18/2, height*3/4-width/18-height/5, paint);
        path.moveTo(width/2-width/18/2, height*3/4-width/18-height/5);
        path.lineTo(width/2-width/18/2-width/18*2, height*3/4-width/18-height/6-height/16);
        path.lineTo(width/2-width/18/2-width/18*2, height*3/4-width/18-height/6-height/12);
        path.lineTo(width/2-width/18/2-width/18*2-strokeUnit*3/2, height*3/4-width/18-height/6-height/10);
        path.lineTo(width/2-width/18/2-width/18*2-strokeUnit*3/2, height*3/4-width/18-height/6-height/9);
        path.lineTo(width/2-width/18/2-width/18*2-strokeUnit*3/2, height*3/4-width/18-height/6-height/8);
        path.lineTo(width/2-width/18/2-width/18*2-strokeUnit*5, height*3/4-width/18-height/6-height/8-height/35);
        path.lineTo(width/2-width/18/2-width/18*2-strokeUnit*5, height*3/4-width/18-height/6-height/8-height/25);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Hollow ring lifted by strokeUnit/8, whereas its mirror on the right is a filled dot
        // centred on the trace end.
        canvas.drawCircle(width/2-width/18/2-width/18*2-strokeUnit*5, height*3/4-width/18-height/6-height/8-height/25-strokeUnit/4/2, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(width/2-width/18/2-width/18*2-strokeUnit*3/2, height*3/4-width/18-height/6-height/10);
        path.lineTo(width/2-width/18/2-width/18*2-strokeUnit*3, height*3/4-width/18-height/6-height/9+height/60);
        path.lineTo(width/2-width/18/2-width/18*2-strokeUnit*5, height*3/4-width/18-height/6-height/9);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-width/18/2-width/18*2-strokeUnit*5, height*3/4-width/18-height/6-height/9, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(width/2-width/18/2-strokeUnit, height*3/4-width/18-height/5-height/120);
        path.lineTo(width/2-width/18/2-strokeUnit, height*3/4-width/18-height/5-height/35);
        path.lineTo(width/2-width/18/2-strokeUnit*2-strokeUnit/4, height*3/4-width/18-height/5-height/25);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-width/18/2-strokeUnit*2-strokeUnit/4, height*3/4-width/18-height/5-height/25, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(width/2, height*3/4-width/18-height/5-height/35);
        path.lineTo(width/2-strokeUnit*3/2, height*3/4-width/18-height/5-height/25);
        path.lineTo(width/2-strokeUnit*3/2, height*3/4-width/18-height/5-height/12);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-strokeUnit*3/2, height*3/4-width/18-height/5-height/12, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(width/2-strokeUnit*3/2, height*3/4-width/18-height/5-height/18);
        path.lineTo(width/2-strokeUnit*4, height*3/4-width/18-height/5-height/12);
        path.lineTo(width/2-strokeUnit*4, height*3/4-width/18-height/5-height/7);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(width/2-strokeUnit*4, height*3/4-width/18-height/5-height/7-strokeUnit/4/2, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(width/2-strokeUnit*4, height*3/4-width/18-height/5-height/9);
        path.lineTo(width/2-strokeUnit*8, height*3/4-width/18-height/5-height/7-height/150);
        path.lineTo(width/2-strokeUnit*8, height*3/4-width/18-height/5-height/5);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-strokeUnit*8, height*3/4-width/18-height/5-height/5, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(width/2-strokeUnit*13/2, height*3/4-width/18-height/5-height/7+height/150);
        path.lineTo(width/2-strokeUnit*13/2, height*3/4-width/18-height/5-height/6);
        path.lineTo(width/2-strokeUnit*11/2, height*3/4-width/18-height/5-height/6-height/60);
        path.lineTo(width/2-strokeUnit*11/2, height*3/4-width/18-height/5-height/6-height/15);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-strokeUnit*11/2, height*3/4-width/18-height/5-height/6-height/15, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Starts at the central trunk's end like its right-hand counterpart, but climbs to
        // height/6 above it with a jog of 1.5 strokeUnit further left.
        path.moveTo(width/2, height*3/4-width/18-height/3);
        path.lineTo(width/2-strokeUnit*2, height*3/4-width/18-height/3-height/40);
        path.lineTo(width/2-strokeUnit*2, height*3/4-width/18-height/3-height/10);
        path.lineTo(width/2-strokeUnit*7/2, height*3/4-width/18-height/3-height/8);
        path.lineTo(width/2-strokeUnit*7/2, height*3/4-width/18-height/3-height/6);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-strokeUnit*7/2, height*3/4-width/18-height/3-height/6, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Forks from the vertical run of the previous trace at x = width/2 - 2 strokeUnit, at
        // (468, 644) at 1080x1920.
        path.moveTo(width/2-strokeUnit*2, height*3/4-width/18-height/3-height/20);
        path.lineTo(width/2-strokeUnit/2, height*3/4-width/18-height/3-height/15);
        path.lineTo(width/2-strokeUnit/2, height*3/4-width/18-height/3-height/8);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        // This ring uses radius strokeUnit/4, which is 9 px at strokeUnit 36, smaller than the
        // 11.25 px of the other markers above the chip.
        canvas.drawCircle(width/2-strokeUnit/2, height*3/4-width/18-height/3-height/8-strokeUnit/4/2, strokeUnit/4, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Forks from the vertical run just drawn at (522, 548) and crosses the centre line, ending
        // strokeUnit right of width/2.
        path.moveTo(width/2-strokeUnit/2, height*3/4-width/18-height/3-height/10);
        path.lineTo(width/2+strokeUnit, height*3/4-width/18-height/3-height/9);
        path.lineTo(width/2+strokeUnit, height*3/4-width/18-height/3-height/6);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+strokeUnit, height*3/4-width/18-height/3-height/6, strokeUnit/4*5/4, paint);
        paint.setStyle(Paint.Style.STROKE);

        // traces beside the chip, right side
        path.moveTo(width/2+width/15, height*3/4-width/18+width/30);
        path.lineTo(width/2+width/15+strokeUnit*2, height*3/4-width/18+width/30);
        path.lineTo(width/2+width/15+strokeUnit*3, height*3/4-width/18+width/30-width/60);
        path.lineTo(width/2+width/15+strokeUnit*9/2, height*3/4-width/18+width/30-width/60);
        path.lineTo(width/2+width/15+strokeUnit*5, height*3/4-width/18+width/30-width/30);
        path.lineTo(width/2+width/15+strokeUnit*6, height*3/4-width/18+width/30-width/30);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+width/15+strokeUnit*6, height*3/4-width/18+width/30-width/30, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Forks from the flat step that runs from 3 to 4.5 strokeUnit out, at (738, 1398) at
        // 1080x1920.
        path.moveTo(width/2+width/15+strokeUnit*7/2, height*3/4-width/18+width/30-width/60);
        path.lineTo(width/2+width/15+strokeUnit*4, height*3/4-width/18+width/27);
        path.lineTo(width/2+width/15+strokeUnit*11/2, height*3/4-width/18+width/27);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+width/15+strokeUnit*11/2, height*3/4-width/18+width/27, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Forks from the flat run of the previous trace, at an x offset of 4.75 strokeUnit.
        path.moveTo(width/2+width/15+strokeUnit*9/2+strokeUnit/4, height*3/4-width/18+width/27);
        path.lineTo(width/2+width/15+strokeUnit*5, height*3/4-width/18+width/15);
        path.lineTo(width/2+width/15+strokeUnit*6, height*3/4-width/18+width/15);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+width/15+strokeUnit*6, height*3/4-width/18+width/15, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Starts at the first trace's second vertex, 2 strokeUnit out from the chip edge.
        path.moveTo(width/2+width/15+strokeUnit*2, height*3/4-width/18+width/30);
        path.lineTo(width/2+width/15+strokeUnit*3, height*3/4-width/18+width/15);
        path.lineTo(width/2+width/15+strokeUnit*4, height*3/4-width/18+width/15);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+width/15+strokeUnit*4, height*3/4-width/18+width/15, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Starts on the chip edge again, width/30 lower than the first trace's start: 1452 against
        // 1416 at 1080x1920.
        path.moveTo(width/2+width/15, height*3/4-width/18+width/15);
        path.lineTo(width/2+width/15+strokeUnit*2, height*3/4-width/18+width/15);
        path.lineTo(width/2+width/15+strokeUnit*3, height*3/4-width/18+width/10);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+width/15+strokeUnit*3, height*3/4-width/18+width/10, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Forks one strokeUnit along the previous trace's first run and winds down to y 1578 at
        // 1080x1920, below the chip's bottom edge at 1512.
        path.moveTo(width/2+width/15+strokeUnit, height*3/4-width/18+width/15);
        path.lineTo(width/2+width/15+strokeUnit*2, height*3/4-width/18+width/10);
        path.lineTo(width/2+width/15+strokeUnit*3/2, height*3/4-width/18+width/8);
        path.lineTo(width/2+width/15+strokeUnit*4/2, height*3/4-width/18+width/7);
        path.lineTo(width/2+width/15+strokeUnit*4, height*3/4-width/18+width/6-width/60);
        path.lineTo(width/2+width/15+strokeUnit*5, height*3/4-width/18+width/6+width/60);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+width/15+strokeUnit*5, height*3/4-width/18+width/6+width/60, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);

        // traces beside the chip, left side
        path.moveTo(width/2-width/15, height*3/4-width/18+width/30);
        path.lineTo(width/2-width/15-strokeUnit*2, height*3/4-width/18+width/30);
        path.lineTo(width/2-width/15-strokeUnit*3, height*3/4-width/18+width/30-width/60);
        path.lineTo(width/2-width/15-strokeUnit*9/2, height*3/4-width/18+width/30-width/60);
        path.lineTo(width/2-width/15-strokeUnit*5, height*3/4-width/18+width/30-width/30);
        path.lineTo(width/2-width/15-strokeUnit*6, height*3/4-width/18+width/30-width/30);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-width/15-strokeUnit*6, height*3/4-width/18+width/30-width/30, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(width/2-width/15-strokeUnit*7/2, height*3/4-width/18+width/30-width/60);
        path.lineTo(width/2-width/15-strokeUnit*4, height*3/4-width/18+width/27);
        path.lineTo(width/2-width/15-strokeUnit*11/2, height*3/4-width/18+width/27);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-width/15-strokeUnit*11/2, height*3/4-width/18+width/27, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(width/2-width/15-9*strokeUnit/2-strokeUnit/4, height*3/4-width/18+width/27);
        path.lineTo(width/2-width/15-strokeUnit*5, height*3/4-width/18+width/15);
        path.lineTo(width/2-width/15-strokeUnit*6, height*3/4-width/18+width/15);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-width/15-strokeUnit*6, height*3/4-width/18+width/15, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(width/2-width/15-strokeUnit*2, height*3/4-width/18+width/30);
        path.lineTo(width/2-width/15-strokeUnit*3, height*3/4-width/18+width/15);
        path.lineTo(width/2-width/15-strokeUnit*4, height*3/4-width/18+width/15);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-width/15-strokeUnit*4, height*3/4-width/18+width/15, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(width/2-width/15, height*3/4-width/18+width/15);
        path.lineTo(width/2-width/15-strokeUnit*2, height*3/4-width/18+width/15);
        path.lineTo(width/2-width/15-strokeUnit*3, height*3/4-width/18+width/10);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-width/15-strokeUnit*3, height*3/4-width/18+width/10, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(width/2-width/15-strokeUnit, height*3/4-width/18+width/15);
        path.lineTo(width/2-width/15-strokeUnit*2, height*3/4-width/18+width/10);
        path.lineTo(width/2-width/15-strokeUnit*3/2, height*3/4-width/18+width/8);
        path.lineTo(width/2-width/15-strokeUnit*4/2, height*3/4-width/18+width/7);
        path.lineTo(width/2-width/15-strokeUnit*4, height*3/4-width/18+width/6-width/60);
        path.lineTo(width/2-width/15-strokeUnit*5, height*3/4-width/18+width/6+width/60);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-width/15-strokeUnit*5, height*3/4-width/18+width/6+width/60, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);

        // traces below the chip
        path.moveTo(width/2, height*3/4+width/15);
        path.lineTo(width/2, height*3/4+width/15+height/30);
        path.lineTo(width/2+strokeUnit, height*3/4+width/15+height/25);
        path.lineTo(width/2+strokeUnit, height*3/4+width/15+height/15);
        path.lineTo(width/2+strokeUnit*3/2, height*3/4+width/15+height/13);
        path.lineTo(width/2+strokeUnit*3/2, height*3/4+width/15+height/10);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+strokeUnit*3/2, height*3/4+width/15+height/10, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Forks from the vertical run between height/25 and height/15, at height/19 below the chip
        // (y 1613 at 1080x1920).
        path.moveTo(width/2+strokeUnit, height*3/4+width/15+height/19);
        path.lineTo(width/2+strokeUnit/2, height*3/4+width/15+height/17);
        path.lineTo(width/2+strokeUnit/2, height*3/4+width/15+height/12);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+strokeUnit/2, height*3/4+width/15+height/12, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Forks from the previous trace's vertical run at x = width/2 + strokeUnit/2.
        path.moveTo(width/2+strokeUnit/2, height*3/4+width/15+height/15);
        path.lineTo(width/2, height*3/4+width/15+height/13);
        path.lineTo(width/2, height*3/4+width/15+height/10);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2, height*3/4+width/15+height/10, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Starts at the second vertex of the first trace below the chip and bends left of centre.
        path.moveTo(width/2, height*3/4+width/15+height/30);
        path.lineTo(width/2-strokeUnit, height*3/4+width/15+height/20);
        path.lineTo(width/2-strokeUnit, height*3/4+width/15+height/13);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-strokeUnit, height*3/4+width/15+height/13, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Starts on the chip's bottom edge, half a strokeUnit right of centre, and ends in a dot 2
        // strokeUnit right of centre.
        path.moveTo(width/2+strokeUnit/2, height*3/4+width/15);
        path.lineTo(width/2+strokeUnit/2, height*3/4+width/15+height/35);
        path.lineTo(width/2+strokeUnit*2, height*3/4+width/15+height/27);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+strokeUnit*2, height*3/4+width/15+height/27, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        // This group and its mirror below step down by width fractions instead of height. Their
        // spacing follows width like the chip, unlike the neighbouring traces.
        path.moveTo(width/2+strokeUnit/2, height*3/4+width/15+width/35);
        path.lineTo(width/2+strokeUnit*3/2, height*3/4+width/15+width/25);
        path.lineTo(width/2+strokeUnit*2, height*3/4+width/15+width/35);
        path.lineTo(width/2+strokeUnit*3, height*3/4+width/15+width/25);
        path.lineTo(width/2+strokeUnit*3, height*3/4+width/15+width/15);
        path.lineTo(width/2+strokeUnit*4, height*3/4+width/15+width/12);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2+strokeUnit*4, height*3/4+width/15+width/12, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Mirror of the last two traces with x offsets negated.
        path.moveTo(width/2-strokeUnit/2, height*3/4+width/15);
        path.lineTo(width/2-strokeUnit/2, height*3/4+width/15+height/35);
        path.lineTo(width/2-strokeUnit*2, height*3/4+width/15+height/27);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width/2-strokeUnit*2, height*3/4+width/15+height/27, strokeUnit/5, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(width/2-strokeUnit/2, height*3/4+width/15+width/35);
        path.lineTo(width/2-strokeUnit*3/2, height*3/4+width/15+width/25);
        path.lineTo(width/2-strokeUnit*2, height*3/4+width/15+width/35);
        path.lineTo(width/2-strokeUnit*3, height*3/4+width/15+width/25);
        path.lineTo(width/2-strokeUnit*3, height*3/4+width/15+width/15);
        path.lineTo(width/2-strokeUnit*4, height*3/4+width/15+width/12);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // The last marker leaves the Paint in FILL style, which is why onDraw sets STROKE
        // explicitly before its first shape on every draw.
        canvas.drawCircle(width/2-strokeUnit*4, height*3/4+width/15+width/12, strokeUnit/5, paint);
    }

    /**
     * Returning true lets the constructor honour colorId -1 with a non-null customColor; the
     * constructor checks it through this overridable method.
     */
    @Override
    public boolean allowsCustomColor() {
        return true;
    }
}
