/*
 * Paints a fixed backdrop on black in one tinted color: a blurred outer outline over a faint
 * filled shape, thirty widening ArcPathBuilder outlines, six black lines out from the center, and
 * a small layered center mark. The constructor reduces the chosen color to six hex digits and
 * derives every size from the width and height it is given. onDraw reuses a single Paint and a
 * single ArcPathBuilder, so each draw depends on the paint settings and path left by the steps
 * before it.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

import com.lw.highstylelauncher3.ui.shape.ArcPathBuilder;

import java.util.LinkedList;
import java.util.List;

public class PulseRingView extends BaseCanvasView {

    private final CornerPathEffect cornerEffect;
    private final BlurMaskFilter blurFilter;
    private final ArcPathBuilder pathBuilder;
    private final Paint paint;
    /**
     * These are ints, so every size derived from them is truncated; for a 1080 by 1920 view, step
     * is 30, centerX 540, centerY 960 and spacing 54.
     */
    private final int step, spacing;
    private final int centerX, centerY;
    /**
     * Holds one entry of six hex digits with no '#' or alpha, so onDraw can prefix any two-digit
     * alpha and pass the result to Color.parseColor.
     */
    private final String[] colors;

    public PulseRingView(Context context, int width, int height, int colorSetIndex, String customColor) {
        super(context);

        step = width / 35;

        centerX = width / 2;
        centerY = height / 2;
        spacing = centerX / 10;

        // A custom color is used only for index -1 and must already be six hex digits; otherwise
        // the set at the index is used, or set 0 when the index is out of range.
        if (acceptsCustomColor() && colorSetIndex == -1 && customColor != null) {
            colors = new String[]{customColor};
        } else {

            List<String[]> colorSets = getPossibleColorList();
            if (colorSets != null && colorSetIndex >= 0 && colorSetIndex < colorSets.size()) {
                // substring(3) drops the '#' and the two alpha digits that every listed entry
                // starts with, leaving only the color digits.
                colors = new String[]{colorSets.get(colorSetIndex)[0].substring(3)};
            } else {
                colors = new String[]{colorSets.get(0)[0].substring(3)};
            }
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor("#4D" + colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        pathBuilder = new ArcPathBuilder();

        // Corner radius and blur radius are both half of step, 15 pixels in the example.
        cornerEffect = new CornerPathEffect(step/2);
        blurFilter = new BlurMaskFilter(step /2, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Each set holds one entry; the constructor keeps only its color digits and onDraw supplies
     * its own alphas.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<String[]>();

        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});

        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});

        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});

        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});

        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // hex
        paint.setStrokeWidth(step/6);
        // The corner effect is set once here and never cleared, so it applies to every later path
        // and line in this method.
        paint.setPathEffect(cornerEffect);
        pathBuilder.build(centerX, centerY, step + (6 * spacing), 6);
        // The blur covers the outer outline and the fill under it, then is cleared so the rings
        // below are drawn sharp except where the loop adds a glow.
        paint.setMaskFilter(blurFilter);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(step/2);
        paint.setColor(Color.parseColor("#33" + colors[0]));
        canvas.drawPath(pathBuilder.getPath(), paint);
        // In the example the outline radius is step + 6 * spacing = 354, while this fill uses 324.
        pathBuilder.build(centerX, centerY, (6 * spacing), 6);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#0D" + colors[0]));
        canvas.drawPath(pathBuilder.getPath(), paint);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(step/6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#33" + colors[0]));

        // Ring i has radius spacing + (90 * step / 100) * 2i, which is 54 + 54i in the example:
        // 108 for i = 1 and 1674 for i = 30, well past the screen edge.
        for (int i = 1; i <= 30; i++) {
            pathBuilder.build(centerX, centerY, spacing + ((90 * step)/100) * (2*i), 6);
            // The first seven rings get a blurred light stroke under the tinted one; blur and tint
            // are restored right after. With step 30, step/20 is 1, so glow widths run 2 + i and
            // tinted widths 3 + i; when step is below 20, step/20 is 0 and the widths stop
            // growing.
            if(i < 8) {
                paint.setMaskFilter(blurFilter);
                paint.setStrokeWidth((step/12) + i * (step/20));
                paint.setColor(Color.parseColor("#80ffffff"));
                canvas.drawPath(pathBuilder.getPath(), paint);
                paint.setMaskFilter(null);
                paint.setColor(Color.parseColor("#33" + colors[0]));
            }
            paint.setStrokeWidth((step/8) + i * (step/20));
            canvas.drawPath(pathBuilder.getPath(), paint);
        }

        // six black radial separators, 60 degrees apart
        paint.setStrokeWidth(step/2);
        paint.setColor(Color.BLACK);
        float angle = 0f;
        for (int i = 1; i <= 6; i++) {
            // Each line runs centerY + 2 * step from the center, 1020 pixels in the example, and
            // cuts through the rings at 0, 60 and so on up to 300 degrees.
            canvas.drawLine(centerX, centerY, (float)(centerX + (centerY + step * 2) * Math.cos(Math.toRadians(angle))), (float)(centerY + (centerY + step * 2) * Math.sin(Math.toRadians(angle))), paint);
            angle += 60f;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33" + colors[0]));
        // Radius spacing + 3 * step / 4, 54 + 22 = 76 in the example, covers the point where the
        // lines meet.
        pathBuilder.build(centerX, centerY, spacing + ((3 * step)/4), 6);
        canvas.drawPath(pathBuilder.getPath(), paint);

        paint.setStyle(Paint.Style.FILL);
        // The core at half spacing is drawn twice with the same path: first blurred in light, then
        // sharp in the tint on top.
        pathBuilder.build(centerX, centerY, spacing/2, 6);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor("#80ffffff"));
        canvas.drawPath(pathBuilder.getPath(), paint);

        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#33" + colors[0]));
        canvas.drawPath(pathBuilder.getPath(), paint);
    }

    @Override
    public boolean acceptsCustomColor() {
        return true;
    }
}
