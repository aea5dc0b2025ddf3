/*
 * Draws two strings read from shared preferences along a horizontal line at half the view's height
 * and turns short taps into a tap action. The constructor calls setup, which fixes the geometry,
 * builds the paint, installs a touch listener and posts the first delayed text load; each later
 * refresh posts another load followed by a redraw. The touch listener and isTapGesture share the
 * touch-down point and the long-press and drag flags. onFontChanged swaps the typeface, and the
 * next onDraw applies it.
 */
package com.lw.highstylelauncher3.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.Launcher;
import com.lw.highstylelauncher3.listeners.text.TextListener;
import com.lw.highstylelauncher3.utils.AnimationTiming;
import com.lw.highstylelauncher3.utils.GestureListener;
import com.lw.highstylelauncher3.utils.RandomUtils;

/**
 * Displays two stored texts drawn along a horizontal path.
 * <p>
 * The texts are reloaded from the preferences after a delay.
 */
public class PathTextView extends RelativeLayout implements TextListener {

    private String topText = "", bottomText = "";
    private Paint paint;
    private Typeface typeface;
    private int width, topOffset, bottomOffset, midY;
    private Path path;
    private final Context context;
    private boolean longPressed, dragged;
    private final SharedPreferences prefs;
    private float touchDownX, touchDownY;

    /**
     * Instantiates a new Path text view.
     *
     * @param context  the context
     * @param w        the view width
     * @param h        the view height
     * @param colorHex unused
     * @param typeface the font typeface
     */
    public PathTextView(Context context, int w, int h, String colorHex, Typeface typeface) {
        super(context);
        this.context = context;
        prefs = RandomUtils.getPreferences(context);
        setup(w, h, colorHex, typeface);
    }

    /**
     * A gesture counts as a tap only if no long press or drag was flagged since touch-down and the
     * finger moved at most 80 px on each axis; for example, a touch down at (100,100) and up at
     * (170,40) moves 70 and 60, so it is a tap.
     */
    private boolean isTapGesture(float startX, float endX, float startY, float endY) {
        return !longPressed && !dragged
                && Math.abs(startX - endX) <= 80
                && Math.abs(startY - endY) <= 80;

    }

    @Override
    public void onFontChanged(String fontName, int fontId, Typeface typeface) {
        this.typeface = typeface;
        invalidate();
    }

    @Override
    public void onTextChanged(String text) {
        // nothing to do here.
    }

    @Override
    public void onReset() {
        // nothing to do here.
    }

    @Override
    public void refresh() {
        scheduleRefresh();
    }

    void setup(int w, int h, String colorHex, Typeface typeface) {
        // With both sizes zero the view is left unconfigured, with no paint, path, touch listener
        // or scheduled load.
        if (w == 0 && h == 0) {
            return;
        }
        this.width = w;
        this.typeface = typeface;
        // For h = 300, the line sits at y 150, bottomText's baseline 50 above it at 100, and
        // topText's baseline 75 below it at 225.
        this.midY = h / 2;
        this.topOffset = h / 4;
        this.bottomOffset = h / 6;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(Color.WHITE);
        // Integer division sets the text size, so w = 500 gives a size of 100.
        paint.setTextSize(w / 5);
        paint.setStyle(Paint.Style.FILL);
        setOnTouchListener(new GestureListener(context) {
            @Override
            public void onLongPress() {
                longPressed = true;
                Launcher.onWidgetLongPressed();
            }

            @Override
            public void handleTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        // The flags are cleared on every touch-down, so a long press on one
                        // gesture does not block taps on later ones.
                        longPressed = false;
                        dragged = false;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        float x = event.getX(), y = event.getY();
                        if (isTapGesture(touchDownX, x, touchDownY, y)) {
                            // Only a touch-down that falls strictly inside the w by h area passed
                            // to setup triggers the action.
                            if (touchDownX > 0 && touchDownX < w && touchDownY > 0 && touchDownY < h) {
                                RandomUtils.performTapAction(context);
                            }
                        }
                        break;
                    }
                }
            }

            @Override
            public void onDragged() {
                // nothing to do here.
            }
        });
        scheduleRefresh();
    }

    void loadTexts() {
        // The stored strings are used when the keys exist; otherwise the defaults are.
        topText = prefs.getString(AnimationTiming.TOP_TEXT_KEY, AnimationTiming.DEFAULT_TOP_TEXT);
        bottomText = prefs.getString(AnimationTiming.BOTTOM_TEXT_KEY, AnimationTiming.DEFAULT_BOTTOM_TEXT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The typeface is applied at draw time, so onFontChanged only needs to invalidate.
        paint.setTypeface(typeface);
        // The path is rebuilt on each draw, and reset keeps segments from piling up across draws.
        path.reset();
        path.moveTo(0, midY);
        path.lineTo(width, midY);
        // A negative vertical offset lifts text above the path and a positive one drops it below.
        canvas.drawTextOnPath(bottomText, path, 0, -bottomOffset, paint);
        canvas.drawTextOnPath(topText, path, 0, topOffset, paint);
    }

    /**
     * Schedule view refresh.
     */
    public void scheduleRefresh() {
        // The Handler is tied to the calling thread's looper, and each call posts its own
        // runnable, so several calls queue several reloads.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTexts();
                invalidate();
            }
        }, AnimationTiming.REFRESH_DELAY);

    }
}
