package com.lw.highstylelauncher3.theme.shapes;

import android.content.Context;

/** A circle drawn as ColorIconView draws its square, behind the views it holds; it takes a new colour. */
public class ColorCircleView extends ColorIconView {

    /** A square whose corners are rounded by half its size. colorHex: six hex digits without '#'. */
    public ColorCircleView(Context context, int width, int height, String colorHex) {
        super(context, width, height, Math.min(width, height) / 2, colorHex);
    }
}
