/*
 * Paints a centred black disc and twelve round-capped ticks in the theme colour, all sized from
 * the dimensions passed in; setColor recolours just the ticks and redraws.
 */
package com.lw.highstylelauncher3.theme.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.lw.highstylelauncher3.core.listener.ColorListener;

/** The dial around the clock face: a black face ringed by twelve hour ticks in the theme colour. */
public class ClockDialView extends View implements ColorListener {
    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float centerX, centerY, radius;

    /** colorHex: six hex digits without '#'. */
    public ClockDialView(Context context, int width, int height, String colorHex) {
        super(context);
        centerX = width / 2f;
        centerY = height / 2f;
        // A 300 by 200 view gives radius 84, a stroke of 4.2 and ticks from 67.2 to 77.28 px out
        // from the centre; the 0.42 factor keeps them inside the view.
        radius = Math.min(width, height) * 0.42f;
        facePaint.setColor(Color.BLACK);
        tickPaint.setStrokeWidth(radius / 20);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        // parseColor throws IllegalArgumentException unless colorHex makes a valid colour, such as
        // six hex digits.
        tickPaint.setColor(Color.parseColor("#" + colorHex));
    }

    @Override
    public void setColor(String color) {
        tickPaint.setColor(Color.parseColor("#" + color));
        invalidate();
    }

    @Override
    public void applyFont(String fontFileName, int textStyle, Typeface typeface) {
    }

    @Override
    public void reset() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, facePaint);
        for (int hour = 0; hour < 12; hour++) {
            // Steps of π/6 space the ticks 30° apart; x uses sine and y uses cosine, so hour 0
            // points straight down and hour 3 to the right.
            double angle = Math.PI * hour / 6;
            float sin = (float) Math.sin(angle), cos = (float) Math.cos(angle);
            canvas.drawLine(centerX + sin * radius * 0.8f, centerY + cos * radius * 0.8f,
                    centerX + sin * radius * 0.92f, centerY + cos * radius * 0.92f, tickPaint);
        }
    }
}
