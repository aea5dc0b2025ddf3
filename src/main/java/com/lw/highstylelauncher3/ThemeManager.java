/*
 * Keeps six lists of registered views, one per listener type, and fans each theme change out to
 * every view in a fixed order: the three ColorListener kinds, then text, battery and clock views.
 * The three same-named ColorListener interfaces come from different packages. Which
 * registerColorView overload runs is therefore chosen at compile time by the argument's declared
 * type. The lists only grow: a view registered twice receives each change twice, and nothing is
 * ever removed.
 */
package com.lw.highstylelauncher3;

import android.graphics.Typeface;

import com.lw.highstylelauncher3.base.battery.BatteryBindable;
import com.lw.highstylelauncher3.base.clock.ClockBindable;
import com.lw.highstylelauncher3.theme.listener.TextListener;
import com.lw.highstylelauncher3.theme.views.InfoPanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the theme's registered views and applies the theme to them: a colour, a typeface or a
 * refresh reaches each view through the method that its interface names for it.
 */
public class ThemeManager {
    private final List<com.lw.highstylelauncher3.common.listener.ColorListener> nodeViews = new ArrayList<>();
    private final List<com.lw.highstylelauncher3.core.listener.ColorListener> shapeViews = new ArrayList<>();
    private final List<com.lw.highstylelauncher3.listeners.color.ColorListener> frameViews = new ArrayList<>();
    private final List<TextListener> textViews = new ArrayList<>();
    private final List<BatteryBindable> batteryViews = new ArrayList<>();
    private final List<ClockBindable> clockViews = new ArrayList<>();

    public void registerColorView(com.lw.highstylelauncher3.common.listener.ColorListener view) {
        nodeViews.add(view);
    }

    public void registerColorView(com.lw.highstylelauncher3.core.listener.ColorListener view) {
        shapeViews.add(view);
    }

    public void registerColorView(com.lw.highstylelauncher3.listeners.color.ColorListener view) {
        frameViews.add(view);
    }

    public void registerPanelView(InfoPanelView panel) {
        // Panels join the shape list, so they receive setColor, applyFont and reset alongside the
        // core ColorListener views.
        shapeViews.add(panel);
    }

    public void registerTextView(TextListener view) {
        textViews.add(view);
    }

    public void registerBatteryView(BatteryBindable view) {
        batteryViews.add(view);
    }

    public void registerClockView(ClockBindable view) {
        clockViews.add(view);
    }

    /** color: six hex digits without '#'. */
    public void applyColor(String color) {
        // The colour string, for example "FF8800", reaches every view unchanged. Each interface
        // names its own setter: setHexColor for text views, and updateText for battery and clock
        // views.
        for (com.lw.highstylelauncher3.common.listener.ColorListener view : nodeViews) view.setColor(color);
        for (com.lw.highstylelauncher3.core.listener.ColorListener view : shapeViews) view.setColor(color);
        for (com.lw.highstylelauncher3.listeners.color.ColorListener view : frameViews) view.setColor(color);
        for (TextListener view : textViews) view.setHexColor(color);
        for (BatteryBindable view : batteryViews) view.updateText(color);
        for (ClockBindable view : clockViews) view.updateText(color);
    }

    /** fontPath: the typeface's asset path. */
    public void applyTypeface(String fontPath, int style, Typeface typeface) {
        for (com.lw.highstylelauncher3.common.listener.ColorListener view : nodeViews) view.setTypeface(fontPath, style, typeface);
        // The same path, style and Typeface go to all views, each kind through its own method
        // name.
        for (com.lw.highstylelauncher3.core.listener.ColorListener view : shapeViews) view.applyFont(fontPath, style, typeface);
        for (com.lw.highstylelauncher3.listeners.color.ColorListener view : frameViews) view.onFontChanged(fontPath, style, typeface);
        for (TextListener view : textViews) view.setTypeface(fontPath, style, typeface);
        for (BatteryBindable view : batteryViews) view.updateTypeface(fontPath, style, typeface);
        for (ClockBindable view : clockViews) view.updateTypeface(fontPath, style, typeface);
    }

    /** A battery change: the battery views reread the battery, and the gauges their temperature. */
    public void refreshBattery() {
        // Only battery and text views are refreshed here; colour, shape, frame and clock views are
        // left as they are.
        for (BatteryBindable view : batteryViews) view.refreshBattery();
        for (TextListener view : textViews) view.refresh();
    }

    public void refresh() {
        for (com.lw.highstylelauncher3.common.listener.ColorListener view : nodeViews) view.refreshText();
        // For shape and frame views, reset and onReset play the part of refresh, while clock views
        // get refresh rather than their own reset.
        for (com.lw.highstylelauncher3.core.listener.ColorListener view : shapeViews) view.reset();
        for (com.lw.highstylelauncher3.listeners.color.ColorListener view : frameViews) view.onReset();
        for (TextListener view : textViews) view.refresh();
        for (BatteryBindable view : batteryViews) view.refresh();
        for (ClockBindable view : clockViews) view.refresh();
    }
}
