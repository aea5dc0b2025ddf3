/*
 * Draws a translucent black rectangle filling the view, with an outline in the theme colour on
 * top; setColor recolours only the outline and redraws.
 */
package com.lw.highstylelauncher3.theme.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.core.listener.ColorListener;

/** The square panel behind the gauges: a black square framed in the theme colour. */
public class InfoPanelView extends RelativeLayout implements ColorListener {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width, height;

    /** colorHex: six hex digits without '#'. */
    public InfoPanelView(Context context, int width, int height, String colorHex, Typeface typeface, Activity activity) {
        super(context);
        this.width = width;
        this.height = height;
        // ViewGroups skip onDraw by default; without this line the panel would not be painted.
        setWillNotDraw(false);
        // Alpha B3 leaves the fill about 70% opaque, so what lies behind shows faintly through.
        fillPaint.setColor(Color.parseColor("#B3000000"));
        framePaint.setStyle(Paint.Style.STROKE);
        // The frame scales with the width: a 600 px panel gets a 5 px stroke.
        framePaint.setStrokeWidth(width / 120f);
        framePaint.setColor(Color.parseColor("#" + colorHex));
    }

    @Override
    public void setColor(String color) {
        framePaint.setColor(Color.parseColor("#" + color));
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
        // Moving each edge in by half the stroke keeps the outline whole; for 600 px the rectangle
        // spans 2.5 to 597.5. The fill is drawn first so that the frame lies over it.
        float inset = framePaint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, width - inset, height - inset, fillPaint);
        canvas.drawRect(inset, inset, width - inset, height - inset, framePaint);
    }
}
