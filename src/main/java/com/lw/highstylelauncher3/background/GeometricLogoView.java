/*
 * Draws a backdrop of outlined polygons on black, then marks fixed points with layered dots. The
 * constructor appends the caller's rgb hex string to each alpha prefix in palette, derives unit
 * from the width, and builds the Paint, Path, RectF and effect objects that onDraw reuses. Each
 * onDraw fills bounds black and outlines polygons whose corners are percentages of width and
 * height, giving strokePaint a random palette color before each outline it draws, so every redraw
 * is shaded differently. It then switches the same paint to FILL and stamps dots three times:
 * opaque black, palette[4], then palette[4] blurred. The style and mask-filter changes made at the
 * end of onDraw are reset at its start and end, so onDraw can run any number of times.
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

/**
 * Extends BaseCanvasView and overrides getPossibleColorList, onDraw and isAnimating; all geometry
 * is fixed in code, and only colors vary between draws.
 */
public class GeometricLogoView extends BaseCanvasView {
    // 画笔异性效果
    private BlurMaskFilter blurMask;
    /**
     * Rounds the joins of every polygon outline drawn with strokePaint; its radius is tied to unit
     * so the rounding scales with the width.
     */
    private CornerPathEffect cornerEffect;
    /**
     * Logical size given to the constructor; every corner and dot position is a percentage of
     * these two values, not of the measured view size.
     */
    private int width, height;
    /**
     * Base length of width / 80 in integer pixels, used as the dot radius, the corner rounding (2
     * * unit) and, divided by 8, the stroke width.
     */
    private int unit;
    // 油漆
    private Paint strokePaint, fillPaint;
    // 界限
    private RectF bounds;
    // 路
    private Path path;

    // 透明度前缀，构造时拼接颜色
    private final String[] palette = new String[]{
            // 0
            "1A" ,
            // 1
            "4D" ,
            // 2
            "59" ,
            // 3
            "66" ,
            // 4
            "73" ,
            // 5
            "80" ,
            // 6
            "8C" ,
            // 7
            "99" ,
    };

    /**
     * rgb must be the hex digits that follow the alpha byte, six of them, so that "#" + prefix +
     * rgb forms #AARRGGBB; any other length makes Color.parseColor throw IllegalArgumentException
     * on the first onDraw, not here.
     */
    public GeometricLogoView(Context context, int width, int height, int colorSelect, String rgb) {
        super(context);
        // The field initializer creates a new palette array for each instance, so this loop
        // appends rgb exactly once per entry; with rgb "102030" the entry "1A" becomes "1A102030".
        for (int i = 0; i < palette.length; i++) {
            this.palette[i] = palette[i] + rgb;
        }
        List<String[]> colorList = getPossibleColorList();
        if (colorList != null && colorSelect >= 0 && colorSelect < colorList.size()) {
            String[] colors = colorList.get(colorSelect);
        } else {
            String[] colors = colorList.get(0);
        }
        // Only these stored dimensions drive the drawing, so the caller must pass the size the
        // view will actually occupy for the pattern to fill it.
        this.width = width;
        this.height = height;
        // Integer division: a width of 1080 gives unit 13, a width of 800 gives 10, and any width
        // below 80 gives 0.
        unit = width / 80;
        // NORMAL blurs both inside and outside the shape edge, which is what lets the last dot
        // pass spread a soft glow past each disc.
        blurMask = new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.NORMAL);
        // With unit 13 this rounds corners with a 26 pixel radius; the effect is attached to
        // strokePaint at the start of each onDraw.
        cornerEffect = new CornerPathEffect(2 * unit);
        // fillPaint only paints the opaque black background rectangle, which is axis aligned, so
        // it is created without anti-aliasing.
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFF000000);
        // Spans from the origin to the constructor width and height; drawing it first in onDraw
        // hides whatever was drawn before.
        bounds = new RectF(0f, 0f, width, height);
        // One Path is shared by all polygons; onDraw resets it before each one instead of
        // allocating a new object on every frame.
        path = new Path();
        // Anti-aliased because the slanted outlines and round dots would show jagged edges without
        // it; its style, width and color are all set in onDraw.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    // 随机数 范围1-X
    public int randomIndex(int max) {
        // A new Random is created on each call, so every call is independent and nothing is kept
        // between draws.
        Random rand = new Random();
        // nextInt(max) yields 0 to max - 1, so adding 1 gives 1 to max; with max 7 the result lies
        // in 1..7, and max must be positive or nextInt throws IllegalArgumentException.
        return rand.nextInt(max) + 1;
    }


    /**
     * Supplies the color schemes the constructor checks colorSelect against; each scheme is three
     * "#RRGGBB" strings.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list is built on each call, so a caller that modifies the result does not change
        // what later calls return.
        List<String[]> result = new LinkedList<>();
        // Entry 0 is all black; entries 1 to 3 pair a darker shade at both ends with a lighter
        // shade in the middle.
        result.add(new String[]{"#000000", "#000000", "#000000"});
        result.add(new String[]{"#bf491f", "#f7a98d", "#bf491f"});
        result.add(new String[]{"#276652", "#83ccb4", "#276652"});
        result.add(new String[]{"#85527a", "#ebabdd", "#85527a"});
        return result;
    }

    // 绘制随机着色的多边形网格，再在顶点处画圆点
    @Override
    protected void onDraw(Canvas canvas) {
        // The base drawing happens first, so the black rectangle below paints over it within
        // bounds.
        super.onDraw(canvas);
        // 设置画布画布
        canvas.drawRect(bounds, fillPaint);
        // 画笔 画笔初始化
        strokePaint.setStrokeWidth(unit / 8);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Round caps and the corner effect together soften every joint where outlines meet.
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(cornerEffect);
        // Builds "#AARRGGBB" from an alpha prefix plus rgb; since randomIndex(7) returns 1..7, the
        // color is one of palette entries 1 through 7, and a new pick is made before each polygon.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        // Without reset the path would keep every earlier contour, and each drawPath would
        // restroke all previous outlines in the current color.
        path.reset();
        // First triangle at (0,0), (15%,10%), (0,15%); on a 1080 x 1920 view that is (0,0),
        // (162,192), (0,288).
        path.moveTo(0,0);
        path.lineTo(width*15/100, height*10/100);
        path.lineTo(0,height*15/100);
        // close adds the last edge back to the first point, so all three sides are stroked and the
        // corner effect can round the final join too.
        path.close();
        canvas.drawPath(path, strokePaint);

        // Shares the corners (15%,10%) and (0,0) with the first triangle; the new corner 22% of
        // 1080 is 237.6, truncated to 237 by the int division.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*15/100, height*10/100);
        path.lineTo(width*22/100,0);
        path.lineTo(0,0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Reuses the edge from (15%,10%) to (0,15%); the third corner (22%,12%) is (237,230) at
        // 1080 x 1920, since 12% of 1920 is 230.4 truncated.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*15/100, height*10/100);
        path.lineTo(width*22/100,height*12/100);
        path.lineTo(0,height*15/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Two of these edges coincide with outlines already drawn, so they are stroked twice and,
        // as palette colors carry alpha, the new color blends over the old.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*22/100, height*12/100);
        path.lineTo(width*15/100,height*10/100);
        path.lineTo(width*22/100,0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Adds (30%,5%), which is (324,96) at 1080 x 1920, between the corners at x 237 and x 432.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*22/100, height*12/100);
        path.lineTo(width*30/100,height*5/100);
        path.lineTo(width*22/100,0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Its top edge runs along y = 0 from x 237 to x 432, so half of that stroke lies above
        // bounds and is cut off by the canvas edge.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*30/100, height*5/100);
        path.lineTo(width*40/100,0);
        path.lineTo(width*22/100,0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // 24.5f turns the x term into float math: 1080 * 24.5f / 100 is 264.6, kept with its
        // fraction, unlike the int corners that are truncated.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*40/100, 0);
        path.lineTo(width*40/100,height*10/100);
        path.lineTo(width*24.5f/100,height*10/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Closes the gap between (40%,10%), (22%,12%) and the float corner (24.5%,10%); both ends
        // of its long edge are shared with earlier polygons.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*40/100, height*10/100);
        path.lineTo(width*22/100,height*12/100);
        path.lineTo(width*24.5f/100,height*10/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // The new corner (50%,7%) is (540,134) at 1080 x 1920, since 7% of 1920 is 134.4
        // truncated.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*40/100, height*10/100);
        path.lineTo(width*50/100,height*7/100);
        path.lineTo(width*40/100,0);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*50/100, height*7/100);
        path.lineTo(width*60/100,0);
        path.lineTo(width*40/100,0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Adds (55%,12%), which is (594,230); that corner is shared by several later polygons in
        // this row and the next.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*50/100, height*7/100);
        path.lineTo(width*55/100,height*12/100);
        path.lineTo(width*40/100,height*10/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*70/100, height*7/100);
        path.lineTo(width*60/100,0);
        path.lineTo(width*50/100,height*7/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*70/100, height*7/100);
        path.lineTo(width*50/100,height*7/100);
        path.lineTo(width*55/100,height*12/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Its top edge runs along y = 0 from 60% to 90% of the width, that is from 648 to 972 on a
        // 1080 wide view.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*70/100, height*7/100);
        path.lineTo(width*90/100,0);
        path.lineTo(width*60/100,0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // width*100/100 equals width exactly, so these corners sit on the right edge of bounds and
        // half of the stroke there falls outside it.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*90/100, height*7/100);
        path.lineTo(width*100/100,height*12/100);
        path.lineTo(width*100/100,0);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Links the top row to the lower one through (80%,10%), which is (864,192) at 1080 x 1920.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*70/100, height*7/100);
        path.lineTo(width*80/100,height*10/100);
        path.lineTo(width*55/100,height*12/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        // Five corners, so this outline is a pentagon; after the last lineTo, close draws the edge
        // from (70%,7%) back to (80%,10%).
        path.reset();
        path.moveTo(width*80/100, height*10/100);
        path.lineTo(width*90/100,height*7/100);
        path.lineTo(width*100/100,0);
        path.lineTo(width*90/100,0);
        path.lineTo(width*70/100,height*7/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        // Four corners: (100%,12%), (90%,16%), (80%,10%), (90%,7%); at 1920 high, 16% is 307.2,
        // truncated to 307.
        path.reset();
        path.moveTo(width*100/100, height*12/100);
        path.lineTo(width*90/100,height*16/100);
        path.lineTo(width*80/100,height*10/100);
        path.lineTo(width*90/100,height*7/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Spans from (90%,16%) to (55%,12%), a long shallow edge of about 378 pixels across on a
        // 1080 wide view.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*90/100, height*16/100);
        path.lineTo(width*55/100,height*12/100);
        path.lineTo(width*80/100,height*10/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Starts the second band at the left edge: (0,288), (216,364), (237,230) at 1080 x 1920,
        // where 19% of 1920 is 364.8 truncated.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(0, height*15/100);
        path.lineTo(width*20/100,height*19/100);
        path.lineTo(width*22/100,height*12/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(0, height*15/100);
        path.lineTo(width*20/100,height*19/100);
        path.lineTo(width*22/100,height*12/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*20/100, height*19/100);
        path.lineTo(width*40/100,height*10/100);
        path.lineTo(width*22/100,height*12/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*20/100, height*19/100);
        path.lineTo(width*55/100,height*12/100);
        path.lineTo(width*40/100,height*10/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (60%,22%) is (648,422) at 1080 x 1920; this point is a corner of several outlines below
        // and gets its own dots later.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*55/100, height*12/100);
        path.lineTo(width*60/100,height*22/100);
        path.lineTo(width*90/100,height*16/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Adds (35%,16%), which is (378,307), between the corners at (20%,19%) and (55%,12%).
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*60/100, height*22/100);
        path.lineTo(width*35/100,height*16/100);
        path.lineTo(width*55/100,height*12/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*20/100, height*19/100);
        path.lineTo(width*35/100,height*16/100);
        path.lineTo(width*60/100,height*22/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Another right-edge triangle; the corner (100%,25%) is (1080,480) at 1080 x 1920.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*90/100, height*16/100);
        path.lineTo(width*100/100,height*25/100);
        path.lineTo(width*100/100,height*12/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Reaches down the left edge to (0,30%), which is (0,576), extending the band from
        // (0,15%).
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*20/100, height*19/100);
        path.lineTo(0,height*30/100);
        path.lineTo(0,height*15/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(0,height*30/100);
        path.lineTo(width*10/100,height*40/100);
        path.lineTo(0,height*45/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // The y term of (10%,24.5%) is float math: 1920 * 24.5f / 100 is 470.4, while the int
        // corners round down to whole pixels.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(0,height*30/100);
        path.lineTo(width*10/100,height*40/100);
        path.lineTo(width*10/100,height*24.5f/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // A wide triangle from (20%,19%) to (60%,22%) and down to (30%,30%), which is (324,576) at
        // 1080 x 1920.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*20/100, height*19/100);
        path.lineTo(width*60/100,height*22/100);
        path.lineTo(width*30/100,height*30/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*20/100, height*19/100);
        path.lineTo(width*30/100,height*30/100);
        path.lineTo(width*10/100,height*24.5f/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*30/100, height*30/100);
        path.lineTo(width*10/100,height*24.5f/100);
        path.lineTo(width*10/100,height*40/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        // Four corners along the left edge between 45% and 50% of the height, that is y 864 to 960
        // on a 1920 high view.
        path.reset();
        path.moveTo(0,height*45/100);
        path.lineTo(0,height*50/100);
        path.lineTo(width*10/100,height*50/100);
        path.lineTo(width*10/100,height*40/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*100/100,height*25/100);
        path.lineTo(width*60/100,height*22/100);
        path.lineTo(width*90/100,height*16/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Adds (80%,35%), which is (864,672); the right edge is touched at y 480 and y 768.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*100/100,height*25/100);
        path.lineTo(width*80/100,height*35/100);
        path.lineTo(width*100/100,height*40/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Adds (70%,25%), which is (756,480), making a long thin triangle that reaches back to
        // (30%,30%).
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*80/100, height*35/100);
        path.lineTo(width*70/100,height*25/100);
        path.lineTo(width*30/100,height*30/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*30/100, height*30/100);
        path.lineTo(width*40/100,height*35/100);
        path.lineTo(width*10/100,height*40/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Its corner (10%,50%) is (108,960), where this band meets the one below it.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*40/100, height*35/100);
        path.lineTo(width*10/100,height*50/100);
        path.lineTo(width*10/100,height*45/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*40/100, height*35/100);
        path.lineTo(width*80/100,height*35/100);
        path.lineTo(width*30/100,height*30/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Uses (70%,45%), which is (756,864) at 1080 x 1920, a corner shared by many polygons in
        // the next rows.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*100/100, height*40/100);
        path.lineTo(width*70/100,height*45/100);
        path.lineTo(width*80/100,height*35/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*70/100, height*45/100);
        path.lineTo(width*70/100,height*50/100);
        path.lineTo(width*100/100,height*50/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*60/100,height*22/100);
        path.lineTo(width*100/100,height*25/100);
        path.lineTo(width*80/100,height*35/100);
        path.lineTo(width*70/100,height*25/100);
        path.lineTo(width*30/100,height*30/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Fills the right-edge wedge between y 768 and y 960 on a 1920 high view, meeting
        // (70%,45%) at its tip.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*100/100, height*50/100);
        path.lineTo(width*70/100,height*45/100);
        path.lineTo(width*100/100,height*40/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*10/100,height*45/100);
        path.lineTo(width*10/100,height*40/100);
        path.lineTo(width*40/100,height*35/100);
        path.close();
        canvas.drawPath(path, strokePaint);


        // (60%,35%) is (648,672); it sits on the line from (40%,35%) to (80%,35%), so these two
        // triangles share that horizontal edge.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*70/100, height*45/100);
        path.lineTo(width*60/100,height*35/100);
        path.lineTo(width*80/100,height*35/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*70/100, height*45/100);
        path.lineTo(width*40/100,height*35/100);
        path.lineTo(width*60/100,height*35/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Adds (25%,60%), which is (270,1152) at 1080 x 1920; this point is a corner of many
        // polygons below.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*10/100, height*50/100);
        path.lineTo(width*25/100,height*60/100);
        path.lineTo(width*20/100,height*45/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*25/100, height*60/100);
        path.lineTo(0,height*50/100);
        path.lineTo(width*10/100,height*50/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*25/100, height*60/100);
        path.lineTo(width*40/100,height*45/100);
        path.lineTo(width*30/100,height*40/100);
        path.lineTo(width*20/100,height*45/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*40/100,height*45/100);
        path.lineTo(width*40/100,height*35/100);
        path.lineTo(width*30/100,height*40/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*40/100,height*45/100);
        path.lineTo(width*40/100,height*35/100);
        path.lineTo(width*70/100,height*45/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        // Four corners with a long edge from (25%,60%) to (70%,50%), which is from (270,1152) to
        // (756,960) at 1080 x 1920.
        path.reset();
        path.moveTo(width*25/100, height*60/100);
        path.lineTo(width*70/100,height*50/100);
        path.lineTo(width*70/100,height*45/100);
        path.lineTo(width*40/100,height*45/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Starts the lower right block: (100%,50%), (85%,70%), (100%,75%) are (1080,960),
        // (918,1344), (1080,1440).
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*100/100,height*50/100);
        path.lineTo(width*85/100,height*70/100);
        path.lineTo(width*100/100,height*75/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*70/100,height*50/100);
        path.lineTo(width*75/100,height*60/100);
        path.lineTo(width*100/100,height*50/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*85/100,height*70/100);
        path.lineTo(width*75/100,height*60/100);
        path.lineTo(width*100/100,height*50/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Adds (80%,80%), which is (864,1536); it is one of the most shared corners in the lower
        // half.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*100/100,height*75/100);
        path.lineTo(width*80/100,height*80/100);
        path.lineTo(width*85/100,height*70/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*80/100,height*80/100);
        path.lineTo(width*100/100,height*90/100);
        path.lineTo(width*100/100,height*75/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // The bottom-right corner piece; height*100/100 equals height, so this edge lies on the
        // bottom of bounds.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*100/100,height*90/100);
        path.lineTo(width*90/100,height*100/100);
        path.lineTo(width*100/100,height*100/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*90/100,height*100/100);
        path.lineTo(width*100/100,height*90/100);
        path.lineTo(width*80/100,height*80/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // A left-edge triangle between y 960 and y 1152 on a 1920 high view.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*25/100,height*60/100);
        path.lineTo(0,height*60/100);
        path.lineTo(0,height*50/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (50%,59%) is (540,1132), since 59% of 1920 is 1132.8 truncated; several lower polygons
        // meet there.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*25/100,height*60/100);
        path.lineTo(width*50/100,height*59/100);
        path.lineTo(width*70/100,height*50/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*50/100,height*59/100);
        path.lineTo(width*70/100,height*50/100);
        path.lineTo(width*75/100,height*60/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*75/100,height*60/100);
        path.lineTo(width*85/100,height*70/100);
        path.lineTo(width*80/100,height*80/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // A long edge runs from (50%,59%) to (80%,80%), that is from (540,1132) to (864,1536).
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*50/100,height*59/100);
        path.lineTo(width*75/100,height*60/100);
        path.lineTo(width*80/100,height*80/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        // Four corners down the left edge to (0,65%), which is (0,1248) at 1080 x 1920.
        path.reset();
        path.moveTo(width*25/100,height*60/100);
        path.lineTo(width*10/100,height*70/100);
        path.lineTo(0,height*65/100);
        path.lineTo(0,height*60/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*10/100,height*70/100);
        path.lineTo(width*50/100,height*59/100);
        path.lineTo(width*25/100,height*60/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (28%,65%) gives x 302 because 1080 * 28 is 30240, and 30240 / 100 truncates to 302;
        // (59%,65%) gives x 637.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*50/100,height*59/100);
        path.lineTo(width*28/100,height*65/100);
        path.lineTo(width*59/100,height*65/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Adds (40%,80%), which is (432,1536), a corner used by most of the bottom band.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*10/100,height*70/100);
        path.lineTo(width*40/100,height*80/100);
        path.lineTo(width*28/100,height*65/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*40/100,height*80/100);
        path.lineTo(width*40/100,height*65/100);
        path.lineTo(width*28/100,height*65/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*40/100,height*80/100);
        path.lineTo(width*40/100,height*65/100);
        path.lineTo(width*28/100,height*65/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // (50%,73%) is (540,1401), since 73% of 1920 is 1401.6 truncated.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*40/100,height*80/100);
        path.lineTo(width*50/100,height*73/100);
        path.lineTo(width*40/100,height*65/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*50/100,height*73/100);
        path.lineTo(width*40/100,height*65/100);
        path.lineTo(width*59/100,height*65/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*50/100,height*73/100);
        path.lineTo(width*59/100,height*65/100);
        path.lineTo(width*80/100,height*80/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*50/100,height*73/100);
        path.lineTo(width*80/100,height*80/100);
        path.lineTo(width*40/100,height*80/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Reaches the left edge at (0,85%), which is (0,1632) at 1080 x 1920.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*10/100,height*70/100);
        path.lineTo(0,height*85/100);
        path.lineTo(0,height*65/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*10/100,height*70/100);
        path.lineTo(width*15/100,height*80/100);
        path.lineTo(0,height*85/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*15/100,height*80/100);
        path.lineTo(width*10/100,height*70/100);
        path.lineTo(width*40/100,height*80/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(0,height*85/100);
        path.lineTo(width*15/100,height*80/100);
        path.lineTo(width*40/100,height*80/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // The bottom-left corner piece, with corners at (0,1632), (162,1920) and (0,1920).
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(0,height*85/100);
        path.lineTo(width*15/100,height*100/100);
        path.lineTo(0,height*100/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Starts a row of peaks along the bottom edge: x 162 and 378 at the base, the apex at
        // (270,1632).
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*15/100,height*100/100);
        path.lineTo(width*25/100,height*85/100);
        path.lineTo(width*35/100,height*100/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // The next peak, based at x 378 and x 702 with its apex at (540,1728).
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*35/100,height*100/100);
        path.lineTo(width*50/100,height*90/100);
        path.lineTo(width*65/100,height*100/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*65/100,height*100/100);
        path.lineTo(width*85/100,height*90/100);
        path.lineTo(width*90/100,height*100/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        // Four corners; the y term of (20%,82.5%) is float math, 1920 * 82.5f / 100 giving 1584.
        path.reset();
        path.moveTo(0,height*85/100);
        path.lineTo(width*15/100,height*100/100);
        path.lineTo(width*25/100,height*85/100);
        path.lineTo(width*20/100,height*82.5f/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*25/100,height*85/100);
        path.lineTo(width*35/100,height*100/100);
        path.lineTo(width*50/100,height*90/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*40/100,height*80/100);
        path.lineTo(width*50/100,height*90/100);
        path.lineTo(width*80/100,height*80/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Adds (70%,95%), which is (756,1824) at 1080 x 1920.
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*50/100,height*90/100);
        path.lineTo(width*70/100,height*95/100);
        path.lineTo(width*80/100,height*80/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*25/100,height*85/100);
        path.lineTo(width*20/100,height*82.5f/100);
        path.lineTo(width*40/100,height*80/100);
        path.lineTo(width*50/100,height*90/100);
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*50/100,height*90/100);
        // The y term here is float: 95.5% of 1920 is 1833.6, so this corner is not on the integer
        // pixel grid.
        path.lineTo(width*75/100,height*95.5f/100);
        path.lineTo(width*65/100,height*100/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // Closes the bottom-right area between (80%,80%), (85%,90%) and (65%,100%), which are
        // (864,1536), (918,1728) and (702,1920).
        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*80/100,height*80/100);
        path.lineTo(width*85/100,height*90/100);
        path.lineTo(width*65/100,height*100/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        strokePaint.setColor(Color.parseColor("#"+palette[randomIndex(7)]));
        path.reset();
        path.moveTo(width*25/100,height*85/100);
        path.lineTo(width*20/100,height*82.5f/100);
        path.lineTo(width*40/100,height*80/100);
        path.lineTo(width*50/100,height*90/100);
        path.close();
        canvas.drawPath(path, strokePaint);

        // From here strokePaint fills shapes, so drawCircle paints solid discs of radius unit; the
        // next onDraw resets STROKE at its start.
        strokePaint.setStyle(Paint.Style.FILL);
        // "#RRGGBB" without alpha digits parses as fully opaque, so this first pass paints black
        // discs that cover the outline strokes under each dot.
        strokePaint.setColor(Color.parseColor("#000000"));
        canvas.drawCircle(width*10/100, height*70/100, unit, strokePaint);
        canvas.drawCircle(width*75/100, height*95.5f/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*95/100, unit, strokePaint);
        // height * 80.5f / 100 is float math, giving y 1545.6 on a 1920 high view.
        canvas.drawCircle(width*20/100, height*80.5f/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*90/100, unit, strokePaint);
        // (90%,100%) lies on the bottom edge of bounds, so the lower half of this disc falls
        // outside it.
        canvas.drawCircle(width*90/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*50/100, height*90/100, unit, strokePaint);
        canvas.drawCircle(width*65/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*25/100, height*85/100, unit, strokePaint);
        canvas.drawCircle(width*35/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*15/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*15/100, height*80/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*85/100, unit, strokePaint);
        canvas.drawCircle(width*50/100, height*73/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*65/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*80/100, unit, strokePaint);
        canvas.drawCircle(width*28/100, height*65/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*65/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*70/100, unit, strokePaint);
        canvas.drawCircle(width*75/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*50/100, height*59/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*25/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*90/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*90/100, unit, strokePaint);
        canvas.drawCircle(width*80/100, height*80/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*75/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*70/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*70/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*75/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*30/100, height*40/100, unit, strokePaint);
        canvas.drawCircle(width*25/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*25/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*20/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*60/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*60/100, height*22/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*75/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*80/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*80/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*75/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*30/100, height*30/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*40/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*40/100, unit, strokePaint);
        canvas.drawCircle(width*30/100, height*30/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*24.5f/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*30/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*40/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*30/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*35/100, height*16/100, unit, strokePaint);
        canvas.drawCircle(width*60/100, height*22/100, unit, strokePaint);
        canvas.drawCircle(width*55/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*20/100, height*19/100, unit, strokePaint);
        canvas.drawCircle(width*22/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*90/100, height*16/100, unit, strokePaint);
        canvas.drawCircle(width*80/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*90/100, height*7/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*7/100, unit, strokePaint);
        canvas.drawCircle(width*55/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*50/100, height*7/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*24.5f/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*30/100, height*5/100, unit, strokePaint);
        canvas.drawCircle(width*22/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*15/100, height*10/100, unit, strokePaint);

        // A fixed index, unlike the random outline colors, so the dots share one tone on every
        // frame; being painted over the black discs, the dots blend with black rather than with
        // the strokes beneath.
        strokePaint.setColor(Color.parseColor("#"+palette[4]));
        // This pass repeats the black pass point for point in the same order; a dot added to one
        // pass needs the same point in the others, or it loses its black base or its halo.
        canvas.drawCircle(width*10/100, height*70/100, unit, strokePaint);
        canvas.drawCircle(width*75/100, height*95.5f/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*95/100, unit, strokePaint);
        canvas.drawCircle(width*20/100, height*80.5f/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*90/100, unit, strokePaint);
        canvas.drawCircle(width*90/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*50/100, height*90/100, unit, strokePaint);
        canvas.drawCircle(width*65/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*25/100, height*85/100, unit, strokePaint);
        canvas.drawCircle(width*35/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*15/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*15/100, height*80/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*85/100, unit, strokePaint);
        canvas.drawCircle(width*50/100, height*73/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*65/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*80/100, unit, strokePaint);
        canvas.drawCircle(width*28/100, height*65/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*65/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*70/100, unit, strokePaint);
        canvas.drawCircle(width*75/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*50/100, height*59/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*25/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*90/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*90/100, unit, strokePaint);
        canvas.drawCircle(width*80/100, height*80/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*75/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*70/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*70/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*75/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*30/100, height*40/100, unit, strokePaint);
        canvas.drawCircle(width*25/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*25/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*20/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*60/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*60/100, height*22/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*75/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*80/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*80/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*75/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*30/100, height*30/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*40/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*40/100, unit, strokePaint);
        canvas.drawCircle(width*30/100, height*30/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*24.5f/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*30/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*40/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*30/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*35/100, height*16/100, unit, strokePaint);
        canvas.drawCircle(width*60/100, height*22/100, unit, strokePaint);
        canvas.drawCircle(width*55/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*20/100, height*19/100, unit, strokePaint);
        canvas.drawCircle(width*22/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*90/100, height*16/100, unit, strokePaint);
        canvas.drawCircle(width*80/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*90/100, height*7/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*7/100, unit, strokePaint);
        canvas.drawCircle(width*55/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*50/100, height*7/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*24.5f/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*30/100, height*5/100, unit, strokePaint);
        canvas.drawCircle(width*22/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*15/100, height*10/100, unit, strokePaint);
        // From here each disc is blurred by 8 pixels on both sides of its edge, adding a soft halo
        // in the same palette[4] color over the sharp dot.
        strokePaint.setMaskFilter(blurMask);
        // The third pass over the same point list draws the halos on top of the sharp dots drawn
        // above.
        canvas.drawCircle(width*10/100, height*70/100, unit, strokePaint);
        canvas.drawCircle(width*75/100, height*95.5f/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*95/100, unit, strokePaint);
        canvas.drawCircle(width*20/100, height*80.5f/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*90/100, unit, strokePaint);
        canvas.drawCircle(width*90/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*50/100, height*90/100, unit, strokePaint);
        canvas.drawCircle(width*65/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*25/100, height*85/100, unit, strokePaint);
        canvas.drawCircle(width*35/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*15/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*15/100, height*80/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*85/100, unit, strokePaint);
        canvas.drawCircle(width*50/100, height*73/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*65/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*80/100, unit, strokePaint);
        canvas.drawCircle(width*28/100, height*65/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*65/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*70/100, unit, strokePaint);
        canvas.drawCircle(width*75/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*50/100, height*59/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*25/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*90/100, height*100/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*90/100, unit, strokePaint);
        canvas.drawCircle(width*80/100, height*80/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*75/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*70/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*70/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*75/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*30/100, height*40/100, unit, strokePaint);
        canvas.drawCircle(width*25/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*25/100, height*60/100, unit, strokePaint);
        canvas.drawCircle(width*20/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*60/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*60/100, height*22/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*75/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*80/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*80/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*75/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*30/100, height*30/100, unit, strokePaint);
        canvas.drawCircle(width*85/100, height*35/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*40/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*50/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*40/100, unit, strokePaint);
        canvas.drawCircle(width*30/100, height*30/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*24.5f/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*30/100, unit, strokePaint);
        canvas.drawCircle(width*10/100, height*40/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*45/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*30/100, unit, strokePaint);
        canvas.drawCircle(width*0/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*25/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*35/100, height*16/100, unit, strokePaint);
        canvas.drawCircle(width*60/100, height*22/100, unit, strokePaint);
        canvas.drawCircle(width*55/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*20/100, height*19/100, unit, strokePaint);
        canvas.drawCircle(width*22/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*90/100, height*16/100, unit, strokePaint);
        canvas.drawCircle(width*80/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*90/100, height*7/100, unit, strokePaint);
        canvas.drawCircle(width*100/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*70/100, height*7/100, unit, strokePaint);
        canvas.drawCircle(width*55/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*50/100, height*7/100, unit, strokePaint);
        canvas.drawCircle(width*40/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*24.5f/100, height*10/100, unit, strokePaint);
        canvas.drawCircle(width*30/100, height*5/100, unit, strokePaint);
        canvas.drawCircle(width*22/100, height*12/100, unit, strokePaint);
        canvas.drawCircle(width*15/100, height*10/100, unit, strokePaint);
        // strokePaint is a field kept between frames, so without clearing the mask filter the next
        // onDraw would blur every polygon outline too.
        strokePaint.setMaskFilter(null);
    }

    /**
     * Overrides the base class query; the answer does not depend on any state of this view.
     */
    @Override
    public boolean isAnimating() {
        // Nothing in onDraw schedules another draw, so the random colors change only when the view
        // is redrawn for some other reason.
        return false;
    }
}
