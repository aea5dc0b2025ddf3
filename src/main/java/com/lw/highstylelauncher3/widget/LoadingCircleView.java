/*
 * Draws a static set of concentric rings in a hex colour: two thin outlines, then a wide
 * half-transparent ring with a dashed ring of the same width over it. setSize derives the centre,
 * radius and base stroke from the view size and creates the Paint, bounds and dash effect. onDraw
 * reuses these each frame.
 */
package com.lw.highstylelauncher3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.core.listener.ColorListener;

public class LoadingCircleView extends RelativeLayout implements ColorListener {

    private String colorHex = "00FF00"; // default green
    private int centerX;
    private int centerY;
    private int radius;
    private RectF bounds;
    private Paint paint;
    private int strokeWidth;

    private DashPathEffect dashEffect;

    public LoadingCircleView(Context context, int width, int height, final String colorHex) {
        super(context);
        this.colorHex = colorHex;
        setSize(width, height);
    }

    /**
     * Method to set the circle color
     *
     * @param colorCode hex color without the leading '#'
     */
    @Override
    public void setColor(final String colorCode) {
        colorHex = colorCode;
        invalidate();
    }

    void setSize(int newWidth, int newHeight) {
        if (newWidth != 0 || newHeight != 0) {
            // Example for 600 by 600: strokeWidth 10, centre 300, radius 300 - 10 = 290.
            this.strokeWidth = newWidth / 60;
            this.centerX = newWidth / 2;
            this.centerY = newHeight / 2;

            // The smaller half-dimension is used, so the rings fit the shorter side.
            if (newWidth < newHeight) {
                this.radius = centerX - strokeWidth;
            } else {
                this.radius = centerY - strokeWidth;
            }

            bounds = new RectF();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Dashes 10 pixels on, 20 off, starting at phase 0.
            dashEffect = new DashPathEffect(new float[]{10, 20}, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dash effect from the last draw must be cleared before the solid rings.
        paint.setPathEffect(null);
        paint.setStrokeWidth(strokeWidth / 3);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor("#" + colorHex));
        // Example radius 290: this ring has r 261 and the next has r 218, both with stroke 10/3 =
        // 3.
        int r = radius - radius / 10;
        bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        canvas.drawArc(bounds, 0, 360, false, paint);

        r = radius - radius / 4;
        bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        canvas.drawArc(bounds, 0, 360, false, paint);

        paint.setStrokeWidth(strokeWidth * 9 / 2);
        // The "80" alpha prefix makes a valid colour only when colorHex has six digits (RRGGBB).
        paint.setColor(Color.parseColor("#80" + colorHex));
        // Example: stroke 45 and r = 290 - 58 + 6 = 238. The dashed pass below reuses these bounds
        // and width.
        r = radius - radius / 5 + strokeWidth * 2 / 3;
        bounds.set(centerX - r, centerY - r, centerX + r, centerY + r);
        canvas.drawArc(bounds, 0, 360, false, paint);

        // Dashed ring over the translucent one
        paint.setPathEffect(dashEffect);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawArc(bounds, 0, 360, false, paint);
    }

    @Override
    public void applyFont(String fontFileName, int textStyle, Typeface typeface) {

    }

    @Override
    public void reset() {

    }

}
