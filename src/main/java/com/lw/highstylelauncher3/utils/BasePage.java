package com.lw.highstylelauncher3.utils;

import android.widget.RelativeLayout;

/**
 * A theme page that the Launcher hosts: it builds the page's content with the ThemeConfig it is
 * given (setThemeConfig first), hands back and home presses on, and tells the Launcher its font,
 * colours, sizes and background.
 */
public abstract class BasePage {
    /** The index of the Launcher's main pager page that the theme's apps button opens. */
    public int pageIndex;

    public abstract void setThemeConfig(ThemeConfig themeConfig);

    public abstract void onBackPressed();

    public abstract void onHomePressed();

    public abstract int getPageCount();

    public abstract String getFontPath();

    public abstract String getThemeListType();

    public abstract int getIconPadding();

    public abstract int getTextSize();

    public abstract int getSmallTextSize();

    public abstract String getIconPackName();

    public abstract int getBlurRadius();

    public abstract int getDockIconSize();

    public abstract int getAppIconSize();

    public abstract int getIconScale();

    public abstract String getTextColor();

    public abstract int getBackgroundAlpha();

    public abstract String getDefaultColor();

    public abstract int getLabelStyle();

    public abstract int getIconStyle();

    public abstract boolean isDarkTheme();

    public abstract void onPageChanged(int page);

    public abstract boolean isFullScreen();

    public abstract int getDockStyle();

    public abstract int getBackgroundTint();

    public abstract int getIconAlpha();

    public abstract String getWallpaperPath();

    public abstract RelativeLayout createOverlayView(RelativeLayout layout);

    public abstract int getBackgroundStyle();

    public abstract boolean hasCustomIcons();

    public abstract boolean hasMusicPage();

    public abstract boolean hasKeyboard();

    public abstract boolean hasDock();

    public abstract boolean isLiveWallpaper();

    public abstract boolean showLabels();

    public abstract boolean showStatusBar();

    public abstract boolean hasSearchBar();

    public abstract String getAccentColor();

    public abstract String getPackageName();

    public abstract RelativeLayout createFooterView(RelativeLayout layout);

    public abstract RelativeLayout createHeaderView(RelativeLayout layout);

    public abstract RelativeLayout createContentView(RelativeLayout baseLayout);
}
