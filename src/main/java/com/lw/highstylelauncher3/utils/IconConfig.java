/*
 * A mutable bundle of settings for one app icon cell. Callers fill it through the setters, then
 * readers such as RandomUtils.createAppIcon take its size, position and click flag from the
 * getters. Fields that are never set keep Java defaults (0, null, false), except the label colour,
 * which starts white, and the four size percentages, which start at 100.
 */
package com.lw.highstylelauncher3.utils;

import android.graphics.Typeface;

/** How one app icon cell is sized, placed, coloured and labelled. */
public class IconConfig {
    /**
     * Read through getCellWidth and getCellHeight; createAppIcon uses them as the cell's layout
     * width and height in px.
     */
    private int width;
    private int height;
    /**
     * createAppIcon applies these with setX and setY; left at 0, they put the cell at the parent's
     * top-left corner.
     */
    private int x;
    private int y;
    private String designStyle;
    private int padding;
    private int outerWidthPercent;
    private int outerHeightPercent;
    private int innerWidthPercent;
    private int innerHeightPercent;
    /**
     * Returned by getTextSizeOffset. Used as RandomUtils.getTextSize's offsetPercent, 20 turns 14
     * sp into 16.8 sp and -50 turns it into 7 sp.
     */
    private int labelSize;
    private String labelColor = "FFFFFF";
    private Typeface typeface;
    private int fontType;
    private int rotation;
    /**
     * Null until setThemeColor runs; there is no default.
     */
    private String themeColor;
    private int iconBackground;
    /**
     * Labels stay hidden until setLabelVisible(true) is called.
     */
    private boolean labelVisible;
    /**
     * 100 means full size. The badge, item height and ring percentages have getters but no setters
     * here, so they always read 100.
     */
    private int iconPercent = 100;
    private int badgePercent = 100;
    private int itemHeightPercent = 100;
    private int ringPercent = 100;
    /**
     * Holds the caller's array itself, so later changes to that array show through here.
     */
    private int[] selectedConfig;
    /**
     * False by default: createAppIcon attaches the tap that starts the app only when this is true.
     */
    private boolean clickEnabled;
    private boolean longClickEnabled;
    private boolean animationEnabled;

    /** Cell width in px. */
    public int getCellWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getCellHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Position in the parent, in px. */
    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setDesignStyle(String designStyle) {
        this.designStyle = designStyle;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setOuterWidthPercent(int outerWidthPercent) {
        this.outerWidthPercent = outerWidthPercent;
    }

    public void setOuterHeightPercent(int outerHeightPercent) {
        this.outerHeightPercent = outerHeightPercent;
    }

    public void setInnerWidthPercent(int innerWidthPercent) {
        this.innerWidthPercent = innerWidthPercent;
    }

    public void setInnerHeightPercent(int innerHeightPercent) {
        this.innerHeightPercent = innerHeightPercent;
    }

    /** Label size offset in percent of the default text size (0: the default). */
    public int getTextSizeOffset() {
        return labelSize;
    }

    public void setLabelSize(int labelSize) {
        this.labelSize = labelSize;
    }

    /** Six hex digits without '#'. */
    public String getTextColor() {
        return labelColor;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    /**
     * Null until setTypeface runs.
     */
    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /** Six hex digits without '#'. */
    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setIconBackground(int iconBackground) {
        this.iconBackground = iconBackground;
    }

    public boolean isLabelVisible() {
        return labelVisible;
    }

    public void setLabelVisible(boolean labelVisible) {
        this.labelVisible = labelVisible;
    }

    public int getIconPercent() {
        return iconPercent;
    }

    public void setIconPercent(int iconPercent) {
        this.iconPercent = iconPercent;
    }

    public int getBadgePercent() {
        return badgePercent;
    }

    public int getItemHeightPercent() {
        return itemHeightPercent;
    }

    public int getRingPercent() {
        return ringPercent;
    }

    public void setSelectedConfig(int[] selectedConfig) {
        this.selectedConfig = selectedConfig;
    }

    public boolean isClickEnabled() {
        return clickEnabled;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    public void setLongClickEnabled(boolean longClickEnabled) {
        this.longClickEnabled = longClickEnabled;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }
}
