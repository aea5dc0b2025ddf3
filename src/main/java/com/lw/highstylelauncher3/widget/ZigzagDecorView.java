package com.lw.highstylelauncher3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.core.listener.ColorListener;

/**
 * Draws a closed zigzag outline, filled and stroked with a tint color.
 */
public class ZigzagDecorView extends RelativeLayout implements ColorListener {

    private Paint strokePaint;
    private int width, height, unit;
    private Path wavePath;
    private String color;

    public ZigzagDecorView(Context context, int width, int height, String color) {
        super(context);
        this.color = color;
        setSize(width, height);
    }

    /**
     * Apply a custom tint color and redraw.
     * @param hex color value in "RRGGBB" format
     */
    @Override
    public void setColor(String hex) {
        // Stored without '#': onDraw prepends "#66" and "#", so only six hex digits parse;
        // anything else makes Color.parseColor throw while drawing.
        this.color = hex;
        invalidate();
    }

    @Override
    public void applyFont(String fontFileName, int textStyle, Typeface typeface) {}

    @Override
    public void reset() {}

    /**
     * Set the view size and create the paint and path, unless both sizes are zero.
     */
    void setSize(int w, int h) {
        if (w != 0 || h != 0) {
            this.width = w;
            this.height = h;
            // Integer division: a 600 px width gives unit 10; widths under 60 give 0 and collapse
            // the outline to a few points.
            unit = w / 60;
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            wavePath = new Path();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //updating default line paint
        strokePaint.setStrokeWidth(unit / 4);

        //Path for drawing the zigzag outline
        wavePath.reset();
        wavePath.moveTo(0, height);
        wavePath.lineTo(unit, height - unit);
        wavePath.lineTo(8 * unit, height - unit);
        wavePath.lineTo(11 * unit, height - 3 * unit);
        wavePath.lineTo(width / 3, height - 3 * unit);
        wavePath.lineTo((width / 3) + 4 * unit, height - 6 * unit);
        wavePath.lineTo((width / 3) + 12 * unit, height - 6 * unit);
        // From here on, y is measured from the top, not from height.
        wavePath.lineTo((width / 3) + 16 * unit, 9 * unit);
        wavePath.lineTo((width / 3) + 24 * unit, 9 * unit);
        wavePath.lineTo((width / 3) + 28 * unit, 5 * unit / 2);
        wavePath.lineTo(width - 9 * unit / 2, 5 * unit / 2);
        wavePath.lineTo((width - unit) + unit / 6, 9 * unit);
        wavePath.lineTo(width, 9 * unit);
        // Ends half a unit below the view bottom, e.g. 5 px past height when unit is 10.
        wavePath.lineTo(width, height + unit / 2);
        wavePath.close();

        // Draw filled path with color: #000000
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Opaque black goes down first, so the 40% tint drawn next blends over black and the fill
        // looks the same on any background.
        strokePaint.setColor(Color.BLACK);
        canvas.drawPath(wavePath, strokePaint);

        // Draw filled path with the given color at 40% alpha
        strokePaint.setColor(Color.parseColor("#66" + color));
        canvas.drawPath(wavePath, strokePaint);

        // Draw the outline with the given color and the stroke width
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + color));
        canvas.drawPath(wavePath, strokePaint);

    }

}
