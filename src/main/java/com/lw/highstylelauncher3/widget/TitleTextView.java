/*
 * Draws a solid colour bar with a bold label near its bottom-left, the label taken from a string
 * resource. The ColorListener callbacks store a new colour or typeface, or reload the resource
 * label, then invalidate. onDraw rebuilds both the rectangle and the text baseline on one shared
 * Path every time.
 */
package com.lw.highstylelauncher3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.R;
import com.lw.highstylelauncher3.base.title.ColorListener;

public class TitleTextView extends RelativeLayout implements ColorListener {
    private int width;
    private int height;
    private String label = "";
    private Path path;
    private Context context;
    private Paint fillPaint;
    private TextPaint textPaint;
    private String color;
    private Typeface typeface;

    public TitleTextView(Context context, int width, int height, String color, Typeface typeface) {
        super(context);
        this.color = color;
        this.typeface = typeface;
        initView(context, width, height);
    }

    @Override
    public void updateTypeface(String fontName, int size, Typeface customTypeface) {
        this.typeface = customTypeface;
        invalidate();
    }

    @Override
    public void updateLabel(String color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void resetLabel() {
        // Uses the context stored by initView, which is set only when the sizes are not both zero.
        this.label = context.getResources().getString(R.string.allsongs);
        invalidate();
    }

    void initView(Context context, int width, int height) {
        if (width != 0 || height != 0) {
            this.context = context;
            this.width = width;
            this.height = height;
            path = new Path();
            label = context.getResources().getString(R.string.allsongs);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.BLACK);
            // The text is 40% of the bar height, e.g. 36 px for a 90 px bar.
            textPaint.setTextSize(height * 40 / 100.0F);
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The colour must be hex digits that parseColor accepts once '#' is added, such as six for
        // RGB.
        fillPaint.setColor(Color.parseColor("#" + color));
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();
        canvas.drawPath(path, fillPaint);

        // A bold variant of the current typeface is created on each draw, so updateTypeface takes
        // effect on the next frame.
        textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        path.reset();
        path.moveTo(width * 5 / 100.0F, height);
        path.lineTo(width, height);
        // The baseline path starts 5% in from the left at the bottom edge, and the -height/3
        // vertical offset lifts the text, e.g. to y 60 in a 90 px bar.
        canvas.drawTextOnPath(label, path, 0, -height / 3.0F, textPaint);
    }
}
