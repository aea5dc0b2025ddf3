package com.lw.highstylelauncher3.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.lw.highstylelauncher3.model.AppInfo;
import com.lw.highstylelauncher3.utils.AnimationTiming;

import java.util.ArrayList;
import java.util.List;

/** Scans the PackageManager for the launchable apps, used when the app table is empty. */
public class AppLoader {

    /** The apps with a MAIN/LAUNCHER activity, in the PackageManager's order; icons go into the icon cache. */
    public List<AppInfo> loadApps(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            Drawable icon = info.loadIcon(pm);
            AppInfo app = new AppInfo(AnimationTiming.TYPE_APP, String.valueOf(info.loadLabel(pm)),
                    info.activityInfo.packageName, info.activityInfo.name, icon, null);
            AnimationTiming.iconCache.put(app.getKey(), icon);
            apps.add(app);
        }
        return apps;
    }
}
