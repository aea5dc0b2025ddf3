/*
 * Paints a fixed-size backdrop: a horizontal three-color gradient taken from a palette table,
 * overlaid with three translucent white triangles that give a glossy sheen. The constructor picks
 * the palette entry by index and builds the gradient, rectangle and paints once from the width and
 * height it is given. onDraw reuses those objects and only rebuilds the shared triangle path on
 * each pass. All drawing uses the constructor's width and height, not the view's measured size.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class GlossBackdrop extends BaseCanvasView {

    /**
     * Hex color strings for the gradient stops; every entry in getPossibleColorList has exactly
     * three, one per stop.
     */
    private final String[] colors;
    LinearGradient gradient;
    RectF rect;
    int width;
    int height;
    Path path = new Path();
    Paint fillPaint,glossPaint;


    public GlossBackdrop(Context context, int width, int height, int colorIndex) {
        super(context);
        List<String[]> possibleColorList = getPossibleColorList();
        // A colorIndex outside the list falls back to entry 0.
        if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
            colors = possibleColorList.get(0);
        } else {
            colors = possibleColorList.get(colorIndex);
        }
        this.width = width;
        this.height = height;
        // The gradient runs left to right along the vertical middle, with stops at 0, 0.4 and 0.9
        // of the width, and CLAMP holds the third color over the last tenth. With width 1080 the
        // second color peaks at x=432 and the third is solid from x=972 onward.
        this.gradient = new LinearGradient(0, height / 2, width, height / 2, new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1]), Color.parseColor(colors[2])},
                new float[]{0, 0.4f, 0.9f}, Shader.TileMode.CLAMP);
        this.rect = new RectF(0, 0, width, height);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{
                "#9A8290",
                "#A29284",
                "#3E3839"
        });
        colors.add(new String[]{
                "#f57e7e",
                "#efb5a3",
                "#3E3839"
        });
        colors.add(new String[]{
                "#A43820",
                "#BA5526",
                "#3E3839"
        });
        colors.add(new String[]{
                "#66A5AD",
                "#C4DFE6",
                "#3E3839"
        });
        colors.add(new String[]{
                "#486B00",
                "#A2C523",
                "#3E3839"
        });
        colors.add(new String[]{
                "#5BC8AC",
                "#98DBC6",
                "#3E3839"
        });
        colors.add(new String[]{
                "#5D535E",
                "#9A9EAB",
                "#3E3839"
        });
        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        rect.set( 0, 0, width, height);
        fillPaint.setShader(gradient);
        canvas.drawRect(rect, fillPaint);

        // Upper-right sheen at about 30% white (alpha 0x4D): a triangle from 20% of the width on
        // the top edge, down to 48% of the height on the right edge, then back to the top-right
        // corner. The one Path is shared, so it is reset before each shape.
        glossPaint.setColor(Color.parseColor("#4DFFFFFF"));
        glossPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        path.reset();
        path.moveTo(width * 20 / 100, 0);
        path.lineTo(width, height * 48 / 100);
        path.lineTo(width, 0);
        path.close();
        canvas.drawPath(path, glossPaint);

        // The two lower-left triangles overlap, so near the bottom-left corner the 0x1A layer and
        // the 0x26 layer stack and the sheen is brightest there.
        glossPaint.setColor(Color.parseColor("#1AFFFFFF"));
        path.reset();
        path.moveTo(0, height * 52 / 100);
        path.lineTo(0, height);
        path.lineTo( width * 80 / 100, height);
        path.close();
        canvas.drawPath(path, glossPaint);

        glossPaint.setColor(Color.parseColor("#26FFFFFF"));
        path.reset();
        path.moveTo(0, height * 68 / 100);
        path.lineTo(0, height);
        path.lineTo( width * 55 / 100, height);
        path.close();
        canvas.drawPath(path, glossPaint);
    }


    @Override
    public boolean isCustomizable() {
        return true;
    }
}
