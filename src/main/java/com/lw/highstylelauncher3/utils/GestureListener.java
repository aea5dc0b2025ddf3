package com.lw.highstylelauncher3.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener for the widgets: every event goes to handleTouch, and the gestures found in
 * them to onLongPress (a long press), onDragged (a drag, once per touch) and onDoubleTap. Each
 * callback does nothing unless a widget overrides it.
 */
public class GestureListener implements View.OnTouchListener {
    private final GestureDetector detector;
    private boolean dragged;

    public GestureListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                dragged = false;
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                GestureListener.this.onLongPress();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!dragged) {
                    dragged = true;
                    onDragged();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                GestureListener.this.onDoubleTap();
                return true;
            }
        });
    }

    /** Takes the whole touch, so the widget sees its ACTION_UP. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        handleTouch(v, event);
        detector.onTouchEvent(event);
        return true;
    }

    public void handleTouch(View v, MotionEvent event) {
    }

    public void onLongPress() {
    }

    public void onDragged() {
    }

    public void onDoubleTap() {
    }
}
