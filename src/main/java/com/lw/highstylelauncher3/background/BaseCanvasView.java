package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The view every background pattern extends. Each pattern lists its preset colours and says, through
 * one of the flags below, whether it takes a custom colour; every flag is false unless a pattern
 * overrides it.
 */
public abstract class BaseCanvasView extends View {

    public BaseCanvasView(Context context) {
        super(context);
    }

    /** The preset colour sets; the pattern's displayStyle picks one. */
    public abstract List<String[]> getPossibleColorList();

    public boolean supportsCustomColor() {
        return false;
    }

    public boolean supportsCustomColors() {
        return false;
    }

    public boolean allowsCustomColor() {
        return false;
    }

    public boolean acceptsCustomColor() {
        return false;
    }

    public boolean hasCustomColor() {
        return false;
    }

    public boolean useCustomColors() {
        return false;
    }

    public boolean isCustomColorEnabled() {
        return false;
    }

    public boolean isCustomColorAllowed() {
        return false;
    }

    public boolean isAnimated() {
        return false;
    }

    public boolean isAnimating() {
        return false;
    }

    public boolean supportsPresetColors() {
        return false;
    }

    public boolean supportsRandomColor() {
        return false;
    }

    public boolean isCustomizable() {
        return false;
    }

    public boolean hasColorScheme() {
        return false;
    }
}
