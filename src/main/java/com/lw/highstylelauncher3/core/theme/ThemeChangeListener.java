package com.lw.highstylelauncher3.core.theme;

import android.graphics.Typeface;

/** A date widget: font, theme colour (updateText), refresh now or after a delay. */
public interface ThemeChangeListener {
    void updateTypeface(String fontName, int fontType, Typeface type);

    void updateText(String colorString);

    void refresh();

    void scheduleRefresh();
}
