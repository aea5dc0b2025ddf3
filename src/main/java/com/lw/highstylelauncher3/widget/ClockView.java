/*
 * Draws an analogue clock: a white centre disc, hour, minute and second hands each with a short
 * tail through the centre, and a grey hub. While attached to a window a Runnable invalidates once
 * per second, and each onDraw reads the current time through getHandAngles. setSize fixes the
 * geometry and schedules the date formatters, which getHandAngles needs before it reports real
 * angles. A long press or drag notifies Launcher, and a short tap inside the view bounds calls
 * RandomUtils.onClockClick.
 */
package com.lw.highstylelauncher3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.Launcher;
import com.lw.highstylelauncher3.base.clock.ClockBindable;
import com.lw.highstylelauncher3.utils.GestureListener;
import com.lw.highstylelauncher3.utils.RandomUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ClockView extends RelativeLayout implements ClockBindable {
    /**
     * Reused by every getHandAngles call and returned directly: index 0 holds seconds, 1 minutes
     * and 2 hours, in degrees clockwise from 12.
     */
    private final float[] angleBuffer = new float[3];
    private float touchX;
    private float touchY;
    private int hours;
    private int minutes;
    private int seconds;
    private float hoursAngle;
    private float minutesAngle;
    private float secondsAngle;
    private float[] angles;
    private boolean detached = false;
    private Date now;
    private Calendar calendar;
    private DateFormat secondFormat;
    private DateFormat minuteFormat;
    private DateFormat hourFormat;
    private double radians;
    private float handStartX;
    private float handStartY;
    private float handEndX;
    private float handEndY;
    private Handler handler;
    private Runnable tickRunnable;
    private Paint handPaint;
    private int centerX;
    private int centerY;
    private int centerRadius;
    private int handLength;
    private boolean longPressed;
    private boolean dragged;

    public ClockView(Context context, int width, int height, String typeface) {
        super(context);

        setOnTouchListener(new GestureListener(context) {
            @Override
            public void onLongPress() {
                longPressed = true;
                Launcher.onWidgetLongPressed();
            }

            @Override
            public void handleTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchX = event.getX();
                        touchY = event.getY();
                        longPressed = false;
                        dragged = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        float x = event.getX();
                        float y = event.getY();
                        if (isTap(touchX, x, touchY, y)) {
                            // The down point must lie strictly inside the width and height given
                            // to the constructor.
                            if (touchX > 0 && touchX < width && touchY > 0 && touchY < height) {
                                RandomUtils.onClockClick(context);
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
     * Returns false after a long press or drag; otherwise a move of up to 80 px on each axis still
     * counts as a tap.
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

    }


    @Override
    public void updateText(String color) {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void reset() {

    }

    public float[] getHandAngles() {
        calendar = Calendar.getInstance();
        now = calendar.getTime();
        // Until initFormatsDelayed's runnable has run, the previous contents are returned, which
        // start as zeros and put every hand at 12.
        if (secondFormat == null || minuteFormat == null || hourFormat == null)
            return angleBuffer;
        seconds = Integer.parseInt(secondFormat.format(now));
        minutes = Integer.parseInt(minuteFormat.format(now));
        hours = Integer.parseInt(hourFormat.format(now));
        // At 3:30:15 this gives seconds 90, minutes 180+1.5=181.5 and hours 90+15=105; "hh" yields
        // 01 to 12, and 12 gives 360, the same as 0.
        secondsAngle = seconds * 6;
        minutesAngle = minutes * 6 + (seconds * 0.1f);
        hoursAngle = hours * 30 + (minutes * 0.5f);

        angleBuffer[0] = secondsAngle;
        angleBuffer[1] = minutesAngle;
        angleBuffer[2] = hoursAngle;
        return angleBuffer;
    }

    @Override
    protected void onAttachedToWindow() {
        // Cleared before the runnable starts, since a view detached earlier still has the flag
        // set.
        detached = false;
        super.onAttachedToWindow();

        // A new Handler and runnable are made on every attach, and the earlier chain ends once it
        // sees detached.
        handler = new Handler();

        tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (detached) {
                    return;
                }
                invalidate();
                // Schedule the next redraw at the start of the next full second
                long now = SystemClock.uptimeMillis();
                // E.g. uptime 12345 ms gives next = 12345 + 655 = 13000.
                long next = now + (1000 - now % 1000);
                handler.postAtTime(tickRunnable, next);
            }
        };

        // The first run invalidates at once and then starts the chain of posts.
        tickRunnable.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // No callbacks are removed here; the pending runnable returns at its next run without
        // reposting.
        detached = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        angles = getHandAngles();
        handPaint.setStrokeWidth(3);
        handPaint.setColor(Color.WHITE);
        handPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, centerRadius, handPaint);
        handPaint.setStrokeWidth(9);
        // The hand points along (sin, cos) of (180 - angle) degrees from the centre: 0 gives (0,
        // -1), straight up, and 90 gives (1, 0), to the right, since screen y grows downward.
        radians = (180 - angles[2]) * Math.PI / 180;
        handStartX = centerX;
        handStartY = centerY;
        // In a 300x300 view, centerRadius 10 and handLength 145 give hands of 85, 105 and 115 px
        // for hour, minute and second, and tails of 29, 20 and 24 px.
        handEndX = (float) (centerX + (handLength - centerRadius * 6) * (Math.sin(radians)));
        handEndY = (float) (centerY + (handLength - centerRadius * 6) * (Math.cos(radians)));
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, handPaint);
        radians = (180 - angles[2]) * Math.PI / 180;
        handStartX = centerX;
        handStartY = centerY;
        // Subtracting the same vector draws a tail opposite the hour hand, one fifth of handLength
        // long.
        handEndX = (float) (centerX - (handLength / 5) * (Math.sin(radians)));
        handEndY = (float) (centerY - (handLength / 5) * (Math.cos(radians)));
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, handPaint);
        handPaint.setStrokeWidth(6);
        radians = (180 - angles[1]) * Math.PI / 180;
        handStartX = centerX;
        handStartY = centerY;
        handEndX = (float) (centerX + (handLength - centerRadius * 4) * (Math.sin(radians)));
        handEndY = (float) (centerY + (handLength - centerRadius * 4) * (Math.cos(radians)));
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, handPaint);
        radians = (180 - angles[1]) * Math.PI / 180;
        handStartX = centerX;
        handStartY = centerY;
        handEndX = (float) (centerX - (handLength / 7) * (Math.sin(radians)));
        handEndY = (float) (centerY - (handLength / 7) * (Math.cos(radians)));
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, handPaint);
        handPaint.setStrokeWidth(3);
        radians = (180 - angles[0]) * Math.PI / 180;
        handStartX = centerX;
        handStartY = centerY;
        handEndX = (float) (centerX + (handLength - centerRadius * 3) * (Math.sin(radians)));
        handEndY = (float) (centerY + (handLength - centerRadius * 3) * (Math.cos(radians)));
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, handPaint);
        radians = (180 - angles[0]) * Math.PI / 180;
        handStartX = centerX;
        handStartY = centerY;
        handEndX = (float) (centerX - (handLength / 6) * (Math.sin(radians)));
        handEndY = (float) (centerY - (handLength / 6) * (Math.cos(radians)));
        canvas.drawLine(handStartX, handStartY, handEndX, handEndY, handPaint);
        handPaint.setColor(Color.DKGRAY);
        // The dark hub is drawn last so it covers the point where the hands meet.
        canvas.drawCircle(centerX, centerY, centerRadius / 2.0F, handPaint);
        handPaint.setStrokeWidth(3);
    }

    /**
     * Until this runs, 500 ms later, getHandAngles returns the buffer unchanged.
     */
    void initFormatsDelayed() {
        // Runs once on the calling thread's looper, and the formats use the default locale.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                secondFormat = new SimpleDateFormat("ss", Locale.getDefault());
                minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
                hourFormat = new SimpleDateFormat("hh", Locale.getDefault());
            }
        }, 500);
    }

    void setSize(int width, int height) {
        if (width != 0 || height != 0) {
            // E.g. 300x300 gives centerRadius 10 and handLength 150-5=145, with the smaller side
            // setting the length.
            centerRadius = width / 30;
            if (height < width) {
                handLength = (height / 2) - (centerRadius / 2);
            } else {
                handLength = (width / 2) - (centerRadius / 2);
            }
            centerX = width / 2;
            centerY = height / 2;
            handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The formatters are still null at this point, so this returns the buffer unchanged.
            angles = getHandAngles();

            initFormatsDelayed();
        }
    }
}
