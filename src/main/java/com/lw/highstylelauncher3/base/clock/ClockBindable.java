package com.lw.highstylelauncher3.base.clock;

import android.graphics.Typeface;

/** A clock view: font, theme colour (updateText), refresh and reset. */
public interface ClockBindable {
    void updateTypeface(String label, int size, Typeface customTypeface);

    void updateText(String label);

    void refresh();

    void reset();
}
