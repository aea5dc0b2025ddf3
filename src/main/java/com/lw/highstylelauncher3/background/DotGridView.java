/*
 * Draws a fixed geometric background on a black canvas: six ArcPathBuilder shapes in a ring, a fan
 * of lines through the centre, a dashed central shape, a cloud of random dots, a translucent
 * triangle and a rosette of circles. The constructor derives all geometry from the given width and
 * height and picks one colour, either from the palette or the caller's custom string. onDraw
 * reuses a single Paint and resets its style, width, colour and path effect before each layer, so
 * the order of those setter calls decides how each layer looks. The dot positions come from
 * mRandom anew on every draw.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.lw.highstylelauncher3.ui.shape.ArcPathBuilder;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class DotGridView extends BaseCanvasView {
	
	/**
	 * For palette choices this holds the six hex digits left after dropping '#' and the two alpha
	 * digits; a custom colour is stored as given, so it must be such a string for the "#4D" prefix
	 * in onDraw to parse.
	 */
	private final String[] colors;
	/**
	 * All sizes derive from width after integer division: stepX is width/35 and radius is width/8.
	 * For example, 1080×1920 gives stepX 30, centre (540, 960) and radius 135. A width below 35
	 * makes stepX, and every stroke width divided from it, zero.
	 */
	private final int centerX, centerY, stepX, width, height, radius;
	/**
	 * Angle in degrees shared by both loops of onDraw; it is reset to 90 at the start of each
	 * draw, and the second loop continues from where the first left it.
	 */
	private float angle;
	private final Paint paint;
	private final Random mRandom;
	private final Path path;
	private final DashPathEffect dashPathEffect;
	private final ArcPathBuilder shapeBuilder;
	
	public DotGridView(Context context, int width, int height, int colorIndex, String customColor) {
		super(context);
		
		this.width = width;
		this.height = height;
		
		stepX = width / 35;
		centerX = width / 2;
		centerY = height / 2;
		radius = centerX / 4;
		
		// The custom colour is used only with colorIndex -1 and a non-null customColor. Otherwise an
		// out-of-range index falls back to palette 0.
		if (allowsCustomColor() && colorIndex == -1 && customColor != null) {
			this.colors = new String[] { customColor };
		} else {
			List<String[]> colorList = getPossibleColorList();
			if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
				// substring(3) strips '#' and the palette's alpha digits, so "#26FF0000" becomes
				// "FF0000".
				this.colors = new String[]{colorList.get(colorIndex)[0].substring(3)};
			} else {
				this.colors = new String[]{colorList.get(0)[0].substring(3)};
			}
		}
		
		path = new Path();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStrokeWidth(2.2f);
		paint.setColor(Color.parseColor("#4D" + colors[0]));
		paint.setStyle(Paint.Style.STROKE);
		paint.setDither(true);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		
		shapeBuilder = new ArcPathBuilder();
		
		float[] intervals = { 10, 25 };
		dashPathEffect = new DashPathEffect(intervals, 0);
		
		mRandom = new Random();
	}
	
	/**
	 * Returns a value in [start, end). Random.nextInt throws unless end is above start, which
	 * fails when radius is 0, that is, a width below 8.
	 */
	private int randomX(int start, int end) {
		return mRandom.nextInt(end - start) + start;
	}
	
	private int randomY(int start, int end) {
		return mRandom.nextInt(end - start) + start;
	}
	
	@Override
	public boolean allowsCustomColor() {
		return true;
	}
	
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<>();
		colorList.add(new String[] { "#26FF0000" });
		colorList.add(new String[] { "#26FFCD02" });
		colorList.add(new String[] { "#260BD318" });
		colorList.add(new String[] { "#2687CEFA" });
		colorList.add(new String[] { "#2601FDD7" });
		colorList.add(new String[] { "#26FF2D55" });
		colorList.add(new String[] { "#26C86EDF" });
		colorList.add(new String[] { "#26808000" });
		colorList.add(new String[] { "#26F0A30A" });
		colorList.add(new String[] { "#26A04000" });
		colorList.add(new String[] { "#26CCCCCC" });
		colorList.add(new String[] { "#2676608A" });
		colorList.add(new String[] { "#2687794E" });
		colorList.add(new String[] { "#26D80073" });
		colorList.add(new String[] { "#266D8764" });
		colorList.add(new String[] { "#26825A2C" });
		
		colorList.add(new String[] { "#264d79ff" });
		colorList.add(new String[] { "#26ff6600" });
		colorList.add(new String[] { "#266A00FF" });
		colorList.add(new String[] { "#261BA1E2" });
		return colorList;
	}
	
	@Override
	protected void onDraw(Canvas c) {
		super.onDraw(c);
		c.drawColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		
		paint.setStrokeWidth(stepX / 6);
		paint.setColor(Color.BLACK);
		// Shape centres lie 4 × radius (half the width) from the centre at 90°, 150°, … 390°. With
		// y pointing down, 90° is straight below the centre. The size passed is 2.2 × radius,
		// which is 297 for radius 135.
		angle = 90f;
		for (int i = 1; i <= 6; i++) {
			shapeBuilder.build((float) (radius * 4 * Math.cos(Math.toRadians(angle)) + centerX),
					(float) (radius * 4 * Math.sin(Math.toRadians(angle)) + centerY), radius * 220 / 100, 6);
			// After six steps angle ends at 450, and the last loop starts from there.
			angle += 60;
			c.drawPath(shapeBuilder.getPath(), paint);
		}
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stepX / 10);
		paint.setColor(Color.parseColor("#4D" + colors[0]));
		// The loop runs only while stepX is positive, which requires width of at least 35.
		// Each line joins (x1, 0) to its point reflection (width - x1, height), so all lines cross
		// at the centre.
		for (int x1 = 0; stepX > 0 && x1 < width; x1 += stepX) {
			c.drawLine(x1, 0, width - x1, height, paint);
		}
		
		paint.setPathEffect(dashPathEffect);
		// The central shape has size centerX. It is filled black first to cover the lines beneath,
		// then stroked in the palette colour with the same path and the dash effect (10 on, 25
		// off).
		shapeBuilder.build(centerX, centerY, centerX, 6);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		c.drawPath(shapeBuilder.getPath(), paint);
		
		paint.setStrokeWidth(stepX / 4);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#4D" + colors[0]));
		c.drawPath(shapeBuilder.getPath(), paint);
		
		paint.setColor(Color.parseColor("#4D" + colors[0]));
		paint.setStyle(Paint.Style.FILL);
		// 250 dots spread uniformly over a square of side 4 × radius (half the width) around the
		// centre; their positions change on every redraw.
		for (int i = 0; i < 250; i++) {
			c.drawCircle(randomX(centerX - radius * 2, centerX + radius * 2),
					randomY(centerY - radius * 2, centerY + radius * 2), stepX / 8, paint);
		} // 中心附近所有的点
		
		// Triangle behind the center
		paint.setStyle(Paint.Style.STROKE);
		// The dash effect must be cleared here, or the ring circles stroked below would also be
		// dashed.
		paint.setPathEffect(null);
		paint.setStrokeWidth(stepX / 6);
		path.reset();
		path.moveTo(centerX, centerY - radius * 3);
		path.lineTo(centerX + radius * 5 / 2 + stepX, centerY + radius * 3 / 2 + stepX);
		path.lineTo(centerX - radius * 5 / 2 - stepX, centerY + radius * 3 / 2 + stepX);
		path.close();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#1A" + colors[0]));
		c.drawPath(path, paint);
		
		paint.setStrokeWidth(stepX / 3);
		// angle starts at 450 here, the same direction as 90°. Each ring circle has radius 3/2 ×
		// radius (202 for 135) and its centre that far from the middle, so all six pass through
		// the centre. The filled dots likewise touch the centre at a quarter radius.
		for (int i = 1; i <= 6; i++) {
			// Ring around the center
			paint.setStyle(Paint.Style.STROKE);
			c.drawCircle((float) (radius * 3 / 2 * Math.cos(Math.toRadians(angle)) + centerX),
					(float) (radius * 3 / 2 * Math.sin(Math.toRadians(angle)) + centerY), radius * 3 / 2, paint);
			// 每一个点的填充点
			paint.setStyle(Paint.Style.FILL);
			c.drawCircle((float) (radius / 4 * Math.cos(Math.toRadians(angle)) + centerX),
					(float) (radius / 4 * Math.sin(Math.toRadians(angle)) + centerY), radius / 4, paint);
			angle += 60;
		}
	}
}
