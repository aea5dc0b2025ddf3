/*
 * Draws a symbol of eight short lines: one horizontal pair at each side edge and one vertical pair
 * at the top and bottom edges, each pair two units either side of the centre line. One unit is a
 * thirtieth of the width, and the stroke is a third of a unit. setSize stores the size and builds
 * the Paint, and onDraw applies the current hex colour before drawing.
 */
package com.lw.highstylelauncher3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.core.listener.ColorListener;

public class MenuIconView extends RelativeLayout implements ColorListener {

    private String colorHex;
    private int width;
    private int height;
    private int unit;
    private Paint paint;

    public MenuIconView(Context context, int newWidth, int newHeight, final String colorHex) {
        super(context);
        this.colorHex = colorHex;
        setSize(newWidth, newHeight);
    }

    /**
     * Method to set line color
     * @param colorCode hex color without the leading '#'
     */
    @Override
    public void setColor(final String colorCode) {
        colorHex = colorCode;
        invalidate();
    }

    void setSize(int newWidth, int newHeight) {
        if (newWidth != 0 || newHeight != 0) {
            this.width = newWidth;
            this.height = newHeight;

            // Based on width only, so the vertical offsets also scale with the width. Example:
            // width 300 gives unit 10 and stroke 3.
            this.unit = newWidth / 30;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(unit / 3);
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.parseColor("#" + colorHex));

        // With unit 10, the left pair runs from x 10 to 40 at height/2 minus and plus 10.
        canvas.drawLine(unit, height / 2 - unit, unit * 4, height / 2 - unit, paint);
        canvas.drawLine(unit, height / 2 + unit, unit * 4, height / 2 + unit, paint);

        canvas.drawLine(width - unit, height / 2 - unit, width - unit * 4, height / 2 - unit,
                paint);
        canvas.drawLine(width - unit, height / 2 + unit, width - unit * 4, height / 2 + unit,
                paint);

        // Integer maths: 10*5/2 = 25 and 10*11/2 = 55, so the top pair spans y 25 to 55 at x
        // width/2 - 10 and width/2 + 10.
        canvas.drawLine(width / 2 - unit, unit * 5 / 2, width / 2 - unit, unit * 11 / 2, paint);
        canvas.drawLine(width / 2 + unit, unit * 5 / 2, width / 2 + unit, unit * 11 / 2, paint);

        // The bottom pair mirrors the top pair, spanning height - 25 to height - 55.
        canvas.drawLine(width / 2 - unit, height - unit * 5 / 2, width / 2 - unit,
                height - unit * 11 / 2, paint);
        canvas.drawLine(width / 2 + unit, height - unit * 5 / 2, width / 2 + unit,
                height - unit * 11 / 2, paint);
    }

    @Override
    public void applyFont(String fontFileName, int textStyle, Typeface typeface) {

    }

    @Override
    public void reset() {

    }

}
