/*
 * Paints one horizontal stroke from x 0 to the stored length, at half the stored height value, in
 * a hex colour that ColorListener callers can change. The constructor sets the stroke width, then
 * setLineSize stores the size and colour and builds the Paint. onDraw applies the colour on every
 * draw.
 */
package com.lw.highstylelauncher3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.core.listener.ColorListener;

/**
 * A horizontal line of the given length, drawn at half the given height.
 */
public class DividerLineView extends RelativeLayout implements ColorListener {

    private Paint paint;
    /**
     * Kept without '#'. onDraw prepends it for Color.parseColor, which accepts RRGGBB or AARRGGBB
     * digits.
     */
    private String colorHex = "00FF00"; // default green
    private int lineLength, lineY, strokeWidth;

    public DividerLineView(Context context, int newLineLength, int newLineY, int newLineThickness,
            final String colorHex) {
        super(context);
        // Must come before setLineSize, which copies strokeWidth into the Paint it creates.
        this.strokeWidth = newLineThickness;
        setLineSize(newLineLength, newLineY, colorHex);
    }

    /**
     * Method to set line color
     *
     * @param lineColorCode hex color without the leading '#'
     */
    @Override
    public void setColor(final String lineColorCode) {
        colorHex = lineColorCode;
        invalidate();
    }

    void setLineSize(int newLineLength, int newLineY, final String lineColorCode) {
        // When both values are zero, nothing is stored and no Paint is made. A zero length with a
        // nonzero height is still taken.
        if (newLineLength != 0 || newLineY != 0) {
            this.lineLength = newLineLength;
            this.lineY = newLineY;
            this.colorHex = lineColorCode;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(strokeWidth);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));
        // Integer halving: a lineY of 5 puts the line at y 2.
        canvas.drawLine(0, lineY / 2, lineLength, lineY / 2, paint);
    }

    @Override
    public void applyFont(String fontFileName, int textStyle, Typeface typeface) {

    }

    @Override
    public void reset() {

    }
}
