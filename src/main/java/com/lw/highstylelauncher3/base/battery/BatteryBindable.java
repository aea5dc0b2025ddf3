package com.lw.highstylelauncher3.base.battery;

import android.graphics.Typeface;

/** A battery view: font, theme colour (updateText), battery changes and refresh. */
public interface BatteryBindable {
    void updateTypeface(String fontPath, int style, Typeface customTypeface);

    void updateText(String color);

    void refreshBattery();

    void refresh();
}
