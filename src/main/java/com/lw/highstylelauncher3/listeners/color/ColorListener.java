package com.lw.highstylelauncher3.listeners.color;

import android.graphics.Typeface;

/** Theme colour and font changes for the framed and patterned widgets. */
public interface ColorListener {
    void onReset();

    void onFontChanged(String typefaceName, int style, Typeface typeface);

    void setColor(String colorHex);
}
