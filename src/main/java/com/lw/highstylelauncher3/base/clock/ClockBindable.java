package com.lw.highstylelauncher3.base.clock;

import android.graphics.Typeface;

/** A clock view: font, theme colour (updateText), refresh and reset. */
public interface ClockBindable {
    void updateTypeface(String fontPath, int style, Typeface customTypeface);

    void updateText(String color);

    void refresh();

    void reset();
}
