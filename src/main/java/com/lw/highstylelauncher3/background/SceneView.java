/*
 * Paints a fixed decorative background: a solid fill, blurred random dots along the top, bottom
 * and right edges, and layered polyline shapes. The constructor picks a three-entry color scheme,
 * precomputes coordinates as integer percentages of the given size, and creates one Paint, Path
 * and RectF that every draw reuses. onDraw rebuilds the path several times in a fixed order,
 * changing the paint's style, stroke width, mask filter and color between passes, so each pass
 * paints over the ones before it. Dot positions come from a Random, so each redraw scatters the
 * dots differently.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class SceneView extends BaseCanvasView {
    private final Path path;
    private Random random;
    private final Paint paint;
    private final BlurMaskFilter blurFilter;
    private final RectF rect;
    private int dotRadius;
    /**
     * Each xAtN is width*N/100 and each yAtN is height*N/100, truncated by integer division; for
     * width 1080, xAt22 = 23760/100 = 237. arcRadius is width/35, so 1080 gives 30.
     */
    private final int xAt10, xAt15, yAt15, xAt20, yAt20, xAt22, xAt25, yAt22, yAt27, yAt30, xAt27, xAt35,
            xAt32, xAt55, xAt75, xAt38, yAt37, yAt40, xAt40, yAt42, xAt12, xAt9, yAt69,
            yAt74, yAt70, xAt18, xAt60, yAt43, yAt65, yAt75, yAt50, xAt30, xAt8, yAt46, yAt45, yAt41, yAt29, yAt57,
            yAt60, yAt80, width, height, arcRadius;
    /**
     * Index 0 is the line color, 1 the background and 2 the dot color; onDraw reads all three, so
     * every scheme needs at least three entries.
     */
    private String[] colorScheme;

    public SceneView(Context context, int width, int height, int colorSelectIndex, String mColor) {
        super(context);
        // The custom color is appended after a two-digit alpha, so it must be six hex digits for
        // Color.parseColor to accept it; "00ff00" gives a line color of "#3300ff00".
        if (supportsRandomColor() && colorSelectIndex == -1 && mColor != null) {
            //根据随机色生成
            colorScheme = new String[]{"#33" + mColor, "#000000", "#CC" + mColor,};
        } else {
            // 根据选定颜色索引生成皮肤
            List<String[]> schemes = getPossibleColorList();
            // Any index outside the list, including -1 when no custom color is given, falls back
            // to the first scheme.
            if (schemes != null && colorSelectIndex >= 0 && colorSelectIndex < schemes.size()) {
                colorScheme = schemes.get(colorSelectIndex);
            } else {
                colorScheme = schemes.get(0);
            }
        }
        this.width = width;
        this.height = height;
        arcRadius = width / 35;
        xAt10 = width * 10 / 100;
        xAt8 = width * 8 / 100;
        xAt9 = width * 9 / 100;
        xAt12 = width * 12 / 100;
        xAt15 = width * 15 / 100;
        xAt18 = width * 18 / 100;
        xAt20 = width * 20 / 100;
        xAt22 = width * 22 / 100;
        xAt25 = width * 25 / 100;
        xAt27 = width * 27 / 100;
        xAt30 = width * 30 / 100;
        xAt32 = width * 32 / 100;
        xAt35 = width * 35 / 100;
        xAt38 = width * 38 / 100;
        xAt40 = width * 40 / 100;
        xAt55 = width * 55 / 100;
        xAt60 = width * 60 / 100;
        xAt75 = width * 75 / 100;
        yAt15 = height * 15 / 100;
        yAt20 = height * 20 / 100;
        yAt22 = height * 22 / 100;
        yAt27 = height * 27 / 100;
        yAt29 = height * 29 / 100;
        yAt30 = height * 30 / 100;
        yAt37 = height * 37 / 100;
        yAt40 = height * 40 / 100;
        yAt41 = height * 41 / 100;
        yAt42 = height * 42 / 100;
        yAt43 = height * 43 / 100;
        yAt45 = height * 45 / 100;
        yAt46 = height * 46 / 100;
        yAt50 = height * 50 / 100;
        yAt57 = height * 57 / 100;
        yAt60 = height * 60 / 100;
        yAt65 = height * 65 / 100;
        yAt69 = height * 69 / 100;
        yAt70 = height * 70 / 100;
        yAt74 = height * 74 / 100;
        yAt75 = height * 75 / 100;
        yAt80 = height * 80 / 100;


        path = new Path();
        rect = new RectF();
        random = new Random();

        // This paint is shared by every pass in onDraw, which changes its style, width, filter and
        // color as it goes; the color and width set here are replaced before the first stroke.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colorScheme[0]));
        paint.setStrokeWidth(3);
        // The blur radius is width/180 in integer division, so width 1080 gives 6 pixels.
        blurFilter = new BlurMaskFilter(width / 180, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Draws count circles, each at a random x in [xDelta, xDelta + xDim) and a random y in
     * [yDelta, yDelta + yDim), using the dotRadius field and the paint's current state.
     * Random.nextInt throws unless its bound is positive, so xDim and yDim must both be above
     * zero.
     */
    private void drawDots(Canvas canvas, int xDim, int yDim, int xDelta, int yDelta, int count) {
        for (int i = 0; i < count; i++) {
            int x = random.nextInt(xDim) + xDelta;
            int y = random.nextInt(yDim) + yDelta;
            canvas.drawCircle(x, y, dotRadius, paint);
        }
    }

    /**
     * Reuses the shared rect as a square of side 2 * radius centered on the point; useCenter is
     * false, so only the curve is stroked, with no wedge back to the center.
     */
    private void drawArcAt(Canvas canvas, int xCenter, int yCenter, int radius, int startAngle, int sweep, Paint paint) {
        rect.set(xCenter - radius, yCenter - radius, xCenter + radius, yCenter + radius);
        canvas.drawArc(rect, startAngle, sweep, false, paint);
    }

    /**
     * The only built-in scheme has translucent green lines, a black background and stronger green
     * dots.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300ff00", "#000000", "#CC00ff00",});
        return list;
    }

    /**
     * Returning true lets the constructor use a custom color when the index is -1.
     */
    @Override
    public boolean supportsRandomColor() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Filling the whole canvas first clears everything left from the previous draw.
        canvas.drawColor(Color.parseColor(colorScheme[1]));

        paint.setStyle(Paint.Style.FILL);
        // The blur applies only to the dots; it is cleared before the lines so their edges stay
        // sharp.
        paint.setMaskFilter(blurFilter);

        paint.setColor(Color.parseColor(colorScheme[2]));
        // For width 1080 each dot has a radius of 5 pixels.
        dotRadius = width / 200;
        drawDots(canvas, width, height * 10 / 100, 0, 0, 15); // top dots
        drawDots(canvas, width, height * 10 / 100, 0, height * 90 / 100, 15); // bottom dots
        // This band covers x from 75% to 100% of the width over the full height; the next two
        // cover x from 60% to 85% in the bottom and top fifths.
        drawDots(canvas, xAt25, height, xAt75, 0, 25); // right dots
        drawDots(canvas, xAt25, yAt20, xAt60, yAt80, 10); // right dots
        drawDots(canvas, xAt25, yAt20, xAt60, 0, 10); // right dots

        // 镂空线条
        paint.setMaskFilter(null);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor(colorScheme[0]));
        paint.setStrokeWidth(4);
        // The path is a field reused on every draw, so it must be emptied first or the previous
        // draw's segments would be stroked again.
        path.reset();

        // top left triangle
        path.moveTo(xAt22, height * 12 / 100);
        path.lineTo(xAt10, yAt15);
        path.lineTo(xAt8, height * 17 / 100);
        path.lineTo(0, height * 18 / 100);
        path.moveTo(xAt8, height * 17 / 100);
        path.lineTo(0, yAt22);
        path.moveTo(0, height * 24 / 100);
        path.lineTo(width * 14 / 100, yAt22);
        path.moveTo(0, yAt30);
        path.lineTo(width * 6 / 100, height * 23 / 100);

        path.moveTo(xAt25, yAt15);
        path.lineTo(xAt35, height * 14 / 100);
        path.lineTo(xAt40, height * 16 / 100);
        path.lineTo(xAt35, height * 21 / 100);
        path.moveTo(width * 26 / 100, yAt30);
        path.lineTo(width * 45 / 100, height * 24 / 100);
        path.lineTo(width * 46 / 100, height * 18 / 100);
        path.lineTo(width * 37 / 100, height * 19 / 100);

        path.moveTo(xAt12, yAt69);
        path.lineTo(width * 14 / 100, yAt70);
        path.lineTo(width * 26 / 100, yAt69);

        path.moveTo(xAt40, yAt50);
        path.lineTo(xAt38, yAt60);
        path.lineTo(width * 31 / 100, yAt65);
        path.moveTo(0, yAt70);
        path.lineTo(xAt10, yAt70);
        path.lineTo(xAt12, yAt69);
        path.lineTo(0, yAt65);

        // left level
        path.moveTo(xAt10, yAt57);
        path.lineTo(xAt15, height * 54 / 100);
        path.moveTo(0, height * 52 / 100);
        path.lineTo(xAt10, yAt57);
        path.lineTo(xAt12, yAt50);
        path.moveTo(0, height * 44 / 100);
        path.lineTo(xAt12, height * 49 / 100);

        // top level
        path.moveTo(width * 11 / 100, yAt40);
        path.lineTo(xAt8, height * 35 / 100);
        path.lineTo(0, yAt37);
        path.moveTo(xAt8, height * 35 / 100);
        path.lineTo(xAt10, yAt29);
        path.moveTo(xAt20, yAt29);
        path.lineTo(xAt9, height * 32 / 100);
        path.moveTo(xAt22, yAt37);
        path.lineTo(xAt35, height * 38 / 100);
        path.lineTo(width * 33 / 100, yAt46);
        path.moveTo(xAt30, yAt41);
        path.lineTo(xAt30, yAt42);
        path.lineTo(width * 29 / 100, yAt43);
        path.lineTo(xAt27, height * 44 / 100);
        path.lineTo(width * 24 / 100, yAt45);
        path.lineTo(xAt20, yAt46);
        path.lineTo(xAt15, height * 47 / 100);
        path.lineTo(xAt10, yAt46);
        // The first stroke pass at width 4 draws the upper and left shapes built above.
        canvas.drawPath(path, paint);

        // The right-hand shapes use a thinner width 3 in a fresh path.
        paint.setStrokeWidth(3);
        path.reset();
        // right
        path.moveTo(xAt32, height * 32 / 100);
        path.lineTo(xAt55, yAt30);
        path.lineTo(xAt75, yAt45);
        path.lineTo(xAt55, yAt40);
        path.lineTo(xAt40, height * 39 / 100);
        path.moveTo(width * 67 / 100, yAt43);
        path.lineTo(width * 69 / 100, yAt50);
        path.moveTo(xAt55, yAt40);
        path.lineTo(width * 41 / 100, yAt43);
        path.moveTo(xAt55, yAt45);
        path.lineTo(xAt40, yAt50);
        path.moveTo(width * 65 / 100, yAt57);
        path.lineTo(width * 66 / 100, yAt70);
        path.lineTo(xAt38, yAt60);

        path.moveTo(width * 39 / 100, height * 55 / 100);
        path.lineTo(width * 52 / 100, yAt65);
        path.lineTo(width * 54 / 100, yAt75);
        path.lineTo(width * 45 / 100, yAt80);
        path.lineTo(xAt40, yAt70);
        path.lineTo(xAt27, yAt69);

        path.moveTo(width * 43 / 100, yAt75);
        path.lineTo(xAt35, yAt80);
        path.lineTo(xAt25, yAt80);
        path.lineTo(width * 28 / 100, yAt75);
        path.lineTo(xAt18, height * 73 / 100);
        path.moveTo(xAt32, yAt65);
        path.lineTo(width * 28 / 100, yAt75);
        path.moveTo(xAt18, height * 73 / 100);
        path.lineTo(xAt20, height * 86 / 100);

        path.moveTo(xAt15, yAt74);
        path.lineTo(xAt32, height * 84 / 100);
        path.lineTo(xAt20, height * 86 / 100);
        path.lineTo(xAt15, yAt80);
        path.lineTo(0, yAt75);
        path.moveTo(xAt15, yAt74);
        path.lineTo(xAt10, height * 88 / 100);
        path.lineTo(0, height * 88 / 100);
        path.lineTo(width * 5 / 100, yAt80);
        path.lineTo(0, yAt75);

        path.moveTo(width * 17 / 100, height * 82 / 100);
        path.lineTo(width * 11 / 100, height * 85 / 100);
        path.moveTo(width * 50 / 100, height * 53 / 100);
        path.lineTo(xAt60, height * 68 / 100);
        path.lineTo(width * 53 / 100, height * 72 / 100);
        canvas.drawPath(path, paint);


        // middle gaps
        paint.setStrokeWidth(8);
        path.reset();
        path.moveTo(width * 41 / 100, yAt43);
        path.lineTo(xAt55, yAt45);
        path.lineTo(width * 74 / 100, height * 52 / 100);
        path.lineTo(xAt75, yAt60);
        path.lineTo(xAt40, yAt50);
        path.moveTo(xAt40, yAt70);
        path.lineTo(xAt32, yAt65);
        // Each seam is stroked twice at width 8: opaque black first hides the lines beneath it,
        // then the translucent line color is laid over that black, so the seam reads as a dim band
        // cutting through the earlier shapes.
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colorScheme[0]));
        canvas.drawPath(path, paint);


        // 左边大缝隙
        paint.setStrokeWidth(8);
        // The large left seam uses the same black-then-color pair of strokes across the left half.
        path.reset();
        path.moveTo(0, yAt30);
        path.lineTo(xAt10, yAt27);
        path.lineTo(xAt10, yAt29);
        path.lineTo(xAt20, yAt27);
        path.lineTo(xAt20, yAt29);
        path.lineTo(xAt30, yAt30);
        path.lineTo(width * 42 / 100, yAt40);
        path.lineTo(xAt40, yAt50);
        path.lineTo(xAt30, height * 58 / 100);
        path.lineTo(width * 31 / 100, yAt65);
        path.lineTo(xAt27, height * 66 / 100);
        path.lineTo(xAt27, yAt69);
        path.lineTo(xAt15, yAt74);
        path.lineTo(0, yAt75);

        path.moveTo(xAt10, yAt27);
        path.lineTo(xAt9, height * 25 / 100);
        path.lineTo(xAt25, yAt15);
        path.lineTo(xAt22, height * 12 / 100);

        path.moveTo(xAt20, yAt27);
        path.lineTo(width * 28 / 100, yAt22);
        path.lineTo(width * 45 / 100, yAt20);
        path.lineTo(xAt55, yAt22);
        path.lineTo(width * 65 / 100, yAt30);
        path.lineTo(width * 48 / 100, yAt30);
        path.lineTo(xAt38, height * 36 / 100);

        path.moveTo(xAt22, yAt37);
        path.lineTo(width * 11 / 100, yAt40);
        path.lineTo(xAt9, yAt45);
        path.lineTo(xAt15, height * 54 / 100);
        path.lineTo(xAt25, height * 55 / 100);
        path.lineTo(width * 31 / 100, height * 63 / 100);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colorScheme[0]));
        canvas.drawPath(path, paint);

        // 填充
        paint.setColor(Color.parseColor(colorScheme[0]));
        // With FILL style each contour is filled as if closed, so only the first triangle needs an
        // explicit close().
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(0, yAt69);
        path.lineTo(xAt9, height * 68 / 100);
        path.lineTo(0, yAt65);
        path.close();

        path.moveTo(0, yAt65);
        path.lineTo(0, height * 59 / 100);
        path.lineTo(width * 2 / 100, height * 58 / 100);
        path.lineTo(xAt10, yAt57);
        path.lineTo(xAt9, height * 59 / 100);
        path.lineTo(width * 5 / 100, yAt60);
        path.lineTo(0, yAt65);

        path.moveTo(xAt10, yAt46);
        path.lineTo(xAt15, yAt42);
        path.lineTo(xAt18, yAt41);
        path.lineTo(xAt25, yAt40);
        path.lineTo(xAt30, yAt41);
        path.lineTo(xAt10, yAt46);
        canvas.drawPath(path, paint);

        // 左上圓圈
        paint.setStyle(Paint.Style.STROKE);
        // The black arc, ten pixels wide, is the last thing drawn, so it cuts through every shape
        // beneath it.
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
        // A black arc of radius arcRadius, centered at 18% by 42%, runs from -50 to 170 degrees
        // and cuts through the lines already drawn.
        drawArcAt(canvas, xAt18, yAt42, arcRadius, -50, 220, paint);


        // The next onDraw sets the style, width and color again before using the paint, so its
        // final state here does not carry over.
        paint.setColor(Color.parseColor(colorScheme[0]));
    }

}
