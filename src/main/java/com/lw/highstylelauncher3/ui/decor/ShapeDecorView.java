/*
 * Draws a decorative frame: a slanted quad in each corner, an outline with cut corners, two inner
 * vertical rails and a shaded band along the bottom. The width and height passed at construction
 * set every offset, through a unit of one fiftieth of the width. setup must run before onDraw,
 * because it creates the paint and path that onDraw reuses. onDraw keeps changing one shared
 * Paint, so each shape is drawn with the style and color left by the step before it.
 */
package com.lw.highstylelauncher3.ui.decor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

public class ShapeDecorView extends RelativeLayout {

    private Paint paint;

    private Path path;

    /**
     * One fiftieth of the width. For example, a width of 500 gives a unit of 10, so the corner
     * pieces reach 40 px down and 32.5 px in.
     */
    private float unit;

    private float width;

    private float height;

    /**
     * Six hex digits with no '#', because it is also prefixed with an alpha byte such as 80 to
     * form #AARRGGBB. Color.parseColor throws IllegalArgumentException on a string it cannot read.
     */
    private String color;

    public ShapeDecorView(Context context, int width, int height, String color) {
        super(context);
        setup(width, height, color);
    }

    void setup(float width, float height, String color) {

        // A 0x0 size skips all setup, so size, unit, paint and path stay unset.
        if (width == 0 && height == 0) {
            return;
        }

        this.width = width;
        this.height = height;
        unit = width / 50f;
        this.color = color;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        paint.setStrokeWidth(unit / 4f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This replaces the unit/4 stroke set in setup on every pass. Each corner piece is first
        // filled with the color at alpha 0x80, then outlined at full opacity.
        paint.setStrokeWidth(unit / 5f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80" + color));
        path.reset();
        // With a unit of 10, the top-left quad is (20, 2.5), (2.5, 40), (15, 40), (32.5, 2.5). The
        // next three blocks mirror it by swapping y for height - y and x for width - x.
        path.moveTo(unit * 2, unit / 4f);
        path.lineTo(unit / 4f, unit * 4);
        path.lineTo(unit * 3 / 2f, unit * 4);
        path.lineTo(unit * 3 + unit / 4f, unit / 4);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80" + color));
        path.reset();
        path.moveTo(unit * 2, height - unit / 4f);
        path.lineTo(unit / 4f, height - unit * 4);
        path.lineTo(unit * 3 / 2f, height - unit * 4);
        path.lineTo(unit * 3 + unit / 4f, height - unit / 4f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80" + color));
        path.reset();
        path.moveTo(width - unit * 2, unit / 4f);
        path.lineTo(width - unit / 4, unit * 4);
        path.lineTo(width - unit * 3 / 2, unit * 4);
        path.lineTo(width - (unit * 3 + unit / 4f), unit / 4);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80" + color));
        path.reset();
        path.moveTo(width - unit * 2, height - unit / 4f);
        path.lineTo(width - unit / 4f, height - unit * 4);
        path.lineTo(width - unit * 3 / 2f, height - unit * 4);
        path.lineTo(width - (unit * 3 + unit / 4f), height - unit / 4f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawPath(path, paint);

        // This outline uses the STROKE style and full color left by the previous block. The reset
        // is needed because the path is reused and would otherwise add to the bottom-right quad.
        path.reset();
        path.moveTo(unit * 3 + unit / 4f, unit / 4f);
        path.lineTo(unit * 2, unit / 4f);
        path.lineTo(unit / 4f, unit * 4);
        path.lineTo(unit / 4f, height - unit * 4);
        path.lineTo(unit * 2, height - unit / 4f);
        path.lineTo(width - unit * 2, height - unit / 4f);
        path.lineTo(width - unit / 4f, height - unit * 4);
        path.lineTo(width - unit / 4f, unit * 4);
        path.lineTo(width - unit * 2, unit / 4f);
        path.close();
        canvas.drawPath(path, paint);

        // Two vertical lines sit 1.5 units in from each side, between the inner edges of the top
        // and bottom corner pieces. moveTo starts the second line without joining it to the first.
        path.reset();
        path.moveTo(unit * 3 / 2f, unit * 4);
        path.lineTo(unit * 3 / 2f, height - unit * 4);
        path.moveTo(width - unit * 3 / 2f, unit * 4);
        path.lineTo(width - unit * 3 / 2f, height - unit * 4);
        canvas.drawPath(path, paint);

        // Bottom band spanning the lower ends of those rails and the lower corner pieces. It is
        // filled and stroked at alpha 0x4D, then outlined again at full opacity.
        path.reset();
        path.moveTo(unit * 3 / 2f, height - unit * 4);
        path.lineTo(width - unit * 3 / 2f, height - unit * 4);
        path.lineTo(width - (unit * 3 + unit / 4f), height - unit / 4f);
        path.lineTo((unit * 3 + unit / 4f), height - unit / 4f);
        path.close();

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#4D" + color));
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + color));
        canvas.drawPath(path, paint);
    }


}
