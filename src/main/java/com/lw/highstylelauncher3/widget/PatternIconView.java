/*
 * Draws an angular emblem in a single configurable color, scaled by a unit of one sixtieth of the
 * view width. It draws a closed outline along the top and right edges, a stroked connector line
 * between two small dots, and a filled parallelogram. colorHex holds RRGGBB digits without '#',
 * and alpha prefixes such as 66 or 80 are added in front of it, so it must be exactly six hex
 * digits or parseColor throws. setColor stores a new value and redraws.
 */
package com.lw.highstylelauncher3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.listeners.color.ColorListener;

/**
 * The view of pattern icon.
 */
public class PatternIconView extends RelativeLayout implements ColorListener {

    private Paint paint;
    private Path path;
    private String colorHex;
    private int width, height, unit;

    /**
     * Instantiates a new Pattern icon view.
     *
     * @param context  the context
     * @param w        the view width
     * @param h        the view height
     * @param colorHex the color hex
     */
    public PatternIconView(Context context, int w, int h, String colorHex) {
        super(context);
        this.colorHex = colorHex;
        setup(w, h);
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
     * Setup the composition of the icon.
     *
     * @param w the view width
     * @param h the view height
     */
    void setup(int w, int h) {
        if (w == 0 && h == 0) {
            return;
        }
        this.width = w;
        this.height = h;
        // Integer division gives unit = 10 for w = 600, and any width under 60 makes unit 0.
        unit = (w / 60);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke width also uses integer division, so unit 10 gives a width of 2.
        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));
        // This dot marks the start of the connector drawn further down.
        canvas.drawCircle(unit * 17, unit * 12, unit / 3, paint);
        path.reset();
        // For w = 600, h = 300 and unit 10, the outline runs (0,80), (50,80), (80,30), (140,30),
        // (170,80), (380,80), (490,20), (580,70), (580,280), (600,290), (600,0), then closes back
        // along the top edge.
        path.moveTo(0, unit * 8);
        path.lineTo(unit * 5, unit * 8);
        path.lineTo(unit * 8, unit * 3);
        path.lineTo(unit * 14, unit * 3);
        path.lineTo(unit * 17, unit * 8);
        path.lineTo(width - width / 3 - unit * 2, unit * 8);
        path.lineTo(width - width / 5 + unit, unit * 2);
        path.lineTo(width - unit * 2, unit * 7);
        path.lineTo(width - unit * 2, height - unit * 2);
        path.lineTo(width, height - unit);
        path.lineTo(width, 0);
        path.lineTo(0, 0);
        path.close();

        // Black is filled first, then a translucent tint at alpha 0x66, so the result is the same
        // dark shade whatever lies behind the view.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#66" + colorHex));
        canvas.drawPath(path, paint);

        // The STROKE style set here also applies to the connector path below.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawPath(path, paint);

        path.reset();
        // The connector runs from the first dot right to w/3+3u, rises to w/2 at 4u, then ends at
        // 2w/3, where the second dot is drawn.
        path.moveTo(unit * 17, unit * 12);
        path.lineTo(width / 3 + unit * 3, unit * 12);
        path.lineTo(width / 2, unit * 4);
        path.lineTo(width - width / 3, unit * 4);
        canvas.drawPath(path, paint);


        path.reset();
        // For w = 600 and unit 10, the corners are (230,120), (300,40), (330,40) and (260,120).
        path.moveTo(width / 3 + unit * 3, unit * 12);
        path.lineTo(width / 2, unit * 4);
        path.lineTo(width / 2 + unit * 3, unit * 4);
        path.lineTo(width / 2 - unit * 4, unit * 12);
        path.close();

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        // The same black-then-tint layering is used here at alpha 0x80.
        paint.setColor(Color.parseColor("#80" + colorHex));
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#" + colorHex));
        // The end dot is drawn while the style is still FILL_AND_STROKE, before it switches to
        // outline only.
        canvas.drawCircle(width - width / 3, unit * 4, unit / 3, paint);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawPath(path, paint);

    }
}
