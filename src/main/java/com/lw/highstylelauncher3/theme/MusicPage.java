/*
 * Builds a two-page home screen in code: a pager with a dashboard fragment and a music player
 * fragment, above a bottom bar holding an apps button, two tab buttons and a page label.
 * setThemeConfig must run before createContentView, which stores the content height in a static
 * field. Both fragments read that height and the static config when the pager later builds their
 * views. Each fragment shows two shortcuts from the static AnimationTiming.appList, filling it
 * first in the background if it is empty. The player fragment lays out controls owned by the
 * config's music view and keeps five of them in static fields, so the tab listener can slide them
 * in when page 1 is selected.
 */
package com.lw.highstylelauncher3.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lw.highstylelauncher3.Launcher;
import com.lw.highstylelauncher3.R;
import com.lw.highstylelauncher3.model.AppInfo;
import com.lw.highstylelauncher3.apps.AppLoader;
import com.lw.highstylelauncher3.customkeyboard.CustomKeyboardView1;
import com.lw.highstylelauncher3.customkeyboard.CustomKeyboardView2;
import com.lw.highstylelauncher3.database.AppDatabase;
import com.lw.highstylelauncher3.theme.shapes.ColorCircleView;
import com.lw.highstylelauncher3.theme.shapes.ColorIconView;
import com.lw.highstylelauncher3.theme.state.ThemeState;
import com.lw.highstylelauncher3.widget.AngleGaugeView;
import com.lw.highstylelauncher3.widget.BatteryView;
import com.lw.highstylelauncher3.theme.views.ClockDialView;
import com.lw.highstylelauncher3.widget.ClockView;
import com.lw.highstylelauncher3.widget.DividerLineView;
import com.lw.highstylelauncher3.theme.views.InfoPanelView;
import com.lw.highstylelauncher3.widget.LoadingCircleView;
import com.lw.highstylelauncher3.widget.MenuIconView;
import com.lw.highstylelauncher3.widget.PatternIconView;
import com.lw.highstylelauncher3.widget.RoundedFrameView;
import com.lw.highstylelauncher3.widget.ZigzagDecorView;
import com.lw.highstylelauncher3.ui.node.HomeIconNode;
import com.lw.highstylelauncher3.ui.node.HomeLabelNode;
import com.lw.highstylelauncher3.ui.node.MusicIconNode;
import com.lw.highstylelauncher3.ui.node.MusicLabelNode;
import com.lw.highstylelauncher3.utils.AnimationTiming;
import com.lw.highstylelauncher3.utils.BasePage;
import com.lw.highstylelauncher3.utils.IconConfig;
import com.lw.highstylelauncher3.utils.RandomUtils;
import com.lw.highstylelauncher3.utils.ThemeConfig;

import java.util.List;

/**
 * A theme page that returns fixed theme properties through its BasePage overrides and builds its
 * view tree in createContentView. The nested fragments are static, so they share the static config
 * and contentHeight fields with it rather than holding a MusicPage instance.
 */
public class MusicPage extends BasePage {

    /**
     * Used to build the views made by the outer class. The adapter setup casts it to
     * FragmentActivity, so it must be one.
     */
    private final Context context;
    /**
     * Root returned by createContentView. addBaseLayout replaces it on each call, so it refers to
     * the most recent build.
     */
    private RelativeLayout pageLayout;
    /**
     * Shown while page 0 is selected. onPageSelected swaps it with musicLabelView so that only one
     * of the two is visible.
     */
    private HomeLabelNode homeLabelView;
    private MusicLabelNode musicLabelView;
    /**
     * Null until createContentView runs, which is why onBackPressed and onHomePressed check it
     * first.
     */
    private ViewPager viewPager;
    /**
     * Must be created and set up with the pager before addTabButtons runs, because that method
     * looks up its tabs.
     */
    private TabLayout tabLayout;
    /**
     * Static so the static nested fragments can read it without a MusicPage reference. Each
     * setThemeConfig call replaces it for every fragment view built afterwards.
     */
    private static ThemeConfig config;

    /**
     * Page height minus the status bar and minus a twelfth of what remains. The pager, both
     * fragment roots and their layouts are sized from it. It stays zero until createContentView
     * runs.
     */
    private static int contentHeight;

    /**
     * Paging Adapter
     */
    public class PageAdapter extends FragmentPagerAdapter {

        /**
         * createContentView passes the activity's support fragment manager here.
         */
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when its manager holds no fragment for the
         * position. Position 0 gives the dashboard, 1 gives the player, and any other value falls
         * back to the dashboard.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new SideFragment();
                case 1:
                    return new MusicPlayerFragment();
                default:
                    return new SideFragment();
            }
        }

        @Override
        public int getCount() {
            // Must agree with getPageCount and with the two tabs that addTabButtons configures;
            // getTabAt(1) there relies on a second page.
            return 2;
        }
    }

    /**
     * First pager page: settings button, clock band, gauge and battery panel, menu graphic and
     * bottom divider. Once the shared app list is available, a strip with its first two apps is
     * added. Built entirely in code from the static config and contentHeight.
     */
    public static class SideFragment extends Fragment {

        /**
         * Set at the start of onCreateView. The builder helpers and LoadAppsTask read these fields
         * instead of taking them as arguments.
         */
        private Context fragmentContext;
        private RelativeLayout contentlayout;
        private String colorHex;
        private Typeface typeface;
        private Activity activity;

        /**
         * Builds a square battery view and registers it with the theme manager so theme changes
         * reach it. It reads the typeface and activity fields, so onCreateView must set them
         * first.
         */
        private RelativeLayout createBatteryView(Context context, String colorHex, int size) {
            BatteryView batteryView = new BatteryView(context, size, size, colorHex, typeface, activity);
            RelativeLayout.LayoutParams batteryParams = new RelativeLayout.LayoutParams(size, size);
            batteryView.setLayoutParams(batteryParams);
            batteryView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.themeManager.registerBatteryView(batteryView);

            return batteryView;
        }

        /**
         * Builds the bottom-right strip holding two shortcuts. With screenWidth 1080 and padding
         * 20: squareSize 360, strip 720 × 271, iconSize 154, first icon at (543, 40) and second at
         * (406, 123) inside the strip.
         */
        private RelativeLayout createAppListView(Context context, int screenWidth, int screenHeight, int padding, List<AppInfo> appList) {
            // Compute side width and list height
            int squareSize = screenWidth / 3;
            // A quarter of the width plus a sixteenth of the padding. Any padding below 16 adds
            // nothing, because integer division truncates.
            int listHeight = (screenWidth / 4) + (padding / 16);

            // Create Zigzag layout and Params
            ZigzagDecorView mainLayout = new ZigzagDecorView(context, screenWidth - squareSize, listHeight, colorHex);
            RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(screenWidth - squareSize, listHeight);
            mainLayout.setLayoutParams(mainParams);
            // Rules added after setLayoutParams still take effect, because the view keeps this
            // same params object and reads it at layout time.
            mainParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mainParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mainLayout.setBackgroundColor(Color.TRANSPARENT);
            Launcher.themeManager.registerColorView(mainLayout);

            // Compute icon size
            int iconSize = screenWidth / 7;

            // Create First App Icon
            IconConfig iconConfig1 = createIconConfig(
                    iconSize, iconSize,
                    (screenWidth / 2) + (padding / 6), padding * 2,
                    1, null, 75
            );
            // This page shows list entries 0 and 1, and the player page shows entries 2 and 3.
            // Here the list must hold at least two apps, or get throws IndexOutOfBoundsException.
            mainLayout.addView(RandomUtils.createAppIcon(fragmentContext, activity, appList.get(0), iconConfig1, 1));

            // Create Second App Icon
            IconConfig iconConfig2 = createIconConfig(
                    iconSize, iconSize,
                    squareSize + padding * 2 + (padding / 3), (padding * 6) + (padding / 6),
                    1, null, 75
            );
            mainLayout.addView(RandomUtils.createAppIcon(fragmentContext, activity, appList.get(1), iconConfig2, 1));

            return mainLayout;
        }

        /**
         * Builds the square info panel that holds the gauge, the battery view and the refresh
         * button. onCreateView passes half of contentHeight as size. For contentHeight 1687, size
         * 843 gives panelSize 773, and the button lands at (padding, 773 - 120 - padding).
         */
        private RelativeLayout createBottomPanel(Context context, int size, int screenHeight, int padding) {
            // One twelfth smaller than size, with truncation: 843 - 70 = 773.
            int panelSize = size - (size / 12);

            // Create panel background
            InfoPanelView panel = new InfoPanelView(context, panelSize, panelSize, colorHex, typeface, activity);
            RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(panelSize, panelSize);
            panel.setLayoutParams(panelParams);
            panelParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // Moves the vertically centred panel down by a twentieth of the content height, for
            // example 84 px for 1687.
            panel.setY(contentHeight / 20);
            panel.setBackgroundColor(Color.TRANSPARENT);
            Launcher.themeManager.registerPanelView(panel);

            // Add refresh button
            int buttonY = panelSize - (size / 7) - padding;
            // The button is sized from size, not from panelSize, so size 843 makes it 105 px
            // square.
            RelativeLayout buttonContainer = createRefreshButton(context, size, padding, buttonY, padding);

            // Add gauge view
            AngleGaugeView gaugeView = new AngleGaugeView(context, panelSize, panelSize, colorHex, typeface);
            RelativeLayout.LayoutParams gaugeParams = new RelativeLayout.LayoutParams(panelSize, panelSize);
            gaugeView.setLayoutParams(gaugeParams);
            gaugeView.setBackgroundColor(Color.TRANSPARENT);
            // Goes through registerTextView rather than registerColorView, unlike the shape views
            // around it.
            Launcher.themeManager.registerTextView(gaugeView);
            panel.addView(gaugeView);

            // Add battery view
            RelativeLayout batteryView = createBatteryView(context, colorHex, panelSize);
            // Battery view and gauge share the panel's full square, so both lie over the same
            // area.
            panel.addView(batteryView);
            // Added last, above the gauge and the battery view, whose zones cover the panel.
            panel.addView(buttonContainer);

            return panel;
        }

        /**
         * Packs one shortcut's geometry and look into an IconConfig. The outer box is fixed at
         * 95%, the inner box uses iconPercent both ways, and the label is hidden. Click, long
         * click and animation are enabled. Padding, label size, typeface, theme colour and icon
         * background come from the static config. Both calls in this fragment pass 75 and no
         * selected config.
         */
        private IconConfig createIconConfig(int iconWidth, int iconHeight, int iconX, int iconY, int rotationAngle, int[] selectedIconConfig, int iconPercent) {
            IconConfig iconConfig = new IconConfig();
            iconConfig.setWidth(iconWidth);
            iconConfig.setHeight(iconHeight);
            iconConfig.setDesignStyle("ICON_DESIGN_NORMAL_STYLE");
            iconConfig.setPadding(config.getPadding());
            iconConfig.setOuterWidthPercent(95);
            iconConfig.setOuterHeightPercent(95);
            iconConfig.setInnerWidthPercent(iconPercent);
            iconConfig.setInnerHeightPercent(iconPercent);
            iconConfig.setLabelSize(config.getLabelSize());
            // Six hex digits with no leading '#', the same form as the theme colour strings that
            // this file prefixes with '#' before parsing.
            iconConfig.setLabelColor("FFFFFF");
            iconConfig.setTypeface(config.getTypeface());
            iconConfig.setRotation(rotationAngle);
            iconConfig.setThemeColor(config.getThemeColor());
            iconConfig.setIconBackground(config.getIconBackground());
            iconConfig.setLabelVisible(false);
            iconConfig.setX(iconX);
            iconConfig.setY(iconY);
            iconConfig.setIconPercent(iconPercent);
            iconConfig.setSelectedConfig(selectedIconConfig);
            iconConfig.setClickEnabled(true);
            iconConfig.setLongClickEnabled(true);
            iconConfig.setAnimationEnabled(true);
            return iconConfig;
        }

        // Method to create the menu icon view
        private RelativeLayout createMenuView(Context context, int size, String colorHex) {
            // Width is five quarters of the height. onCreateView passes a fifth of the page width,
            // so 1080 gives 216 tall by 270 wide, placed at x 18 and y contentHeight/7.
            int menuIconWidth = 5 * size / 4;
            MenuIconView menuIconView = new MenuIconView(context, menuIconWidth, size, colorHex);
            RelativeLayout.LayoutParams menuIconParams = new RelativeLayout.LayoutParams(menuIconWidth, size);
            menuIconView.setLayoutParams(menuIconParams);
            menuIconView.setBackgroundColor(Color.TRANSPARENT);
            menuIconView.setY((contentHeight / 7.0f));
            menuIconView.setX((size / 12f));
            Launcher.themeManager.registerColorView(menuIconView);
            return menuIconView;
        }

        /**
         * Builds a transparent container at the given position holding a rounded, theme-coloured
         * square, with the refresh image inset inside it. The click listener sits on the coloured
         * square, not on the container, and calls RandomUtils.refreshTheme with the context
         * argument.
         */
        private RelativeLayout createRefreshButton(Context context, int size, int xPosition, int yPosition, int padding) {
            int buttonSize = size / 8;

            // Create root layout for the refresh button
            RelativeLayout refreshButtonLayout = new RelativeLayout(context);
            RelativeLayout.LayoutParams refreshParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            refreshButtonLayout.setLayoutParams(refreshParams);
            refreshButtonLayout.setX(xPosition);
            refreshButtonLayout.setY(yPosition);
            refreshButtonLayout.setBackgroundColor(Color.TRANSPARENT);  // Set background to transparent

            // Create color icon view for background
            ColorIconView iconBackground = new ColorIconView(context, buttonSize, buttonSize, padding / 4, colorHex);
            RelativeLayout.LayoutParams iconBackgroundParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            iconBackground.setLayoutParams(iconBackgroundParams);
            iconBackgroundParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            iconBackground.setBackgroundColor(Color.TRANSPARENT);  // Set its background to transparent
            refreshButtonLayout.addView(iconBackground);
            Launcher.themeManager.registerColorView(iconBackground);

            // Add refresh image view
            int imagePadding = padding * 3 / 2;
            ImageView refreshImageView = new ImageView(context);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            refreshImageView.setLayoutParams(imageParams);
            // The margins inset the image by one and a half paddings on every side. With padding
            // 20, the 105 px button leaves a 45 px image.
            imageParams.setMargins(imagePadding, imagePadding, imagePadding, imagePadding);  // Apply padding
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            refreshImageView.setImageResource(R.drawable.refresh);
            refreshImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iconBackground.addView(refreshImageView);

            // Add a click listener to the refresh button
            iconBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RandomUtils.refreshTheme(context);
                }
            });

            return refreshButtonLayout;
        }

        /**
         * Builds the theme-coloured circle with the settings image. onCreateView passes a seventh
         * of the page width as the size and places it at a ninth and a fifteenth of the width, for
         * example 154 px at (120, 72) for width 1080. A click calls RandomUtils.openSettings.
         */
        private RelativeLayout createSettingsButton(Context context, int buttonSize, int xPosition, int yPosition, String colorHex, int padding) {
            // Create Settings Button
            ColorCircleView settingsButtonView = new ColorCircleView(context, buttonSize, buttonSize, colorHex);
            RelativeLayout.LayoutParams settingParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            settingsButtonView.setLayoutParams(settingParams);
            settingsButtonView.setBackgroundColor(Color.TRANSPARENT);
            settingsButtonView.setX(xPosition);
            settingsButtonView.setY(yPosition);
            Launcher.themeManager.registerColorView(settingsButtonView);

            // Add image on circle settings
            ImageView settingsImageView = new ImageView(context);
            RelativeLayout.LayoutParams settingsImageParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            settingsImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            settingsImageView.setLayoutParams(settingsImageParams);
            settingsImageView.setBackgroundColor(Color.TRANSPARENT);
            // Doubles the parameter in place, so the image is inset by twice the page padding on
            // every side, for example 40 px for padding 20.
            padding = padding * 2;
            settingsImageView.setPadding(padding, padding, padding, padding);
            settingsButtonView.addView(settingsImageView);
            settingsImageView.setImageResource(R.drawable.settings);

            // Add view click method
            settingsButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RandomUtils.openSettings(context);
                }
            });

            return settingsButtonView;
        }

        /**
         * Builds the top band, a quarter of height tall, with a round clock holder near its right
         * end. For width 1080, height 1687 and padding 20: menuHeight 421, clockSize 270, diameter
         * 330, holder at (710, 60).
         */
        private RelativeLayout createDetailPanel(Context context, int width, int height, int padding) {
            final int menuHeight = height / 4;

            // Create top menu view
            PatternIconView topMenu = new PatternIconView(context, width, menuHeight, colorHex);
            RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(width, menuHeight);
            topMenu.setLayoutParams(menuParams);
            topMenu.setBackgroundColor(Color.TRANSPARENT);
            Launcher.themeManager.registerColorView(topMenu);

            // Create circle holder for the clock
            int clockSize = width / 4;
            int clockDiameter = (padding * 3) + clockSize;
            ColorCircleView clockView = new ColorCircleView(context, clockDiameter, clockDiameter, colorHex);
            RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockDiameter, clockDiameter);
            clockView.setLayoutParams(clockParams);
            clockView.setBackgroundColor(Color.TRANSPARENT);
            int clockMargin = padding;
            // Puts the holder's left edge clockSize + 5·padding in from the right. Since the
            // holder is clockSize + 3·padding wide, its right edge stays 2·padding inside the
            // band.
            clockView.setX(width - (clockSize + clockMargin) - (padding * 4));
            clockView.setY(menuHeight / 7);
            // A child inherits its parent's rotation. The dial keeps this quarter turn, and the
            // face below cancels it with -90, so the face is drawn upright.
            clockView.setRotation(90);
            Launcher.themeManager.registerColorView(clockView);
            topMenu.addView(clockView);

            // Add clock dial view
            ClockDialView clockDialView = new ClockDialView(context, clockDiameter, clockDiameter, colorHex);
            RelativeLayout.LayoutParams clockDialParams = new RelativeLayout.LayoutParams(clockDiameter, clockDiameter);
            clockDialView.setLayoutParams(clockDialParams);
            clockDialView.setBackgroundColor(Color.TRANSPARENT);
            clockView.addView(clockDialView);
            Launcher.themeManager.registerColorView(clockDialView);

            // Add clock view, rotated back upright
            ClockView clockFaceView = new ClockView(context, clockDiameter, clockDiameter, colorHex);
            RelativeLayout.LayoutParams clockFaceParams = new RelativeLayout.LayoutParams(clockDiameter, clockDiameter);
            clockFaceView.setLayoutParams(clockFaceParams);
            clockFaceView.setBackgroundColor(Color.TRANSPARENT);
            clockView.addView(clockFaceView);
            clockFaceView.setRotation(-90);
            // Registered through registerClockView rather than registerColorView, so the theme
            // manager handles it apart from the coloured shapes.
            Launcher.themeManager.registerClockView(clockFaceView);

            return topMenu;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        /**
         * Builds the root at page width by contentHeight and adds children in drawing order:
         * settings button, detail band, bottom panel, menu, divider. The app strip is appended
         * last, either now or when LoadAppsTask finishes, so it ends up as the top-most child.
         * Needs the static config and contentHeight from MusicPage.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final int screenWidth = config.getPageWidth();
            final int padding = config.getPadding();
            colorHex = config.getThemeColor();
            typeface = config.getTypeface();
            fragmentContext = getContext();
            activity = getActivity();

            // Create content layout
            contentlayout = new RelativeLayout(fragmentContext);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(screenWidth, contentHeight);
            contentlayout.setLayoutParams(contentParams);
            contentlayout.setBackgroundColor(Color.TRANSPARENT);
            // Returning true consumes the long press, so Launcher.onPageLongClick is its only
            // handler.
            contentlayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Launcher.onPageLongClick();
                    return true;
                }
            });

            // Create settings button at the top
            int settingSize = screenWidth / 7;
            RelativeLayout settingButtonView = createSettingsButton(fragmentContext, settingSize, screenWidth / 9, screenWidth / 15, colorHex, padding);
            contentlayout.addView(settingButtonView);

            // Create detail panel at top
            RelativeLayout detailPanel = createDetailPanel(fragmentContext, screenWidth, contentHeight, padding);
            contentlayout.addView(detailPanel);

            // Create bottom panel
            RelativeLayout bottomPanel = createBottomPanel(fragmentContext, (contentHeight * 50 / 100), contentHeight, padding);
            contentlayout.addView(bottomPanel);

            // Create menu view
            RelativeLayout menuView = createMenuView(fragmentContext, screenWidth / 5, colorHex);
            contentlayout.addView(menuView);

            // A sixth of the padding, for example 3 px for padding 20. It is both the divider's
            // params height and the two size arguments passed to DividerLineView.
            final int bottomHeight = padding / 6;

            // Create bottom line view
            DividerLineView bottomLineView = new DividerLineView(fragmentContext, screenWidth, bottomHeight, bottomHeight, colorHex);
            RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(screenWidth, bottomHeight);
            bottomLineView.setLayoutParams(bottomParams);
            bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomLineView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.themeManager.registerColorView(bottomLineView);
            contentlayout.addView(bottomLineView);

            // Runs after every other child is added, so a strip appended at once still lands above
            // them.
            loadApps();
            return contentlayout;
        }

        /**
         * Reuses AnimationTiming.appList when it holds apps; null and empty both count as not
         * loaded. Otherwise LoadAppsTask runs on the shared thread pool, and the strip is added
         * when it finishes.
         */
        private void loadApps() {
            // Load default app list if empty
            if (AnimationTiming.appList == null || AnimationTiming.appList.size() == 0) {
                (new LoadAppsTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else addAppList(AnimationTiming.appList);
        }

        /**
         * Fills the static app list off the main thread, then adds the strip on the main thread.
         * As a non-static inner class, it uses the fragmentContext and addAppList of the fragment
         * that started it.
         */
        private final class LoadAppsTask extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected void onProgressUpdate(Void... updates) {
            }

            @Override
            protected String doInBackground(String... s) {
                // The database is opened and closed around a single query, and the AppLoader
                // fallback runs only after it is closed.
                final AppDatabase db = new AppDatabase(fragmentContext);
                db.open();
                // The whole result, never the empty database answer, is stored in the static list
                // so the other fragment and later rebuilds reuse it instead of querying again.
                List<AppInfo> apps = db.getApps(fragmentContext);
                db.close();
                if (apps == null || apps.size() <= 0) {
                    final AppLoader appLoader = new AppLoader();
                    apps = appLoader.loadApps(fragmentContext);
                }
                AnimationTiming.appList = apps;
                return null;
            }

            @Override
            protected void onPostExecute(String msg) {
                // Reads the static field rather than the result, because doInBackground always
                // returns null.
                addAppList(AnimationTiming.appList);
            }
        }

        /**
         * Plain addView appends after every existing child, so the strip draws over the panels.
         * The player fragment inserts at a fixed index instead.
         */
        private void addAppList(List<AppInfo> applist) {
            contentlayout.addView(createAppListView(fragmentContext, config.getPageWidth(), contentHeight, config.getPadding(), applist));
        }
    }

    /**
     * The second pager page: disc pattern, album cover, playback controls, song and singer labels,
     * progress row and an app-list strip. The control containers are static so that MusicPage can
     * animate them when this page is selected.
     */
    public static class MusicPlayerFragment extends Fragment {

        /**
         * Built by onCreateView. addAppList inserts into it, so it must exist before LoadAppsTask
         * completes.
         */
        private RelativeLayout rootLayout;
        /**
         * Read by setupRepeatButton and setupShuffleButton to tint their icons, so onCreateView
         * sets it before layoutMusicPanel runs.
         */
        private SharedPreferences prefs;
        private Context fragmentContext;

        /**
         * These static fields hold the music view's button containers, so the outer page listener
         * can animate them without a fragment reference. Each setup method reassigns its field on
         * every build, and each field stays null until its setup method has run.
         */
        @SuppressLint("StaticFieldLeak")
        private static RelativeLayout shuffleButtonView;
        @SuppressLint("StaticFieldLeak")
        private static RelativeLayout repeatButtonView;
        @SuppressLint("StaticFieldLeak")
        private static RelativeLayout playButtonView;
        @SuppressLint("StaticFieldLeak")
        private static RelativeLayout previousButtonView;
        @SuppressLint("StaticFieldLeak")
        private static RelativeLayout nextButtonView;

        /**
         * initAnimations rebuilds these each time a view is created. The outer page listener
         * starts the three slide animations on the player buttons.
         */
        private static Animation scaleInAnimation;
        private static Animation scaleOutAnimation;
        private static Animation slideFromRightAnimation;
        private static Animation slideFromLeftAnimation;
        private static Animation slideFromTopAnimation;
        private static Animation blinkAnimation;

        /**
         * Passed with fragmentContext to RandomUtils.createAppIcon for the two shortcuts.
         */
        private Activity activity;

        /**
         * Builds the rounded, theme-coloured frame, centred horizontally at the parent's bottom,
         * with a quarter padding as its corner argument. layoutMusicPanel passes x 0 and a width
         * two paddings narrower than the panel.
         */
        private RelativeLayout createLyricsView(int layoutWidth, int yPosition, int xPosition, int padding) {
            // Create the lyrics view with rounded frame
            int frameHeight = (padding * 3) + (padding * 3);
            RoundedFrameView lyricsView = new RoundedFrameView(fragmentContext, layoutWidth, frameHeight, padding / 4, config.getThemeColor());
            RelativeLayout.LayoutParams lyricsViewParams = new RelativeLayout.LayoutParams(layoutWidth, frameHeight);
            lyricsView.setLayoutParams(lyricsViewParams);
            lyricsViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lyricsViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // yPosition is normally negative here, so the frame is moved up from its
            // bottom-aligned position. It is frameHeight tall, which equals 6 × padding.
            lyricsView.setY(yPosition);
            lyricsView.setX(xPosition);
            lyricsView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.themeManager.registerColorView(lyricsView);

            return lyricsView;
        }

        /**
         * Rebuilds the cover inside the music view's album container, which outlives the fragment;
         * clearing it first stops each rebuild from stacking another cover. iconSize is 40% of
         * contentHeight, so 1760 gives a 352 px square at y 195, inset by half the page padding.
         */
        private void addAlbumCover(int iconSize, Context context, int padding, String colorHex, int yPosition) {
            // Setup album cover layout
            int coverSize = iconSize / 2;
            int coverPadding = config.getPadding() / 2;
            int coverRadius = padding / 5;

            // Clear existing views
            config.getMusicView().getAlbumButtonView().removeAllViews();
            RelativeLayout albumCoverLayout = config.getMusicView().getAlbumButtonView();
            RelativeLayout.LayoutParams coverLayoutParams = new RelativeLayout.LayoutParams(coverSize, coverSize);
            albumCoverLayout.setLayoutParams(coverLayoutParams);
            albumCoverLayout.setY(yPosition);
            coverLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            albumCoverLayout.setBackgroundColor(Color.TRANSPARENT);

            // Create background color icon view
            ColorIconView colorIconView = new ColorIconView(context, coverSize, coverSize, coverRadius, colorHex);
            RelativeLayout.LayoutParams colorIconParams = new RelativeLayout.LayoutParams(coverSize, coverSize);
            colorIconView.setLayoutParams(colorIconParams);
            colorIconView.setBackgroundColor(Color.TRANSPARENT);
            albumCoverLayout.addView(colorIconView);
            Launcher.themeManager.registerColorView(colorIconView);

            // Create ImageView inside the cover
            ImageView albumImageView = new ImageView(context);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(coverSize, coverSize);
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            albumImageView.setLayoutParams(imageParams);
            albumImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            albumImageView.setAdjustViewBounds(true);
            albumImageView.setPadding(coverPadding, coverPadding, coverPadding, coverPadding);
            // The initial image shown inside the themed square.
            albumImageView.setImageResource(R.drawable.music_node);
            colorIconView.addView(albumImageView);
        }

        /**
         * Sizes and places the music view's seek bar and its two time labels on one row near
         * lyricsY; none of them is added to a parent here. With lyrics width 1040 and padding 20:
         * rowHeight 60, bar 740 × 70 at y lyricsY - 30, labels 130 wide at x -410 and 390.
         */
        private void layoutProgressViews(int lyricsLayoutWidth, int lyricsY, int xPosition, int padding) {
            int rowHeight = padding * 3;
            int barWidth = lyricsLayoutWidth - (config.getPadding() * 15);

            // Add SeekBar
            RelativeLayout.LayoutParams seekBarParams = new RelativeLayout.LayoutParams(barWidth, rowHeight + (padding / 2));
            config.getMusicView().getSeekBarView().setLayoutParams(seekBarParams);
            seekBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            seekBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            SeekBar seekBarView = config.getMusicView().getSeekBarView();
            // The bar, like both labels, is bottom-aligned and moved by rowHeight/2 less than
            // lyricsY, so all three share one vertical offset.
            seekBarView.setY(lyricsY - (rowHeight / 2));
            config.getMusicView().getSeekBarView().setX(xPosition);

            // Add Song Start Time
            int timeTextWidth = lyricsLayoutWidth / 8;
            TextView leftTimeTextView = config.getMusicView().getSongStartTimeView();
            RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(timeTextWidth, rowHeight);
            leftTimeTextView.setLayoutParams(timeParams);
            timeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            timeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            leftTimeTextView.setGravity(Gravity.CENTER);
            leftTimeTextView.setText("00:00");
            leftTimeTextView.setTextColor(Color.WHITE);
            leftTimeTextView.setMaxLines(1);
            leftTimeTextView.setEllipsize(TextUtils.TruncateAt.END);
            leftTimeTextView.setTypeface(config.getTypeface());
            // Both labels are centred horizontally. These X values move them past the bar's left
            // end and its right end, with two paddings and one padding of gap respectively.
            leftTimeTextView.setX(((-barWidth / 2) - (padding * 2)));
            leftTimeTextView.setY(lyricsY - (rowHeight / 2));

            // Add Song End Time
            TextView rightTimeTextView = config.getMusicView().getSongEndTimeView();
            RelativeLayout.LayoutParams rightTimeParams = new RelativeLayout.LayoutParams(timeTextWidth, rowHeight);
            rightTimeTextView.setLayoutParams(rightTimeParams);
            rightTimeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rightTimeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rightTimeTextView.setGravity(Gravity.CENTER);
            rightTimeTextView.setText("00:00");
            rightTimeTextView.setTextColor(Color.WHITE);
            rightTimeTextView.setMaxLines(1);
            rightTimeTextView.setEllipsize(TextUtils.TruncateAt.END);
            rightTimeTextView.setTypeface(config.getTypeface());
            rightTimeTextView.setX((barWidth / 2) + padding);
            rightTimeTextView.setY(lyricsY - (rowHeight / 2));
        }

        /**
         * Styles the music view's singer label as one centred, white, scrolling line. The caller
         * passes a doubled padding, so page padding 20 gives 20 px on three sides and 80 px on the
         * right.
         */
        private void setupSingerView(int layoutWidth, int layoutHeight, Context context, Typeface typeface, int padding, int y, int xPosition) {
            int singerPadding = padding / 2;
            TextView singerNameView = config.getMusicView().getSingerNameView();
            RelativeLayout.LayoutParams singerParams = new RelativeLayout.LayoutParams(layoutWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            singerNameView.setLayoutParams(singerParams);
            singerNameView.setPadding(singerPadding, singerPadding, padding * 2, singerPadding);
            singerNameView.setY(y);
            singerNameView.setX(xPosition);
            singerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Starts as the Unknown string resource; the song name view gets no initial text.
            singerNameView.setText(context.getResources().getString(R.string.Unknown));
            singerNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            singerNameView.setMarqueeRepeatLimit(5000);
            singerNameView.setSingleLine(true);
            // A MARQUEE ellipsized TextView scrolls only while selected or focused, so selecting
            // it starts the scroll without needing focus.
            singerNameView.setSelected(true);
            singerNameView.setGravity(Gravity.CENTER);
            singerNameView.setMaxLines(1);
            singerNameView.setTextColor(Color.WHITE);
            singerNameView.setTypeface(typeface);
        }

        /**
         * Same styling as setupSingerView, but it leaves the text as it is. layoutMusicPanel
         * places it at contentHeight/2 - padding, four paddings above the singer label.
         */
        private void setupSongNameView(int layoutWidth, int layoutHeight, Context context, Typeface typeface, int padding, int y, int xPosition) {
            int songPadding = padding / 2;
            TextView songNameView = config.getMusicView().getSongNameView();
            RelativeLayout.LayoutParams songNameParams = new RelativeLayout.LayoutParams(layoutWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            songNameView.setLayoutParams(songNameParams);
            songNameView.setPadding(songPadding, songPadding, padding * 2, songPadding);
            songNameView.setY(y);
            songNameView.setX(xPosition);
            songNameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            songNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            songNameView.setMarqueeRepeatLimit(5000);
            songNameView.setSingleLine(true);
            songNameView.setSelected(true);
            songNameView.setGravity(Gravity.CENTER);
            songNameView.setMaxLines(1);
            songNameView.setTextColor(Color.WHITE);
            songNameView.setTypeface(typeface);
        }

        /**
         * The same cache check as in the dashboard fragment. Both fragments read the one static
         * list, so once it is filled neither fragment starts the task again.
         */
        private void loadApps() {
            // Load default app list if empty
            if (AnimationTiming.appList == null || AnimationTiming.appList.size() == 0) {
                (new LoadAppsTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else addAppList(AnimationTiming.appList);
        }

        /**
         * Same strip geometry as the dashboard's version, but it shows list entries 2 and 3. Here
         * the list needs at least four apps, or get throws IndexOutOfBoundsException.
         */
        private RelativeLayout createAppListView(Context context, int screenWidth, int padding, String colorHex, List<AppInfo> appList) {
            // Compute side width and list height
            int squareSize = screenWidth / 3;
            int listHeight = (screenWidth / 4) + (padding / 16);

            // Create Zigzag layout and Params
            ZigzagDecorView mainLayout = new ZigzagDecorView(context, screenWidth - squareSize, listHeight, colorHex);
            RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(screenWidth - squareSize, listHeight);
            mainLayout.setLayoutParams(mainParams);
            mainParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mainParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mainLayout.setBackgroundColor(Color.TRANSPARENT);
            Launcher.themeManager.registerColorView(mainLayout);

            // Compute icon size
            int iconSize = screenWidth / 7;

            // Create First App Icon
            IconConfig iconConfig1 = createIconConfig(
                    iconSize, iconSize,
                    (screenWidth / 2) + (padding / 6), padding * 2,
                    1, null, 75
            );
            mainLayout.addView(RandomUtils.createAppIcon(fragmentContext, activity, appList.get(2), iconConfig1, 1));

            // Create Second App Icon
            IconConfig iconConfig2 = createIconConfig(
                    iconSize, iconSize,
                    squareSize + padding * 2 + (padding / 3), (padding * 6) + (padding / 6),
                    1, null, 75
            );
            mainLayout.addView(RandomUtils.createAppIcon(fragmentContext, activity, appList.get(3), iconConfig2, 1));

            return mainLayout;
        }

        private void addAppList(List<AppInfo> applist) {
            // Index 1 places the app list just above the bottom divider. When the list arrives
            // late from LoadAppsTask, it still ends up beneath the disc and the music panel added
            // afterwards instead of drawing over them.
            rootLayout.addView(createAppListView(fragmentContext, config.getPageWidth(), config.getPadding(), config.getThemeColor(), applist), 1);
        }

        /**
         * Adds a square holder with the loading-circle pattern, centred horizontally and moved
         * down by a hundredth of the height argument. onCreateView passes 55% of contentHeight, so
         * 1760 gives 968, a 726 px square and y 9.68.
         */
        private void addDiscView(Context context, int contentHeight, int padding, String colorHex, RelativeLayout contentlayout) {
            final int coverSize = contentHeight - (contentHeight / 4);

            // Create Pattern View
            RelativeLayout patternMainView = new RelativeLayout(context);
            RelativeLayout.LayoutParams patternMainParams = new RelativeLayout.LayoutParams(coverSize, coverSize);
            patternMainView.setLayoutParams(patternMainParams);
            patternMainParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            patternMainView.setY(contentHeight / 100f);
            patternMainView.setBackgroundColor(Color.TRANSPARENT);
            contentlayout.addView(patternMainView);

            // Create Pattern View
            LoadingCircleView discPattern = new LoadingCircleView(context, coverSize, coverSize, colorHex);
            RelativeLayout.LayoutParams discPatternParams = new RelativeLayout.LayoutParams(coverSize, coverSize);
            discPattern.setLayoutParams(discPatternParams);
            discPatternParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            discPattern.setBackgroundColor(Color.TRANSPARENT);
            Launcher.themeManager.registerColorView(discPattern);
            patternMainView.addView(discPattern);
        }

        /**
         * Same settings as the dashboard's createIconConfig; a change to the icon style has to be
         * made in both.
         */
        private IconConfig createIconConfig(int iconWidth, int iconHeight, int iconX, int iconY, int rotationAngle, int[] selectedIconConfig, int iconPercent) {
            IconConfig iconConfig = new IconConfig();
            iconConfig.setWidth(iconWidth);
            iconConfig.setHeight(iconHeight);
            iconConfig.setDesignStyle("ICON_DESIGN_NORMAL_STYLE");
            iconConfig.setPadding(config.getPadding());
            iconConfig.setOuterWidthPercent(95);
            iconConfig.setOuterHeightPercent(95);
            iconConfig.setInnerWidthPercent(iconPercent);
            iconConfig.setInnerHeightPercent(iconPercent);
            iconConfig.setLabelSize(config.getLabelSize());
            iconConfig.setLabelColor("FFFFFF");
            iconConfig.setTypeface(config.getTypeface());
            iconConfig.setRotation(rotationAngle);
            iconConfig.setThemeColor(config.getThemeColor());
            iconConfig.setIconBackground(config.getIconBackground());
            iconConfig.setLabelVisible(false);
            iconConfig.setX(iconX);
            iconConfig.setY(iconY);
            iconConfig.setIconPercent(iconPercent);
            iconConfig.setSelectedConfig(selectedIconConfig);
            iconConfig.setClickEnabled(true);
            iconConfig.setLongClickEnabled(true);
            iconConfig.setAnimationEnabled(true);
            return iconConfig;
        }

        /**
         * Builds a centred panel holding the lyrics frame and the config's music view, then lays
         * out the controls the music view owns. These are the album cover, the songs-list button,
         * five ring buttons, song and singer labels, the progress row and the equalizer. The
         * helpers only size and place those views, while the music view itself is re-parented
         * here.
         */
        private void layoutMusicPanel(int contentWidth, int contentHeight, String colorHex, int padding, RelativeLayout contentlayout) {
            RelativeLayout musicpanelView = new RelativeLayout(fragmentContext);
            RelativeLayout.LayoutParams musicpanelViewParams = new RelativeLayout.LayoutParams(contentWidth, contentHeight);
            musicpanelView.setLayoutParams(musicpanelViewParams);
            musicpanelView.setBackgroundColor(Color.TRANSPARENT);
            musicpanelViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            contentlayout.addView(musicpanelView);

            // Add LyricsView
            int padding2 = padding * 2;
            // Two paddings narrower than the panel. The same width sizes the progress row in
            // layoutProgressViews.
            int lyricsWidth = contentWidth - padding2;
            // lyricsY is negative and is used as a Y offset, not a size. The lyrics frame is
            // new and not yet laid out, so setY becomes a translation that lifts it above the
            // bottom edge it is aligned to. For example, contentHeight 1760 and padding 20 give
            // -440 - 40 = -480.
            int lyricsY = (-contentHeight / 4) - padding2;
            // config.getPadding() is the same value as padding here, since onCreateView reads
            // padding from config.
            RelativeLayout lyrics = createLyricsView(lyricsWidth, lyricsY, 0, config.getPadding());
            musicpanelView.addView(lyrics);

            // Add MusicView
            RelativeLayout musicView = config.getMusicView();
            RelativeLayout.LayoutParams musicViewParams = new RelativeLayout.LayoutParams(contentWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
            musicViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicView.setLayoutParams(musicViewParams);
            musicView.setBackgroundColor(Color.TRANSPARENT);
            // A view can have only one parent, and addView throws IllegalStateException otherwise.
            // The shared music view may still sit in a panel from an earlier build.
            if (musicView.getParent() != null) ((ViewGroup) musicView.getParent()).removeView(musicView);
            musicpanelView.addView(musicView);

            // Add MusicBaseView
            RelativeLayout musicBaseView = config.getMusicView().getMusicBaseView();
            RelativeLayout.LayoutParams musicBaseViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            musicBaseViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicBaseView.setLayoutParams(musicBaseViewParams);
            musicBaseView.setBackgroundColor(Color.TRANSPARENT);

            // Add song list back view
            RelativeLayout musicListView = config.getMusicView().getMusicSongListBackView();
            RelativeLayout.LayoutParams musicListViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            musicListViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            musicListView.setLayoutParams(musicListViewParams);

            // For example, contentWidth 1080 and contentHeight 1760 give iconSize 135, center
            // (540, 387) and ringRadius 316.
            final int iconSize = contentWidth / 8, centerY = contentHeight * 22 / 100, centerX = contentWidth / 2, ringRadius = contentHeight * 18 / 100;

            // 40% of contentHeight, which addAlbumCover halves again for the cover's side.
            int albumCover = contentHeight * 40 / 100;

            // Add Album Cover to contentLayout
            addAlbumCover(albumCover, fragmentContext, padding, colorHex, contentHeight / 9);

            // Add Music Controls placed on a circle around the play button (angles in radians)
            setupSongsListButton(fragmentContext, iconSize, -(iconSize / 3) + ((padding * 3) / 4), -(contentWidth / 4) - padding, padding);
            // The five controls sit on a circle around (centerX, centerY) with radius
            // ringRadius - iconSize/3, using x = centre + r·sin(angle) and y = centre +
            // r·cos(angle). The angles are 230° for repeat, 130° for shuffle, 0° for play, 50° for
            // next and -50° for previous, so play sits straight below the centre. For example,
            // contentWidth 1080 and contentHeight 1760 give iconSize 135, centre (540, 387),
            // ringRadius 316 and r 271. Play then lands at x = 540 - 67 = 473 and y = 387 + 271 -
            // 67 = 591. The subtracted half or whole iconSize shifts each button from its top-left
            // corner towards its centre, and the offsets differ per button.
            setupRepeatButton(fragmentContext, iconSize, (int) (centerX + (ringRadius - (iconSize / 3)) * Math.sin(4.014257279586958)) - (iconSize / 2), (int) (centerY + (ringRadius - (iconSize / 3)) * Math.cos(4.014257279586958)) - iconSize, colorHex, padding);
            // Shuffle and repeat sit above the centre and mirror each other. With the example
            // numbers, shuffle lands at (680, 77) and repeat at (265, 77), both lifted by a whole
            // iconSize.
            setupShuffleButton(fragmentContext, iconSize, (int) (centerX + (ringRadius - (iconSize / 3)) * Math.sin(2.2689280275926285)) - (iconSize / 2), (int) (centerY + (ringRadius - (iconSize / 3)) * Math.cos(2.2689280275926285)) - iconSize, colorHex, padding);
            // Play is 5/4 of iconSize, for example 168 px for 135, but it is offset by half the
            // smaller size. Its centre therefore falls an eighth of iconSize right of and below
            // the ring point.
            setupPlayButton(fragmentContext, (iconSize * 5 / 4), (int) (centerX + (ringRadius - (iconSize / 3)) * Math.sin(0.0)) - (iconSize / 2), (int) (centerY + (ringRadius - (iconSize / 3)) * Math.cos(0.0)) - (iconSize / 2), colorHex, padding);
            // Next is at 50°, where sin ≈ 0.766 and cos ≈ 0.643. With r 271 it lands at x = 747 -
            // 45 = 702 and y = 561 - 67 = 494, offset horizontally by a third of iconSize.
            setupNextButton(fragmentContext, iconSize, (int) (centerX + (ringRadius - (iconSize / 3)) * Math.sin(0.8726646259971648)) - (iconSize / 3), (int) (centerY + (ringRadius - (iconSize / 3)) * Math.cos(0.8726646259971648)) - (iconSize / 2), colorHex, padding);
            // Previous mirrors next across the vertical line through the centre: x = 332 - 67 =
            // 265, y = 494.
            setupPreviousButton(fragmentContext, iconSize, (int) (centerX + (ringRadius - (iconSize / 3)) * Math.sin(-0.8726646259971648)) - (iconSize / 2), (int) (centerY + (ringRadius - (iconSize / 3)) * Math.cos(-0.8726646259971648)) - (iconSize / 2), colorHex, padding);

            // Four fifths of the page wide, and padding2 is passed as padding. With width 1080,
            // contentHeight 1760 and padding 20, the label is 864 wide at y 860.
            setupSongNameView(contentWidth - (contentWidth / 5), contentHeight, fragmentContext, config.getTypeface(), padding2, (contentHeight / 2) - padding, 0);

            // Four paddings below the song name, for example y 940 for contentHeight 1760 and
            // padding 20.
            setupSingerView(contentWidth - (contentWidth / 5), contentHeight, fragmentContext, config.getTypeface(), padding2, (contentHeight / 2) + (padding * 3), 0);

            // Reuses the lyrics frame's width and vertical offset, so the progress row stays tied
            // to that frame.
            layoutProgressViews(lyricsWidth, lyricsY, 0, config.getPadding());

            // Half the page wide at x 5·padding and lifted by a twelfth of contentHeight. Integer
            // division gives -146 for 1760.
            setupEqualizerView(contentWidth / 2, contentHeight, padding * 5, -contentHeight / 12, padding);
        }

        /**
         * Clears and refills the music view's next container with a theme-coloured circle, with
         * the next image inset by 7/4 padding (35 px for 20). The container is stored in
         * nextButtonView for the slide animation.
         */
        private void setupNextButton(Context context, int iconSize, int xPosition, int yPosition, String colorHex, int padding) {
            // Clear existing views
            config.getMusicView().getNextButtonView().removeAllViews();
            nextButtonView = config.getMusicView().getNextButtonView();
            RelativeLayout.LayoutParams nextButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            nextButtonView.setLayoutParams(nextButtonParams);
            nextButtonView.setX(xPosition);
            nextButtonView.setY(yPosition);
            nextButtonView.setBackgroundColor(Color.TRANSPARENT);

            // Create background color icon view
            ColorCircleView colorCircleIconView = new ColorCircleView(context, iconSize, iconSize, colorHex);
            RelativeLayout.LayoutParams colorCircleIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            colorCircleIconView.setLayoutParams(colorCircleIconParams);
            colorCircleIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            colorCircleIconView.setBackgroundColor(Color.TRANSPARENT);
            nextButtonView.addView(colorCircleIconView);
            Launcher.themeManager.registerColorView(colorCircleIconView);

            int nextPadding = padding * 7 / 4;

            // Create ImageView inside the cover
            ImageView nextButtonImageView = new ImageView(context);
            RelativeLayout.LayoutParams nextButtonImageParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            nextButtonImageView.setLayoutParams(nextButtonImageParams);
            nextButtonImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            nextButtonImageView.setPadding(nextPadding, nextPadding, nextPadding, nextPadding);
            nextButtonImageView.setImageResource(R.drawable.next);
            colorCircleIconView.addView(nextButtonImageView);
        }

        /**
         * Same structure as setupNextButton. The size passed here is already 5/4 of the ring
         * button size.
         */
        private void setupPlayButton(Context context, int iconSize, int xPosition, int yPosition, String colorHex, int padding) {
            // Clear existing views
            config.getMusicView().getPlayButtonView().removeAllViews();
            playButtonView = config.getMusicView().getPlayButtonView();
            RelativeLayout.LayoutParams playButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            playButtonView.setLayoutParams(playButtonParams);
            playButtonView.setX(xPosition);
            playButtonView.setY(yPosition);

            // Create background color icon view
            ColorCircleView colorCircleIconView = new ColorCircleView(context, iconSize, iconSize, colorHex);
            RelativeLayout.LayoutParams colorCircleIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            colorCircleIconView.setLayoutParams(colorCircleIconParams);
            colorCircleIconView.setBackgroundColor(Color.TRANSPARENT);
            colorCircleIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            playButtonView.addView(colorCircleIconView);
            Launcher.themeManager.registerColorView(colorCircleIconView);

            int playPadding = padding * 7 / 4;

            // Create ImageView inside the cover
            ImageView playButtonImageView = new ImageView(context);
            RelativeLayout.LayoutParams playButtonImageParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            playButtonImageView.setLayoutParams(playButtonImageParams);
            playButtonImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            playButtonImageView.setPadding(playPadding, playPadding, playPadding, playPadding);
            playButtonImageView.setImageResource(R.drawable.play);
            colorCircleIconView.addView(playButtonImageView);
        }

        /**
         * Same structure as setupNextButton, with the previous image. The container is stored in
         * previousButtonView.
         */
        private void setupPreviousButton(Context context, int iconSize, int xPosition, int yPosition, String colorHex, int padding) {
            // Clear existing views
            config.getMusicView().getPreviousButtonView().removeAllViews();
            previousButtonView = config.getMusicView().getPreviousButtonView();
            RelativeLayout.LayoutParams previousButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            previousButtonView.setLayoutParams(previousButtonParams);
            previousButtonView.setX(xPosition);
            previousButtonView.setY(yPosition);
            previousButtonView.setBackgroundColor(Color.TRANSPARENT);

            // Create background color icon view
            ColorCircleView colorCircleIconView = new ColorCircleView(context, iconSize, iconSize, colorHex);
            RelativeLayout.LayoutParams colorCircleIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            colorCircleIconView.setLayoutParams(colorCircleIconParams);
            colorCircleIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            colorCircleIconView.setBackgroundColor(Color.TRANSPARENT);
            previousButtonView.addView(colorCircleIconView);
            Launcher.themeManager.registerColorView(colorCircleIconView);

            int previousPadding = padding * 7 / 4;

            // Create ImageView inside the cover
            ImageView previousButtonImageView = new ImageView(context);
            RelativeLayout.LayoutParams previousButtonImageParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            previousButtonImageView.setLayoutParams(previousButtonImageParams);
            previousButtonImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            previousButtonImageView.setPadding(previousPadding, previousPadding, previousPadding, previousPadding);
            previousButtonImageView.setImageResource(R.drawable.previous);
            colorCircleIconView.addView(previousButtonImageView);
        }

        /**
         * Uses a rounded square rather than a circle and adds the image to the container above
         * that square. The image is tinted from the saved repeat preference and inset by padding +
         * padding/6, for example 23 px for 20.
         */
        private void setupRepeatButton(Context context, int iconSize, int xPosition, int yPosition, String colorHex, int padding) {
            // Clear existing views
            config.getMusicView().getRepeatButtonView().removeAllViews();
            repeatButtonView = config.getMusicView().getRepeatButtonView();
            RelativeLayout.LayoutParams repeatButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            repeatButtonView.setLayoutParams(repeatButtonParams);
            repeatButtonView.setX(xPosition);
            repeatButtonView.setY(yPosition);

            repeatButtonView.setBackgroundColor(Color.TRANSPARENT);

            // Create background color icon view
            ColorIconView colorIconView = new ColorIconView(context, iconSize, iconSize, padding / 5, colorHex);
            RelativeLayout.LayoutParams colorIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            colorIconView.setLayoutParams(colorIconParams);
            colorIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            colorIconView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.themeManager.registerColorView(colorIconView);
            repeatButtonView.addView(colorIconView);

            int repeatPadding = padding + (padding / 6);

            // Create ImageView inside the cover
            ImageView repeatButtonImageView = new ImageView(context);
            RelativeLayout.LayoutParams repeatButtonImageParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            repeatButtonImageView.setLayoutParams(repeatButtonImageParams);
            repeatButtonImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            repeatButtonImageView.setImageResource(R.drawable.repeate_image);
            repeatButtonImageView.setPadding(repeatPadding, repeatPadding, repeatPadding, repeatPadding);
            repeatButtonView.addView(repeatButtonImageView);

            // A missing key reads as false, so the icon starts in the white, off state.
            // Color.parseColor throws IllegalArgumentException if colorHex is not valid hex.
            boolean repeat_selected = prefs.getBoolean(AnimationTiming.repeatPrefKey, false);
            if (repeat_selected)
                repeatButtonImageView.setColorFilter(Color.parseColor("#" + colorHex));
            else repeatButtonImageView.setColorFilter(Color.parseColor("#" + "FFFFFF"));
        }

        /**
         * Mirrors setupRepeatButton, using the shuffle preference key and an image inset of one
         * padding.
         */
        private void setupShuffleButton(Context context, int iconSize, int xPosition, int yPosition, String colorHex, int padding) {
            // Clear existing views
            config.getMusicView().getShuffleButtonView().removeAllViews();
            shuffleButtonView = config.getMusicView().getShuffleButtonView();
            RelativeLayout.LayoutParams shuffleButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            shuffleButtonView.setLayoutParams(shuffleButtonParams);
            shuffleButtonView.setX(xPosition);
            shuffleButtonView.setY(yPosition);

            shuffleButtonView.setBackgroundColor(Color.TRANSPARENT);

            // Create background color icon view
            ColorIconView colorIconView = new ColorIconView(context, iconSize, iconSize, padding / 5, colorHex);
            RelativeLayout.LayoutParams colorIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            colorIconView.setLayoutParams(colorIconParams);
            colorIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            colorIconView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.themeManager.registerColorView(colorIconView);
            shuffleButtonView.addView(colorIconView);

            // Create ImageView inside the cover
            ImageView shuffleButtonImageView = new ImageView(context);
            RelativeLayout.LayoutParams shuffleButtonImageParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            shuffleButtonImageView.setLayoutParams(shuffleButtonImageParams);
            shuffleButtonImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            shuffleButtonImageView.setImageResource(R.drawable.shuffel_image);
            shuffleButtonImageView.setPadding(padding, padding, padding, padding);
            shuffleButtonView.addView(shuffleButtonImageView);

            boolean shuffle_selected = prefs.getBoolean(AnimationTiming.shufflePrefKey, false);

            if (shuffle_selected)
                shuffleButtonImageView.setColorFilter(Color.parseColor("#" + colorHex));
            else shuffleButtonImageView.setColorFilter(Color.parseColor("#" + "FFFFFF"));
        }

        /**
         * Aligned to its parent's bottom-right corner and then moved by the given x and y. With
         * iconSize 135, padding 20 and width 1080 these are -30 and -290. Its circle takes the
         * config theme colour directly rather than a colour argument.
         */
        private void setupSongsListButton(Context context, int iconSize, int xPosition, int yPosition, int padding) {
            // Clear existing views
            config.getMusicView().getSongsListButtonView().removeAllViews();
            RelativeLayout SongsListButton = config.getMusicView().getSongsListButtonView();
            RelativeLayout.LayoutParams SongsListButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            SongsListButton.setLayoutParams(SongsListButtonParams);
            SongsListButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            SongsListButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            SongsListButton.setX(xPosition);
            SongsListButton.setY(yPosition);
            SongsListButton.setBackgroundColor(Color.TRANSPARENT);

            // Create background color icon view
            ColorCircleView colorCircleIconView = new ColorCircleView(context, iconSize, iconSize, config.getThemeColor());
            RelativeLayout.LayoutParams colorCircleIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            colorCircleIconView.setLayoutParams(colorCircleIconParams);
            colorCircleIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            colorCircleIconView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.themeManager.registerColorView(colorCircleIconView);
            SongsListButton.addView(colorCircleIconView);

            int songPadding = padding * 7 / 4;

            ImageView SongsListButtonImageView = new ImageView(context);
            RelativeLayout.LayoutParams SongsListButtonImageParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
            SongsListButtonImageView.setLayoutParams(SongsListButtonImageParams);
            SongsListButtonImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            SongsListButtonImageView.setPadding(songPadding, songPadding, songPadding, songPadding);
            SongsListButtonImageView.setImageResource(R.drawable.playlist);
            colorCircleIconView.addView(SongsListButtonImageView);
        }

        /**
         * Clears the music view's equalizer container and places it; the contents are not created
         * here. Height is an eighth of layoutHeight, for example 220 for 1760, and the container
         * is bottom-aligned.
         */
        private void setupEqualizerView(int layoutWidth, int layoutHeight, int xPosition, int yPosition, int padding) {
            // Clear existing views
            config.getMusicView().getEqualizerView().removeAllViews();

            // Set equalizer layout
            RelativeLayout equalizerview = config.getMusicView().getEqualizerView();
            RelativeLayout.LayoutParams equalizerParams = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight / 8);
            equalizerview.setLayoutParams(equalizerParams);
            equalizerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            equalizerview.setX(xPosition);
            equalizerview.setY(yPosition);
            equalizerview.setBackgroundColor(Color.TRANSPARENT);
        }

        /**
         * Creates new animation objects on each call and replaces the static references that the
         * page listener starts.
         */
        private void initAnimations() {
            // Blink animation
            blinkAnimation = new AlphaAnimation(0.4f, 1.0f);
            blinkAnimation.setDuration(1000);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setRepeatCount(Animation.INFINITE);

            // Sliding animations
            slideFromRightAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 2.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            slideFromRightAnimation.setDuration(500);
            slideFromLeftAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -2.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            slideFromLeftAnimation.setDuration(500);
            slideFromTopAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -2.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            slideFromTopAnimation.setDuration(500);

            // Scale animations
            scaleInAnimation = new ScaleAnimation(1, 1, 0, 1, 0, 0);
            scaleInAnimation.setDuration(300);

            // Scale animations
            scaleOutAnimation = new ScaleAnimation(1, 1, 1, 0, 0, 0);
            scaleOutAnimation.setDuration(300);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        /**
         * Builds the player root: divider, app strip, disc, then the music panel on top. prefs and
         * the animations are set up before layoutMusicPanel, which reads the repeat and shuffle
         * preferences. Needs the static config and contentHeight from MusicPage.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final int contentWidth = config.getPageWidth(), padding = config.getPadding();
            final String colorHex = config.getThemeColor();
            fragmentContext = getContext();
            activity = getActivity();

            prefs = RandomUtils.getPreferences(fragmentContext);

            // Create content layout
            rootLayout = new RelativeLayout(fragmentContext);
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(contentWidth, contentHeight);
            rootLayout.setLayoutParams(contentParams);
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            // As on the dashboard page, a long press on empty space goes to
            // Launcher.onPageLongClick and is consumed.
            rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Launcher.onPageLongClick();
                    return true;
                }
            });

            initAnimations();

            final int bottomHeight = padding / 6;

            // Create bottom line view
            DividerLineView bottomLineView = new DividerLineView(fragmentContext, contentWidth, bottomHeight, bottomHeight, colorHex);
            RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(contentWidth, bottomHeight);
            bottomLineView.setLayoutParams(bottomParams);
            bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomLineView.setBackgroundColor(Color.TRANSPARENT);
            Launcher.themeManager.registerColorView(bottomLineView);
            // The divider goes in at index 0 before loadApps runs, because addAppList inserts at
            // index 1. On an empty rootLayout that index would be past the child count and addView
            // would throw IndexOutOfBoundsException.
            rootLayout.addView(bottomLineView, 0);

            loadApps();
            // The disc is added after the app list request, but before the panel, so the controls
            // draw over it.
            addDiscView(fragmentContext, contentHeight * 55 / 100, padding, colorHex, rootLayout);
            layoutMusicPanel(contentWidth, contentHeight, colorHex, padding, rootLayout);

            return rootLayout;
        }

        /**
         * Same work as the dashboard's LoadAppsTask; only the fragment whose addAppList receives
         * the result differs.
         */
        private final class LoadAppsTask extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected void onProgressUpdate(Void... updates) {
            }

            @Override
            protected String doInBackground(String... s) {
                final AppDatabase db = new AppDatabase(fragmentContext);
                db.open();
                List<AppInfo> apps = db.getApps(fragmentContext);
                db.close();
                // A null or empty database answer falls back to AppLoader.
                if (apps == null || apps.size() <= 0) {
                    final AppLoader appLoader = new AppLoader();
                    apps = appLoader.loadApps(fragmentContext);
                }
                AnimationTiming.appList = apps;
                return null;
            }

            @Override
            protected void onPostExecute(String msg) {
                // Runs on the main thread. By this time rootLayout already holds the disc and
                // panel, which is why addAppList inserts at a fixed index.
                addAppList(AnimationTiming.appList);
            }
        }
    }

    /**
     * Writes the static config that the fragments read, so it must run before createContentView
     * and before the pager builds any fragment view.
     */
    @Override
    public void setThemeConfig(ThemeConfig themeconfig) {
        config = themeconfig;
    }

    /**
     * Keeps only the context. createContentView later casts it to FragmentActivity.
     */
    public MusicPage(Context context, Activity activity) {
        this.context = context;
    }

    /**
     * On the player page, back returns to the dashboard only while the song-list view is GONE.
     * While that list shows, or on page 0, or before the pager exists, this method does nothing.
     */
    @Override
    public void onBackPressed() {
        if (viewPager != null) {
            // Return to the first page while the song list is hidden
            if (viewPager.getCurrentItem() != 0 && config.getMusicView().getMusicSongListBackView().getVisibility() == View.GONE)
                viewPager.setCurrentItem(0);
        }
    }

    /**
     * Home returns to page 0 whatever the song-list state is.
     */
    @Override
    public void onHomePressed() {
        if (viewPager != null) {
            if (viewPager.getCurrentItem() != 0) viewPager.setCurrentItem(0);
        }
    }

    @Override
    public int getPageCount() {
        // Matches PageAdapter.getCount and the two tabs.
        return 2;
    }

    @Override
    public String getFontPath() {
        return "fonts/FjallaOne-Regular.ttf";
    }

    @Override
    public String getThemeListType() {
        return "THEME_APP_LIST_TYPE_SIDE";
    }

    @Override
    public int getIconPadding() {
        return 0;
    }

    @Override
    public int getTextSize() {
        return 20;
    }

    @Override
    public int getSmallTextSize() {
        return 15;
    }

    @Override
    public String getIconPackName() {
        return null;
    }

    @Override
    public int getBlurRadius() {
        return 0;
    }

    @Override
    public int getDockIconSize() {
        return 55;
    }

    @Override
    public int getAppIconSize() {
        return 55;
    }

    @Override
    public int getIconScale() {
        return 100;
    }

    @Override
    public String getTextColor() {
        return "FFFFFF";
    }

    @Override
    public int getBackgroundAlpha() {
        return 100;
    }

    /**
     * getAccentColor returns this same value, so changing it changes both.
     */
    @Override
    public String getDefaultColor() {
        return "FFCD02";
    }

    @Override
    public int getLabelStyle() {
        return 1;
    }

    @Override
    public int getIconStyle() {
        return 1;
    }

    @Override
    public boolean isDarkTheme() {
        return false;
    }

    @Override
    public void onPageChanged(int page) {
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getDockStyle() {
        return 1;
    }

    @Override
    public int getBackgroundTint() {
        return -1;
    }

    @Override
    public int getIconAlpha() {
        return 100;
    }

    @Override
    public String getWallpaperPath() { return ""; }

    @Override
    public RelativeLayout createOverlayView(RelativeLayout layout) { return null; }

    @Override
    public int getBackgroundStyle() {
        return 1;
    }

    @Override
    public boolean hasCustomIcons() {
        return false;
    }

    @Override
    public boolean hasMusicPage() {
        return true;
    }

    /**
     * createContentView colours both custom keyboard views with the theme colour.
     */
    @Override
    public boolean hasKeyboard() {
        return true;
    }

    @Override
    public boolean hasDock() {
        return false;
    }

    @Override
    public boolean isLiveWallpaper() {
        return false;
    }

    @Override
    public boolean showLabels() {
        return true;
    }

    @Override
    public boolean showStatusBar() {
        return true;
    }

    @Override
    public boolean hasSearchBar() {
        return false;
    }

    @Override
    public String getAccentColor() {
        return getDefaultColor();
    }

    @Override
    public String getPackageName() {
        return "com.lw.highstylelauncher3";
    }

    @Override
    public RelativeLayout createFooterView(RelativeLayout layout) { return null; }

    @Override
    public RelativeLayout createHeaderView(RelativeLayout layout) { return null; }

    /**
     * Creates a new pageLayout, page width wide and as tall as its parent. createContentView adds
     * everything to it and returns it.
     */
    private void addBaseLayout(RelativeLayout baseLayout) {
        // Create the pageLayout and set its layout parameters
        pageLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams pageLayoutParams = new RelativeLayout.LayoutParams(config.getPageWidth(), RelativeLayout.LayoutParams.MATCH_PARENT);
        pageLayout.setLayoutParams(pageLayoutParams);
    }

    /**
     * Sets the keyboard colours, then builds a vertical layout with the pager container,
     * contentHeight tall, above the tab bar, topUnit tall. For page height 1920 and an 80 px
     * status bar: unit 1840, topUnit 153, contentHeight 1687. Needs setThemeConfig first and a
     * FragmentActivity context.
     */
    @Override
    public RelativeLayout createContentView(RelativeLayout baseLayout) {
        // Set keyboard colors
        CustomKeyboardView1.setColor(config.getThemeColor());
        CustomKeyboardView2.setColor(config.getThemeColor());

        // Create the page layout
        addBaseLayout(baseLayout);

        final int width = config.getPageWidth();
        final int unit = config.getPageHeight() - RandomUtils.getStatusBarHeight(context);
        final String colorHex = config.getThemeColor();
        final int padding = config.getPadding();

        // Compute size for different parts of the view
        int topUnit = unit / 12;
        // Assigned before the adapter is attached, so fragment views built through it see the new
        // height.
        contentHeight = unit - topUnit;

        // Create a vertical LinearLayout for the main page layout
        LinearLayout verticalLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        verticalLayout.setLayoutParams(linearLayoutParams);
        verticalLayout.setBackgroundColor(Color.TRANSPARENT);
        verticalLayout.setOrientation(LinearLayout.VERTICAL);
        pageLayout.addView(verticalLayout);

        // Content Page Start Here.................................................

        // Add a container layout for side list and detail page
        RelativeLayout sideListContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams sideListParams = new RelativeLayout.LayoutParams(width, contentHeight);
        sideListContainer.setLayoutParams(sideListParams);
        sideListContainer.setBackgroundColor(Color.TRANSPARENT);
        verticalLayout.addView(sideListContainer);

        // Add a ViewPager for content views
        viewPager = new ViewPager(context);
        RelativeLayout.LayoutParams viewPagerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentHeight);
        viewPager.setLayoutParams(viewPagerParams);
        viewPagerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // FragmentPagerAdapter places fragments into the pager by its id and throws
        // IllegalStateException for a pager without one. A generated id is therefore assigned
        // before setAdapter.
        viewPager.setId(View.generateViewId());
        viewPager.setBackgroundColor(Color.TRANSPARENT);
        sideListContainer.addView(viewPager);

        // Set up a PageAdapter
        PageAdapter pagerAdapter = new PageAdapter(((FragmentActivity) context).getSupportFragmentManager());
        // With two pages, any limit of one or more keeps both fragments' views built as the user
        // swipes, so the player's static buttons stay set.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        viewPager.setAdapter(pagerAdapter);

        // Add a container layout for Tab Layout at the bottom
        RelativeLayout tabLayoutContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams tabLayoutContainerParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
        tabLayoutContainer.setLayoutParams(tabLayoutContainerParams);
        tabLayoutContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tabLayoutContainer.setBackgroundColor(Color.TRANSPARENT);
        verticalLayout.addView(tabLayoutContainer);

        // Add base Tab layout container
        RelativeLayout tabLayoutBase = new RelativeLayout(context);
        RelativeLayout.LayoutParams tabLayoutBaseParams = new RelativeLayout.LayoutParams(width, topUnit);
        tabLayoutBase.setLayoutParams(tabLayoutBaseParams);
        tabLayoutBaseParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tabLayoutBase.setBackgroundColor(Color.TRANSPARENT);
        tabLayoutContainer.addView(tabLayoutBase);

        // Create and configure the TabLayout
        int tabLayoutWidth = width * 2 / 3, indicatorMargin = (tabLayoutWidth - (padding * 2));
        int indicatorWidth = (indicatorMargin * 2 / 3), margin = indicatorMargin - indicatorWidth;

        // Create apps button layout
        RelativeLayout appsButtonLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams appsButtonLayoutParams = new RelativeLayout.LayoutParams(margin, topUnit);
        appsButtonLayout.setLayoutParams(appsButtonLayoutParams);
        appsButtonLayout.setBackgroundColor(Color.TRANSPARENT);
        tabLayoutBase.addView(appsButtonLayout);

        // Create apps button
        int appsButtonSize = topUnit * 88 / 100;
        ColorCircleView appsButton = new ColorCircleView(context, appsButtonSize, appsButtonSize, colorHex);
        RelativeLayout.LayoutParams appsButtonParams = new RelativeLayout.LayoutParams(appsButtonSize, appsButtonSize);
        appsButton.setLayoutParams(appsButtonParams);
        appsButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        appsButton.setBackgroundColor(Color.TRANSPARENT);
        Launcher.themeManager.registerColorView(appsButton);
        appsButtonLayout.addView(appsButton);
        int appsPadding = padding * 2;
        ImageView appsImageView = new ImageView(context);
        appsImageView.setLayoutParams(new RelativeLayout.LayoutParams(appsButtonSize, appsButtonSize));
        appsImageView.setPadding(appsPadding, appsPadding, appsPadding, appsPadding);
        appsImageView.setImageResource(R.drawable.apps);
        appsButton.addView(appsImageView);
        // The listener sits on the image, which is the same size as the circle beneath it.
        appsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Move the main pager to this page's index
                if (config.getMainPager() != null) {
                    config.getMainPager().setCurrentItem(MusicPage.this.pageIndex);
                }
            }
        });

        // Create Tab Layout
        AppBarLayout appBarLayout = new AppBarLayout(context);
        AppBarLayout.LayoutParams appBarLayoutParams = new AppBarLayout.LayoutParams(indicatorWidth, topUnit);
        appBarLayout.setLayoutParams(appBarLayoutParams);
        appBarLayout.setX(margin);
        // A null outline provider removes the outline that draws the app bar's elevation shadow;
        // the outline API exists only from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) appBarLayout.setOutlineProvider(null);
        appBarLayout.setBackgroundColor(Color.TRANSPARENT);
        tabLayoutBase.addView(appBarLayout);

        tabLayout = new TabLayout(context);
        AppBarLayout.LayoutParams tabLayoutParams = new AppBarLayout.LayoutParams(indicatorWidth, topUnit);
        tabLayout.setLayoutParams(tabLayoutParams);
        // With no indicator and a transparent ripple, selection shows only through the custom tab
        // views' colours.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
        tabLayout.setBackgroundColor(Color.TRANSPARENT);
        // Tabs are built from the pager's adapter, so the adapter must already be set.
        // addTabButtons looks up tabs 0 and 1, which only exist after this call.
        tabLayout.setupWithViewPager(viewPager);
        appBarLayout.addView(tabLayout);

        // Add tab icons for side list and music page
        addTabButtons(indicatorWidth, topUnit, colorHex, padding);

        // Create Page Indicator Layout
        int labelWidth = (width - indicatorMargin);
        RelativeLayout labelLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams labelLayoutParams = new RelativeLayout.LayoutParams(labelWidth, topUnit);
        labelLayout.setLayoutParams(labelLayoutParams);
        labelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        labelLayout.setBackgroundColor(Color.TRANSPARENT);
        tabLayoutBase.addView(labelLayout);

        homeLabelView = new HomeLabelNode(context, labelWidth, topUnit, config.getTypeface());
        RelativeLayout.LayoutParams homeLabelParams = new RelativeLayout.LayoutParams(labelWidth, topUnit);
        homeLabelView.setLayoutParams(homeLabelParams);
        homeLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The '00' alpha prefix makes the background fully transparent while carrying the theme's
        // RGB. This needs a six-digit colorHex; otherwise parseColor throws
        // IllegalArgumentException.
        homeLabelView.setBackgroundColor(Color.parseColor("#" + "00" + colorHex));
        Launcher.themeManager.registerColorView(homeLabelView);
        labelLayout.addView(homeLabelView);

        musicLabelView = new MusicLabelNode(context, labelWidth, topUnit, config.getTypeface());
        RelativeLayout.LayoutParams musicLabelParams = new RelativeLayout.LayoutParams(labelWidth, topUnit);
        musicLabelView.setLayoutParams(musicLabelParams);
        musicLabelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        musicLabelView.setBackgroundColor(Color.parseColor("#" + "00" + colorHex));
        Launcher.themeManager.registerColorView(musicLabelView);
        // Starts hidden because page 0 shows first; onPageSelected swaps the two labels.
        musicLabelView.setVisibility(View.GONE);
        labelLayout.addView(musicLabelView);

        // Content Page Ends Here.................................................

        return pageLayout;
    }

    /**
     * Puts a theme-coloured circle with a home icon on tab 0 and one with a white music icon on
     * tab 1. On each page change the listener recolours the icons, swaps the labels and records
     * the page in ThemeState. On page 1 it also slides in the player buttons.
     */
    private void addTabButtons(int barWidth, int barHeight, String colorHex, int padding) {
        // 88% of the bar height, the same ratio as the apps button.
        int iconSize = barHeight * 88 / 100;

        ColorCircleView homeButton = new ColorCircleView(context, iconSize, iconSize, colorHex);
        RelativeLayout.LayoutParams homeButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        homeButton.setLayoutParams(homeButtonParams);
        homeButton.setBackgroundColor(Color.TRANSPARENT);
        Launcher.themeManager.registerColorView(homeButton);
        tabLayout.getTabAt(0).setCustomView(homeButton);
        HomeIconNode homeButtonImage = new HomeIconNode(context, iconSize, iconSize, colorHex);
        RelativeLayout.LayoutParams homeButtonImageParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        homeButtonImage.setLayoutParams(homeButtonImageParams);
        homeButtonImage.setBackgroundColor(Color.TRANSPARENT);
        Launcher.themeManager.registerColorView(homeButtonImage);
        homeButton.addView(homeButtonImage);

        ColorCircleView musicButton = new ColorCircleView(context, iconSize, iconSize, colorHex);
        RelativeLayout.LayoutParams musicButtonParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        musicButton.setLayoutParams(musicButtonParams);
        musicButton.setBackgroundColor(Color.TRANSPARENT);
        Launcher.themeManager.registerColorView(musicButton);
        tabLayout.getTabAt(1).setCustomView(musicButton);
        // Starts white because page 0 is selected first, while the home icon takes colorHex.
        MusicIconNode musicButtonImage = new MusicIconNode(context, iconSize, iconSize, "FFFFFF");
        RelativeLayout.LayoutParams musicButtonImageParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        musicButtonImage.setLayoutParams(musicButtonImageParams);
        musicButtonImage.setBackgroundColor(Color.TRANSPARENT);
        Launcher.themeManager.registerColorView(musicButtonImage);
        musicButton.addView(musicButtonImage);

        viewPager.setCurrentItem(0);
        // The listener is added only after this, so the starting page's selected state is set here
        // directly.
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On page 0, the home icon takes the theme colour, the music icon turns white, and
                // the home label replaces the music label. Page 1 does the reverse and also
                // slides the player controls in.
                if (position == 0) {
                    ThemeState.selectedPage = 0;
                    musicButtonImage.setColor("FFFFFF");
                    // The colour comes from AnimationTiming.themeConfig, not from the config
                    // field, so the icon follows that object's theme colour.
                    homeButtonImage.setColor(AnimationTiming.themeConfig.getThemeColor());

                    if (homeLabelView.getVisibility() == View.GONE)
                        homeLabelView.setVisibility(View.VISIBLE);
                    if (musicLabelView.getVisibility() == View.VISIBLE)
                        musicLabelView.setVisibility(View.GONE);
                }
                if (position == 1) {
                    ThemeState.selectedPage = 1;
                    homeButtonImage.setColor("FFFFFF");
                    musicButtonImage.setColor(AnimationTiming.themeConfig.getThemeColor());

                    if (homeLabelView.getVisibility() == View.VISIBLE)
                        homeLabelView.setVisibility(View.GONE);
                    if (musicLabelView.getVisibility() == View.GONE)
                        musicLabelView.setVisibility(View.VISIBLE);

                    // Start Animations
                    MusicPlayerFragment.shuffleButtonView.startAnimation(MusicPlayerFragment.slideFromRightAnimation);
                    MusicPlayerFragment.repeatButtonView.startAnimation(MusicPlayerFragment.slideFromLeftAnimation);
                    MusicPlayerFragment.previousButtonView.startAnimation(MusicPlayerFragment.slideFromRightAnimation);
                    MusicPlayerFragment.nextButtonView.startAnimation(MusicPlayerFragment.slideFromLeftAnimation);
                    MusicPlayerFragment.playButtonView.startAnimation(MusicPlayerFragment.slideFromTopAnimation);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
