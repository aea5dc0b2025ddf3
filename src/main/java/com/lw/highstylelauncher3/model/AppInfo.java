package com.lw.highstylelauncher3.model;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * One entry of the app list: a launchable app (its package and activity class), or a stack of
 * apps (type AnimationTiming.TYPE_STACK) shown together through its children.
 */
public class AppInfo {
    private final String type;
    private final String title;
    private final String packageName;
    private final String className;
    private final Drawable icon;
    private final List<AppInfo> children;
    private int colorIndex;

    public AppInfo(String type, String title, String packageName, String className, Drawable icon, List<AppInfo> children) {
        this.type = type;
        this.title = title;
        this.packageName = packageName;
        this.className = className;
        this.icon = icon;
        this.children = children;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }

    /** The icon-cache key: package and class, which name one launchable activity. */
    public String getKey() {
        return packageName + "/" + className;
    }

    public Drawable getIcon() {
        return icon;
    }

    public List<AppInfo> getChildren() {
        return children;
    }

    public int getColorIndex() {
        return colorIndex;
    }
}
