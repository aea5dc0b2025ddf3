/*
 * Draws a battery widget: a translucent arc whose sweep follows the charge level, a ring of short
 * inner segments, the percentage text and a charging or discharging icon at the left edge. setSize
 * derives the geometry from width and height and schedules the first battery read.
 * scheduleBatteryUpdate later reads the charging state and level through RandomUtils and
 * invalidates. Touch goes through GestureListener: a long press or drag sets a flag and notifies
 * Launcher, and a short tap on release is routed by where it started to one of three RandomUtils
 * click handlers.
 */
package com.lw.highstylelauncher3.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.Launcher;
import com.lw.highstylelauncher3.R;
import com.lw.highstylelauncher3.base.battery.BatteryBindable;
import com.lw.highstylelauncher3.utils.AnimationTiming;
import com.lw.highstylelauncher3.utils.GestureListener;
import com.lw.highstylelauncher3.utils.RandomUtils;

public class BatteryView extends RelativeLayout implements BatteryBindable {
    private TextPaint percentPaint;
    private RectF ringBounds;
    private int radius = 0;
    private int width;
    private Context context;
    private int strokeWidth;
    private Paint ringPaint;
    private int centerY;
    private int ringUnit;
    private int centerX;
    private int batteryLevel;
    private int currentRadius;
    private Drawable chargingIcon;
    private Drawable dischargingIcon;
    private Drawable batteryIcon;
    private String colorHex;
    private Typeface typeface;
    private float touchX;
    private float touchY;
    private boolean longPressed;
    private boolean dragged;

    public BatteryView(Context context, int width, int height, String color, Typeface typeface, Activity activity) {
        super(context);
        this.context = context;
        this.colorHex = color;
        this.typeface = typeface;

        // The flags set in these callbacks are cleared on each ACTION_DOWN and checked by isTap on
        // ACTION_UP, so a long press or drag cancels the click for that gesture only.
        setOnTouchListener(new GestureListener(context) {
            @Override
            public void onLongPress() {
                longPressed = true;
                Launcher.onWidgetLongPressed();
            }

            @Override
            public void handleTouch(View v, MotionEvent event) {
                float x, y;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchX = event.getX();
                        touchY = event.getY();
                        longPressed = false;
                        dragged = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        x = event.getX();
                        y = event.getY();
                        // width and height here are the constructor arguments captured by the
                        // listener, and the regions test the down position; with 700x200, a down
                        // at (100,100) hits the battery click, (50,20) the corner click and
                        // (500,100) the panel click.
                        if (isTap(touchX, x, touchY, y)) {
                            if (touchX > 0 && touchX < width / 2 && touchY > height / 4 && touchY < height * 3 / 4) {
                                RandomUtils.onBatteryClick(context);
                            }

                            if ((touchX > 0 && touchX < width / 4 && touchY > 0 && touchY < height / 4)
                                    || (touchX > 0 && touchX < width / 4 && touchY > height * 3 / 4 && touchY < height)) {
                                RandomUtils.onBatteryCornerClick(context);
                            }

                            if (touchX > width / 2 && touchX < width && touchY > 0 && touchY < height) {
                                RandomUtils.onBatteryPanelClick(context, activity);
                            }
                        }
                }
            }

            @Override
            public void onDragged() {
                dragged = true;
                Launcher.onWidgetDragged(context);
            }
        });
        setSize(width, height);
    }

    /**
     * A tap needs no long press or drag since the last down and a move of at most 80 px on each
     * axis, so a 60 px horizontal and 90 px vertical move is not a tap.
     */
    private boolean isTap(float startX, float endX, float startY, float endY) {
        if (!longPressed && !dragged) {
            float differenceX = Math.abs(startX - endX);
            float differenceY = Math.abs(startY - endY);
            if (differenceX > 80 || differenceY > 80) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void updateTypeface(String fontPath, int style, Typeface customTypeface) {
        typeface = customTypeface;
        invalidate();
    }

    /**
     * The colour is used for the ring. It must be six hex digits without '#', because onDraw
     * prefixes "#80" for half alpha.
     */
    @Override
    public void updateText(String color) {
        colorHex = color;
        invalidate();
    }

    @Override
    public void refreshBattery() {
        // Posts a new delayed read rather than reading at once.
        scheduleBatteryUpdate();
    }

    @Override
    public void refresh() {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        percentPaint.setTypeface(typeface);
        // With width 700, ringUnit is 20 and strokeWidth 10, so the level ring is 10*2/3 + 50 = 56
        // px wide.
        ringPaint.setStrokeWidth(strokeWidth * 2 / 3 + strokeWidth * 5);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#80" + colorHex));
        // The ring's centre line is half the outer radius less half a unit: radius 90 gives
        // 45-10=35.
        currentRadius = (radius / 2) - ringUnit / 2;
        ringBounds.set(centerX - currentRadius, centerY - currentRadius, centerX +
                currentRadius, centerY + currentRadius);
        // Starts at 225 degrees (Canvas angles run clockwise from 3 o'clock) and sweeps 2.7
        // degrees per percent, so 100% draws 270 degrees.
        canvas.drawArc(ringBounds, 225, 2.7f * batteryLevel, false, ringPaint);
        ringPaint.setStrokeWidth(strokeWidth * 4);
        // The inner ring is at one third of the radius (30 for radius 90), drawn as seven
        // 20-degree pieces whose starts step by 40 degrees from 225 round to 105.
        currentRadius = radius / 3;
        ringBounds.set(centerX - currentRadius, centerY - currentRadius, centerX +
                currentRadius, centerY + currentRadius);
        // Short segments around the inner ring
        canvas.drawArc(ringBounds, 225, 20, false, ringPaint);
        canvas.drawArc(ringBounds, 265, 20, false, ringPaint);
        canvas.drawArc(ringBounds, 305, 20, false, ringPaint);
        canvas.drawArc(ringBounds, 345, 20, false, ringPaint);
        canvas.drawArc(ringBounds, 25, 20, false, ringPaint);
        canvas.drawArc(ringBounds, 65, 20, false, ringPaint);
        canvas.drawArc(ringBounds, 105, 20, false, ringPaint);
        // The baseline is one ringUnit below centre, and CENTER alignment centres the number on
        // centerX.
        canvas.drawText(batteryLevel + "%",
                centerX,
                centerY + ringUnit,
                percentPaint);

        if (batteryIcon != null) {
            // The icon spans from half a unit left of the view edge to width/12, and is width/10
            // tall around centerY.
            batteryIcon.setBounds(-ringUnit / 2,
                    centerY - width / 20,
                    width / 12,
                    centerY + width / 20);
            batteryIcon.draw(canvas);
        }
    }

    void setSize(int width, int height) {
        // When both sizes are zero every step is skipped, including creating the paints and bounds
        // that onDraw uses.
        if (width != 0 || height != 0) {
            this.width = width;
            // For 700x200 this gives ringUnit 20, strokeWidth 10, centre (140,100), and since
            // height is the smaller side, radius 100-10=90.
            ringUnit = width / 35;
            strokeWidth = ringUnit / 2;
            centerX = width / 5;
            centerY = height / 2;
            if (height < width) {
                radius = (height / 2) - (ringUnit / 2);
            } else {
                radius = (width / 2) - (ringUnit / 2);
            }
            ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ringBounds = new RectF();

            percentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            percentPaint.setStyle(Paint.Style.FILL);
            percentPaint.setColor(Color.WHITE);
            percentPaint.setTextAlign(Paint.Align.CENTER);
            percentPaint.setTextSize(width / 15);
            chargingIcon = context.getResources().getDrawable(R.drawable.battery);
            dischargingIcon = context.getResources().getDrawable(R.drawable.battery_discharging);
            scheduleBatteryUpdate();
        }
    }

    public void scheduleBatteryUpdate() {
        // Each call posts one runnable on a new Handler for the calling thread's looper after
        // AnimationTiming.REFRESH_DELAY; it does not repost itself, so the level changes only when
        // setSize or refreshBattery calls this again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (RandomUtils.isCharging(context)) {
                    batteryIcon = chargingIcon;
                } else {
                    batteryIcon = dischargingIcon;
                }
                batteryLevel = (int) RandomUtils.getBatteryLevel(context);
                invalidate();
            }
        }, AnimationTiming.REFRESH_DELAY);
    }
}
