/*
 * Paints a wallpaper on black made of translucent filled triangles and thin stroked polylines near
 * the top and bottom edges, with small translucent white dots on most polyline joints. Every
 * coordinate is a whole multiple of width/80 or height/80, measured from an edge or the center, so
 * the layout scales with the size given to the constructor. The constructor picks the color and
 * precomputes those multiples. onDraw then reuses one Path and one Paint for every shape,
 * switching style, width and color between groups, so the order of the steps decides how each
 * shape is painted.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class TriangleWallpaper extends BaseCanvasView {

    /**
     * Holds a single color string. Only colors[0] is ever read.
     */
    private String[] colors;
    private Paint strokePaint;
    /**
     * Configured with a radial gradient that runs from the chosen color at the view center to
     * black at radius centerY. CLAMP keeps everything beyond that radius black.
     */
    private Paint fillPaint;
    private RectF bounds;
    private int centerX;
    private int centerY;
    private int width,height;
    private int unitWidth,unitHeight;
    private Path path;
    /**
     * Precomputed multiples of unitWidth. Because unitWidth is truncated, the error grows with the
     * multiplier: width 1080 gives unitWidth 13 and widthUnit20 260, not 270.
     */
    private int widthUnit2;
    private int widthUnit3;
    private int widthUnit4;
    private int widthUnit5;
    private int widthUnit6;
    private int widthUnit7;
    private int widthUnit8;
    private int widthUnit9;
    private int widthUnit10;
    private int widthUnit11;
    private int widthUnit12;
    private int widthUnit13;
    private int widthUnit14;
    private int widthUnit15;
    private int widthUnit16;
    private int widthUnit17;
    private int widthUnit18;
    private int widthUnit19;
    private int widthUnit20;
    /**
     * The same for unitHeight: height 1920 gives unitHeight 24 and heightUnit20 480.
     */
    private int heightUnit2;
    private int heightUnit3;
    private int heightUnit4;
    private int heightUnit5;
    private int heightUnit6;
    private int heightUnit7;
    private int heightUnit8;
    private int heightUnit9;
    private int heightUnit10;
    private int heightUnit11;
    private int heightUnit12;
    private int heightUnit13;
    private int heightUnit14;
    private int heightUnit15;
    private int heightUnit16;
    private int heightUnit17;
    private int heightUnit18;
    private int heightUnit19;
    private int heightUnit20;



    /**
     * Overwritten in onDraw before each group of dots, so it carries nothing from one frame to the
     * next.
     */
    private int circleRadius;

    public TriangleWallpaper(Context c, int width, int height, int colorIndex, String hex) {
        super(c);
        // The custom branch puts a fixed alpha prefix in front of hex, which must then be six hex
        // digits for Color.parseColor to accept it. An index of -1 with no hex, or any other
        // out-of-range index, falls back to the first list entry.
        if( supportsCustomColor() && colorIndex == -1 && hex != null ){
            colors = new String[]{"#33"+hex};
        }else{
            List<String[]> list = getPossibleColorList();
            if( list != null && colorIndex >= 0 && colorIndex < list.size() )
                colors = list.get( colorIndex );
            else
                colors = list.get( 0 );
        }

        this.width = width;
        this.height = height;
        // Integer division: a width under 80 gives a unit of 0, which shrinks every shape along
        // that axis to nothing.
        unitWidth = width/80;
        centerX = width/2;
        centerY = height/2;
        // Horizontal and vertical units are independent, so the shapes stretch with the aspect
        // ratio. The dot radii use unitHeight only.
        unitHeight = height/80;

        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStrokeWidth(unitWidth);
        // RadialGradient requires a positive radius, so a height below 2 (centerY 0) throws here.
        fillPaint.setShader(new RadialGradient(centerX,centerY,centerY,Color.parseColor(colors[0]), Color.BLACK, Shader.TileMode.CLAMP));
        bounds = new RectF();

        widthUnit2 = 2*unitWidth;
        widthUnit3 = 3*unitWidth;
        widthUnit4 = 4*unitWidth;
        widthUnit5 = 5*unitWidth;
        widthUnit6 = 6*unitWidth;
        widthUnit7 = 7*unitWidth;
        widthUnit8 = 8*unitWidth;
        widthUnit9 = 9*unitWidth;
        widthUnit10 = 10*unitWidth;
        widthUnit11 = 11*unitWidth;
        widthUnit12 = 12*unitWidth;
        widthUnit13 = 13*unitWidth;
        widthUnit14 = 14*unitWidth;
        widthUnit15 = 15*unitWidth;
        widthUnit16 = 16*unitWidth;
        widthUnit17 = 17*unitWidth;
        widthUnit18 = 18*unitWidth;
        widthUnit19 = 19*unitWidth;
        widthUnit20 = 20*unitWidth;
        heightUnit2 = 2*unitHeight;
        heightUnit3 = 3*unitHeight;
        heightUnit4 = 4*unitHeight;
        heightUnit5 = 5*unitHeight;
        heightUnit6 = 6*unitHeight;
        heightUnit7 = 7*unitHeight;
        heightUnit8 = 8*unitHeight;
        heightUnit9 = 9*unitHeight;
        heightUnit10 = 10*unitHeight;
        heightUnit11 = 11*unitHeight;
        heightUnit12 = 12*unitHeight;
        heightUnit13 = 13*unitHeight;
        heightUnit14 = 14*unitHeight;
        heightUnit15 = 15*unitHeight;
        heightUnit16 = 16*unitHeight;
        heightUnit17 = 17*unitHeight;
        heightUnit18 = 18*unitHeight;
        heightUnit19 = 19*unitHeight;
        heightUnit20 = 20*unitHeight;
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Filling black after super.onDraw covers whatever the superclass drew.
        canvas.drawColor(Color.BLACK);

        bounds.set( centerX-40*unitHeight,0, centerX+40*unitHeight, height);

        // These settings are restored at the start of each frame because the previous frame leaves
        // the paint in FILL style with the translucent white of the dots.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor( colors[0] ));
        strokePaint.setStrokeWidth(unitWidth/8f);

        // The shared path is reset before each shape. Without the reset, every drawPath would also
        // repaint all earlier shapes.
        path.reset();
        //left top area
        path.moveTo(widthUnit17, unitHeight);
        path.lineTo(widthUnit18, heightUnit8);
        // -widthUnit3 lies left of the canvas, so this triangle is cut off at the edge. Many later
        // shapes use points outside 0..width or 0..height in the same way. Each triangle is closed
        // by a lineTo back to its start and then filled.
        path.lineTo(-widthUnit3, heightUnit9);
        path.lineTo(widthUnit17, unitHeight);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // A negative y puts this apex above the top edge.
        path.moveTo(centerX, -heightUnit5);
        path.lineTo(centerX - widthUnit3, heightUnit7);
        path.lineTo(-unitWidth, heightUnit2);
        path.lineTo(centerX, -heightUnit5);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(widthUnit15, heightUnit9);
        path.lineTo(widthUnit14, heightUnit13);
        path.lineTo(0, heightUnit12);
        path.lineTo(widthUnit15, heightUnit9);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(widthUnit2, heightUnit4);
        path.lineTo(widthUnit4, heightUnit16);
        path.lineTo(-widthUnit8, heightUnit6);
        path.lineTo(widthUnit2, heightUnit4);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(widthUnit12, heightUnit15);
        path.lineTo(widthUnit10, heightUnit20);
        path.lineTo(-widthUnit4, heightUnit19);
        path.lineTo(widthUnit12, heightUnit15);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX - widthUnit8, heightUnit4);
        path.lineTo(centerX - unitWidth, heightUnit11);
        path.lineTo(widthUnit13, heightUnit15);
        path.lineTo(centerX - widthUnit8, heightUnit4);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX, heightUnit4);
        path.lineTo(centerX + widthUnit20, -unitHeight);
        path.lineTo(centerX + widthUnit19, heightUnit5);
        path.lineTo(centerX, heightUnit4);
        canvas.drawPath(path, strokePaint);

        //right top area
        path.reset();
        // Two vertices on y = 0 lay this triangle's upper side along the top of the view.
        path.moveTo(centerX + widthUnit10, 0);
        path.lineTo(width - widthUnit17, 0);
        path.lineTo(centerX + widthUnit12, heightUnit7);
        path.lineTo(centerX + widthUnit10, 0);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX + widthUnit16, heightUnit2);
        path.lineTo(width - unitWidth, heightUnit3);
        path.lineTo(width - widthUnit18, -heightUnit2);
        path.lineTo(centerX + widthUnit16, heightUnit2);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(widthUnit20, heightUnit17);
        path.lineTo(widthUnit13, centerY - heightUnit14);
        path.lineTo(-widthUnit2, heightUnit9);
        path.lineTo(widthUnit20, heightUnit17);
        canvas.drawPath(path, strokePaint);

        // From here the paint outlines open polylines instead. The paths are never closed, so only
        // the listed segments appear, unitWidth/4 thick (3.25 px for unitWidth 13).
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitWidth/4f);
        path.reset();
        path.moveTo(widthUnit3, 0);
        path.lineTo(widthUnit4, heightUnit13);
        path.lineTo(0, heightUnit10);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Starts at the same point as the previous polyline, so the two fan out from one spot on
        // the top edge.
        path.moveTo(widthUnit3, 0);
        path.lineTo(widthUnit8, heightUnit5);
        path.lineTo(centerX-widthUnit7, heightUnit15);
        path.lineTo(widthUnit12, heightUnit13);
        path.lineTo(centerX-widthUnit15, 0);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(widthUnit8, 0);
        path.lineTo(centerX-widthUnit3, heightUnit9);
        path.lineTo(centerX+widthUnit14, 0);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(widthUnit8, heightUnit5);
        path.lineTo(0, heightUnit8);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(widthUnit10, heightUnit7);
        // centerY - heightUnit18 stays in the upper half. With height 1920 it is 960 - 432 = 528.
        path.lineTo(widthUnit15, centerY- heightUnit18);
        path.lineTo(widthUnit7, heightUnit18);
        path.lineTo(widthUnit20, heightUnit18);
        path.lineTo(centerX-widthUnit19, heightUnit4);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Continues from the last vertex of the previous polyline, so the two read as one
        // branching line.
        path.moveTo(centerX-widthUnit19, heightUnit4);
        path.lineTo(centerX, heightUnit16);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Starts at the middle vertex of the polyline that runs from (widthUnit8, 0), joining the
        // two.
        path.moveTo(centerX-widthUnit3, heightUnit9);
        path.lineTo(centerX-widthUnit10, heightUnit4);
        path.lineTo(centerX+widthUnit12, heightUnit10);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX+widthUnit5, 0);
        path.lineTo(centerX, heightUnit12);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX-widthUnit5, 0);
        path.lineTo(centerX-widthUnit2, heightUnit9);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX+widthUnit11, heightUnit6);
        path.lineTo(centerX+widthUnit7, -unitHeight);
        path.lineTo(width-widthUnit7, heightUnit4);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width-widthUnit6, 0);
        path.lineTo(width-widthUnit18, heightUnit4);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Starts on the left edge and returns to it at centerY - heightUnit10, leaving an open
        // bracket shape along that edge.
        path.moveTo(0, heightUnit18);
        path.lineTo(widthUnit8, centerY-heightUnit18);
        path.lineTo(widthUnit10, centerY-heightUnit10);
        path.lineTo(0, centerY-heightUnit10);
        canvas.drawPath(path, strokePaint);


        //bottom
        strokePaint.setColor(Color.parseColor( colors[0] ));
        // The first nine bottom triangles are the top ones turned half a turn about the view
        // center: each point (x, y) becomes (width - x, height - y). For example, (widthUnit17,
        // unitHeight) becomes (width - widthUnit17, height - unitHeight).
        strokePaint.setStyle(Paint.Style.FILL);
        //right bottom area
        path.reset();
        path.moveTo(width - widthUnit17, height - unitHeight);
        path.lineTo(width - widthUnit18, height - heightUnit8);
        path.lineTo(width + widthUnit3, height - heightUnit9);
        path.lineTo(width - widthUnit17, height - unitHeight);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX, height + heightUnit5);
        path.lineTo(centerX + widthUnit3, height - heightUnit7);
        path.lineTo(width+unitWidth, height - heightUnit2);
        path.lineTo(centerX, height + heightUnit5);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width - widthUnit15, height - heightUnit9);
        path.lineTo(width - widthUnit14, height - heightUnit13);
        path.lineTo(width, height - heightUnit12);
        path.lineTo(width - widthUnit15, height - heightUnit9);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width - widthUnit2, height - heightUnit4);
        path.lineTo(width - widthUnit4, height - heightUnit16);
        path.lineTo(width + widthUnit8, height - heightUnit6);
        path.lineTo(width - widthUnit2, height - heightUnit4);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width - widthUnit12, height - heightUnit15);
        path.lineTo(width - widthUnit10, height - heightUnit20);
        path.lineTo(width + widthUnit4, height - heightUnit19);
        path.lineTo(width - widthUnit12, height - heightUnit15);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX+widthUnit8, height - heightUnit4);
        path.lineTo(centerX+unitWidth, height - heightUnit11);
        path.lineTo(width-widthUnit13, height - heightUnit15);
        path.lineTo(centerX+widthUnit8, height - heightUnit4);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX, height - heightUnit4);
        path.lineTo(centerX-widthUnit20, height + unitHeight);
        path.lineTo(centerX-widthUnit19, height - heightUnit5);
        path.lineTo(centerX, height - heightUnit4);
        canvas.drawPath(path, strokePaint);

        //left bottom area
        path.reset();
        path.moveTo(centerX-widthUnit10, height);
        path.lineTo(widthUnit17, height);
        path.lineTo(centerX-widthUnit12, height-heightUnit7);
        path.lineTo(centerX-widthUnit10, height);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX - widthUnit16, height - heightUnit2);
        path.lineTo(unitWidth, height - heightUnit3);
        path.lineTo(widthUnit18, height + heightUnit2);
        path.lineTo(centerX-widthUnit16, height - heightUnit2);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // This triangle and the stroked lines after it do not mirror the top group. They are
        // placed on their own in the lower right.
        path.moveTo(width-widthUnit5, centerY+heightUnit13);
        path.lineTo(width-widthUnit7, centerY+heightUnit19);
        path.lineTo(width+widthUnit2, centerY+heightUnit18);
        path.lineTo(width-widthUnit5, centerY+heightUnit13);
        canvas.drawPath(path, strokePaint);

        // Back to outlines, at the same width as the top polylines.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unitWidth/4f);
        path.reset();
        path.moveTo(width, centerY+heightUnit10);
        path.lineTo(width-widthUnit9, centerY+heightUnit14);
        path.lineTo(width-widthUnit7, height-heightUnit10);
        path.lineTo(centerX+widthUnit10, centerY+heightUnit20);
        path.lineTo(centerX+widthUnit12, height);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Branches from the fourth vertex of the polyline above.
        path.moveTo(centerX+widthUnit10, centerY+heightUnit20);
        path.lineTo(centerX+widthUnit20, height-heightUnit5);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width, centerY+heightUnit13);
        path.lineTo(width-widthUnit9, centerY+heightUnit14);
        path.lineTo(width-unitWidth, height-heightUnit18);
        path.lineTo(width-widthUnit15, height-heightUnit18);
        path.lineTo(width-widthUnit18, height);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width-widthUnit9, centerY+heightUnit14);
        path.lineTo(width, centerY+heightUnit17);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Starts and ends at vertices already used above, including (width - widthUnit7, height -
        // heightUnit10), which several lines here share, so the lines stay connected.
        path.moveTo(width-widthUnit15, height-heightUnit18);
        path.lineTo(width-widthUnit7, height-heightUnit10);
        path.lineTo(width-widthUnit5, height);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width, height-heightUnit13);
        path.lineTo(width-widthUnit7, height-heightUnit10);
        path.lineTo(width, height-heightUnit8);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX-widthUnit5, height);
        path.lineTo(centerX-widthUnit2, height-heightUnit13);
        path.lineTo(centerX+widthUnit11, height-heightUnit9);
        path.lineTo(width, height);
        canvas.drawPath(path, strokePaint);

        path.reset();
        // Begins at the third vertex of the previous polyline and runs back to the bottom edge.
        path.moveTo(centerX+widthUnit11, height-heightUnit9);
        path.lineTo(centerX-widthUnit15, height);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(centerX-widthUnit20, height-heightUnit8);
        path.lineTo(centerX, height);
        canvas.drawPath(path, strokePaint);


        // The dots use a fixed ARGB value that does not depend on the chosen color. Most of them
        // sit on polyline vertices and so mark the joints.
        strokePaint.setColor(0x4DFFFFFF);
        strokePaint.setStyle(Paint.Style.FILL);
        // Integer division: unitHeight 24 gives radius 12 here and 8 for the unitHeight/3 groups.
        // A unitHeight below 2 gives radius 0.
        circleRadius = unitHeight/2;
        canvas.drawCircle(centerX-widthUnit7, heightUnit15, circleRadius, strokePaint);
        canvas.drawCircle(centerX-widthUnit19, heightUnit4, circleRadius, strokePaint);
        canvas.drawCircle(widthUnit12, heightUnit13, circleRadius, strokePaint);
        canvas.drawCircle(widthUnit15, centerY-heightUnit18, circleRadius, strokePaint);
        canvas.drawCircle(centerX-widthUnit3, heightUnit6, circleRadius, strokePaint);
        canvas.drawCircle(width-widthUnit18, heightUnit4, circleRadius, strokePaint);

        circleRadius = unitHeight/3;
        canvas.drawCircle(widthUnit4, heightUnit13, circleRadius, strokePaint);
        canvas.drawCircle(widthUnit8, heightUnit5, circleRadius, strokePaint);
        canvas.drawCircle(centerX-widthUnit3, heightUnit9, circleRadius, strokePaint);
        canvas.drawCircle(centerX+widthUnit12, heightUnit10, circleRadius, strokePaint);
        canvas.drawCircle(centerX, heightUnit12, circleRadius, strokePaint);
        canvas.drawCircle(width-widthUnit7, heightUnit4, circleRadius, strokePaint);
        canvas.drawCircle(widthUnit10, centerY-heightUnit10, circleRadius, strokePaint);

        circleRadius = unitHeight/2;
        // The lower dots reuse points from the bottom polylines. The first one sits on the shared
        // vertex (width - widthUnit9, centerY + heightUnit14).
        canvas.drawCircle(width-widthUnit9, centerY + heightUnit14, circleRadius, strokePaint);
        canvas.drawCircle(width-unitWidth, height-heightUnit18, circleRadius, strokePaint);
        canvas.drawCircle(width-widthUnit15, height-heightUnit18, circleRadius, strokePaint);
        canvas.drawCircle(width-widthUnit7, height-heightUnit10, circleRadius, strokePaint);
        canvas.drawCircle(centerX-widthUnit2, height-heightUnit13, circleRadius, strokePaint);

        circleRadius = unitHeight/3;
        canvas.drawCircle(centerX+widthUnit10, centerY+heightUnit20, circleRadius, strokePaint);
        canvas.drawCircle(centerX+widthUnit11, height-heightUnit9, circleRadius, strokePaint);
        canvas.drawCircle(width-widthUnit17, height - heightUnit6+unitWidth, circleRadius, strokePaint);
        canvas.drawCircle(centerX-widthUnit20, height-heightUnit8, circleRadius, strokePaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> result = new LinkedList<>();

        result.add( new String[]{"#2600FFFF"} );
        result.add( new String[]{"#26FF0000"} );
        result.add( new String[]{"#26FFCD02"} );
        result.add( new String[]{"#260BD318"} );
        result.add( new String[]{"#2687CEFA"} );
        result.add( new String[]{"#26b3ffb3"} );
        result.add( new String[]{"#26C86EDF"} );
        result.add( new String[]{"#26808000"} );
        result.add( new String[]{"#26F0A30A"} );
        result.add( new String[]{"#26A04000"} );
        result.add( new String[]{"#26CCCCCC"} );
        result.add( new String[]{"#2676608A"} );
        result.add( new String[]{"#2687794E"} );
        result.add( new String[]{"#26D80073"} );
        result.add( new String[]{"#266D8764"} );
        result.add( new String[]{"#26825A2C"} );

        result.add( new String[]{"#264d79ff"} );
        result.add( new String[]{"#26ff6600"} );
        result.add( new String[]{"#266A00FF"} );
        result.add( new String[]{"#261BA1E2"} );
        return result;
    }

    @Override
    public boolean supportsCustomColor(){
        return true;
    }

}
