package com.lw.highstylelauncher3.core.listener;

import android.graphics.Typeface;

/** Theme colour and font changes for the decorative widget shapes and the decor strips. */
public interface ColorListener {
    void setColor(String color);

    void applyFont(String fontFileName, int textStyle, Typeface typeface);

    void reset();
}
