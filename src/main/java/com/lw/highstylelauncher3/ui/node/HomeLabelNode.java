/*
 * Draws the home label in white along a horizontal path at the bottom of the view, centered on
 * that path and cut with an ellipsis to fit. setup sizes the paint and path and computes the first
 * text. refreshText reads the text from resources again. setTypeface swaps the font, which onDraw
 * applies to the paint before each draw.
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

public class HomeLabelNode extends RelativeLayout implements ColorListener {

    private TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private Path path = new Path();

    private String text = "";

    private Typeface typeface;

    private int width, height;

    public HomeLabelNode(Context context, int width, int height, Typeface typeface) {
        super(context);
        this.typeface = typeface;
        setup(width, height);
    }

    /**
     * Labels ignore theme colors and stay white.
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
        // Same fit rule as setup: 82% of the width, measured with the paint's current typeface,
        // which onDraw last set.
        text = (String) TextUtils.ellipsize(getResources().getString(R.string.home), paint, width - width * 18 / 100, TextUtils.TruncateAt.END);
        invalidate();
    }


    void setup(int width, int height) {


        if (width == 0 && height == 0) {
            return;
        }

        this.width = width;
        this.height = height;

        // Integer arithmetic: a height of 40 gives a text size of 18.
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height * 45 / 100);

        // The path runs along the bottom edge from x 0 to 85% of the width. With width 200 it ends
        // at 170, and CENTER alignment puts the middle of the text at 85.
        path = new Path();
        path.moveTo(0, height);
        path.lineTo(width - width * 15 / 100, height);

        // Text wider than 82% of the width ends in an ellipsis. Width 200 allows 200 - 36 = 164
        // px.
        text = (String) TextUtils.ellipsize(getResources().getString(R.string.home), paint, width - width * 18 / 100, TextUtils.TruncateAt.END);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTypeface(typeface);
        // The negative vertical offset lifts the baseline a third of the height above the path, so
        // height 40 draws it at y 26.67.
        canvas.drawTextOnPath(text, path, 0, -height / 3f, paint);
    }


}
