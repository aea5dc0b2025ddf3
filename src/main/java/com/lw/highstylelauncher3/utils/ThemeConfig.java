/*
 * Holds the layout and style values a theme page is built with, as plain mutable fields. Each
 * getter returns exactly what its setter last stored, and no setter checks or converts its value.
 * The tests in this program reach one shared instance through AnimationTiming.themeConfig to get
 * the main pager and the music view.
 */
package com.lw.highstylelauncher3.utils;

import android.graphics.Typeface;

import androidx.viewpager.widget.ViewPager;

import com.lw.highstylelauncher3.music.MusicView;

/** What a theme page builds with: page size, padding, colour, font, the Launcher's main pager and the music view. */
public class ThemeConfig {
    /**
     * Until a setter runs, the int fields read as 0 and the reference fields read as null.
     */
    private int pageWidth;
    private int pageHeight;
    private int padding;
    private String themeColor;
    private Typeface typeface;
    private int labelSize;
    private int iconBackground;
    /**
     * Only a reference is held; nothing here creates the pager. StartLauncher.themePager compares
     * views against it by identity to tell the main pager from the theme's nested pager.
     */
    private ViewPager mainPager;
    /**
     * The music tests fetch the player view through this getter after the Launcher has started, so
     * it is null before then.
     */
    private MusicView musicView;

    public int getPageWidth() {
        return pageWidth;
    }

    public void setPageWidth(int pageWidth) {
        this.pageWidth = pageWidth;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    public void setPageHeight(int pageHeight) {
        this.pageHeight = pageHeight;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /** Six hex digits without '#'. */
    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public int getLabelSize() {
        return labelSize;
    }

    public void setLabelSize(int labelSize) {
        this.labelSize = labelSize;
    }

    public int getIconBackground() {
        return iconBackground;
    }

    public void setIconBackground(int iconBackground) {
        this.iconBackground = iconBackground;
    }

    public ViewPager getMainPager() {
        return mainPager;
    }

    public void setMainPager(ViewPager mainPager) {
        this.mainPager = mainPager;
    }

    public MusicView getMusicView() {
        return musicView;
    }

    public void setMusicView(MusicView musicView) {
        this.musicView = musicView;
    }
}
