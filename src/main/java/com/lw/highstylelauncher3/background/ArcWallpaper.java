/*
 * Draws a glowing spiral on a black background. The constructor builds the spiral once, from 22
 * pairs of half-circle arcs whose size scales with the view width. It also picks the color and
 * configures the paints. onDraw only fills the background and strokes the two paths, first with a
 * blurred 4 px glow paint and then with a wider, inner-blurred paint on top. The color comes
 * either from a hex string the caller passes or from an index into getPossibleColorList.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public class ArcWallpaper extends BaseCanvasView {

    String[] colors;

    private Paint glowPaint,innerPaint,midPaint,outerPaint;
    private Path upperPath,lowerPath;
    RectF bounds;
    float halfHeight;

    public ArcWallpaper(Context c, int width, int height, int colorIndex, String hex) {
        super(c);
        // An index of -1 with a non-null hex selects the custom color. The hex is appended after a
        // fixed alpha prefix, so it must be six hex digits or Color.parseColor below throws
        // IllegalArgumentException.
        if( supportsCustomColor() && colorIndex==-1 && hex!=null ){
            colors = new String[]{"#40"+hex};
        }else{
            // Any index outside 0..size-1 falls back to the first entry. That includes -1 when hex
            // is null.
            List<String[]> list = getPossibleColorList();
            if( list != null && colorIndex >= 0 && colorIndex < list.size() )
                colors = list.get( colorIndex );
            else
                colors = list.get( 0 );
        }

        int centerX = width/2;
        int centerY = height/2;
        this.halfHeight = centerY;

        bounds = new RectF();
        glowPaint = new Paint();
        innerPaint = new Paint();
        midPaint = new Paint();
        outerPaint = new Paint();

        upperPath = new Path();
        lowerPath = new Path();

        glowPaint.setStrokeWidth(4f);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor( colors[0] ));
        glowPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));

        innerPaint.setStrokeWidth(width/80f);
        innerPaint.setColor(Color.parseColor( colors[0] ));
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setDither(true);
        innerPaint.setStrokeJoin(Paint.Join.ROUND);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.INNER));

        midPaint.setStrokeWidth(width/80f);
        midPaint.setColor(Color.parseColor( colors[0] ));
        midPaint.setStyle(Paint.Style.STROKE);
        midPaint.setDither(true);
        midPaint.setStrokeJoin(Paint.Join.ROUND);
        midPaint.setStrokeCap(Paint.Cap.ROUND);
        midPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

        outerPaint.setStrokeWidth(width/160f);
        outerPaint.setColor(Color.parseColor( colors[0] ));
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setDither(true);
        outerPaint.setStrokeJoin(Paint.Join.ROUND);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);
        outerPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        // Integer division: width 1080 gives a 13 px unit, and any width under 80 gives 0, which
        // shrinks every arc to a point.
        int unit=width/80;
        int radius=unit;
        // upper half arcs around a center right of the middle, lower half arcs around the middle
        for( int i=0;i<=21;i++ ){
            int x;
            if( i == 0 )
                x =centerX+unit;
            else
                x =centerX+2*unit;
            // Each upper arc starts at its left end, where the previous lower arc ended. With unit
            // 13 and centerX 540, pass 0 gives an upper arc of radius 13 around x 553, spanning
            // 540..566. The lower arc of radius 26 around 540 spans 514..566, so the two share the
            // point at 566.
            bounds.set(x-radius, centerY-radius, x+radius, centerY+radius);

            // Angles run clockwise from 3 o'clock, so a start of 180 with a sweep of 180.5 traces
            // the top half. The extra half degree overlaps the joint with the neighbouring arc.
            upperPath.addArc(bounds, 180, 180.5f);

            int outerRadius;
            if( i == 0 )
                outerRadius =radius+unit;
            else
                outerRadius =radius+2*unit;
            bounds.set(centerX-outerRadius, centerY-outerRadius, centerX+outerRadius, centerY+outerRadius);

            // Sweeping from 0 covers the bottom half and ends on the left side, where the next
            // upper arc begins. At i=1 the upper arc around 566 with radius 52 spans 514..618,
            // picking up at 514.
            lowerPath.addArc(bounds, 0, 180.5f);

            // From i=1 on, each pass grows the radius by 4 units, so the two alternating centers
            // join into one continuous spiral.
            radius = outerRadius+2*unit;
        }
    }

    /**
     * Produces dots, not dashes: each interval is 1 px on and dashMaxLen off. The phase is a
     * fraction of distance, clamped at 0. For example, distance 960 and fraction 0.25 give a phase
     * of 240.
     */
    private static PathEffect createDashEffect(float dashMaxLen, float distance, float dashPhasePercentage) {
        float[] intervals = new float[] {1, dashMaxLen};
        float phase = Math.max(dashPhasePercentage * distance, 0);
        return new DashPathEffect(intervals, phase);
    }

    /**
     * The corner effect is the inner one, so corners are rounded with radius 30 first and the dots
     * are then laid along the rounded path. All three paints share this one effect object.
     */
    private void applyPhase( float phase ){
        PathEffect pathEffect = createDashEffect(halfHeight/2,halfHeight,phase);
        pathEffect = new ComposePathEffect(pathEffect,new CornerPathEffect(30));
        innerPaint.setPathEffect( pathEffect );

        //mid
        midPaint.setPathEffect(pathEffect);
        //outer
        outerPaint.setPathEffect(pathEffect);
    }

    /**
     * The glow is drawn first so that the inner stroke is painted over it.
     */
    private void drawArcs( Canvas canvas ){
        canvas.drawPath(upperPath, glowPaint);
        canvas.drawPath(lowerPath, glowPaint);
        canvas.drawPath(upperPath, innerPaint);
        canvas.drawPath(lowerPath, innerPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> result = new LinkedList<>();
        result.add( new String[]{"#33FF0000"} );
        result.add( new String[]{"#33FFCD02"} );
        result.add( new String[]{"#330BD318"} );
        result.add( new String[]{"#3387CEFA"} );
        result.add( new String[]{"#3301FDD7"} );
        result.add( new String[]{"#33FF2D55"} );

        result.add( new String[]{"#33C86EDF"} );
        result.add( new String[]{"#33808000"} );
        result.add( new String[]{"#33F0A30A"} );
        result.add( new String[]{"#33A04000"} );
        result.add( new String[]{"#33CCCCCC"} );
        result.add( new String[]{"#3376608A"} );

        result.add( new String[]{"#3387794E"} );
        result.add( new String[]{"#33D80073"} );
        result.add( new String[]{"#336D8764"} );
        result.add( new String[]{"#33825A2C"} );

        result.add( new String[]{"#334d79ff"} );
        result.add( new String[]{"#33ff6600"} );
        result.add( new String[]{"#336A00FF"} );
        result.add( new String[]{"#331BA1E2"} );
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Filling black after super.onDraw covers whatever the superclass drew.
        canvas.drawColor(Color.BLACK);


        drawArcs(canvas);
    }

    @Override
    public boolean supportsCustomColor(){
        return true;
    }

}
