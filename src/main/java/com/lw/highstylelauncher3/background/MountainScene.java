/*
 * Draws a mountain landscape: a flat background, five overlapping triangular ridges, random star
 * dots in the top third and a crescent sun. The constructor fixes the palette entry, the sun
 * geometry and the shadow offset from the width and height it is given. onDraw paints back to
 * front with one shared Paint and Path, recoloring the Paint before each shape. Star positions
 * come from fresh random numbers on every onDraw, so each redraw scatters them differently.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class MountainScene extends BaseCanvasView{

    String[] colors;
    int width;
    int height;
    int sunX;
    int sunY;
    int sunRadius;
    /**
     * Distance by which the disk that cuts the sun into a crescent is shifted; 1/60 of the width,
     * so 18 px for a 1080-wide view.
     */
    int shadowOffset;
    Paint paint;
    Path path;

    public MountainScene(Context context, int width, int height, int colorIndex) {
        super(context);
        this.width = width;
        this.height = height;
        shadowOffset = width / 60;
        List<String[]> possibleColorList = getPossibleColorList();
        // A colorIndex outside the list falls back to entry 0. The index follows the order of
        // getPossibleColorList.
        if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
            colors = possibleColorList.get(0);
        } else {
            colors = possibleColorList.get(colorIndex);
        }

        // Sun centre at two thirds of the width and 38% of the height, radius one eighth of the
        // width: width 1080 gives centre x 720 and radius 135.
        sunX = width * 2 / 3;
        sunY = height * 38 / 100;
        sunRadius = width / 8;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }


    /**
     * Returns a value in [start, end) from a new Random on each call. end must exceed start,
     * because Random.nextInt rejects a bound of zero or less, so a height under 3 makes the star
     * loops throw.
     */
    public int randomX(int start, int end) {
        return new Random().nextInt(end - start) + start;
    }

    public int randomY(int start, int end) {
        return new Random().nextInt(end - start) + start;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor(colors[0]));

        // Ridges go from the back layer (colors[5]) to the front (colors[1]), so each later
        // triangle covers earlier ones where they overlap. Base vertices sit on the bottom edge,
        // some beyond the left or right side, so slopes run off-screen rather than ending in
        // visible corners.
        paint.setColor(Color.parseColor(colors[5]));
        path.reset();
        path.moveTo(-width/6, height);
        path.lineTo(width*37/100, height*60/100);
        path.lineTo(width*92/100, height);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[4]));
        path.reset();
        path.moveTo(-width/2, height);
        path.lineTo(width*17/100, height*54/100);
        path.lineTo(width*81/100, height);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[3]));
        path.reset();
        path.moveTo(-width/7, height);
        path.lineTo(width*30/100, height*67/100);
        path.lineTo(width*3/4, height);
        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(Color.parseColor(colors[2]));
        path.reset();
        path.moveTo(0, height);
        path.lineTo(width*60/100, height*57/100);
        path.lineTo(width*120/100, height);
        path.close();
        canvas.drawPath(path, paint);

        // The front ridge has the highest peak, at half the height and 7/8 of the width; its right
        // base at 1.5 times the width lies off-screen.
        paint.setColor(Color.parseColor(colors[1]));
        path.reset();
        path.moveTo(width/6, height);
        path.lineTo(width-width/8, height/2);
        path.lineTo(width*3/2, height);
        path.close();
        canvas.drawPath(path, paint);

        //stars
        paint.setColor(Color.parseColor(colors[6]));
        // 35 stars in the top third: 25 of radius 2, 3 of radius 8 and 7 of radius 4. They are
        // drawn before the sun, so the sun and its cut-out disk paint over any that fall inside
        // them.
        for (int i = 0; i < 25; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height / 3), 2, paint);
        }
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height / 3), 8, paint);
        }
        for (int i = 0; i < 7; i++) {
            canvas.drawCircle(randomX(0, width), randomY(0, height / 3), 4, paint);
        }

        //日
        paint.setColor(Color.parseColor(colors[7]));
        canvas.drawCircle(sunX, sunY, sunRadius, paint);
        // Repaints a same-size disk in the background color, shifted up and left by half the
        // shadow offset (9 px for width 1080), leaving a thin crescent along the sun's lower-right
        // edge. This works only because the sky is the flat colors[0] fill.
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(sunX - shadowOffset / 2, sunY - shadowOffset / 2, sunRadius, paint);
    }


    @Override
    public boolean isCustomizable() {
        return true;
    }

    // each entry: background, five mountain layers (front to back), stars, sun
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        //黑
        possibleColorList.add(new String[]{
                "#000000",
                "#FF2b2621",
                "#292929",
                "#575757",
                "#7d7d7d",
                "#cccccc",
                "#ffffff",
                "#f2db0f"
        });
        //青蓝
        possibleColorList.add(new String[]{
                "#213970",
                "#222A3A",
                "#292929",
                "#2F583B",
                "#3E6761",
                "#575757",
                "#ffffff",
                "#f2db0f"
        });
        //蓝紫色
        possibleColorList.add(new String[]{
                "#846F86",
                "#556187",
                "#364469",
                "#252D54",
                "#0c142b",
                "#292929",
                "#ffffff",
                "#f2db0f"
        });
        //粉紫色
        possibleColorList.add(new String[]{
                "#ED8EAB",
                "#423643",
                "#575757",
                "#73545F",
                "#422630",
                "#292929",
                "#ffffff",
                "#f2db0f"
        });
        //深红色
        possibleColorList.add(new String[]{
                "#720017",
                "#7d7d7d",
                "#575757",
                "#2F583B",
                "#422630",
                "#292929",
                "#ffffff",
                "#f2db0f"
        });
        //粉色
        possibleColorList.add(new String[]{
                "#C66296",
                "#556187",
                "#364469",
                "#252D54",
                "#0c142b",
                "#292929",
                "#ffffff",
                "#f2db0f"
        });
        return possibleColorList;
    }
}
