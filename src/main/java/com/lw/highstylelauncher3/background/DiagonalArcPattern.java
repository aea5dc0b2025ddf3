/*
 * Fills the view with a solid colour and a staggered grid of stroked ellipses, each tilted 45
 * degrees one way or the other about its own centre. configure, called from the constructor, picks
 * a two-colour palette by index, derives the stroke width and cell size from the width, and
 * allocates the Paint and RectF reused each frame; onDraw then walks two interleaved grids and
 * hands each cell to drawCell.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class  DiagonalArcPattern extends BaseCanvasView {


    private String[] palette;
    Paint paint;
    RectF bounds;
    int width;
    int height;
    int inset;
    int offsetX, offsetY;
    int cell;

    public DiagonalArcPattern(Context context, int width, int height, int colorIndex) {
        super(context);


        configure(width, height, colorIndex);

    }

    /**
     * Shrinks the 2rx by 2ry box by 2*inset per side horizontally and inset vertically, then
     * strokes the whole ellipse on a canvas the caller has already rotated about (cx, cy); at
     * width 1080 (inset 18, rx 180, ry 90) the ellipse spans cx±144 and cy±72.
     */
    void drawCell(Canvas canvas, int cx, int cy, int rx, int ry) {
        bounds.set(cx - rx + inset * 2, cy - ry + inset, cx + rx - inset * 2, cy + ry - inset);
        canvas.drawArc(bounds, 0, 360, false, paint);
    }

    void configure(int width, int height, int colorIndex) {
        // With both sizes 0 it returns before palette or any size field is set.
        if (width == 0 && height == 0) return;
        List<String[]> list = getPossibleColorList();
        if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
            this.palette = list.get(colorIndex);
        } else {
            this.palette = list.get(0);
        }
        this.width = width;
        this.height = height;
        inset = width / 60;
        offsetX = 0;
        offsetY = 0;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(inset);
        paint.setColor(Color.parseColor(palette[1]));
        paint.setStyle(Paint.Style.STROKE);

        // Rows and columns advance by multiples of cell; under a width of 12 half a cell is 0 and
        // onDraw draws no cells.
        cell = width / 6;
        bounds = new RectF();

    }

    /**
     * Each entry is {background, stroke}: onDraw paints index 0 and configure strokes with index
     * 1.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(
                new String[]{
                        "#FF000000", //主背景颜色
                        "#1DFFFFFF",

                }
        );
        list.add(
                new String[]{
                        "#dedede", //主背景颜色
                        "#80000000",

                }
        );
        list.add(
                new String[]{
                        "#71bda9",
                        "#f7bf92"


                }
        );
        list.add(
                new String[]{
                        "#ff666b",
                        "#f1b8ff"


                }
        );
        list.add(
                new String[]{
                        "#a342c7",
                        "#fcff69"


                }
        );
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background
        canvas.drawColor(Color.parseColor(palette[0]));


        // Foreground arc pattern
        int row, column, x, y;

        // First block (rotate +45°)
        int rx = cell;
        int ry = rx / 2;
        row = ry;
        while (ry > 0 && row <= height) {
            y = offsetY + row;
            column = rx;
            while (column <= width) {
                x = offsetX + column;
                // Saving and restoring around each cell keeps every rotation local; without the
                // restore the turns would add up from cell to cell.
                canvas.save();
                canvas.rotate(45f, x, y);
                drawCell(canvas, x, y, rx, ry);
                canvas.restore();
                column += rx * 2;
            }
            // Rows step by 4*(ry + inset), 432 at width 1080, so this block's rows fall at 90,
            // 522, 954 and its columns at 180, 540, 900.
            row += (ry * 2 + inset * 2) * 2;
        }

        // Second block (rotate -45°)
        row = -ry - inset * 2;
        // Starting at -ry - 2*inset (-126 at width 1080) with the same step puts these rows at
        // -126, 306, 738, 1170, halfway between the first block's rows, and columns starting from
        // 0 land halfway between its columns.
        while (ry > 0 && row <= height) {
            y = offsetY + row;
            column = 0;
            while (column <= width) {
                x = offsetX + column;
                canvas.save();
                canvas.rotate(-45f, x, y);
                drawCell(canvas, x, y, rx, ry);
                canvas.restore();
                column += rx * 2;
            }
            row += (ry * 2 + inset * 2) * 2;
        }
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
