package com.lw.highstylelauncher3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.listeners.color.ColorListener;

/**
 * The view of rounded frame.
 */
public class RoundedFrameView extends RelativeLayout implements ColorListener {

    private Paint paint;
    private Path path;
    private String colorHex = "00FF00";
    private int strokeWidth, cell;
    private CornerPathEffect effect;

    /**
     * Instantiates a new Rounded frame view.
     *
     * @param context     the context
     * @param w           the view width
     * @param h           the view height
     * @param strokeWidth the stroke width
     * @param colorHex    the color hex
     */
    public RoundedFrameView(Context context, int w, int h, int strokeWidth, String colorHex) {
        super(context);
        this.strokeWidth = strokeWidth;
        setup(w, h, colorHex);
    }

    @Override
    public void onReset() {
        // nothing to do here.
    }

    @Override
    public void onFontChanged(String typefaceName, int style, Typeface typeface) {
        // nothing to do here.
    }

    @Override
    public void setColor(String colorHex) {
        this.colorHex = colorHex;
        invalidate();
    }

    /**
     * Setup the composition of the frame.
     *
     * @param w        the view width
     * @param h        the view height
     * @param colorHex the color hex
     */
    void setup(int w, int h, String colorHex) {
        // Skipped only when both sizes are zero.
        if (w == 0 && h == 0) {
            return;
        }
        this.colorHex = colorHex;
        // The frame is inset by cell horizontally and by cell / 2 vertically; w = 600 gives cell
        // 10, so a 10 px side inset and a 5 px top and bottom inset.
        cell = w / 60;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        // A fixed 10 px corner radius that does not scale with the view size.
        effect = new CornerPathEffect(10);
        paint.setPathEffect(effect);
        path = new Path();
        path.moveTo(cell, cell / 2);
        path.lineTo(w - cell, cell / 2);
        path.lineTo(w - cell, h - cell / 2);
        path.lineTo(cell, h - cell / 2);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        // colorHex is parsed on every draw, so it must be six or eight hex digits without '#'.
        // Color.parseColor throws IllegalArgumentException otherwise.
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawPath(path, paint);
    }
}
