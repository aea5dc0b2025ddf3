/*
 * Draws a music icon centered in the view. The icon takes the theme color only while page 1 is the
 * selected page, and white otherwise. setSize records the size and loads the drawable, setColor
 * chooses the tint and invalidates, and onDraw tints the drawable and sets its bounds before
 * drawing.
 */
package com.lw.highstylelauncher3.ui.node;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.R;
import com.lw.highstylelauncher3.common.listener.ColorListener;
import com.lw.highstylelauncher3.theme.state.ThemeState;

public class MusicIconNode extends RelativeLayout implements ColorListener {

    private String color = "";

    private Drawable icon;

    private int width, height;

    public MusicIconNode(Context context, int width, int height, String color) {
        super(context);
        this.color = color;
        setSize(width, height);
    }

    /**
     * SRC_ATOP recolors only the drawable's existing pixels, keeping its outline and transparency.
     * The bounds make a square of side 2 * halfSize around (x, y).
     */
    private void drawIcon(Canvas c, float x, float y, int halfSize, Drawable icon) {

        this.icon.setColorFilter(Color.parseColor("#" + color), PorterDuff.Mode.SRC_ATOP);

        if (icon != null) {
            int dx = (int) (x);
            int dy = (int) (y);

            icon.setBounds(dx - halfSize, dy - halfSize, dx + halfSize, dy + halfSize);
            icon.draw(c);
        }
    }

    @Override
    public void setColor(String color) {
        // Only the selected node takes the theme color; the others stay white
        if (ThemeState.selectedPage == 1) {
            this.color = color;
        } else {
            this.color = "FFFFFF";
        }

        invalidate();
    }

    void setSize(int width, int height) {

        // A 0x0 size leaves width, height and icon unset.
        if (width == 0 && height == 0) {
            return;
        }

        this.width = width;
        this.height = height;

        icon = getResources().getDrawable(R.drawable.music_node);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // Integer division sets the placement. Width 120 and height 90 give center (60, 45),
        // halfSize 40 and bounds (20, 5, 100, 85).
        drawIcon(canvas, width / 2, height / 2, width / 3, icon);
    }

    /**
     * Required by ColorListener. The icon carries no text or typeface, so both calls are ignored.
     */
    @Override
    public void refreshText() {

    }

    @Override
    public void setTypeface(String path, int type, Typeface typeface) {

    }
}
