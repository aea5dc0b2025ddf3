/*
 * Draws the music label in white along a horizontal path at the bottom of the view, centered on
 * that path and shortened with an ellipsis to fit. setup sizes the paint and path and computes the
 * first text. refreshText reads the string resource again and redraws. setTypeface stores a new
 * font, which onDraw sets on the paint before drawing.
 */
package com.lw.highstylelauncher3.ui.node;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.R;
import com.lw.highstylelauncher3.common.listener.ColorListener;

public class MusicLabelNode extends RelativeLayout implements ColorListener {

    private TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private Path path = new Path();

    private String text = "";

    private Typeface typeface;

    private int width, height;

    public MusicLabelNode(Context context, int width, int height, Typeface typeface) {
        super(context);
        this.typeface = typeface;
        setup(width, height);
    }

    /**
     * Theme colors are ignored, so the label stays white.
     */
    @Override
    public void setColor(String color) {

    }

    @Override
    public void setTypeface(String path, int type, Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void refreshText() {
        // Uses the same 82% width limit as setup, measured with whatever typeface onDraw last put
        // on the paint.
        text = (String) TextUtils.ellipsize(getResources().getString(R.string.music), paint, width - width * 18 / 100, TextUtils.TruncateAt.END);
        invalidate();
    }

    void setup(int width, int height) {

        if (width == 0 && height == 0) {
            return;
        }

        this.width = width;
        this.height = height;

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // Integer arithmetic: a height of 50 gives a text size of 22.
        paint.setTextSize(height * 45 / 100);

        // The path lies along the bottom edge, from x 0 to 85% of the width. For width 300 it ends
        // at 255, and CENTER alignment centers the text at 127.5.
        path = new Path();
        path.moveTo(0, height);
        path.lineTo(width - width * 15 / 100, height);

        // Text wider than 82% of the width is cut with a trailing ellipsis. Width 300 allows 300 -
        // 54 = 246 px.
        text = (String) TextUtils.ellipsize(getResources().getString(R.string.music), paint, width - width * 18 / 100, TextUtils.TruncateAt.END);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTypeface(typeface);
        // The offset of -height / 3 raises the baseline above the path, so height 50 draws it at
        // about y 33.33.
        canvas.drawTextOnPath(text, path, 0, -height / 3f, paint);
    }

}
