/*
 * Draws a launcher app tile: a pointer shape behind a centred icon, a title line and a red count
 * badge, all painted in onDraw from geometry fixed in the constructor. Sizes come from the
 * IconConfig cell width and its percentages, and the layout type picks either a grid label under
 * the tile or a list label to its right. Setters store a value and call invalidate, and the next
 * onDraw reads it. drawTitle and drawBadge share one TextPaint and one Path, so each sets the
 * state it needs before drawing.
 */
package com.lw.highstylelauncher3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.lw.highstylelauncher3.ui.shape.ArcPathBuilder;
import com.lw.highstylelauncher3.utils.IconConfig;
import com.lw.highstylelauncher3.utils.RandomUtils;

public class BadgeIconView extends RelativeLayout {
    /**
     * Shared by drawPointer and drawBadge, and each sets its own colour and style before drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Context context;
    private String title;
    private Drawable icon;
    private String badgeText = "";
    private final IconConfig settings;
    private int iconBadgeCount = 0;
    private String themeColor;
    private final int left;
    private final int top;
    private final int badgeRadius;
    private int contentWidth;
    private int itemHeight;
    private int pointerSize = 6;
    private float pointerX;
    private int centerX;
    private int centerY;
    private int iconSize;
    private final float textY;
    private int textMargin;
    private final TextPaint textPaint;
    private final String layoutType;
    private final float textStartX;
    private final float textEndX;
    private ArcPathBuilder pointer;

    public BadgeIconView(Context context, IconConfig settings, String layoutType, float listTextEndX) {
        super(context);
        this.context = context;
        this.settings = settings;
        this.layoutType = layoutType;
        centerX = (settings.getCellWidth() / 2);
        centerY = centerX;

        themeColor = settings.getThemeColor();
        Log.d("themecolor-", themeColor);

        // Integer maths, so each division truncates: cell width 200 with badge percent 50 gives
        // 200*50/100=100, then 100*15/100=15.
        badgeRadius = settings.getCellWidth() * settings.getBadgePercent() / 100 * 15 / 100;
        contentWidth = settings.getCellWidth() - badgeRadius;
        itemHeight = settings.getCellWidth() * settings.getItemHeightPercent() / 100;
        // With cell width 200, badge radius 15 and item height percent 100, contentWidth is 185,
        // left is 100-92=8 and top is 100-100=0.
        left = (centerX - contentWidth / 2);
        top = (centerY - itemHeight / 2);
        iconSize = settings.getCellWidth() * settings.getIconPercent() / 100;
        pointerX = centerX;
        pointer = new ArcPathBuilder();

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#" + settings.getTextColor()));
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textMargin = settings.getCellWidth() / 40;

        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);

        // Any layout type other than "GRID_TYPE" takes the list branch here, while drawTitle sets
        // a text size only for "LIST_TYPE" or "GRID_TYPE".
        if (layoutType.equals("GRID_TYPE")) {
            textY = settings.getCellWidth() * 1.25F;
            textStartX = 0;
            textEndX = settings.getCellWidth();
        } else {
            textY = itemHeight * 60 / 100.0F;
            // List labels start to the right of the content area, e.g. 185 + 8*3 = 209 with the
            // numbers above.
            textStartX = contentWidth + (left * 3);
            textEndX = listTextEndX;
            textPaint.setTextAlign(Paint.Align.LEFT);
        }

    }

    private void drawTitle(Canvas canvas) {
        if (settings.isLabelVisible() && title != null) {
            textPaint.setTypeface(settings.getTypeface());
            // drawBadge leaves the shared textPaint CENTER-aligned, so the list case restores LEFT
            // on every draw.
            if (layoutType.equals("LIST_TYPE")) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(RandomUtils.getTextSize(context, 15, settings.getTextSizeOffset()));
            } else if (layoutType.equals("GRID_TYPE")) {
                textPaint.setTextSize(RandomUtils.getTextSize(context, 12, settings.getTextSizeOffset()));
            }
            path.reset();
            path.moveTo(textStartX, textY);
            path.lineTo(textEndX, textY);
            // The field is overwritten with the shortened text, so later draws ellipsize the
            // already shortened string rather than the one passed to setTitle.
            title = (String) TextUtils.ellipsize(title, textPaint, textEndX - textStartX, TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(title, path, 0, 0, textPaint);
        }
    }

    private void drawBadge(Canvas canvas) {
        // Any non-zero count, negative included, shows the badge.
        if (iconBadgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // The circle centre sits half a radius in from the content area's top-right corner.
            canvas.drawCircle(left + contentWidth - badgeRadius / 2, top + badgeRadius / 2, badgeRadius, paint);

            textPaint.setTextSize(RandomUtils.getTextSize(context, 9, 0));
            textPaint.setTextAlign(Paint.Align.CENTER);
            path.reset();
            // The baseline runs from 1.5 radii left of the content edge to one radius past it, and
            // the centred count is shifted 5 px left by drawTextOnPath's horizontal offset.
            path.moveTo(left + contentWidth - badgeRadius * 1.5f, top + badgeRadius * 0.85f);
            path.lineTo(left + contentWidth + badgeRadius, top + badgeRadius * 0.85f);
            badgeText = (String) TextUtils.ellipsize(String.valueOf(iconBadgeCount), textPaint, settings.getCellWidth(), TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -5, 0, textPaint);
        }
    }

    private void drawIcon(Canvas canvas) {
        if (icon != null) {
            icon.setBounds(centerX - iconSize / 2, centerY - iconSize / 2, centerX
                    + iconSize / 2, centerY + iconSize / 2);
            icon.draw(canvas);
        }
    }

    private void drawPointer(Canvas canvas) {
        // The pointer path is filled black, then outlined 3 px wide in the theme colour read back
        // from settings, so setThemeColor's write to settings changes the outline on the next
        // draw.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        pointer.build(centerX, centerY, pointerX, pointerSize);
        canvas.drawPath(pointer.getPath(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor("#" + settings.getThemeColor()));
        canvas.drawPath(pointer.getPath(), paint);
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }


    /**
     * Both values are stored in the IconConfig, and drawTitle reads the typeface back from
     * settings on the next draw.
     */
    public void updateFont(String typefaceName, int typeInt, Typeface customTypeface) {
        settings.setFontType(typeInt);
        settings.setTypeface(customTypeface);
        invalidate();
    }

    public void setIconBadgeCount(int iconBadgeCount) {
        this.iconBadgeCount = iconBadgeCount;
        invalidate();
    }

    public int getIconBadgeCount() {
        return iconBadgeCount;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
        settings.setThemeColor(themeColor);
        invalidate();
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This order makes the pointer the bottom layer and the badge the top one.
        super.onDraw(canvas);
        drawPointer(canvas);
        drawIcon(canvas);
        drawTitle(canvas);
        drawBadge(canvas);
    }
}
