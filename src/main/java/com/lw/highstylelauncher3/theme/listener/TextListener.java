package com.lw.highstylelauncher3.theme.listener;

import android.graphics.Typeface;

/** Font, theme colour and refresh for text gauges. */
public interface TextListener {
    void setTypeface(String fontPath, int style, Typeface typeface);

    void setHexColor(String newColor);

    void refresh();

    void clearState();
}
