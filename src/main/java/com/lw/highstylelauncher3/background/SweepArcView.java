/*
 * Paints a pinwheel: one circle in the set's third color, then twelve 20-degree pie wedges
 * alternating between the first and second colors, all inside one bounding square larger than the
 * view. The constructor picks the colors and calls setupBounds; onDraw reads the paint and square
 * that setupBounds creates.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class SweepArcView extends BaseCanvasView {

    Paint paint;
    RectF bounds;
    String[] colors;
    int thickness, centerX, centerY, outerRadius;
    int sweepStart, sweepOffset;

    public SweepArcView(Context context, int width, int height, int colorSetIndex, String customColor) {
        super(context);

        // Each set needs at least three colors because onDraw reads indexes 0 to 2. A custom color
        // (six hex digits with no '#', used only when colorSetIndex is -1) gives an opaque, a half
        // and a fifth alpha variant. An out-of-range index falls back to the first set.
        if (acceptsCustomColor() && colorSetIndex == -1 && customColor != null) {
            colors = new String[]{"#" + customColor, "#80" + customColor, "#33" + customColor};
        } else {
            List<String[]> colorSets = getPossibleColorList();
            if (colorSets != null && colorSetIndex >= 0 && colorSetIndex < colorSets.size()) {
                colors = colorSets.get(colorSetIndex);
            } else {
                colors = colorSets.get(0);
            }
        }

        setupBounds(width, height);
    }

    /**
     * Uses the sizes passed to the constructor, not measured ones, and when both are zero returns
     * before creating paint or bounds. For 1080 by 1920, thickness is 180 and the centers are 540
     * and 960.
     */
    void setupBounds(int width, int height) {
        if (width == 0 && height == 0) return;
        thickness = width / 6;
        centerX = width / 2;
        centerY = height / 2;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLUE);


        // The radius is half the height plus thickness, 1140 in the example, so the circle reaches
        // past every corner of the view, each about 1101 pixels from the center.
        outerRadius = centerY + thickness;
        bounds = new RectF();
        bounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<String[]>();

        colors.add(new String[]{"#0000FF", "#FF0000", "#FFFFFF"});
        colors.add(new String[]{"#EC02FF", "#02FFF4", "#FFFFFF"});
        colors.add(new String[]{"#80EC02FF", "#8002FFF4", "#80FF0221"});
        colors.add(new String[]{"#FF9933", "#FFFFFF", "#138808"});
        colors.add(new String[]{"#D16BA5", "#86A8E7", "#5FFBF1"});
        colors.add(new String[]{"#77A1D3", "#E684AE", "#79CBCA"});

        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(Color.parseColor(colors[2]));
        // useCenter true fills each arc as a pie wedge; this full circle is what shows in the gaps
        // between wedges.
        canvas.drawArc(bounds, 0, 360, true, paint);

        sweepStart = 0;
        sweepOffset = 30;
        // Angles are degrees clockwise from the positive x axis and restart at 0 and 30 on every
        // draw; each 60-degree period reads 0-20 first color, 20-30 third, 30-50 second, 50-60
        // third.
        for (int i = 0; i < 6; i++) {
            paint.setColor(Color.parseColor(colors[0]));
            canvas.drawArc(bounds, sweepStart, 20, true, paint);
            sweepStart += 60;

            paint.setColor(Color.parseColor(colors[1]));
            canvas.drawArc(bounds, sweepOffset, 20, true, paint);
            sweepOffset += 60;
        }
    }

    @Override
    public boolean acceptsCustomColor() {
        return true;
    }
}
