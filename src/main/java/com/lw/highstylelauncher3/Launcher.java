/*
 * Builds the home screen. onCreate fills one ThemeConfig from the display size, the stored theme
 * colour and the music theme's page, and publishes it both in AnimationTiming.themeConfig and to
 * the page. It then stacks the background pattern under a two-page ViewPager, whose second page
 * lists the apps and is rebuilt from the shared app list each time it is selected. Battery
 * broadcasts store the temperature and refresh the battery views through the static ThemeManager.
 * Back or Home returns the pager to its first page, and the static running reference lets widgets
 * open the wallpaper chooser without a Context.
 */
package com.lw.highstylelauncher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lw.highstylelauncher3.background.PatternViewFactory;
import com.lw.highstylelauncher3.model.AppInfo;
import com.lw.highstylelauncher3.music.MusicView;
import com.lw.highstylelauncher3.theme.MusicPage;
import com.lw.highstylelauncher3.utils.AnimationTiming;
import com.lw.highstylelauncher3.utils.BasePage;
import com.lw.highstylelauncher3.utils.IconConfig;
import com.lw.highstylelauncher3.utils.RandomUtils;
import com.lw.highstylelauncher3.utils.ThemeConfig;
import com.lw.highstylelauncher3.widget.BadgeIconView;

/**
 * The home screen: the music theme's page over its background pattern, in a main pager whose
 * second page lists the apps.
 */
public class Launcher extends AppCompatActivity {
    /** Applies the theme to the views that the theme's page registers. */
    public static ThemeManager themeManager = new ThemeManager();
    /** The apps page's index in the main pager. */
    private static final int APPS_PAGE = 1;
    /** The running Launcher, for the widgets' long presses. */
    private static Launcher running;

    private BasePage page;
    private ViewPager mainPager;
    private LinearLayout appsList;
    /** Each battery change: the temperature is kept, in whole degrees Celsius, and the battery views and gauges refresh. */
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_TEMPERATURE is in tenths of a degree, so integer division truncates to whole
            // degrees: 253 becomes 25. A broadcast without the extra stores 0.
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            // apply updates the in-memory preferences at once, so views that read the temperature
            // during the refresh below already see the new value.
            RandomUtils.getPreferences(context).edit().putInt(AnimationTiming.KEY_TEMPERATURE, temperature).apply();
            themeManager.refreshBattery();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each created activity gets a fresh manager, so views registered by an earlier instance
        // no longer receive theme changes.
        themeManager = new ThemeManager();
        running = this;
        page = new MusicPage(this, this);
        page.pageIndex = APPS_PAGE;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The stored colour wins, and the page's default is used only when none was saved.
        String themeColor = RandomUtils.getPreferences(this).getString(AnimationTiming.KEY_THEME_COLOR, page.getDefaultColor());
        ThemeConfig config = new ThemeConfig();
        config.setPageWidth(metrics.widthPixels);
        config.setPageHeight(metrics.heightPixels);
        // 20 px of padding on a 1080 px wide page.
        config.setPadding(metrics.widthPixels * 20 / 1080);
        config.setThemeColor(themeColor);
        config.setTypeface(Typeface.createFromAsset(getAssets(), page.getFontPath()));
        config.setLabelSize(page.getTextSize());
        config.setIconBackground(page.getIconStyle());
        // The player is made before the permission check. It reads songs itself when access is
        // already granted; otherwise onRequestPermissionsResult reloads them.
        config.setMusicView(new MusicView(this));
        if (ContextCompat.checkSelfPermission(this, MusicView.audioPermission()) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0; the answer, granted or refused, arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{MusicView.audioPermission()}, 0);
        }
        mainPager = new ViewPager(this);
        mainPager.setId(View.generateViewId());
        config.setMainPager(mainPager);
        // Published statically before the page receives it, so showApps and the music player,
        // which read AnimationTiming.themeConfig, find this same config.
        AnimationTiming.themeConfig = config;
        page.setThemeConfig(config);

        RelativeLayout root = new RelativeLayout(this);
        // Added first, so the pattern is drawn beneath the pager.
        root.addView(PatternViewFactory.createPattern(page.getBackgroundStyle(), this, metrics.widthPixels,
                metrics.heightPixels, themeColor, this, page.getBackgroundTint()));
        root.addView(mainPager, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        ScrollView appsPage = new ScrollView(this);
        appsList = new LinearLayout(this);
        appsList.setOrientation(LinearLayout.VERTICAL);
        appsPage.addView(appsList);
        // The page's content view is built with the root it sits in. The adapter only ever hands
        // out these two views, by position.
        View[] pages = {page.createContentView(root), appsPage};
        mainPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                // The view itself serves as the page key, which is why isViewFromObject compares
                // by identity.
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        mainPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebuilt on each visit, so changes to the shared app list show the next time the
                // page opens.
                if (position == APPS_PAGE) showApps();
            }
        });
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state at once and
        // the battery views fill without waiting for a change.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        // Cleared only if it still points to this activity, so a newer instance created before
        // this one is destroyed keeps its reference.
        if (running == this) running = null;
        super.onDestroy();
    }

    /** Lists every app of the shared app list, title beside the icon; a tap starts the app. */
    private void showApps() {
        appsList.removeAllViews();
        if (AnimationTiming.appList == null) return;
        ThemeConfig config = AnimationTiming.themeConfig;
        // Rows are a sixth of the page width high; 1080 px gives 180 px rows, with the icon at 60
        // percent of the cell.
        int width = config.getPageWidth(), cellSize = width / 6;
        for (AppInfo app : AnimationTiming.appList) {
            IconConfig iconConfig = new IconConfig();
            iconConfig.setWidth(cellSize);
            iconConfig.setHeight(cellSize);
            iconConfig.setThemeColor(config.getThemeColor());
            iconConfig.setTypeface(config.getTypeface());
            iconConfig.setLabelVisible(true);
            iconConfig.setIconPercent(60);
            BadgeIconView cell = new BadgeIconView(this, iconConfig, "LIST_TYPE", width - config.getPadding());
            cell.setBackgroundColor(Color.TRANSPARENT);
            cell.setTitle(app.getTitle());
            Drawable icon = AnimationTiming.iconCache.get(app.getKey());
            // The cached drawable is reused; otherwise the icon is loaded from the app's package
            // and activity class.
            cell.setIcon(icon != null ? icon : RandomUtils.loadIconDrawable(this, app.getPackageName(), app.getClassName(), null, null));
            cell.setOnClickListener(v -> RandomUtils.startApp(this, app));
            appsList.addView(cell, new LinearLayout.LayoutParams(width, cellSize));
        }
    }

    /** The music player's songs, once the app may read the device's audio. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs whatever the result, because loadSongs checks the permission itself and leaves the
        // list empty when access was refused.
        AnimationTiming.themeConfig.getMusicView().loadSongs();
    }

    @Override
    public void onBackPressed() {
        // The page handles Back first, then the pager returns to the theme page.
        page.onBackPressed();
        mainPager.setCurrentItem(0);
    }

    /** A Home press while the Launcher runs. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a MAIN intent with the HOME category counts as a Home press; other new intents
        // change nothing here.
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME)) {
            page.onHomePressed();
            mainPager.setCurrentItem(0);
        }
    }

    /** A long press on a page or a widget opens the wallpaper chooser. */
    public static void onPageLongClick() {
        // Nothing happens when no Launcher is running, since running is null before onCreate and
        // after onDestroy.
        if (running != null) RandomUtils.open(running, new Intent(Intent.ACTION_SET_WALLPAPER));
    }

    public static void onWidgetLongPressed() {
        onPageLongClick();
    }

    /** The widget has cancelled its own tap, and the pager moves the page. */
    public static void onWidgetDragged(Context context) {
    }
}
