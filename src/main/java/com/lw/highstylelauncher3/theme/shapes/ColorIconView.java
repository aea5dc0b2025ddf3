package com.lw.highstylelauncher3.theme.shapes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.core.listener.ColorListener;

/** A rounded square filled in the theme colour, behind the views it holds; it takes a new colour. */
public class ColorIconView extends RelativeLayout implements ColorListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width, height, cornerRadius;

    /** colorHex: six hex digits without '#'. */
    public ColorIconView(Context context, int width, int height, int cornerRadius, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#" + colorHex));
    }

    @Override
    public void setColor(String color) {
        paint.setColor(Color.parseColor("#" + color));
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
        canvas.drawRoundRect(0, 0, width, height, cornerRadius, cornerRadius, paint);
    }
}
