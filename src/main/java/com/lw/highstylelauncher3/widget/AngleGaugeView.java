/*
 * Draws a temperature gauge as a half-dial to the right of a centre point placed one fifth of the
 * way across the view. The dial has a translucent value arc, two thin rings, seven ticks and seven
 * scale labels, and the reading is printed as text in the top-left corner. The constructor sizes
 * everything through initSize, which also installs the touch listener and calls
 * loadAngleFromPrefs. That method reads the reading and unit from shared preferences after a
 * delay, turns them into a label and a sweep angle, and invalidates the view, so onDraw only
 * renders whatever those fields hold at that moment. The TextListener callbacks either swap the
 * typeface or colour and redraw, or reload from preferences.
 */
package com.lw.highstylelauncher3.widget;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.lw.highstylelauncher3.theme.listener.TextListener;
import com.lw.highstylelauncher3.utils.AnimationTiming;
import com.lw.highstylelauncher3.utils.GestureListener;
import com.lw.highstylelauncher3.utils.RandomUtils;

public class AngleGaugeView extends RelativeLayout implements TextListener {
    private TextPaint textPaint;
    private Paint paint;
    private Context context;
    private Path arcPath;
    private RectF arcBounds;
    /**
     * angle holds the reading from preferences; in the non-Celsius branch of loadAngleFromPrefs it
     * is overwritten with the converted value, so afterwards it no longer equals the stored
     * number.
     */
    private int angle, width, height;
    private int centerX;
    private int centerY;
    private String colorHex;
    private int radius;
    private int strokeWidth;
    private int tickSize;
    private SharedPreferences prefs;
    private String unit = "";
    private String label = "";
    /**
     * sweepAngle is in canvas degrees measured from three o'clock, where negative values sweep
     * counter-clockwise, that is upward. The line* and lineAngle fields are scratch values reused
     * for every tick in onDraw.
     */
    private float sweepAngle, lineStartX, lineStartY, lineEndX, lineEndY;
    private double lineAngle;
    private Typeface typeface;
    private float touchDownX;
    private float touchDownY;
    /**
     * Both flags are cleared on every ACTION_DOWN, and either one being true makes isClickNear
     * reject the gesture; longPressed is set by the long-press callback.
     */
    private boolean longPressed;
    private boolean cancelled;

    public AngleGaugeView(Context context, int determinedWidth, int determinedHeight, String colorHex, Typeface typeface) {
        super(context);
        this.colorHex = colorHex;
        this.context = context;
        this.typeface = typeface;
        prefs = RandomUtils.getPreferences(context);
        initSize(determinedWidth, determinedHeight);
    }

    /**
     * Draws each label along its own 20-degree arc of arcBounds, pushed yOffset pixels off the
     * arc. Each arc starts 10 degrees before a tick, so with centred text the label lines up with
     * that tick.
     */
    private void drawCelsiusScaleLabels(Canvas canvas, RectF arcBounds, int startAngle1, String label1, Path arcPath, int yOffset, Paint paint,
                                        int startAngle2, String label2, int startAngle3,
                                        String label3, int startAngle4, String label4, int startAngle5,
                                        String label5, int startAngle6, String label6, int startAngle7, String label7) {
        // addArc appends to the path, so the shared path must be reset before each arc or every
        // label would be laid along all the earlier arcs too.
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle1, 20);
        canvas.drawTextOnPath(label1, arcPath, 0, yOffset, paint);
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle2, 20);
        canvas.drawTextOnPath(label2, arcPath, 0, yOffset, paint);
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle3, 20);
        canvas.drawTextOnPath(label3, arcPath, 0, yOffset, paint);
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle4, 20);
        canvas.drawTextOnPath(label4, arcPath, 0, yOffset, paint);
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle5, 20);
        canvas.drawTextOnPath(label5, arcPath, 0, yOffset, paint);
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle6, 20);
        canvas.drawTextOnPath(label6, arcPath, 0, yOffset, paint);
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle7, 20);
        canvas.drawTextOnPath(label7, arcPath, 0, yOffset, paint);
    }

    /**
     * Works exactly like drawCelsiusScaleLabels; only the strings passed by onDraw differ.
     */
    private void drawScaleLabels(Canvas canvas, RectF arcBounds, int startAngle1, String label1, Path arcPath, int yOffset, Paint paint,
                                 int startAngle2, String label2, int startAngle3,
                                 String label3, int startAngle4, String label4, int startAngle5,
                                 String label5, int startAngle6, String label6, int startAngle7, String label7) {
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle1, 20);
        canvas.drawTextOnPath(label1, arcPath, 0, yOffset, paint);
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle2, 20);
        canvas.drawTextOnPath(label2, arcPath, 0, yOffset, paint);
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle3, 20);
        canvas.drawTextOnPath(label3, arcPath, 0, yOffset, paint);
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle4, 20);
        canvas.drawTextOnPath(label4, arcPath, 0, yOffset, paint);
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle5, 20);
        canvas.drawTextOnPath(label5, arcPath, 0, yOffset, paint);
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle6, 20);
        canvas.drawTextOnPath(label6, arcPath, 0, yOffset, paint);
        arcPath.reset();
        arcPath.addArc(arcBounds, startAngle7, 20);
        canvas.drawTextOnPath(label7, arcPath, 0, yOffset, paint);
    }

    private boolean isClickNear(float x1, float x2, float y1, float y2) {
        if (longPressed || cancelled) {
            return false;
        }
        // The touch counts as a tap only if it moved at most 80 pixels on each axis between down
        // and up.
        return !(Math.abs(x1 - x2) > 80 || (Math.abs(y1 - y2) > 80));
    }

    /**
     * fontPath and style are ignored; only the Typeface object is kept and used on the next draw.
     */
    @Override
    public void setTypeface(String fontPath, int style, Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void setHexColor(String newColor) {
        // The colour is expected as hex digits without a leading '#', because onDraw prefixes "#"
        // or "#80"; a string Color.parseColor cannot read makes drawing throw.
        this.colorHex = newColor;
        this.invalidate();
    }

    @Override
    public void refresh() {
        // The reload is posted with a delay, so the gauge keeps its old values until the callback
        // runs.
        loadAngleFromPrefs();
    }

    @Override
    public void clearState() {}

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius fits the smaller dimension minus half a tick; for example, a 700x300 view has
        // tickSize 20 and radius 150 - 10 = 140.
        if (height < width) {
            radius = height / 2 - tickSize / 2;
        } else {
            radius = width / 2 - tickSize / 2;
        }
        paint.setStrokeWidth(4 * strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // With a six-digit colour, the "#80" prefix gives an alpha of 0x80, so the value arc is
        // drawn at about half opacity.
        paint.setColor(Color.parseColor("#80" + colorHex));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(width / 20); // scale font size with width
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        } else {
            textPaint.setTypeface(Typeface.DEFAULT);
        }
        // Continuing the 700x300 example: 140 - 28 + 5 = 117, so the thick value arc sits between
        // the two rings at 123 and 105.
        int valueArcRadius = radius - radius / 5 + tickSize / 4;
        arcBounds.set(centerX - valueArcRadius, centerY - valueArcRadius, centerX + valueArcRadius,
                centerY + valueArcRadius);
        // Starting at 0 (three o'clock), a negative sweep rises toward twelve o'clock and a
        // positive sweep falls toward six o'clock, matching the labels, which put positive
        // readings above.
        canvas.drawArc(arcBounds, 0, sweepAngle, false, paint);
        paint.setStrokeWidth(strokeWidth / 3);
        paint.setColor(Color.parseColor("#" + colorHex));
        int ringRadius = radius - radius / 8;
        arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius,
                centerY + ringRadius);
        // Starting at 270 (twelve o'clock) and sweeping 180 clockwise draws only the right half of
        // the ring, ending at six o'clock.
        canvas.drawArc(arcBounds, 270, 180, false, paint);
        ringRadius = radius - radius / 4;
        arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius,
                centerY + ringRadius);
        canvas.drawArc(arcBounds, 270, 180, false, paint);
        // Any unit other than "C", ignoring case, including an empty one, takes the second scale.
        // The label arcs reuse arcBounds, which still holds the inner ring's radius.
        if (unit.equalsIgnoreCase("C")) {
            // The Celsius scale spans 45 to -45 over 180 degrees, 15 per 30-degree step, so one
            // degree of reading is two degrees of arc.
            drawCelsiusScaleLabels(canvas, arcBounds, 260, "45", arcPath, 2 * tickSize, textPaint, 290, "30",
                    320, "15", 350, "0", 20, "-15", 50, "-30", 80, "-45");
        } else {
            drawScaleLabels(canvas, arcBounds, 260, "90", arcPath, 2 * tickSize, textPaint, 290, "60",
                    320, "30", 350, "0", 20, "-30", 50, "-60", 80, "-90");
        }
        // The tick end points use sin for x and cos for y, so angle PI points straight up and 0
        // straight down. The seven ticks land at canvas angles 270, 300, 330, 0, 30, 60 and 90,
        // each bridging the outer and inner rings.
        lineAngle = Math.PI;
        lineStartX = (float) (centerX + (radius - radius / 8) * Math.sin(lineAngle));
        lineStartY = (float) (centerY + (radius - radius / 8) * Math.cos(lineAngle));
        lineEndX = (float) (centerX + (radius - radius / 4) * Math.sin(lineAngle));
        lineEndY = (float) (centerY + (radius - radius / 4) * Math.cos(lineAngle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
        lineAngle = Math.PI * 5 / 6;
        lineStartX = (float) (centerX + (radius - radius / 8) * Math.sin(lineAngle));
        lineStartY = (float) (centerY + (radius - radius / 8) * Math.cos(lineAngle));
        lineEndX = (float) (centerX + (radius - radius / 4) * Math.sin(lineAngle));
        lineEndY = (float) (centerY + (radius - radius / 4) * Math.cos(lineAngle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
        lineAngle = Math.PI * 2 / 3;
        lineStartX = (float) (centerX + (radius - radius / 8) * Math.sin(lineAngle));
        lineStartY = (float) (centerY + (radius - radius / 8) * Math.cos(lineAngle));
        lineEndX = (float) (centerX + (radius - radius / 4) * Math.sin(lineAngle));
        lineEndY = (float) (centerY + (radius - radius / 4) * Math.cos(lineAngle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
        lineAngle = Math.PI / 2;
        lineStartX = (float) (centerX + (radius - radius / 8) * Math.sin(lineAngle));
        lineStartY = (float) (centerY + (radius - radius / 8) * Math.cos(lineAngle));
        lineEndX = (float) (centerX + (radius - radius / 4) * Math.sin(lineAngle));
        lineEndY = (float) (centerY + (radius - radius / 4) * Math.cos(lineAngle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
        lineAngle = Math.PI / 3;
        lineStartX = (float) (centerX + (radius - radius / 8) * Math.sin(lineAngle));
        lineStartY = (float) (centerY + (radius - radius / 8) * Math.cos(lineAngle));
        lineEndX = (float) (centerX + (radius - radius / 4) * Math.sin(lineAngle));
        lineEndY = (float) (centerY + (radius - radius / 4) * Math.cos(lineAngle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
        lineAngle = Math.PI / 6;
        lineStartX = (float) (centerX + (radius - radius / 8) * Math.sin(lineAngle));
        lineStartY = (float) (centerY + (radius - radius / 8) * Math.cos(lineAngle));
        lineEndX = (float) (centerX + (radius - radius / 4) * Math.sin(lineAngle));
        lineEndY = (float) (centerY + (radius - radius / 4) * Math.cos(lineAngle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
        lineAngle = 0;
        lineStartX = (float) (centerX + (radius - radius / 8) * Math.sin(lineAngle));
        lineStartY = (float) (centerY + (radius - radius / 8) * Math.cos(lineAngle));
        lineEndX = (float) (centerX + (radius - radius / 4) * Math.sin(lineAngle));
        lineEndY = (float) (centerY + (radius - radius / 4) * Math.cos(lineAngle));
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
        // The badge is filled black first and then outlined in the theme colour, so the outline
        // stays on top of the fill.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(width / 10, height / 10, radius / 7, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawCircle(width / 10, height / 10, radius / 7, paint);

        // --- Draw the numeric value as text ---
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        // Integer arithmetic: with tickSize 20, this gives 25 + 5 = 30 pixels.
        textPaint.setTextSize(tickSize * 5 / 4 + tickSize / 4);
        canvas.drawText(label, width / 15, height / 10 + tickSize / 2, textPaint);
    }

    void initSize(int determinedWidth, int determinedHeight) {
        // When both sizes are zero nothing is allocated and no listener or preference load is set
        // up.
        if (determinedWidth != 0 || determinedHeight != 0) {
            width = determinedWidth;
            height = determinedHeight;
            // Every size scales with the width: a width of 700 gives tickSize 20, strokeWidth 10
            // and centerX 140.
            tickSize = determinedWidth / 35;
            strokeWidth = tickSize / 2;
            centerX = determinedWidth / 5;
            centerY = determinedHeight / 2;
            arcBounds = new RectF();
            arcPath = new Path();
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            setOnTouchListener(new GestureListener(context) {
                @Override
                public void onDoubleTap() {}

                @Override
                public void onLongPress() {
                    longPressed = true;
                    Launcher.onWidgetLongPressed();
                }

                @Override
                public void handleTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownX = event.getX();
                            touchDownY = event.getY();
                            // Clears the flags from the previous gesture so a past long press
                            // cannot block this tap.
                            longPressed = false;
                            cancelled = false;
                            break;
                        case MotionEvent.ACTION_UP:
                            float x1 = event.getX();
                            float y1 = event.getY();
                            // a short tap inside the view's bounds counts as a click
                            if (isClickNear(touchDownX, x1, touchDownY, y1) && touchDownX > 0 && touchDownY > 0 && touchDownX < determinedWidth && touchDownY < determinedHeight) {
                                RandomUtils.performTap(AngleGaugeView.this.context);
                            }
                            break;
                    }
                }
            });
            loadAngleFromPrefs();
        }
    }

    public void loadAngleFromPrefs() {
        // The no-argument Handler posts to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                angle = prefs.getInt(AnimationTiming.KEY_TEMPERATURE, AnimationTiming.DEFAULT_TEMPERATURE);
                unit = prefs.getString(AnimationTiming.KEY_TEMPERATURE_UNIT, AnimationTiming.DEFAULT_TEMPERATURE_UNIT);

                label = "";
                if ("C".equalsIgnoreCase(unit)) {
                    label = angle + "°" + unit;
                    if (angle >= 0) {
                        if (angle <= 45) {
                            // For example, 20 degrees gives a sweep of -40, ending at canvas angle
                            // 320, two thirds of the way from the "15" tick to the "30" tick.
                            // Readings above 45 are clamped to -90, the top.
                            sweepAngle = -(angle * 2);
                        } else {
                            sweepAngle = -90;
                        }
                    }
                    if (angle < 0) {
                        if (angle >= -45) {
                            sweepAngle = -(angle * 2);
                        } else {
                            // Readings below -45 are clamped to a sweep of 90, which reaches the
                            // "-45" tick at six o'clock.
                            sweepAngle = 90;
                        }
                    }
                } else {
                    // The label and the sweep both use the value returned by
                    // RandomUtils.convertTemperature, so the text and the arc always agree.
                    label = RandomUtils.convertTemperature(angle) + "°" + unit;
                    angle = RandomUtils.convertTemperature(angle);
                    if (angle >= 0) {
                        if (angle <= 90) {
                            // On this scale one unit of reading equals one degree of arc; for
                            // example, 60 sweeps to -60, exactly the "60" tick at canvas angle
                            // 300. Values beyond ±90 are clamped to the top or bottom end.
                            sweepAngle = -angle;
                        } else {
                            sweepAngle = -90;
                        }
                    }
                    if (angle < 0) {
                        if (angle >= -90) {
                            sweepAngle = -angle;
                        } else {
                            sweepAngle = 90;
                        }
                    }
                }
                invalidate();
            }
        }, AnimationTiming.REFRESH_DELAY);
    }
}
