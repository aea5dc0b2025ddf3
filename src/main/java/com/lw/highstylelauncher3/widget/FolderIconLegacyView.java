/*
 * Draws a launcher cell onto its canvas. A plain item shows one centred icon. An item whose type
 * equals AnimationTiming.TYPE_STACK shows up to four child icons at fixed diagonal spots, then a
 * label below and a red count badge at the upper right. applyConfig, run by the constructor and by
 * bind, computes all geometry and loads the icons. setChildren, setIconDrawable, setLabel and
 * setBadgeCount change state and invalidate. onDraw paints ring (empty here), icons, label, then
 * badge, so the badge lies on top. The draw steps share paint, path and textPaint, and each sets
 * what it needs before use.
 */
package com.lw.highstylelauncher3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.lw.highstylelauncher3.core.icon.BaseIconView;
import com.lw.highstylelauncher3.model.AppInfo;
import com.lw.highstylelauncher3.utils.AnimationTiming;
import com.lw.highstylelauncher3.utils.IconConfig;
import com.lw.highstylelauncher3.utils.RandomUtils;

import java.util.HashMap;
import java.util.List;

public class FolderIconLegacyView extends BaseIconView {

    /**
     * Both centre values come from the cell width, so the icon area is a square of that width with
     * the label below it.
     */
    int centerX, centerY;
    int ringLeft, ringTop;
    int ringSize, ringSizeAlt;
    int badgeRadius;
    int iconSize;
    /**
     * Written by drawIcons just before each drawOrbitIcon call, which reads it; the two must stay
     * paired.
     */
    double orbitAngle = 0;       // current orbital position (i.e. icon)
    Context context;
    IconConfig cellConfig;
    AppInfo appInfo;
    /**
     * Slot 0 also holds the single icon of a non-stack item.
     */
    Drawable iconSlot0, iconSlot1, iconSlot2, iconSlot3; // Corner icons
    int badgeCount = 0;
    List<AppInfo> appItems;
    int orbitRadius, slotIconSize;
    float labelY; // Space for label below circle
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Path path = new Path();
    TextPaint textPaint;
    String label;

    public FolderIconLegacyView(Context context, AppInfo appInfo, IconConfig config) {
        super(context);
        this.context = context;
        cellConfig = config;
        this.appInfo = appInfo;
        applyConfig(appInfo, config);
    }

    /**
     * Draw label text below icon
     *
     * @param canvas
     */
    private void drawLabel(Canvas canvas) {
        // The field itself is overwritten with the ellipsized text, so a shortened label stays
        // short until setLabel is called again. With centre alignment on a path from 0 to the cell
        // width, the text is centred at half the width.
        if (cellConfig.isLabelVisible() && label != null) {
            path.reset();
            path.moveTo(0, labelY);
            path.lineTo(cellConfig.getCellWidth(), labelY);
            textPaint.setTextSize(RandomUtils.getTextSize(context, 12, cellConfig.getTextSizeOffset()));
            label = (String) TextUtils.ellipsize(label, textPaint, cellConfig.getCellWidth(),
                    TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(label, path, 0, 0, textPaint);
        }
    }

    private void drawBadge(Canvas canvas) {
        if (badgeCount != 0) {
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // Example with cell width 100 and badge percent 100: badgeRadius 15, ringSize 85,
            // ringLeft and ringTop 8, so the circle is centred at (86, 15).
            canvas.drawCircle(ringLeft + ringSize - badgeRadius / 2, ringTop + badgeRadius / 2,
                    badgeRadius, paint);
            // Badge text uses a fixed size with no text scale; drawLabel sets the label's size
            // again on the next draw.
            textPaint.setTextSize(RandomUtils.getTextSize(context, 9, 0f));

            path.reset();
            // In the same example, the path runs from x 70.5 to 108 at baseline y 20.75. With
            // centre alignment and the -5 offset, the digits centre near x 84, close to the
            // circle's centre.
            path.moveTo(ringLeft + ringSize - badgeRadius * 1.5f, ringTop + badgeRadius * .85f);
            path.lineTo(ringLeft + ringSize + badgeRadius, ringTop + badgeRadius * .85f);

            String badgeText = (String) TextUtils.ellipsize(String.valueOf(badgeCount), textPaint,
                    cellConfig.getCellWidth(),
                    TextUtils.TruncateAt.END);
            canvas.drawTextOnPath(badgeText, path, -5, 0, textPaint);
        }
    }

    private void drawIcons(Canvas canvas) {
        // Only the item type decides the layout. A stack with a null child list draws nothing.
        if (appInfo != null && appInfo.getType().equals(AnimationTiming.TYPE_STACK)) {
            if (appItems != null) {
                for (int i = 0; i < appItems.size(); i++) {
                    // The test is on the child's own icon, not on the slot. A skipped child leaves
                    // its slot undrawn, and later children do not move up.
                    if (appItems.get(i).getIcon() == null) {
                        continue;
                    }
                    if (i == 4) {
                        break;
                    }
                    if (i == 0) {
                        // x uses sin and y uses cos, and canvas y grows downward. 5π/4 gives
                        // up-left, 3π/4 up-right, -π/4 down-left and π/4 down-right.
                        orbitAngle = Math.PI + Math.PI / 4;
                        drawOrbitIcon(canvas, iconSlot0);
                    } else if (i == 1) {
                        orbitAngle = Math.PI / 2 + Math.PI / 4;
                        drawOrbitIcon(canvas, iconSlot1);
                    } else if (i == 2) {
                        orbitAngle = -Math.PI / 4;
                        drawOrbitIcon(canvas, iconSlot2);
                    } else if (i == 3) {
                        orbitAngle = Math.PI / 4;
                        drawOrbitIcon(canvas, iconSlot3);
                    }
                }
            }
        } else {
            if (iconSlot0 != null) {
                iconSlot0.setBounds(centerX - iconSize / 2, centerY - iconSize / 2,
                        centerX + iconSize / 2, centerY + iconSize / 2);
                iconSlot0.draw(canvas);
            }
        }
    }

    private void drawRing(Canvas canvas) {
        // The legacy style draws no ring
    }

    /**
     * Looks in the shared static AnimationTiming.iconCache by the item's key and falls back to
     * RandomUtils.loadIconDrawable by package and class name. The loaded drawable is not put into
     * the cache here.
     */
    private Drawable loadIcon(Context context, AppInfo child) {
        HashMap<String, Drawable> iconCache = AnimationTiming.iconCache;
        if (iconCache != null && iconCache.get(child.getKey()) != null) {
            return AnimationTiming.iconCache.get(child.getKey());
        } else {
            return RandomUtils.loadIconDrawable(context, child.getPackageName(),
                    child.getClassName(), null, null);
        }
    }

    @Override
    public void setIconDrawable(Drawable d) {
        iconSlot0 = d;
        invalidate();
    }

    @Override
    public void bind(IconConfig config, AppInfo appInfo) {
        cellConfig = config;
        this.appInfo = appInfo;
        // appInfo is dereferenced here, so bind needs a non-null item, while the constructor path
        // through applyConfig allows null. applyConfig runs afterwards and recomputes geometry and
        // icons over whatever state this call left.
        RandomUtils.applyCellStyle(this, appInfo.getIcon(),
                appInfo.getClassName(), appInfo.getPackageName(),
                appInfo.getColorIndex(), appInfo.getType(), appInfo.getTitle(), appInfo.getChildren(), config);
        applyConfig(appInfo, config);
        invalidate();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    private void applyConfig(AppInfo appInfo, IconConfig config) {
        centerX = config.getCellWidth() / 2;
        centerY = config.getCellWidth() / 2;
        // Badge is a percentage of the overall ring size
        badgeRadius = (config.getCellWidth() * config.getBadgePercent()) / 100 * 15 / 100;
        ringSize = (config.getCellWidth() - badgeRadius);
        ringSizeAlt = (config.getCellWidth() - badgeRadius);
        ringLeft = centerX - ringSize / 2;
        ringTop = centerY - ringSizeAlt / 2;
        iconSize = (config.getCellWidth() * config.getIconPercent()) / 100;
        labelY = (config.getCellWidth() * 1.25f);

        // A new TextPaint on every call, so size changes made by earlier draws do not carry over.
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(RandomUtils.getTextSize(context, 12, config.getTextSizeOffset()));
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Stacks show their child icons in the corners
        if (appInfo != null && appInfo.getType().equals(AnimationTiming.TYPE_STACK)) {
            appItems = appInfo.getChildren();
            if (appItems != null) {
                // Example: ringSize 85 and ring percent 100 give 85, so orbitRadius is 25 and
                // slotIconSize is 32. The top-left icon then centres at (int)(50 - 17.7) = 32 on
                // both axes, bounds 16 to 48.
                int ringOrbitSize = ringSize * config.getRingPercent() / 100;
                orbitRadius = ringOrbitSize * 30 / 100;
                slotIconSize = ringOrbitSize * 38 / 100;
                loadFolderIcons(context);
            }
        } else {
            if (appInfo != null) {
                iconSlot0 = loadIcon(context, appInfo);
            }
        }
    }

    /**
     * Truncating to int moves fractional positions toward zero.
     */
    private void drawOrbitIcon(Canvas canvas, Drawable icon) {
        if (icon != null) {
            int x = (int) (centerX + orbitRadius * Math.sin(orbitAngle));
            int y = (int) (centerY + orbitRadius * Math.cos(orbitAngle));
            icon.setBounds(x - slotIconSize / 2, y - slotIconSize / 2, x + slotIconSize / 2,
                    y + slotIconSize / 2);
            icon.draw(canvas);
        }
    }

    /**
     * Uses the same skip-and-stop rules as drawIcons, so each slot index matches its child index.
     * Slots that are not reached keep their former drawables.
     */
    private void loadFolderIcons(Context context) {
        for (int i = 0; i < appItems.size(); i++) {
            if (appItems.get(i).getIcon() == null) {
                continue;
            }
            if (i == 4) {
                break;
            }
            if (i == 0) {
                iconSlot0 = loadIcon(context, appItems.get(i));
            } else if (i == 1) {
                iconSlot1 = loadIcon(context, appItems.get(i));
            } else if (i == 2) {
                iconSlot2 = loadIcon(context, appItems.get(i));
            } else if (i == 3) {
                iconSlot3 = loadIcon(context, appItems.get(i));
            }
        }
    }

    @Override
    public void setChildren(List<AppInfo> children) {
        // A null list is ignored. Orbit radius and slot size are not recomputed here, so they come
        // from the last applyConfig.
        if (children != null) {
            appItems = children;
            loadFolderIcons(context);
            invalidate();
        }
    }

    @Override
    public boolean hasAllIcons() {
        // For a stack, the check covers the first min(size, 4) slots by list size, not by how many
        // children have icons. An empty or null child list returns false.
        if (appInfo != null && appInfo.getType().equals(AnimationTiming.TYPE_STACK)) {
            if (appItems != null) {
                if (appItems.size() >= 4) {
                    return !(iconSlot0 == null || iconSlot1 == null || iconSlot2 == null
                            || iconSlot3 == null);
                } else if (appItems.size() == 3) {
                    return !(iconSlot0 == null || iconSlot1 == null || iconSlot2 == null);
                } else if (appItems.size() == 2) {
                    return !(iconSlot0 == null || iconSlot1 == null);
                } else if (appItems.size() == 1) {
                    return !(iconSlot0 == null);
                }
            }
        } else {
            return !(iconSlot0 == null);
        }
        return false;
    }

    @Override
    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        invalidate();
    }

    @Override
    public int getIconBadgeCount() {
        return badgeCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order sets the layering: ring, icons, label, badge.
        super.onDraw(canvas);
        drawRing(canvas);
        drawIcons(canvas);
        drawLabel(canvas);
        drawBadge(canvas);
    }
}
