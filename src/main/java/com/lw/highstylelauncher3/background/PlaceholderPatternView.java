package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

/**
 * Placeholder for a pattern type whose art is missing: one filled circle at the centre. Its hue comes
 * from the pattern type, so the types tell apart; displayStyle picks a shade of that hue, and a
 * custom colour (six hex digits without '#') is taken when displayStyle is -1 and one is given.
 */
public class PlaceholderPatternView extends BaseCanvasView {
    private final int patternType;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float centerX;
    private final float centerY;
    private final float radius;

    public PlaceholderPatternView(Context context, int width, int height, int displayStyle, String color, int patternType) {
        super(context);
        this.patternType = patternType;
        centerX = width / 2f;
        centerY = height / 2f;
        radius = Math.min(width, height) / 3f;
        String[] colors;
        if (!supportsCustomColor() || displayStyle != -1 || color == null) {
            List<String[]> colorList = getPossibleColorList();
            colors = colorList.get(displayStyle >= 0 && displayStyle < colorList.size() ? displayStyle : 0);
        } else {
            colors = new String[]{color};
        }
        paint.setColor(Color.parseColor("#" + colors[0]));
    }

    @Override
    public boolean supportsCustomColor() {
        return true;
    }

    /** Three shades of the type's hue (golden-angle steps, so neighbouring types differ). */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        float hue = (patternType * 137.5f) % 360;
        for (float value : new float[]{1f, 0.7f, 0.45f}) {
            int rgb = Color.HSVToColor(new float[]{hue, 0.8f, value}) & 0xFFFFFF;
            list.add(new String[]{String.format("%06X", rgb)});
        }
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
