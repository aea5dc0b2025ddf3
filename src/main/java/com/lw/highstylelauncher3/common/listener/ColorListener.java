package com.lw.highstylelauncher3.common.listener;

import android.graphics.Typeface;

/** Theme colour, text and font changes for the tab icon and label nodes. */
public interface ColorListener {
    void setColor(String color);

    void refreshText();

    void setTypeface(String path, int type, Typeface typeface);
}
