/*
 * Paints a left-right mirrored pattern of thin lines, ringed dots and two translucent corner
 * triangles on a black background, scaled to the width and height given at construction. The
 * constructor picks a color palette, either built from an accent color or taken from
 * getPossibleColorList, and precomputes integer coordinates as percentages of that size. onDraw
 * first strokes a blurred glow under a set of short segments, then calls the center, left, right
 * and accent drawing methods in that order. Each of these builds shapes in one shared Path and
 * strokes them with one shared Paint. The dot helpers and the triangle fill change that Paint's
 * color and style, and each step depends on the state the previous one leaves, so the call order
 * in onDraw matters.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * Every coordinate is fixed in the constructor from the width and height arguments, and onDraw
 * never reads the view's measured size. A view laid out at another size still draws the pattern
 * scaled to the arguments.
 */
public class IconPatternView extends BaseCanvasView {

    /**
     * Index 0 colors the lines and plain dots, index 1 the accent dots and accent pattern lines,
     * and indexes 2 and 3 are the two fills of the corner triangles. Each entry must be a string
     * Color.parseColor accepts.
     */
    private final String[] colorPalette;

    /**
     * Size the pattern is laid out for; all positions below and in the draw methods are derived
     * from these two values.
     */
    private final int width;
    private final int height;

    /**
     * Base length for dot radii, the glow blur radius and the width of the narrow edge strips.
     * Width 1000 gives 20, and any width under 50 gives 0, which makes every dot radius 0.
     */
    private final int unitSize;

    // fractions of width and height
    private final int inset2W;
    private final int inset10W;
    private final int inset15W;
    private final int inset20W;
    private final int inset22W;
    private final int inset25W;
    private final int inset30W;
    private final int inset34W;
    private final int inset35W;
    private final int inset38W;
    private final int inset40W;
    private final int inset45W;
    /**
     * Half the width rounded down, the axis the two halves mirror across; width 1081 gives 540.
     */
    private final int centerX;
    private final int inset55W;
    private final int inset2H;
    private final int inset3H;
    private final int inset5H;
    private final int inset6H;
    private final int inset8H;
    private final int inset10H;
    private final int inset13H;
    private final int inset20H;
    private final int inset23H;
    private final int inset25H;
    private final int inset28H;
    private final int inset30H;
    private final int inset38H;
    private final int inset40H;
    private final int inset42H;
    private final int inset50H;
    private final int inset51H;
    private final int inset53H;
    private final int inset58H;
    private final int inset59H;
    private final int inset63H;
    private final int inset65H;
    private final int inset67H;
    private final int inset68H;
    private final int inset70H;
    private final int inset75H;
    private final int inset76H;
    private final int inset78H;
    private final int inset79H;
    private final int inset85H;
    private final int inset88H;
    private final int inset90H;
    private final int inset92H;
    private final int inset93H;
    private final int inset95H;

    /**
     * Recomputed from width on each onDraw and used only there to derive the line and glow stroke
     * widths.
     */
    private int strokeWidth;

    /**
     * One Path reused by every drawing block. Each block calls reset before adding segments, and
     * leaving that out would redraw the previous block's segments with the new paint.
     */
    private final Path path;

    /**
     * Shared by all draw methods, which switch its color and style as they go. drawDot leaves it
     * stroking in palette[0], drawAccentDot in palette[1], and the triangle fill leaves it filling
     * in palette[3], so the path drawn next uses whatever the last call left.
     */
    private final Paint strokePaint;
    /**
     * Used only for the two glow passes in onDraw, so its mask filter and color changes never
     * reach the pattern strokes.
     */
    private final Paint glowPaint;
    /**
     * Blur for the glow halo, with radius unitSize * 3 / 2: unitSize 20 gives 30. It is created
     * once because unitSize does not change after construction.
     */
    private final BlurMaskFilter glowFilter;

    /**
     * colorIndex selects a palette from getPossibleColorList, or -1 with a non-null accentColor
     * builds one from the accent. accentColor is appended after a two-digit prefix, so it is
     * expected as hex digits without a leading #.
     */
    public IconPatternView(Context context, int width, int height, int colorIndex,
            String accentColor) {
        super(context);

        // index -1 builds the palette from the accent color
        if (supportsCustomColor() && colorIndex == -1 && accentColor != null) {
            // Each prefix becomes the alpha part of an #AARRGGBB string, so a six-digit accent
            // such as 00ff00 yields "#3300ff00", which Color.parseColor reads. An accent of
            // another length makes parseColor throw IllegalArgumentException when the constructor
            // sets the first stroke color. The five entries keep the slot order of the palettes
            // from getPossibleColorList.
            colorPalette = new String[] { "#33" + accentColor, "#26" + accentColor,
                    "#33ffffff", "#33000000", "#80" + accentColor
            };
        } else {
            // getPossibleColorList builds a new list on each call and here holds a single palette,
            // so outside the accent branch every colorIndex ends up at that one palette.
            List<String[]> colors = getPossibleColorList();
            // Otherwise colorIndex is an index into the palette list. Out-of-range values,
            // including -1 without an accent, fall back to the first palette.
            if (colors != null && colorIndex >= 0 && colorIndex < colors.size()) {
                colorPalette = colors.get(colorIndex);
            } else {
                colorPalette = colors.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // Fifty units across the width; width 1080 gives 21.
        unitSize = width / 50;
        // Each inset multiplies before dividing so the integer result keeps the fraction: width
        // 1080 gives 1080 * 2 / 100 = 21, whereas 1080 / 100 * 2 would give 20. The number in each
        // name is the percentage, and W or H tells which dimension it scales.
        inset2W = width * 2 / 100;
        inset10W = width * 10 / 100;
        inset15W = width * 15 / 100;
        inset20W = width * 20 / 100;
        inset22W = width * 22 / 100;
        inset25W = width * 25 / 100;
        inset30W = width * 30 / 100;
        inset34W = width * 34 / 100;
        inset35W = width * 35 / 100;
        inset38W = width * 38 / 100;
        inset40W = width * 40 / 100;
        inset45W = width * 45 / 100;
        centerX = width * 50 / 100;
        inset55W = width * 55 / 100;
        // Same scheme on the height: height 1920 gives inset2H = 38 and inset95H = 1824.
        inset2H = height * 2 / 100;
        inset3H = height * 3 / 100;
        inset5H = height * 5 / 100;
        inset6H = height * 6 / 100;
        inset8H = height * 8 / 100;
        inset10H = height * 10 / 100;
        inset13H = height * 13 / 100;
        inset20H = height * 20 / 100;
        inset23H = height * 23 / 100;
        inset25H = height * 25 / 100;
        inset28H = height * 28 / 100;
        inset30H = height * 30 / 100;
        inset38H = height * 38 / 100;
        inset40H = height * 40 / 100;
        inset42H = height * 42 / 100;
        inset50H = height * 50 / 100;
        inset51H = height * 51 / 100;
        inset53H = height * 53 / 100;
        inset58H = height * 58 / 100;
        inset59H = height * 59 / 100;
        inset63H = height * 63 / 100;
        inset65H = height * 65 / 100;
        inset67H = height * 67 / 100;
        inset68H = height * 68 / 100;
        inset70H = height * 70 / 100;
        inset75H = height * 75 / 100;
        inset76H = height * 76 / 100;
        inset78H = height * 78 / 100;
        inset79H = height * 79 / 100;
        inset85H = height * 85 / 100;
        inset88H = height * 88 / 100;
        inset90H = height * 90 / 100;
        inset92H = height * 92 / 100;
        inset93H = height * 93 / 100;
        inset95H = height * 95 / 100;

        path = new Path();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Sets the starting stroke color. An entry Color.parseColor cannot read throws here, so a
        // bad palette fails during construction rather than on the first draw.
        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowFilter = new BlurMaskFilter(unitSize * 3 / 2, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Draws the middle column in the color and style strokePaint holds on entry, which onDraw sets
     * to palette[0] and STROKE. Each group of lines is stroked as one path before its dots, so the
     * black dot centers cover the line ends beneath them.
     */
    private void drawCenterColumn(Canvas canvas) {
        // Lines at the top center.
        path.reset();
        // Two pairs of legs hang from the top edge. The inner pair at 45% and 55% meets at the
        // center at 13% of the height, and the outer pair at 35% and 65% meets lower, at 18%.
        path.moveTo(inset45W, 0);
        path.lineTo(inset45W, inset10H);
        path.lineTo(centerX, inset13H);
        path.moveTo(inset55W, 0);
        path.lineTo(inset55W, inset10H);
        path.lineTo(centerX, inset13H);
        path.moveTo(inset35W, 0);
        path.lineTo(inset35W, inset10H);
        path.lineTo(centerX, height * 18 / 100);
        path.moveTo(width * 65 / 100, 0);
        path.lineTo(width * 65 / 100, inset10H);
        path.lineTo(centerX, height * 18 / 100);
        canvas.drawPath(path, strokePaint);

        // Crossbar and inner lines.
        path.reset();
        // A short crossbar at 35% height and a shorter one at 40%; the ends of the 40% bar start
        // the two inner side lines below.
        path.moveTo(width * 47 / 100, height * 35 / 100);
        path.lineTo(width * 53 / 100, height * 35 / 100);
        path.moveTo(width * 48 / 100, inset40H);
        path.lineTo(width * 52 / 100, inset40H);
        // moveTo restarts at the left end of the lower crossbar, so the side line begins at that
        // dot and not at the bar's right end, where the previous lineTo stopped.
        path.moveTo(width * 48 / 100, inset40H);
        path.lineTo(inset45W, inset42H);
        path.lineTo(inset45W, height * 52 / 100);
        path.lineTo(centerX, height * 54 / 100);
        path.moveTo(width * 52 / 100, inset40H);
        path.lineTo(inset55W, inset42H);
        path.lineTo(inset55W, height * 52 / 100);
        path.lineTo(centerX, height * 54 / 100);
        // The outer side pair starts at 41% and 59% across and also meets at the center, at 57% of
        // the height.
        path.moveTo(width * 41 / 100, inset42H);
        path.lineTo(width * 41 / 100, inset53H);
        path.lineTo(centerX, height * 57 / 100);
        path.moveTo(width * 59 / 100, inset42H);
        path.lineTo(width * 59 / 100, inset53H);
        path.lineTo(centerX, height * 57 / 100);
        canvas.drawPath(path, strokePaint);

        // Six dots at the ends of the crossbar lines.
        drawDot(canvas, width * 47 / 100, height * 35 / 100, unitSize / 2);
        drawDot(canvas, width * 53 / 100, height * 35 / 100, unitSize / 2);
        drawDot(canvas, width * 48 / 100, inset40H, unitSize / 2);
        drawDot(canvas, width * 52 / 100, inset40H, unitSize / 2);
        drawDot(canvas, width * 41 / 100, inset42H, unitSize / 2);
        drawDot(canvas, width * 59 / 100, inset42H, unitSize / 2);

        // Lines along the bottom as a partial triangle.
        path.reset();
        // Two chevrons open downward from the center. The outer one from 70% splits into side
        // lines ending at 88%, and the inner one from 72% ends at 75%.
        path.moveTo(centerX, inset70H);
        path.lineTo(width * 41 / 100, inset75H);
        path.lineTo(width * 41 / 100, inset85H);
        path.lineTo(width * 44 / 100, inset88H);
        path.moveTo(centerX, inset70H);
        path.lineTo(width * 59 / 100, inset75H);
        path.lineTo(width * 59 / 100, inset85H);
        path.lineTo(width * 56 / 100, inset88H);
        path.moveTo(centerX, height * 72 / 100);
        path.lineTo(width * 44 / 100, inset75H);
        path.moveTo(centerX, height * 72 / 100);
        path.lineTo(width * 56 / 100, inset75H);
        // A separate short bar near the bottom edge at 97% height, marked by two dots below.
        path.moveTo(width * 47 / 100, height * 97 / 100);
        path.lineTo(width * 53 / 100, height * 97 / 100);
        canvas.drawPath(path, strokePaint);

        // Bottom dots in triangle.
        drawDot(canvas, width * 47 / 100, height * 97 / 100, unitSize / 2);
        drawDot(canvas, width * 53 / 100, height * 97 / 100, unitSize / 2);
        drawDot(canvas, width * 44 / 100, inset88H, unitSize / 2);
        drawDot(canvas, width * 56 / 100, inset88H, unitSize / 2);
        drawDot(canvas, width * 44 / 100, inset75H, unitSize / 2);
        drawDot(canvas, width * 56 / 100, inset75H, unitSize / 2);
    }

    /**
     * Draws a dot as a black filled disc with a palette[0] ring on its edge, both at the same
     * radius. The ring uses the stroke width onDraw set, half inside the disc and half outside. It
     * returns with strokePaint in STROKE style and palette[0], which the following path draws in
     * the pattern methods rely on.
     */
    private void drawDot(Canvas canvas, int x, int y, int radius) {
        // The black fill hides any line passing under the dot, which is why dots are drawn after
        // the paths they sit on.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, radius, strokePaint);
    }

    /**
     * Same two passes as drawDot with the ring in palette[1]. It leaves strokePaint in STROKE and
     * palette[1], so the accent paths drawn after these dots keep the accent color.
     */
    private void drawAccentDot(Canvas canvas, int x, int y, int radius) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawCircle(x, y, radius, strokePaint);

        strokePaint.setColor(Color.parseColor(colorPalette[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, radius, strokePaint);
    }

    /**
     * Pattern along the left edge. drawRightPattern repeats it with every x replaced by width - x,
     * so a change here needs the same change there to keep the symmetry.
     */
    private void drawLeftPattern(Canvas canvas) {
        // Several long vertical rectangles in top-left corner.
        path.reset();
        // The first shape is a strip unitSize wide from 8% to 20% height whose open side lies on
        // the left edge. The next two are wider trapezoids with slanted tops and bottoms that also
        // start and end on the edge.
        path.moveTo(0, inset8H);
        path.lineTo(unitSize, inset8H);
        path.lineTo(unitSize, inset20H);
        path.lineTo(0, inset20H);
        path.moveTo(0, inset5H);
        path.lineTo(width * 4 / 100, height * 7 / 100);
        path.lineTo(width * 4 / 100, height * 21 / 100);
        path.lineTo(0, inset23H);
        path.moveTo(0, inset3H);
        path.lineTo(width * 7 / 100, inset6H);
        path.lineTo(width * 7 / 100, height * 22 / 100);
        path.lineTo(0, inset25H);
        // Stroked in palette[0], the color the last drawDot of drawCenterColumn left on
        // strokePaint.
        canvas.drawPath(path, strokePaint);

        // Long rectangles from top and along left side.
        path.reset();
        // Two stepped lines run from near the top down toward the left edge and end at 33% and 35%
        // height, each end marked by a dot below.
        path.moveTo(width * 5 / 100, 0);
        path.lineTo(width * 5 / 100, inset3H);
        path.lineTo(width * 12 / 100, inset6H);
        path.lineTo(width * 12 / 100, inset23H);
        path.lineTo(inset2W, inset28H);
        path.lineTo(inset2W, height * 33 / 100);
        path.moveTo(inset10W, inset2H);
        path.lineTo(width * 17 / 100, inset5H);
        path.lineTo(width * 17 / 100, inset23H);
        path.lineTo(width * 8 / 100, inset28H);
        path.lineTo(width * 8 / 100, height * 35 / 100);
        // Short hooks from the top edge at 16% and 20% across, then a longer line from 30% that
        // turns down and left to 22%.
        path.moveTo(width * 16 / 100, 0);
        path.lineTo(inset20W, inset2H);
        path.lineTo(inset20W, height * 15 / 100);
        path.moveTo(inset20W, 0);
        path.lineTo(width * 24 / 100, inset2H);
        path.lineTo(width * 24 / 100, height * 12 / 100);
        path.moveTo(inset30W, 0);
        path.lineTo(inset30W, inset13H);
        path.lineTo(inset22W, inset20H);
        path.lineTo(inset22W, inset28H);
        // A lone diagonal from (19%, 31%) down to (12%, 35%), with a dot at each end.
        path.moveTo(width * 19 / 100, height * 31 / 100);
        path.lineTo(width * 12 / 100, height * 35 / 100);
        // The longest chain in this half starts at (30%, 20%), steps out to 34%, in to 25%, out to
        // 34% again and ends at (23%, 75%). The branch from (25%, 42%) runs a second, narrower
        // zigzag ending at (38%, 65%).
        path.moveTo(inset30W, inset20H);
        path.lineTo(inset34W, height * 22 / 100);
        path.lineTo(inset34W, height * 35 / 100);
        path.lineTo(inset25W, inset42H);
        path.lineTo(inset25W, inset53H);
        path.lineTo(inset34W, inset58H);
        path.lineTo(inset34W, inset68H);
        path.lineTo(inset30W, height * 71 / 100);
        path.lineTo(width * 23 / 100, inset75H);
        path.moveTo(inset25W, inset42H);
        path.lineTo(width * 29 / 100, height * 44 / 100);
        path.lineTo(width * 29 / 100, inset53H);
        path.lineTo(inset38W, inset58H);
        path.lineTo(inset38W, inset65H);
        canvas.drawPath(path, strokePaint);

        // Small dots along diagonal path and within rectangles.
        drawDot(canvas, inset2W, height * 33 / 100, unitSize / 2);
        drawDot(canvas, width * 5 / 100, inset3H, unitSize / 2);
        drawDot(canvas, inset10W, inset2H, unitSize / 2);
        drawDot(canvas, width * 8 / 100, height * 35 / 100, unitSize / 2);
        drawDot(canvas, inset20W, height * 15 / 100, unitSize / 2);
        drawDot(canvas, width * 24 / 100, height * 12 / 100, unitSize / 2);
        // This dot sits on the vertical line from the top at 30% across, just below the edge
        // rather than at the line's lower end; height 1920 puts it at y 19.
        drawDot(canvas, inset30W, height / 100, unitSize / 2);
        drawDot(canvas, inset22W, inset20H, unitSize / 2);
        drawDot(canvas, inset22W, inset28H, unitSize / 2);
        drawDot(canvas, width * 19 / 100, height * 31 / 100, unitSize / 2);
        drawDot(canvas, width * 12 / 100, height * 35 / 100, unitSize / 2);
        drawDot(canvas, inset30W, inset20H, unitSize / 2);
        drawDot(canvas, inset25W, inset53H, unitSize / 2);
        drawDot(canvas, inset30W, height * 71 / 100, unitSize / 2);
        drawDot(canvas, width * 23 / 100, inset75H, unitSize / 2);
        drawDot(canvas, inset38W, inset65H, unitSize / 2);

        // Long rectangles along left side.
        path.reset();
        // A chain from (15%, 38%) zigzags out to 30% and back, then runs to the bottom edge at 25%
        // across.
        path.moveTo(inset15W, inset38H);
        path.lineTo(inset15W, inset51H);
        path.lineTo(inset30W, inset58H);
        path.lineTo(inset30W, inset68H);
        path.lineTo(inset15W, height * 77 / 100);
        path.lineTo(inset15W, inset90H);
        path.lineTo(inset25W, inset95H);
        // Segments that end at 0 or height run to the view edge. Dots placed on the edge, such as
        // the one at (inset15W, height), are half clipped.
        path.lineTo(inset25W, height);
        path.moveTo(inset20W, height * 80 / 100);
        path.lineTo(inset20W, inset90H);
        path.lineTo(width * 26 / 100, inset93H);
        path.moveTo(width * 24 / 100, inset90H);
        path.lineTo(width * 24 / 100, inset79H);
        path.lineTo(width * 28 / 100, inset76H);
        // Two more zigzags nearer the edge: one from 12% across ending at (10%, 85%), one from 2%
        // across ending at (2%, 90%).
        path.moveTo(width * 12 / 100, inset42H);
        path.lineTo(width * 12 / 100, inset51H);
        path.lineTo(inset25W, inset59H);
        path.lineTo(inset25W, inset67H);
        path.lineTo(inset10W, inset76H);
        path.lineTo(inset10W, inset85H);
        path.moveTo(inset2W, inset42H);
        path.lineTo(inset2W, inset51H);
        path.lineTo(inset15W, inset59H);
        path.lineTo(inset15W, inset67H);
        path.lineTo(inset2W, inset76H);
        path.lineTo(inset2W, inset90H);
        // Short lines come in from the left edge at 65% and 62% height; the second bends up and
        // back to the 2% line at 53%.
        path.moveTo(0, inset65H);
        path.lineTo(width * 8 / 100, inset65H);
        path.lineTo(inset10W, inset63H);
        path.moveTo(0, height * 62 / 100);
        path.lineTo(width * 4 / 100, height * 62 / 100);
        path.lineTo(width * 6 / 100, height * 60 / 100);
        path.lineTo(inset2W, inset58H);
        path.lineTo(inset2W, inset53H);
        // Two diagonals rise from the bottom edge toward 95% height, followed by a horizontal from
        // the left edge at 92%.
        path.moveTo(inset15W, height);
        path.lineTo(inset10W, inset95H);
        path.moveTo(width * 12 / 100, height);
        path.lineTo(width * 4 / 100, inset95H);
        path.moveTo(0, inset92H);
        path.lineTo(inset10W, inset92H);
        canvas.drawPath(path, strokePaint);

        // Small dots along rectangles near left side.
        drawDot(canvas, inset15W, inset38H, unitSize / 2);
        drawDot(canvas, inset15W, height * 77 / 100, unitSize / 2);
        drawDot(canvas, inset25W, inset95H, unitSize / 2);
        drawDot(canvas, inset20W, inset90H, unitSize / 2);
        drawDot(canvas, width * 24 / 100, inset79H, unitSize / 2);
        drawDot(canvas, width * 12 / 100, inset42H, unitSize / 2);
        drawDot(canvas, inset10W, inset85H, unitSize / 2);
        drawDot(canvas, inset2W, inset42H, unitSize / 2);
        drawDot(canvas, inset15W, inset59H, unitSize / 2);
        drawDot(canvas, inset2W, inset90H, unitSize / 2);
        drawDot(canvas, inset10W, inset63H, unitSize / 2);
        drawDot(canvas, inset15W, height, unitSize / 2);
        drawDot(canvas, inset10W, inset95H, unitSize / 2);
        drawDot(canvas, width * 4 / 100, inset95H, unitSize / 2);
        drawDot(canvas, inset10W, inset92H, unitSize / 2);
        drawDot(canvas, width * 7 / 100, inset58H, unitSize / 2);
        drawDot(canvas, width * 3 / 100, inset68H, unitSize / 2);
    }

    /**
     * Draws the accent layer, relying on onDraw having set strokePaint to palette[1] just before
     * the call. It strokes a left line set, its mirror and the center lines, with accent dots
     * after each, then fills the two upper corner triangles. It returns with strokePaint in FILL
     * style and palette[3]; onDraw restores STROKE and palette[0] at the start of the next frame.
     */
    private void drawAccentPattern(Canvas canvas) {
        // Lines left of the center.
        path.reset();
        // Starts at the large dot at (35%, 50%) and climbs in steps to (36%, 16%); a side branch
        // leaves at (40%, 30%).
        path.moveTo(inset35W, inset50H);
        path.lineTo(inset35W, height * 44 / 100);
        path.lineTo(width * 32 / 100, inset42H);
        path.lineTo(inset40W, inset38H);
        path.lineTo(inset40W, inset30H);
        path.lineTo(width * 42 / 100, inset28H);
        path.lineTo(width * 42 / 100, inset20H);
        path.lineTo(width * 36 / 100, height * 16 / 100);
        path.moveTo(inset40W, inset30H);
        path.lineTo(inset38W, inset28H);
        path.lineTo(inset38W, inset23H);
        // The downward half from the same start reaches (37%, 75%), with a branch from (43%, 65%)
        // down to 70%.
        path.moveTo(inset35W, inset50H);
        path.lineTo(inset35W, inset53H);
        path.lineTo(width * 43 / 100, height * 57 / 100);
        path.lineTo(width * 43 / 100, inset65H);
        path.lineTo(width * 37 / 100, inset68H);
        path.lineTo(width * 37 / 100, inset75H);
        path.moveTo(width * 43 / 100, inset65H);
        path.lineTo(width * 43 / 100, inset70H);
        // Four short lines rise from the bottom edge at 43%, 39%, 35% and 31% across; the one at
        // 35% continues into a loop of steps through 30% and 27% across.
        path.moveTo(width * 43 / 100, height);
        path.lineTo(width * 43 / 100, inset93H);
        path.moveTo(width * 39 / 100, height);
        path.lineTo(width * 39 / 100, inset88H);
        path.moveTo(inset35W, height);
        path.lineTo(inset35W, inset85H);
        path.lineTo(inset30W, height * 82 / 100);
        path.lineTo(inset30W, inset78H);
        path.moveTo(inset30W, height * 82 / 100);
        path.lineTo(width * 27 / 100, height * 82 / 100);
        path.lineTo(width * 27 / 100, inset85H);
        path.lineTo(inset30W, inset88H);
        path.moveTo(inset35W, inset85H);
        path.lineTo(inset35W, inset78H);
        path.moveTo(width * 31 / 100, height);
        path.lineTo(width * 31 / 100, inset90H);
        canvas.drawPath(path, strokePaint);

        // Dots along the first line set.
        drawAccentDot(canvas, inset35W, inset50H, unitSize);
        // Four of these points get a full unitSize radius and the rest half of it; unitSize 20
        // gives rings of 20 and 10.
        drawAccentDot(canvas, width * 32 / 100, inset42H, unitSize / 2);
        drawAccentDot(canvas, inset40W, inset38H, unitSize);
        drawAccentDot(canvas, inset40W, inset30H, unitSize / 2);
        drawAccentDot(canvas, width * 36 / 100, height * 16 / 100, unitSize / 2);
        drawAccentDot(canvas, inset38W, inset23H, unitSize / 2);
        drawAccentDot(canvas, width * 43 / 100, inset65H, unitSize);
        drawAccentDot(canvas, width * 43 / 100, inset70H, unitSize / 2);
        drawAccentDot(canvas, width * 43 / 100, inset93H, unitSize / 2);
        drawAccentDot(canvas, width * 39 / 100, inset88H, unitSize / 2);
        drawAccentDot(canvas, inset35W, inset85H, unitSize);
        drawAccentDot(canvas, inset30W, inset78H, unitSize / 2);
        drawAccentDot(canvas, width * 31 / 100, inset90H, unitSize / 2);

        // The same lines mirrored right of the center.
        path.reset();
        // The mirror uses width - x for every x, so each point lands exactly opposite its left
        // twin.
        path.moveTo(width - inset35W, inset50H);
        path.lineTo(width - inset35W, height * 44 / 100);
        // Writing width - width * 32 / 100 rather than width * 68 / 100 matters with rounding:
        // width 1080 gives 1080 - 345 = 735, while 1080 * 68 / 100 is 734.
        path.lineTo(width - width * 32 / 100, inset42H);
        path.lineTo(width - inset40W, inset38H);
        path.lineTo(width - inset40W, inset30H);
        path.lineTo(width - width * 42 / 100, inset28H);
        path.lineTo(width - width * 42 / 100, inset20H);
        path.lineTo(width - width * 36 / 100, height * 16 / 100);
        path.moveTo(width - inset40W, inset30H);
        path.lineTo(width - inset38W, inset28H);
        path.lineTo(width - inset38W, inset23H);
        path.moveTo(width - inset35W, inset50H);
        path.lineTo(width - inset35W, inset53H);
        path.lineTo(width - width * 43 / 100, height * 57 / 100);
        path.lineTo(width - width * 43 / 100, inset65H);
        path.lineTo(width - width * 37 / 100, inset68H);
        path.lineTo(width - width * 37 / 100, inset75H);
        path.moveTo(width - width * 43 / 100, inset65H);
        path.lineTo(width - width * 43 / 100, inset70H);
        path.moveTo(width - width * 43 / 100, height);
        path.lineTo(width - width * 43 / 100, inset93H);
        path.moveTo(width - width * 39 / 100, height);
        path.lineTo(width - width * 39 / 100, inset88H);
        path.moveTo(width - inset35W, height);
        path.lineTo(width - inset35W, inset85H);
        path.lineTo(width - inset30W, height * 82 / 100);
        path.lineTo(width - inset30W, inset78H);
        path.moveTo(width - inset30W, height * 82 / 100);
        path.lineTo(width - width * 27 / 100, height * 82 / 100);
        path.lineTo(width - width * 27 / 100, inset85H);
        path.lineTo(width - inset30W, inset88H);
        path.moveTo(width - inset35W, inset85H);
        path.lineTo(width - inset35W, inset78H);
        path.moveTo(width - width * 31 / 100, height);
        path.lineTo(width - width * 31 / 100, inset90H);
        canvas.drawPath(path, strokePaint);

        // Mirrored dots along the first line set.
        drawAccentDot(canvas, width - inset35W, inset50H, unitSize);
        drawAccentDot(canvas, width - width * 32 / 100, inset42H, unitSize / 2);
        drawAccentDot(canvas, width - inset40W, inset38H, unitSize);
        drawAccentDot(canvas, width - inset40W, inset30H, unitSize / 2);
        drawAccentDot(canvas, width - width * 36 / 100, height * 16 / 100, unitSize / 2);
        drawAccentDot(canvas, width - inset38W, inset23H, unitSize / 2);
        drawAccentDot(canvas, width - width * 43 / 100, inset65H, unitSize);
        drawAccentDot(canvas, width - width * 43 / 100, inset70H, unitSize / 2);
        drawAccentDot(canvas, width - width * 43 / 100, inset93H, unitSize / 2);
        drawAccentDot(canvas, width - width * 39 / 100, inset88H, unitSize / 2);
        drawAccentDot(canvas, width - inset35W, inset85H, unitSize);
        drawAccentDot(canvas, width - inset30W, inset78H, unitSize / 2);
        drawAccentDot(canvas, width - width * 31 / 100, inset90H, unitSize / 2);

        // Lines along the vertical center.
        path.reset();
        // The center line from 20% to 30% height forks at its bottom into two short arms that end
        // at 45% and 55% across, at 32% height.
        path.moveTo(centerX, inset20H);
        path.lineTo(centerX, inset30H);
        path.lineTo(width * 48 / 100, height * 32 / 100);
        path.lineTo(inset45W, height * 32 / 100);
        path.moveTo(centerX, inset30H);
        path.lineTo(width * 52 / 100, height * 32 / 100);
        path.lineTo(inset55W, height * 32 / 100);
        // Two short stretches on the center line, from 43% to 51% and from 59% to 68% height, each
        // marked at both ends.
        path.moveTo(centerX, height * 43 / 100);
        path.lineTo(centerX, inset51H);
        path.moveTo(centerX, inset59H);
        path.lineTo(centerX, inset68H);
        path.moveTo(centerX, inset85H);
        path.lineTo(inset45W, height * 83 / 100);
        path.lineTo(inset45W, inset78H);
        path.moveTo(centerX, inset85H);
        path.lineTo(inset55W, height * 83 / 100);
        path.lineTo(inset55W, inset78H);
        path.moveTo(centerX, inset76H);
        path.lineTo(centerX, inset90H);
        // Line from the top edge down to 9% height, ending at a dot.
        path.moveTo(centerX, 0);
        path.lineTo(centerX, height * 9 / 100);
        canvas.drawPath(path, strokePaint);

        // Small dots along the center lines.
        drawAccentDot(canvas, centerX, inset30H, unitSize / 2);
        // Sits in the middle of the 20% to 30% segment rather than at an end.
        drawAccentDot(canvas, centerX, inset25H, unitSize / 2);
        drawAccentDot(canvas, centerX, height * 43 / 100, unitSize / 2);
        drawAccentDot(canvas, centerX, inset51H, unitSize / 2);
        drawAccentDot(canvas, centerX, inset59H, unitSize / 2);
        drawAccentDot(canvas, centerX, inset68H, unitSize / 2);
        // The one full-size dot on the center line, at the fork point at 85% height.
        drawAccentDot(canvas, centerX, inset85H, unitSize);
        drawAccentDot(canvas, centerX, inset90H, unitSize / 2);
        drawAccentDot(canvas, centerX, inset76H, unitSize / 2);
        drawAccentDot(canvas, centerX, height * 9 / 100, unitSize / 2);

        // Filled triangles in the upper corners.
        strokePaint.setStyle(Paint.Style.FILL);
        path.reset();
        // Both triangles share one path. Each has its right angle in a top corner and runs 40% of
        // the width along the top edge and 25% of the height down the side.
        path.moveTo(inset40W, 0);
        path.lineTo(0, inset25H);
        path.lineTo(0, 0);
        path.close();
        path.moveTo(width * 60 / 100, 0);
        path.lineTo(width, inset25H);
        path.lineTo(width, 0);
        path.close();
        // The triangles are filled twice, first in palette[2] and then in palette[3] over the same
        // area. When the entries carry alpha, as the eight-digit listed ones do, the visible fill
        // is the second color blended over the first.
        strokePaint.setColor(Color.parseColor(colorPalette[2]));
        canvas.drawPath(path, strokePaint);
        strokePaint.setColor(Color.parseColor(colorPalette[3]));
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Mirror of drawLeftPattern, run right after it with strokePaint still in palette[0] and
     * STROKE from the left half's last drawDot.
     */
    private void drawRightPattern(Canvas canvas) {
        // Several long vertical rectangles in top-right corner.
        path.reset();
        // The edge strip is placed at width - unitSize, so it is as wide as the left strip and its
        // open side lies on the right edge.
        path.moveTo(width, inset8H);
        path.lineTo(width - unitSize, inset8H);
        path.lineTo(width - unitSize, inset20H);
        path.lineTo(width, inset20H);
        path.moveTo(width, inset5H);
        path.lineTo(width - width * 4 / 100, height * 7 / 100);
        path.lineTo(width - width * 4 / 100, height * 21 / 100);
        path.lineTo(width, inset23H);
        path.moveTo(width, inset3H);
        path.lineTo(width - width * 7 / 100, inset6H);
        path.lineTo(width - width * 7 / 100, height * 22 / 100);
        path.lineTo(width, inset25H);
        canvas.drawPath(path, strokePaint);

        // Long rectangles from top and along side.
        path.reset();
        path.moveTo(width - width * 5 / 100, 0);
        path.lineTo(width - width * 5 / 100, inset3H);
        path.lineTo(width - width * 12 / 100, inset6H);
        path.lineTo(width - width * 12 / 100, inset23H);
        path.lineTo(width - inset2W, inset28H);
        path.lineTo(width - inset2W, height * 33 / 100);
        path.moveTo(width - inset10W, inset2H);
        path.lineTo(width - width * 17 / 100, inset5H);
        path.lineTo(width - width * 17 / 100, inset23H);
        path.lineTo(width - width * 8 / 100, inset28H);
        path.lineTo(width - width * 8 / 100, height * 35 / 100);
        path.moveTo(width - width * 16 / 100, 0);
        path.lineTo(width - inset20W, inset2H);
        path.lineTo(width - inset20W, height * 15 / 100);
        path.moveTo(width - inset20W, 0);
        path.lineTo(width - width * 24 / 100, inset2H);
        path.lineTo(width - width * 24 / 100, height * 12 / 100);
        path.moveTo(width - inset30W, 0);
        path.lineTo(width - inset30W, inset13H);
        path.lineTo(width - inset22W, inset20H);
        path.lineTo(width - inset22W, inset28H);
        path.moveTo(width - width * 19 / 100, height * 31 / 100);
        path.lineTo(width - width * 12 / 100, height * 35 / 100);
        path.moveTo(width - inset30W, inset20H);
        path.lineTo(width - inset34W, height * 22 / 100);
        path.lineTo(width - inset34W, height * 35 / 100);
        path.lineTo(width - inset25W, inset42H);
        path.lineTo(width - inset25W, inset53H);
        path.lineTo(width - inset34W, inset58H);
        path.lineTo(width - inset34W, inset68H);
        path.lineTo(width - inset30W, height * 71 / 100);
        path.lineTo(width - width * 23 / 100, inset75H);
        path.moveTo(width - inset25W, inset42H);
        path.lineTo(width - width * 29 / 100, height * 44 / 100);
        path.lineTo(width - width * 29 / 100, inset53H);
        path.lineTo(width - inset38W, inset58H);
        path.lineTo(width - inset38W, inset65H);
        canvas.drawPath(path, strokePaint);

        // Small dots along diagonal paths and within rectangles.
        drawDot(canvas, width - inset2W, height * 33 / 100, unitSize / 2);
        drawDot(canvas, width - width * 5 / 100, inset3H, unitSize / 2);
        drawDot(canvas, width - inset10W, inset2H, unitSize / 2);
        drawDot(canvas, width - width * 8 / 100, height * 35 / 100, unitSize / 2);
        drawDot(canvas, width - inset20W, height * 15 / 100, unitSize / 2);
        drawDot(canvas, width - width * 24 / 100, height * 12 / 100, unitSize / 2);
        // Like its left twin, this dot is placed at height / 100 on the line from the top, not at
        // the line's lower end.
        drawDot(canvas, width - inset30W, height / 100, unitSize / 2);
        drawDot(canvas, width - inset22W, inset20H, unitSize / 2);
        drawDot(canvas, width - inset22W, inset28H, unitSize / 2);
        drawDot(canvas, width - width * 19 / 100, height * 31 / 100, unitSize / 2);
        drawDot(canvas, width - width * 12 / 100, height * 35 / 100, unitSize / 2);
        drawDot(canvas, width - inset30W, inset20H, unitSize / 2);
        drawDot(canvas, width - inset25W, inset53H, unitSize / 2);
        drawDot(canvas, width - inset30W, height * 71 / 100, unitSize / 2);
        drawDot(canvas, width - width * 23 / 100, inset75H, unitSize / 2);
        drawDot(canvas, width - inset38W, inset65H, unitSize / 2);

        // Rectangles along right side.
        path.reset();
        path.moveTo(width - inset15W, inset38H);
        path.lineTo(width - inset15W, inset51H);
        path.lineTo(width - inset30W, inset58H);
        path.lineTo(width - inset30W, inset68H);
        path.lineTo(width - inset15W, height * 77 / 100);
        path.lineTo(width - inset15W, inset90H);
        path.lineTo(width - inset25W, inset95H);
        // Ends on the bottom edge at width - inset25W, matching the left half.
        path.lineTo(width - inset25W, height);
        path.moveTo(width - inset20W, height * 80 / 100);
        path.lineTo(width - inset20W, inset90H);
        path.lineTo(width - width * 26 / 100, inset93H);
        path.moveTo(width - width * 24 / 100, inset90H);
        path.lineTo(width - width * 24 / 100, inset79H);
        path.lineTo(width - width * 28 / 100, inset76H);
        path.moveTo(width - width * 12 / 100, inset42H);
        path.lineTo(width - width * 12 / 100, inset51H);
        path.lineTo(width - inset25W, inset59H);
        path.lineTo(width - inset25W, inset67H);
        path.lineTo(width - inset10W, inset76H);
        path.lineTo(width - inset10W, inset85H);
        path.moveTo(width - inset2W, inset42H);
        path.lineTo(width - inset2W, inset51H);
        path.lineTo(width - inset15W, inset59H);
        path.lineTo(width - inset15W, inset67H);
        path.lineTo(width - inset2W, inset76H);
        path.lineTo(width - inset2W, inset90H);
        path.moveTo(width, inset65H);
        path.lineTo(width - width * 8 / 100, inset65H);
        path.lineTo(width - inset10W, inset63H);
        path.moveTo(width, height * 62 / 100);
        path.lineTo(width - width * 4 / 100, height * 62 / 100);
        path.lineTo(width - width * 6 / 100, height * 60 / 100);
        path.lineTo(width - inset2W, inset58H);
        path.lineTo(width - inset2W, inset53H);
        path.moveTo(width - inset15W, height);
        path.lineTo(width - inset10W, inset95H);
        path.moveTo(width - width * 12 / 100, height);
        path.lineTo(width - width * 4 / 100, inset95H);
        path.moveTo(width, inset92H);
        path.lineTo(width - inset10W, inset92H);
        canvas.drawPath(path, strokePaint);

        // Small dots along rectangles on right side.
        drawDot(canvas, width - inset15W, inset38H, unitSize / 2);
        drawDot(canvas, width - inset15W, height * 77 / 100, unitSize / 2);
        drawDot(canvas, width - inset25W, inset95H, unitSize / 2);
        drawDot(canvas, width - inset20W, inset90H, unitSize / 2);
        drawDot(canvas, width - width * 24 / 100, inset79H, unitSize / 2);
        drawDot(canvas, width - width * 12 / 100, inset42H, unitSize / 2);
        drawDot(canvas, width - inset10W, inset85H, unitSize / 2);
        drawDot(canvas, width - inset2W, inset42H, unitSize / 2);
        drawDot(canvas, width - inset15W, inset59H, unitSize / 2);
        drawDot(canvas, width - inset2W, inset90H, unitSize / 2);
        drawDot(canvas, width - inset10W, inset63H, unitSize / 2);
        // Centered on the bottom edge, so only its upper half is visible.
        drawDot(canvas, width - inset15W, height, unitSize / 2);
        drawDot(canvas, width - inset10W, inset95H, unitSize / 2);
        drawDot(canvas, width - width * 4 / 100, inset95H, unitSize / 2);
        drawDot(canvas, width - inset10W, inset92H, unitSize / 2);
        drawDot(canvas, width - width * 7 / 100, inset58H, unitSize / 2);
        drawDot(canvas, width - width * 3 / 100, inset68H, unitSize / 2);
    }

    /**
     * Returns a new list on each call holding one five-entry palette in the slot order described
     * on colorPalette; the constructor picks from it by colorIndex. A palette added here becomes
     * selectable by its position in the list.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();

        possibleColorList.add(new String[] {
                "#3300ff00", "#2600ff00", "#33ffffff", "#33000000", "#8000ff00",
        });

        return possibleColorList;
    }

    /**
     * Paints a full frame from scratch: black background, the glow layer, then the four pattern
     * methods. Later layers paint over earlier ones, so the glow sits under the pattern lines and
     * the accent layer lies on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole clip in black, so earlier drawing on this canvas, including anything
        // super.onDraw painted, is covered.
        canvas.drawColor(Color.BLACK);
        // strokeWidth is width / 40 with integer division, e.g. 27 for width 1080. The fallback of
        // 2 is taken only when that quotient is negative, so widths from 0 to 39 leave it at 0.
        if ((strokeWidth = width / 40) < 0) {
            strokeWidth = 2;
        }
        // Resets the state drawAccentPattern left at the end of the previous frame, FILL style and
        // palette[3], before any stroke is drawn.
        strokePaint.setColor(Color.parseColor(colorPalette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth / 3);
        glowPaint.setStyle(Paint.Style.STROKE);
        // The glow's first pass is opaque white; the line color is applied only in the second
        // pass.
        glowPaint.setColor(Color.parseColor("#FFFFFFFF"));
        // Builds one path of short vertical and horizontal segments, each a stretch of a line in
        // drawLeftPattern, followed by the width - x twin of each. For example, the first segment
        // retraces the 15% line from 38% to 51% height.
        path.reset();
        path.moveTo(inset15W, inset38H);
        path.lineTo(inset15W, inset51H);
        path.moveTo(width * 24 / 100, inset85H);
        path.lineTo(width * 24 / 100, inset79H);
        path.moveTo(inset2W, height * 45 / 100);
        path.lineTo(inset2W, inset51H);
        path.moveTo(inset15W, inset59H);
        path.lineTo(inset15W, inset63H);
        path.moveTo(inset20W, inset88H);
        path.lineTo(inset20W, inset90H);
        path.moveTo(inset25W, inset59H);
        path.lineTo(inset25W, inset67H);
        path.moveTo(inset2W, inset76H);
        path.lineTo(inset2W, height * 80 / 100);
        path.moveTo(width * 8 / 100, inset30H);
        path.lineTo(width * 8 / 100, height * 35 / 100);
        path.moveTo(0, inset65H);
        path.lineTo(width * 8 / 100, inset65H);
        path.moveTo(inset22W, inset20H);
        path.lineTo(inset22W, inset28H);
        path.moveTo(width - inset15W, inset38H);
        path.lineTo(width - inset15W, inset51H);
        path.moveTo(width - width * 24 / 100, inset85H);
        path.lineTo(width - width * 24 / 100, inset79H);
        path.moveTo(width - inset2W, height * 45 / 100);
        path.lineTo(width - inset2W, inset51H);
        path.moveTo(width - inset15W, inset59H);
        path.lineTo(width - inset15W, inset63H);
        path.moveTo(width - inset20W, inset88H);
        path.lineTo(width - inset20W, inset90H);
        path.moveTo(width - inset25W, inset59H);
        path.lineTo(width - inset25W, inset67H);
        path.moveTo(width - inset2W, inset76H);
        path.lineTo(width - inset2W, height * 80 / 100);
        path.moveTo(width - width * 8 / 100, inset30H);
        path.lineTo(width - width * 8 / 100, height * 35 / 100);
        path.moveTo(width, inset65H);
        path.lineTo(width - width * 8 / 100, inset65H);
        path.moveTo(width - inset22W, inset20H);
        path.lineTo(width - inset22W, inset28H);
        // The glow stroke is wider than the pattern lines: strokeWidth 27 gives 20, against 9 for
        // the pattern strokes.
        glowPaint.setStrokeWidth(strokeWidth * 3 / 4);
        // First pass: the blurred white stroke forms the halo.
        glowPaint.setMaskFilter(glowFilter);
        canvas.drawPath(path, glowPaint);
        // The filter is removed before the second pass so the same path is redrawn sharp in
        // palette[0] on top of the halo. glowPaint keeps that color until the next frame sets
        // white again.
        glowPaint.setMaskFilter(null);
        glowPaint.setColor(Color.parseColor(colorPalette[0]));
        canvas.drawPath(path, glowPaint);

        // These three hand strokePaint to each other in palette[0] and STROKE through their last
        // drawDot calls, so their order can change only while that holds.
        drawCenterColumn(canvas);
        drawLeftPattern(canvas);
        drawRightPattern(canvas);
        // Set after drawRightPattern because its final drawDot calls leave palette[0]; setting it
        // earlier would be overwritten.
        strokePaint.setColor(Color.parseColor(colorPalette[1]));
        // Called last so its accent lines and corner triangles paint over both side patterns.
        drawAccentPattern(canvas);
    }

    /**
     * Returning true lets the constructor take the accent-color branch when colorIndex is -1 and
     * an accent is given.
     */
    @Override
    public boolean supportsCustomColor() {
        return true;
    }

}
