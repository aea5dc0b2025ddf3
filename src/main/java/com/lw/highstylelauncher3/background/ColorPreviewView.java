/*
 * Draws a single-color emblem preview on a black background: random dots, a glowing base, a
 * rounded central polygon, and mirrored angular panels on both sides. The constructor settles on
 * one six-digit hex color and fixes the drawing size and stroke unit. That color is either a
 * caller-supplied one or a preset from getPossibleColorList with its alpha prefix removed. onDraw
 * then puts a different alpha pair in front of that color for each layer. It reuses one Paint and
 * one Path throughout, so each step depends on the paint state that earlier steps leave behind.
 * Glow comes from redrawing a shape at full opacity through a blur mask filter.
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

public class ColorPreviewView extends BaseCanvasView {

    /**
     * Holds exactly one entry: six hex digits with no '#' and no alpha. onDraw puts '#' plus an
     * alpha pair such as 80, 4D or 1A in front of it before parsing.
     */
    private String[] palette;
    /**
     * Shared by every shape in onDraw. Style, color, stroke width, mask filter and path effect
     * carry over from one drawing step to the next, so each step must set everything it relies on.
     */
    private final Paint paint;
    /**
     * Reset before each shape. A moveTo inside one path starts a separate segment, as with the two
     * slanted lines.
     */
    private Path path;
    private CornerPathEffect cornerEffect;
    /**
     * Fixed at construction, so onDraw draws to these values rather than the view's measured size.
     * strokeUnit scales the blur, the corner radius and the stroke widths; centerX is assigned
     * inside onDraw.
     */
    private int width, height, strokeUnit, centerX;
    /**
     * Unseeded, so the dot positions change on every redraw.
     */
    private Random random;
    private final BlurMaskFilter blurFilter;

    /**
     * colorHex must be six hex digits without '#'. onDraw builds strings such as '#80' + colorHex,
     * and Color.parseColor throws IllegalArgumentException on any other form.
     */
    public ColorPreviewView(Context context, int width, int height, int colorIndex, String colorHex) {
        super(context);

        // A custom color is used only when colorIndex is exactly -1 and colorHex is non-null. Any
        // other colorIndex picks a preset.
        if (supportsCustomColors() && colorIndex == -1 && colorHex != null) {
            this.palette = new String[]{colorHex};
        } else {
            List<String[]> colors = getPossibleColorList();
            // A colorIndex outside the preset range falls back to the first entry.
            this.palette = (colors != null && colorIndex >= 0 && colorIndex < colors.size()) ? colors.get(colorIndex) : colors.get(0);
            // Presets have the form #AARRGGBB, and substring(3) drops the '#' and the alpha pair.
            // For example '#26FFCD02' becomes 'FFCD02', so a preset's own alpha never reaches
            // drawing.
            this.palette = new String[]{this.palette[0].substring(3)};
        }

        this.width = width;
        this.height = height;
        // Integer division: width 400 gives strokeUnit 10, which makes the blur radius 10 and the
        // corner radius 5. Any width below 40 gives 0.
        strokeUnit = width / 40;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerEffect = new CornerPathEffect(strokeUnit / 2);
        random = new Random();

        // The blur radius equals strokeUnit. The filter is attached and detached around each glow
        // pass instead of staying on the paint.
        blurFilter = new BlurMaskFilter(strokeUnit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears to opaque black first, so the 50%-alpha layers blend against black.
        canvas.drawColor(Color.BLACK);

        // 1. 背景随机圆点
        paint.setColor(Color.parseColor("#80" + palette[0]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit/6);
        // Dot count and radius scale with width. Width 600 draws 200 dots of radius 3 at random
        // positions across the whole canvas.
        for (int i = 0; i < width/3; i++) {
            canvas.drawCircle(random.nextInt(width), random.nextInt(height), width/200, paint);
        }

        // 底部三角形及发光
        paint.setColor(Color.parseColor("#80" + palette[0]));
        // Clears the path effect explicitly so this block does not depend on the state left by an
        // earlier frame.
        paint.setPathEffect(null);
        centerX = width / 2;

        paint.setStyle(Paint.Style.FILL);
        // A wedge with its apex on the center line at 92% of height and its base along the bottom
        // edge, from 28% to 72% of width.
        path.reset(); path.moveTo(centerX, height * 92 / 100); path.lineTo(width * 28 / 100, height); path.lineTo(width * 72 / 100, height); path.lineTo(centerX, height * 92 / 100); path.close();
        canvas.drawPath(path, paint);

        // Glow pass: the same path is redrawn at full opacity through the blur. The mask is then
        // cleared so later shapes stay sharp.
        paint.setColor(Color.parseColor("#" + palette[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);

        // 两条斜线
        paint.setColor(Color.parseColor("#80" + palette[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit/6);
        path.reset();
        // Two separate segments in one path, each running from 92% up to 75% of height and leaning
        // inward. Width 1000 gives 380 to 420 and 620 to 580.
        path.moveTo(width*38/100, height*92/100); path.lineTo(width*42/100, height*75/100);
        path.moveTo(width*62/100, height*92/100); path.lineTo(width*58/100, height*75/100);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#" + palette[0]));
        // The mask filter stays set through the next color change and is cleared only after it.
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#80" + palette[0]));
        paint.setStyle(Paint.Style.FILL);
        paint.setMaskFilter(null);
        // A six-point chevron band. It starts at the center at 88% of height, goes out to 35% and
        // 65% of width, and comes back in at 90%. It is filled at 50% alpha and then glowed.
        path.reset(); path.moveTo(centerX, height*88/100); path.lineTo(width*35/100, height*93/100); path.lineTo(width*35/100, height*95/100); path.lineTo(centerX, height*90/100); path.lineTo(width*65/100, height*95/100); path.lineTo(width*65/100, height*93/100); path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#" + palette[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null); // 避免后续绘制影响

        // 2. 中部圆角多边形
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit/6);
        // The black fill under the rounded polygon hides the dots and lines already drawn there.
        // The corner effect rounds its joins with radius strokeUnit/2.
        paint.setColor(Color.BLACK);
        paint.setPathEffect(cornerEffect);
        path.reset(); path.moveTo(width*60/100, height*70/100); path.lineTo(width*40/100, height*70/100); path.lineTo(width*40/100, height*76/100);
        path.lineTo(width*48/100, height*84/100); path.lineTo(width*52/100, height*84/100); path.lineTo(width*60/100, height*76/100); path.close();
        canvas.drawPath(path, paint);
        // The same path is then stroked at 50% alpha, still with rounded corners.
        paint.setStyle(Paint.Style.STROKE);
        // 半透明描边
        paint.setColor(Color.parseColor("#80" + palette[0]));
        canvas.drawPath(path, paint);

        // strokeUnit/10 is integer division: width 400 gives 1, and any width below 400 gives 0,
        // which Paint draws as a hairline.
        paint.setStrokeWidth(strokeUnit/10);
        path.reset(); path.moveTo(width*40/100, height*70/100); path.lineTo(width*50/100, height*75/100); path.lineTo(width*60/100, height*70/100);
        canvas.drawPath(path, paint);

        // The 4D alpha pair is 77 of 255, about 30%. The small triangle is drawn dim and then
        // glowed at full color.
        paint.setColor(Color.parseColor("#4D" + palette[0]));
        paint.setStyle(Paint.Style.FILL);
        path.reset(); path.moveTo(width*40/100, height*71/100); path.lineTo(width*48/100, height*76/100); path.lineTo(width*40/100, height*76/100); path.close();
        canvas.drawPath(path, paint);

        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#" + palette[0]));
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);

        paint.setColor(Color.parseColor("#4D" + palette[0]));
        // Mirrors the left triangle by replacing each x with width minus x. Width 1000 maps 400
        // and 480 to 600 and 520.
        path.reset(); path.moveTo(width-width*40/100, height*71/100); path.lineTo(width-width*48/100, height*76/100); path.lineTo(width-width*40/100, height*76/100); path.close();
        canvas.drawPath(path, paint);

        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#" + palette[0]));
        canvas.drawPath(path, paint);
        paint.setMaskFilter(null);

        // 中部描边线条
        paint.setColor(Color.parseColor("#80" + palette[0]));
        paint.setStrokeWidth(strokeUnit/6);
        paint.setStyle(Paint.Style.STROKE);
        // An open outline with no close. It runs from the left triangle down to 80% of height and
        // back up to the right, and only the stroked line shows.
        path.reset(); path.moveTo(width*40/100, height*71/100); path.lineTo(width*48/100, height*76/100); path.lineTo(width*48/100, height*80/100); path.lineTo(width*52/100, height*80/100); path.lineTo(width*52/100, height*76/100); path.lineTo(width*60/100, height*71/100);
        canvas.drawPath(path, paint);

        // The two side wings are closed and stroked. They still carry the corner effect, which
        // stays on until the path effect is cleared further down.
        path.reset(); path.moveTo(width*40/100, height*72/100); path.lineTo(width*36/100, height*70/100); path.lineTo(width*22/100, height*70/100); path.lineTo(width*32/100, height*75/100); path.lineTo(width*40/100, height*75/100); path.close();
        canvas.drawPath(path, paint);
        path.reset(); path.moveTo(width*60/100, height*72/100); path.lineTo(width*64/100, height*70/100); path.lineTo(width*78/100, height*70/100); path.lineTo(width*68/100, height*75/100); path.lineTo(width*60/100, height*75/100); path.close();
        canvas.drawPath(path, paint);

        // 3. 黑底半透明色块 (左侧)
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        // A thin vertical strip between 40% and 42% of width, from 9–10% down to 20% of height.
        path.reset(); path.moveTo(width*42/100,20*height/100); path.lineTo(width*42/100,10*height/100); path.lineTo(width*40/100,9*height/100); path.lineTo(width*40/100,20*height/100); path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + palette[0])); // 透明化
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + palette[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset(); path.moveTo(width*28/100,40*height/100); path.lineTo(width*28/100,28*height/100); path.lineTo(46*width/100,18*height/100); path.lineTo(46*width/100,17*height/100); path.lineTo(width*26/100,28*height/100); path.lineTo(width*26/100,40*height/100); path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + palette[0])); // 透明化
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + palette[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset(); path.moveTo(width*30/100,45*height/100); path.lineTo(width*40/100,42*height/100); path.lineTo(width*40/100,35*height/100); path.lineTo(width*45/100,32*height/100); path.lineTo(width*45/100,31*height/100); path.lineTo(width*38/100,35*height/100); path.lineTo(width*38/100,41*height/100); path.lineTo(width*30/100,43*height/100); path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + palette[0])); // 透明化
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + palette[0]));
        canvas.drawPath(path, paint);

        // 右侧对称
        paint.setColor(Color.parseColor("#000000"));
        // The right-side panels repeat the left ones with every x replaced by width minus x; the y
        // values are unchanged.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width-width*42/100,20*height/100);
        path.lineTo(width-width*42/100,10*height/100);
        path.lineTo(width-width*40/100,9*height/100);
        path.lineTo(width-width*40/100,20*height/100);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + palette[0])); // 透明化
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + palette[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width-width*28/100,40*height/100);
        path.lineTo(width-width*28/100,28*height/100);
        path.lineTo(width-46*width/100,18*height/100);
        path.lineTo(width-46*width/100,17*height/100);
        path.lineTo(width-width*26/100,28*height/100);
        path.lineTo(width-width*26/100,40*height/100);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + palette[0])); // 透明化
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + palette[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width-width*30/100,45*height/100);
        path.lineTo(width-width*40/100,42*height/100);
        path.lineTo(width-width*40/100,35*height/100);
        path.lineTo(width-width*45/100,32*height/100);
        path.lineTo(width-width*45/100,31*height/100);
        path.lineTo(width-width*38/100,35*height/100);
        path.lineTo(width-width*38/100,41*height/100);
        path.lineTo(width-width*30/100,43*height/100);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + palette[0])); // 透明化
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + palette[0]));
        canvas.drawPath(path, paint);

        // 中下部色块, 左右对称
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        // A vertical block beside the central polygon, spanning 50% to 70% of height. Its top edge
        // slopes from 42% of width at 50% height to 38% at 52%.
        path.reset(); path.moveTo(48*width/100,70*height/100); path.lineTo(42*width/100,67*height/100); path.lineTo(42*width/100,50*height/100); path.lineTo(38*width/100,52*height/100); path.lineTo(38*width/100,69*height/100); path.lineTo(40*width/100,70*height/100); path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + palette[0])); // 透明化
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + palette[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset(); path.moveTo(width - 48 * width/100,70*height/100); path.lineTo(width - 42*width/100,67*height/100); path.lineTo(width - 42*width/100,50*height/100); path.lineTo(width - 38*width/100,52*height/100); path.lineTo(width - 38*width/100,69*height/100); path.lineTo(width - 40*width/100,70*height/100); path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + palette[0])); // 透明化
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + palette[0]));
        canvas.drawPath(path, paint);

        // 外侧折线色块, 左右对称
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        // A twelve-point zigzag band. It runs from 60–63% of height near the center out to 20–22%
        // of width and up to 14–15% of height. The outer and inner edges are traced in opposite
        // directions, which closes the band into a thin polygon.
        path.reset(); path.moveTo(38*width/100,60*height/100); path.lineTo(30*width/100,55*height/100); path.lineTo(30*width/100,40*height/100); path.lineTo(22*width/100,35*height/100); path.lineTo(22*width/100,22*height/100); path.lineTo(35*width/100,15*height/100); path.lineTo(35*width/100,14*height/100); path.lineTo(20*width/100,22*height/100); path.lineTo(20*width/100,36*height/100); path.lineTo(26*width/100,40*height/100); path.lineTo(26*width/100,56*height/100); path.lineTo(38*width/100,63*height/100); path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + palette[0])); // 透明化
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + palette[0]));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset(); path.moveTo(width-38*width/100,60*height/100); path.lineTo(width-30*width/100,55*height/100); path.lineTo(width-30*width/100,40*height/100); path.lineTo(width-22*width/100,35*height/100); path.lineTo(width-22*width/100,22*height/100); path.lineTo(width-35*width/100,15*height/100); path.lineTo(width-35*width/100,14*height/100); path.lineTo(width-20*width/100,22*height/100); path.lineTo(width-20*width/100,36*height/100); path.lineTo(width-26*width/100,40*height/100); path.lineTo(width-26*width/100,56*height/100); path.lineTo(width-38*width/100,63*height/100); path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1A" + palette[0])); // 透明化
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4D" + palette[0]));
        canvas.drawPath(path, paint);

        // 中心圆
        paint.setStyle(Paint.Style.FILL);
        // No color is set here, so the disc is filled with the 4D color left by the last stroke
        // pass above. Moving or recoloring that block changes this circle. The radius is 5% of
        // width, centered at 60% of height.
        canvas.drawCircle(centerX, 60*height/100, 5*width/100, paint);

        // 发光层
        paint.setColor(Color.parseColor("#" + palette[0]));
        paint.setMaskFilter(blurFilter);
        // Glow pass for the disc. Clearing the mask afterwards matters because the next onDraw
        // starts drawing dots without resetting the mask filter.
        canvas.drawCircle(centerX, 60*height/100, 5*width/100, paint);
        paint.setMaskFilter(null);
    }

    /**
     * Every preset starts with '#26', which the constructor strips, so only the six color digits
     * after it affect drawing.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on every call. Each entry is a one-element array, and only palette[0]
        // is read when drawing. List order defines which colorIndex picks which color.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FFCD02"}); // 黄色
        colorList.add(new String[]{"#26FF0000"}); // 红色
        colorList.add(new String[]{"#260BD318"}); // 绿色
        colorList.add(new String[]{"#2687CEFA"}); // 浅蓝色
        colorList.add(new String[]{"#2601FDD7"}); // 青色
        colorList.add(new String[]{"#26b3ffb3"}); // 薄荷绿
        colorList.add(new String[]{"#26C86EDF"}); // 紫色
        colorList.add(new String[]{"#26808000"}); // 橄榄色
        colorList.add(new String[]{"#26F0A30A"}); // 亮橙色
        colorList.add(new String[]{"#26A04000"}); // 棕色
        colorList.add(new String[]{"#26CCCCCC"}); // 灰色
        colorList.add(new String[]{"#2676608A"}); // 灰紫色
        colorList.add(new String[]{"#2687794E"}); // 灰褐色
        colorList.add(new String[]{"#26D80073"}); // 洋红色
        colorList.add(new String[]{"#266D8764"}); // 灰绿色
        colorList.add(new String[]{"#26825A2C"}); // 棕色
        colorList.add(new String[]{"#264d79ff"}); // 浅蓝色
        colorList.add(new String[]{"#26ff6600"}); // 橙色
        colorList.add(new String[]{"#266A00FF"}); // 紫蓝色
        colorList.add(new String[]{"#261BA1E2"}); // 天蓝色
        return colorList;
    }

    /**
     * Returning true keeps the constructor's custom branch reachable. In that branch colorHex is
     * used as given, without the prefix stripping that presets get.
     */
    @Override
    public boolean supportsCustomColors() {
        return true;
    }
}
