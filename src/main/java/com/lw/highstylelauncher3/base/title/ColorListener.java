package com.lw.highstylelauncher3.base.title;

import android.graphics.Typeface;

/** Theme colour (updateLabel), font and text reset for title bars. */
public interface ColorListener {
    void updateTypeface(String fontName, int size, Typeface customTypeface);

    void updateLabel(String color);

    void resetLabel();
}
