package com.lw.highstylelauncher3.listeners.text;

import android.graphics.Typeface;

/** Font, text and refresh for user-text widgets. */
public interface TextListener {
    void onFontChanged(String fontName, int fontId, Typeface typeface);

    void onTextChanged(String text);

    void onReset();

    void refresh();
}
