/*
 * Draws a week-ring clock widget. The ring is made of arcs and tick lines around a point one fifth
 * of the way across the view. It holds seven curved day labels, the month name and the week of the
 * year, with the date drawn beside a small circle near the right edge. The constructor installs a
 * touch handler and calls setupSizes, which builds the geometry and schedules a delayed date load.
 * onDraw only reads the date strings, colorHex and typeface, so the theme callbacks just store new
 * values and invalidate. Drags and long presses are forwarded to Launcher and stop the gesture
 * from counting as a tap.
 */
package com.lw.highstylelauncher3.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.Launcher;
import com.lw.highstylelauncher3.core.theme.ThemeChangeListener;
import com.lw.highstylelauncher3.utils.AnimationTiming;
import com.lw.highstylelauncher3.utils.GestureListener;
import com.lw.highstylelauncher3.utils.RandomUtils;

public class WeekRingView extends RelativeLayout implements
        ThemeChangeListener {

    /**
     * Shared by every arc, line and circle in onDraw; each group resets width, color and sometimes
     * style before drawing, so moving a block can change its look.
     */
    private Paint strokePaint;
    private TextPaint textPaint;
    /**
     * Both are created only in setupSizes; onDraw relies on them, so it needs setupSizes to have
     * run with a non-zero width or height.
     */
    private RectF arcBounds;
    private Path arcPath;
    /**
     * unit is viewWidth / 35 and scales strokes, text offsets and the left tap margin; strokeUnit
     * is half of unit.
     */
    private int viewWidth, viewHeight, ringRadius, centerX, centerY, unit, strokeUnit;

    /**
     * Scratch values that each tick line in onDraw overwrites.
     */
    private double angle;
    private float touchDownX, touchDownY,
            lineStartX, lineStartY, lineEndX, lineEndY;
    /**
     * Set by the drag and long-press callbacks and cleared on ACTION_DOWN; isTap rejects the
     * gesture if either is set.
     */
    private boolean gestureCancelled, longPressed;
    /**
     * colorHex is expected to be hex digits without '#'; onDraw prefixes "#" for the solid color
     * or "#80" for an alpha of 128 of 255, about half opacity.
     */
    private String colorHex, dateText, weekdayName, firstDayLabel, secondDayLabel,
            thirdDayLabel, fourthDayLabel, fifthDayLabel, sixthDayLabel, seventhDayLabel, monthName, weekOfYear;
    private int dayIndex;

    private Typeface typeface;

    public WeekRingView(final Context context, final int width, final int height,
                        String colorString, Typeface type, final Activity activity) {
        super(context);

        // Starting from empty strings means a draw before the first updateDate renders nothing
        // instead of failing; an empty weekdayName matches no case in onDraw's switch, so no day
        // is highlighted.
        weekdayName = dateText = weekOfYear = monthName = firstDayLabel = secondDayLabel = thirdDayLabel = fourthDayLabel
                = fifthDayLabel = sixthDayLabel = seventhDayLabel = "";
        colorHex = colorString;
        typeface = type;

        // The width and height captured here bound taps for the life of the view; a later
        // setupSizes call does not change them.
        setOnTouchListener(new GestureListener(context) {
            @Override
            public void handleTouch(View v, MotionEvent event) {
                // Only down and up are handled here; other actions fall through the switch.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        gestureCancelled = longPressed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX(), y = event.getY();
                        // Example: down at (100, 50) and up at (150, 120) gives deltas 50 and 70,
                        // both within 80, so it counts as a tap.
                        if (isTap(touchDownX, x, touchDownY, y)) {
                            // The bounds test uses the down position; x must exceed unit, so with
                            // width 700 (unit 20) a tap in the leftmost 20 px is ignored.
                            if (touchDownX > unit && touchDownX < width && touchDownY > 0
                                    && touchDownY < height) {
                                RandomUtils.handleWidgetClick(context, activity);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onDragged() {
                gestureCancelled = true;
                Launcher.onWidgetDragged(context);
            }

            @Override
            public void onLongPress() {
                longPressed = true;
                Launcher.onWidgetLongPressed();
            }
        });
        setupSizes(width, height);
    }

    /**
     * Pulls every display string from RandomUtils; weekdayName is lowercased so it matches the
     * lowercase case labels in onDraw.
     */
    private void updateDate() {
        dateText = RandomUtils.getDateText();
        weekdayName = RandomUtils.formatDate("EEEE").toLowerCase();
        monthName = RandomUtils.formatDate("MMMM");
        weekOfYear = RandomUtils.getWeekOfYear();

        // Offset so that the first label on the ring is always Sunday
        dayIndex = 0;
        // If the formatted day name is not one of these English names, dayIndex stays 0.
        if (weekdayName.equalsIgnoreCase("monday"))
            dayIndex = 6;
        else if (weekdayName.equalsIgnoreCase("tuesday"))
            dayIndex = 5;
        else if (weekdayName.equalsIgnoreCase("wednesday"))
            dayIndex = 4;
        else if (weekdayName.equalsIgnoreCase("thursday"))
            dayIndex = 3;
        else if (weekdayName.equalsIgnoreCase("friday"))
            dayIndex = 2;
        else if (weekdayName.equalsIgnoreCase("saturday"))
            dayIndex = 1;

        // The labels take consecutive indices from dayIndex to dayIndex + 6; on a Wednesday
        // dayIndex is 4, so they use indices 4 through 10.
        firstDayLabel = RandomUtils.getDayLabel(dayIndex);
        secondDayLabel = RandomUtils.getDayLabel(dayIndex + 1);
        thirdDayLabel = RandomUtils.getDayLabel(dayIndex + 2);
        fourthDayLabel = RandomUtils.getDayLabel(dayIndex + 3);
        fifthDayLabel = RandomUtils.getDayLabel(dayIndex + 4);
        sixthDayLabel = RandomUtils.getDayLabel(dayIndex + 5);
        seventhDayLabel = RandomUtils.getDayLabel(dayIndex + 6);
    }

    // A tap is a touch without swipe or long press that moved at most 80 px on each axis
    private boolean isTap(float x1, float x2, float y1, float y2) {
        // The flags are checked first, so a drag or long press that ends near its start point is
        // still not a tap.
        if (!gestureCancelled && !longPressed) {
            float deltaX = Math.abs(x1 - x2), deltaY = Math.abs(y1 - y2);
            return !(deltaX > 80) && !(deltaY > 80);
        }
        return false;
    }

    /**
     * Each call posts one delayed update; nothing reposts it, so further refreshes come from
     * refresh or scheduleRefresh.
     */
    private void scheduleUpdate() {
        new Handler()
                .postDelayed(
                        new Runnable() {
                            public void run() {
                                updateDate();
                                invalidate();
                            }
                        }, AnimationTiming.REFRESH_DELAY);
    }

    /**
     * Only the Typeface is stored; fontName and fontType are not read.
     */
    @Override
    public void updateTypeface(String fontName, int fontType, Typeface type) {
        typeface = type;
        invalidate();
    }

    /**
     * The new color is applied on the next draw, where it is parsed with a "#" or "#80" prefix.
     */
    @Override
    public void updateText(String colorString) {
        colorHex = colorString;
        invalidate();
    }

    @Override
    public void refresh() {
        updateDate();
        invalidate();
    }

    @Override
    public void scheduleRefresh() {
        scheduleUpdate();
    }

    /**
     * Returns only when both sizes are zero; one zero dimension still runs. Example: 700 x 300
     * gives unit 20, strokeUnit 10, centerX 140 and centerY 150.
     */
    void setupSizes(int width, int height) {
        if (width == 0 && height == 0)
            return;

        viewWidth = width;
        viewHeight = height;
        unit = viewWidth / 35;
        strokeUnit = unit / 2;
        centerX = viewWidth / 5;
        centerY = height / 2;
        arcBounds = new RectF();
        arcPath = new Path();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The first date load is delayed, so the view can draw once with empty strings before the
        // labels appear.
        scheduleUpdate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring radius is half the smaller side minus half a unit; with 700 x 300 that is 150 -
        // 10 = 140.
        if (viewHeight < viewWidth) {
            ringRadius = viewHeight / 2 - unit / 2;
        } else ringRadius = viewWidth / 2 - unit / 2;

        strokePaint.setStrokeWidth(strokeUnit * 4);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#80" + colorHex));

        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Integer division sets the size; a 700 px width gives text 35 px tall.
        textPaint.setTextSize(viewWidth / 20);
        if (typeface != null)
            textPaint.setTypeface(typeface);
        else textPaint.setTypeface(Typeface.DEFAULT);

        strokePaint.setStrokeWidth(strokeUnit / 3);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        // The outer guide arc has radius 140 + 23 = 163 in the example. It sweeps 120 degrees
        // clockwise from 300, spanning 60 degrees above to 60 degrees below the right horizontal.
        int radius = ringRadius + ringRadius / 6;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius,
                centerY + radius);
        canvas.drawArc(arcBounds, 300, 120, false, strokePaint);

        // A thick translucent band at radius 144 marks today; Sunday covers 300 to 317, Monday 317
        // to 334, and so on up to Saturday's 402 to 420, seven slots of 17 degrees (18 for
        // Saturday).
        radius = ringRadius + ringRadius / 35;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius,
                centerY + radius);
        strokePaint.setStrokeWidth(strokeUnit * 10 + strokeUnit / 2);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#80" + colorHex));
        // weekdayName must already be lowercase for any case to match.
        switch (weekdayName) {
            case "saturday":
                canvas.drawArc(arcBounds, 402, 18, false, strokePaint);
                break;
            case "friday":
                canvas.drawArc(arcBounds, 385, 17, false, strokePaint);
                break;
            case "thursday":
                canvas.drawArc(arcBounds, 368, 17, false, strokePaint);
                break;
            case "wednesday":
                canvas.drawArc(arcBounds, 351, 17, false, strokePaint);
                break;
            case "tuesday":
                canvas.drawArc(arcBounds, 334, 17, false, strokePaint);
                break;
            case "monday":
                canvas.drawArc(arcBounds, 317, 17, false, strokePaint);
                break;
            case "sunday":
                canvas.drawArc(arcBounds, 300, 17, false, strokePaint);
                break;
        }

        strokePaint.setStrokeWidth(strokeUnit / 3);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        radius = ringRadius + ringRadius / 6;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius,
                centerY + radius);

        // Each label path starts 17 degrees after the previous one and spans 50 degrees. With
        // centered text and hOffset 0, the first label sits at 308, over Sunday's slot. The
        // vOffset of unit * 3 moves the text below a clockwise path, which is toward the center.
        arcPath.reset();
        arcPath.addArc(arcBounds, 283, 50);
        // The padding spaces widen each label's run along the path.
        canvas.drawTextOnPath(" " + firstDayLabel + " ", arcPath, 0, unit * 3,
                textPaint);

        arcPath.reset();
        arcPath.addArc(arcBounds, 300, 50);
        canvas.drawTextOnPath(" " + secondDayLabel + " ", arcPath, 0, unit * 3,
                textPaint);

        arcPath.reset();
        arcPath.addArc(arcBounds, 317, 50);
        canvas.drawTextOnPath(" " + thirdDayLabel + " ", arcPath, 0, unit * 3,
                textPaint);

        arcPath.reset();
        arcPath.addArc(arcBounds, 334, 50);
        canvas.drawTextOnPath(" " + fourthDayLabel + " ", arcPath, 0, unit * 3,
                textPaint);

        arcPath.reset();
        arcPath.addArc(arcBounds, 351, 50);
        canvas.drawTextOnPath(" " + fifthDayLabel + " ", arcPath, 0, unit * 3,
                textPaint);

        arcPath.reset();
        // 8 and 25 are 368 and 385 wrapped past 360, continuing the 17-degree steps.
        arcPath.addArc(arcBounds, 8, 50);
        canvas.drawTextOnPath(" " + sixthDayLabel + " ", arcPath, 0, unit * 3,
                textPaint);

        arcPath.reset();
        arcPath.addArc(arcBounds, 25, 50);
        canvas.drawTextOnPath(" " + seventhDayLabel + " ", arcPath, 0, unit * 3,
                textPaint);

        // The outermost arc has radius 140 + 46 + 20 = 206 in the example and sweeps 320 to 400.
        radius = ringRadius + ringRadius / 3 + unit;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius,
                centerY + radius);
        canvas.drawArc(arcBounds, 320, 80, false, strokePaint);

        // These ticks place points at (sin, cos) of the angle, measured from straight down toward
        // +x, so the equivalent arc angle is 90 minus this one. 150 degrees maps to 300, and the
        // eight ticks from 150 to 30 in 17-degree steps mark the day-slot boundaries 300 through
        // 420.
        angle = Math.PI * 5 / 6;
        // Each tick runs from radius 123 to 163 in the example, crossing the day band.
        lineStartX = (float) (centerX + (ringRadius - ringRadius / 8) * Math.sin(angle));
        lineStartY = (float) (centerY + (ringRadius - ringRadius / 8) * Math.cos(angle));
        lineEndX = (float) (centerX + (ringRadius + ringRadius / 6) * Math.sin(angle));
        lineEndY = (float) (centerY + (ringRadius + ringRadius / 6) * Math.cos(angle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        angle = Math.PI * 133 / 180;
        lineStartX = (float) (centerX + (ringRadius - ringRadius / 8) * Math.sin(angle));
        lineStartY = (float) (centerY + (ringRadius - ringRadius / 8) * Math.cos(angle));
        lineEndX = (float) (centerX + (ringRadius + ringRadius / 6) * Math.sin(angle));
        lineEndY = (float) (centerY + (ringRadius + ringRadius / 6) * Math.cos(angle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        angle = Math.PI * 116 / 180;
        lineStartX = (float) (centerX + (ringRadius - ringRadius / 8) * Math.sin(angle));
        lineStartY = (float) (centerY + (ringRadius - ringRadius / 8) * Math.cos(angle));
        lineEndX = (float) (centerX + (ringRadius + ringRadius / 6) * Math.sin(angle));
        lineEndY = (float) (centerY + (ringRadius + ringRadius / 6) * Math.cos(angle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        angle = Math.PI * 11 / 20;
        lineStartX = (float) (centerX + (ringRadius - ringRadius / 8) * Math.sin(angle));
        lineStartY = (float) (centerY + (ringRadius - ringRadius / 8) * Math.cos(angle));
        lineEndX = (float) (centerX + (ringRadius + ringRadius / 6) * Math.sin(angle));
        lineEndY = (float) (centerY + (ringRadius + ringRadius / 6) * Math.cos(angle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        angle = Math.PI * 82 / 180;
        lineStartX = (float) (centerX + (ringRadius - ringRadius / 8) * Math.sin(angle));
        lineStartY = (float) (centerY + (ringRadius - ringRadius / 8) * Math.cos(angle));
        lineEndX = (float) (centerX + (ringRadius + ringRadius / 6) * Math.sin(angle));
        lineEndY = (float) (centerY + (ringRadius + ringRadius / 6) * Math.cos(angle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        angle = Math.PI * 65 / 180;
        lineStartX = (float) (centerX + (ringRadius - ringRadius / 8) * Math.sin(angle));
        lineStartY = (float) (centerY + (ringRadius - ringRadius / 8) * Math.cos(angle));
        lineEndX = (float) (centerX + (ringRadius + ringRadius / 6) * Math.sin(angle));
        lineEndY = (float) (centerY + (ringRadius + ringRadius / 6) * Math.cos(angle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        angle = Math.PI * 48 / 180;
        lineStartX = (float) (centerX + (ringRadius - ringRadius / 8) * Math.sin(angle));
        lineStartY = (float) (centerY + (ringRadius - ringRadius / 8) * Math.cos(angle));
        lineEndX = (float) (centerX + (ringRadius + ringRadius / 6) * Math.sin(angle));
        lineEndY = (float) (centerY + (ringRadius + ringRadius / 6) * Math.cos(angle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        angle = Math.PI / 6;
        lineStartX = (float) (centerX + (ringRadius - ringRadius / 8) * Math.sin(angle));
        lineStartY = (float) (centerY + (ringRadius - ringRadius / 8) * Math.cos(angle));
        lineEndX = (float) (centerX + (ringRadius + ringRadius / 6) * Math.sin(angle));
        lineEndY = (float) (centerY + (ringRadius + ringRadius / 6) * Math.cos(angle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        // 130 and 50 degrees map to arc angles 320 and 400, joining the ends of the outer 206 arc
        // to the 163 arc.
        angle = Math.PI * 130 / 180;
        lineStartX = (float) (centerX + (ringRadius + ringRadius / 3 + unit) * Math.sin(angle));
        lineStartY = (float) (centerY + (ringRadius + ringRadius / 3 + unit) * Math.cos(angle));
        lineEndX = (float) (centerX + (ringRadius + ringRadius / 6) * Math.sin(angle));
        lineEndY = (float) (centerY + (ringRadius + ringRadius / 6) * Math.cos(angle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        angle = Math.PI * 50 / 180;
        lineStartX = (float) (centerX + (ringRadius + ringRadius / 3 + unit) * Math.sin(angle));
        lineStartY = (float) (centerY + (ringRadius + ringRadius / 3 + unit) * Math.cos(angle));
        lineEndX = (float) (centerX + (ringRadius + ringRadius / 6) * Math.sin(angle));
        lineEndY = (float) (centerY + (ringRadius + ringRadius / 6) * Math.cos(angle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        // This reuses the 206-radius bounds still set from the outer arc. The month name is
        // centered at 330 degrees and the week number at 32, each pushed inward by 2.5 units.
        arcPath.reset();
        arcPath.addArc(arcBounds, 305, 50);
        canvas.drawTextOnPath(monthName, arcPath, 0, unit * 5 / 2,
                textPaint);

        arcPath.reset();
        arcPath.addArc(arcBounds, 7, 50);
        canvas.drawTextOnPath(weekOfYear, arcPath, 0, unit * 5 / 2,
                textPaint);

        // The inner rings sweep 270 degrees from 225, leaving a 90-degree gap on the left between
        // 135 and 225.
        radius = ringRadius / 2 + unit;
        arcBounds.set(centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);
        canvas.drawArc(arcBounds, 225, 270, false, strokePaint);

        // 225 and -45 degrees map to arc angles 225 and 135, the two ends of the gap. Each line
        // drops from radius 90 to ringRadius / 3 - unit, 26 in the example.
        angle = Math.PI * 5 / 4;
        lineStartX = (float) (centerX + (ringRadius / 2 + unit) * Math.sin(angle));
        lineStartY = (float) (centerY + (ringRadius / 2 + unit) * Math.cos(angle));
        lineEndX = (float) (centerX + (ringRadius / 3 - unit) * Math.sin(angle));
        lineEndY = (float) (centerY + (ringRadius / 3 - unit) * Math.cos(angle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        angle = -(Math.PI / 4);
        lineStartX = (float) (centerX + (ringRadius / 2 + unit) * Math.sin(angle));
        lineStartY = (float) (centerY + (ringRadius / 2 + unit) * Math.cos(angle));
        lineEndX = (float) (centerX + (ringRadius / 3 - unit) * Math.sin(angle));
        lineEndY = (float) (centerY + (ringRadius / 3 - unit) * Math.cos(angle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        radius = ringRadius / 3 + unit;
        arcBounds.set(centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);
        canvas.drawArc(arcBounds, 225, 270, false, strokePaint);

        radius = ringRadius / 3 - unit;
        arcBounds.set(centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius);
        // This smallest ring is a full circle at radius 26 in the example.
        canvas.drawArc(arcBounds, 0, 360, false, strokePaint);

        // The circle is filled black first and then outlined in the theme color at the same center
        // and radius, so the outline stays on top.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.BLACK);
        canvas.drawCircle(viewWidth * 88 / 100, centerY, ringRadius / 6, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawCircle(viewWidth * 88 / 100, centerY, ringRadius / 6, strokePaint);

        // The date is left-aligned at 85% of the width, just left of the circle's center at 88%.
        // Its baseline sits two thirds of a unit below centerY, 163 in the example, at twice the
        // unit size.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(unit * 2);
        canvas.drawText(dateText, viewWidth * 85 / 100, centerY + unit * 2 / 3, textPaint);
    }
}
