package com.lw.highstylelauncher3.core.icon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lw.highstylelauncher3.model.AppInfo;
import com.lw.highstylelauncher3.utils.IconConfig;

import java.util.List;

/** An app icon cell: bound to an app list entry and an IconConfig, it draws the icon, label and badge. */
public abstract class BaseIconView extends View {

    public BaseIconView(Context context) {
        super(context);
    }

    public abstract void setIconDrawable(Drawable drawable);

    public abstract void bind(IconConfig config, AppInfo appInfo);

    public abstract void setLabel(String label);

    public abstract void setChildren(List<AppInfo> children);

    public abstract boolean hasAllIcons();

    public abstract void setBadgeCount(int badgeCount);

    public abstract int getIconBadgeCount();
}
