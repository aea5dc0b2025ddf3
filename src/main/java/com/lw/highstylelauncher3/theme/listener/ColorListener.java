package com.lw.highstylelauncher3.theme.listener;

import android.graphics.Typeface;

/** Theme colour and font changes for the theme's decor strips. */
public interface ColorListener {
    void setColor(String hex);

    void applyFont(String relpath, int shapeId, Typeface font);

    void reset();
}
