package com.lw.highstylelauncher3.theme.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.core.listener.ColorListener;

/**
 * A rounded square behind the views it holds, drawn as the decor shapes are: black, the theme
 * colour at 40% alpha over it, and an outline in the colour. An image in the theme colour or in
 * white shows on it. It takes a new colour.
 */
public class ColorIconView extends RelativeLayout implements ColorListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width, height, cornerRadius;
    private String colorHex;

    /** colorHex: six hex digits without '#'. */
    public ColorIconView(Context context, int width, int height, int cornerRadius, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.colorHex = colorHex;
        setWillNotDraw(false);
        paint.setStrokeWidth(Math.min(width, height) / 40f);
    }

    @Override
    public void setColor(String color) {
        colorHex = color;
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
        // Inset by half the stroke, so that the outline is not cut at the view's edges.
        float inset = paint.getStrokeWidth() / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawRoundRect(inset, inset, width - inset, height - inset, cornerRadius, cornerRadius, paint);
        paint.setColor(Color.parseColor("#66" + colorHex));
        canvas.drawRoundRect(inset, inset, width - inset, height - inset, cornerRadius, cornerRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawRoundRect(inset, inset, width - inset, height - inset, cornerRadius, cornerRadius, paint);
    }
}
