/*
 * Paints a fixed picture of curved shapes and rectangles, scaled to the given width and height,
 * over a solid background. The constructor picks a four-colour set from getPossibleColorList by
 * index and builds the paints from it. onDraw then draws each path in a set order, so later shapes
 * cover earlier ones. Shapes filled with the background colour act as masks over what lies below,
 * and the inset highlight rectangles drawn on them leave a border of background colour.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;

public class GradientShapeView extends BaseCanvasView {
	
	Path path;
	/**
	 * Colour roles by index: 0 is the gradient's top colour; 1 is the background and body/leaf
	 * fill; 2 serves outline, highlight, dim and leaf highlight; 3 is the accent fill.
	 */
	Paint outlinePaint, gradientPaint, accentPaint, bodyPaint;
	Paint highlightPaint, dimPaint, leafPaint, leafHighlightPaint;
	
	/**
	 * step is width/35 by integer division and sets the insets and offsets in onDraw; strokeWidth
	 * is twice that. For example, width 1080 gives step 30 and strokeWidth 60.
	 */
	int width, height, step, strokeWidth;
	
	/**
	 * The four-colour set in use; it must be assigned after getPossibleColorList returns, because
	 * that method overwrites this field.
	 */
	private String colors[];
	
	public GradientShapeView(Context context, int width, int height, int clrIndex) {
		super(context);
		List<String[]> colorList = getPossibleColorList();
		// An index outside 0..size-1 falls back to the first set.
		if (colorList != null && clrIndex >= 0 && clrIndex < colorList.size()) {
			this.colors = colorList.get(clrIndex);
		} else {
			this.colors = colorList.get(0);
		}
		
		this.width = width;
		this.height = height;
		
		this.step = width / 35;
		strokeWidth = step * 2;
		
		// Vertical gradient along the centre line: colors[0] at the top blends into colors[1] at
		// 70% of the height, and CLAMP keeps colors[1] from there to the bottom.
		LinearGradient gradient = new LinearGradient(width / 2, 0, width / 2, height, new int[] {
				Color.parseColor(colors[0]), Color.parseColor(colors[1]) }, new float[] { 0, 0.7f }, Shader.TileMode.CLAMP);
		gradientPaint = new Paint();
		gradientPaint.setDither(true);
		gradientPaint.setStyle(Paint.Style.FILL);
		gradientPaint.setShader(gradient);
		
		outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setColor(Color.parseColor(colors[2]));
		outlinePaint.setStrokeWidth(strokeWidth);
		accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		accentPaint.setStyle(Paint.Style.FILL);
		accentPaint.setColor(Color.parseColor(colors[3]));
		accentPaint.setStrokeWidth(strokeWidth);

		// bodyPaint and leafPaint use colors[1], the background colour, so shapes filled with them
		// hide whatever they cover.
		bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bodyPaint.setDither(true);
		bodyPaint.setColor(Color.parseColor(colors[1]));
		bodyPaint.setStrokeWidth(4);
		bodyPaint.setStyle(Paint.Style.FILL);
		
		highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		highlightPaint.setDither(true);
		highlightPaint.setColor(Color.parseColor(colors[2]));
		highlightPaint.setStrokeWidth(4);
		highlightPaint.setStyle(Paint.Style.FILL);

		dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dimPaint.setDither(true);
		dimPaint.setColor(Color.parseColor(colors[2]));
		dimPaint.setStrokeWidth(4);
		dimPaint.setStyle(Paint.Style.FILL);
		
		leafPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		leafPaint.setDither(true);
		leafPaint.setColor(Color.parseColor(colors[1]));
		leafPaint.setStrokeWidth(4);
		leafPaint.setStyle(Paint.Style.FILL);
		// CornerPathEffect(15) rounds each corner of paths drawn with this paint at a 15-pixel
		// radius, so the rectangles in onDraw come out rounded.
		leafPaint.setPathEffect(new CornerPathEffect(15));

		leafHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		leafHighlightPaint.setDither(true);
		leafHighlightPaint.setColor(Color.parseColor(colors[2]));
		leafHighlightPaint.setStrokeWidth(4);
		leafHighlightPaint.setStyle(Paint.Style.FILL);
		leafHighlightPaint.setPathEffect(new CornerPathEffect(15));

		path = new Path();
	}
	
	@Override
	public List<String[]> getPossibleColorList() {
		List<String[]> colorList = new LinkedList<>();
		colors = new String[] {
				"#000000", //基色
				"#000000", //背景色
				"#80ffffff", //前景色
				"#0E59E8", //高亮色
		};
		colorList.add(colors);
		
		colors = new String[] {
				"#011A27", //基色
				"#011A27", //背景色
				"#80ffffff", //前景色
				"#063852", //高亮色
		};
		colorList.add(colors);
		colors = new String[] {
				"#363237", //基色
				"#363237", //背景色
				"#80ffffff", //前景色
				"#063852", //高亮色
		};
		colorList.add(colors);
		colors = new String[] {
				"#4d135d", //基色
				"#4d135d", //背景色
				"#80ffffff", //前景色
				"#063852", //高亮色
		};
		colorList.add(colors);
		colors = new String[] {
				"#107156", //基色
				"#107156", //背景色
				"#80ffffff", //前景色
				"#063852", //高亮色
		};
		colorList.add(colors);
		
		colors = new String[] {
				"#7b3056", //基色
				"#7b3056", //背景色
				"#80ffffff", //前景色
				"#063852", //高亮色
		};
		colorList.add(colors);
		
		colors = new String[] {
				"#3a6124", //基色
				"#3a6124", //背景色
				"#80ffffff", //前景色
				"#063852", //高亮色
		};
		colorList.add(colors);
		
		colors = new String[] {
				"#3e1414", //基色
				"#3e1414", //背景色
				"#80ffffff", //前景色
				"#063852", //高亮色
		};
		colorList.add(colors);
		return colorList;
	}
	
	@Override
	public boolean allowsCustomColor() {
		return true;
	}
	
	@Override
	protected void onDraw(Canvas c) {
		super.onDraw(c);
		c.drawColor(Color.parseColor(colors[1])); //Draw Background
		
		// Runs from the centre up through two quadratic curves and back to the centre. The next
		// shape, in the background colour, has its start, ends and peak control pulled inward, so
		// it covers the inside of this one and leaves only a rim of the dim colour.
		path = new Path();
		path.moveTo(width / 2, height / 2);
		path.quadTo(width * 34 / 100, height * 42 / 100, width / 4 + step, height / 3);
		path.quadTo(width / 2 - width / 40, height / 9, width - width / 4 - step * 3, height / 3);
		path.quadTo(width - width * 34 / 100, height * 40 / 100, width / 2, height / 2);
		c.drawPath(path, dimPaint);
		
		path = new Path();
		path.moveTo(width/2, height/2-height/40);
		path.quadTo(width * 37 / 100, height * 42 / 100, width / 4 + step * 2, height / 3);
		path.quadTo(width / 2 - width / 40, height / 4, width - width / 4 - step * 4, height / 3);
		path.quadTo(width - width * 34 / 100 - step, height * 40 / 100, width / 2, height / 2 - height / 40);
		c.drawPath(path, bodyPaint);

		// A straight edge at height/2 - height/6, then a quadratic back through a control point
		// below it, fills a bowl under that edge. For 1080×1920 it spans x 387 to 648 at y 640,
		// with the control point at (540, 864).
		path = new Path();
		path.moveTo(width * 2 / 5 - step * 3 / 2, height / 2 - height / 6);
		path.lineTo(width * 3 / 5, height / 2 - height / 6);
		path.quadTo(width / 2, height / 2 - height / 20, width * 2 / 5 - step * 3 / 2, height / 2 - height / 6);
		c.drawPath(path, dimPaint);
		
		path.reset();
		// Left side shape: from just left of the centre it curves out to 28% width at 38% height,
		// then down to x = step at 67% height. A straight edge to the middle follows, and filling
		// closes it back to the start.
		path.moveTo(width / 2 - step, height / 2);
		path.quadTo(width * 36 / 100 - step, height * 45 / 100, width * 28 / 100, height * 38 / 100);
		path.quadTo(width * 5 / 100 - step, height * 50 / 100, step, height * 67 / 100);
		path.lineTo(width / 2, height * 67 / 100);
		c.drawPath(path, highlightPaint);

		// Right counterpart, with the start shifted by step/2 and the outer point at 68% width.
		path.reset();
		path.moveTo(width - width / 2 + step / 2, height / 2);
		path.quadTo(width - width * 36 / 100 + step / 2, height * 45 / 100, width - width * 32 / 100, height * 38 / 100);
		path.quadTo(width - width * 5 / 100 + step / 2, height * 50 / 100, width - step, height * 67 / 100);
		path.lineTo(width - width / 2, height * 67 / 100);
		c.drawPath(path, highlightPaint);
		
		// Outer rectangle from 1/5 to 4/5 width and from height/2 - height/20 to 65% height. It is
		// painted in the background colour, so it masks the side shapes under it; 1080×1920 gives
		// x 216..864, y 864..1248.
		path.reset();
		path.moveTo(width / 5, height / 2 - height / 20);
		path.lineTo(width - width / 5, height / 2 - height / 20);
		path.lineTo(width - width / 5, height * 65 / 100);
		path.lineTo(width / 5, height * 65 / 100);
		path.lineTo(width / 5, height / 2 - height / 20);
		path.close();
		c.drawPath(path, leafPaint);

		// The same rectangle inset by step on every side (x 246..834, y 894..1218 in the example).
		// This leaves a step-wide band of background colour around the highlight.
		path.reset();
		path.moveTo(width / 5 + step, height / 2 - height / 20 + step);
		path.lineTo(width - width / 5 - step, height / 2 - height / 20 + step);
		path.lineTo(width - width / 5 - step, height * 65 / 100 - step);
		path.lineTo(width / 5 + step, height * 65 / 100 - step);
		path.lineTo(width / 5 + step, height / 2 - height / 20 + step);
		path.close();
		c.drawPath(path, leafHighlightPaint);
		
		// A wider bar from 1/6 to 5/6 width between 65% and 70% height, both raised by height/50,
		// so its top overlaps the rectangle above. For 1080×1920 it spans x 180..900, y
		// 1210..1306.
		path.reset();
		path.moveTo(width / 6, height * 65 / 100 - height / 50);
		path.lineTo(width - width / 6, height * 65 / 100 - height / 50);
		path.lineTo(width - width / 6, height * 70 / 100 - height / 50);
		path.lineTo(width / 6, height * 70 / 100 - height / 50);
		path.lineTo(width / 6, height * 65 / 100 - height / 50);
		path.close();
		c.drawPath(path, leafPaint);
		
		// Inset by step like the rectangle above: y 1240..1276 in the example.
		path.reset();
		path.moveTo(width / 6 + step, height * 65 / 100 + step - height / 50);
		path.lineTo(width - width / 6 - step, height * 65 / 100 + step - height / 50);
		path.lineTo(width - width / 6 - step, height * 70 / 100 - step - height / 50);
		path.lineTo(width / 6 + step, height * 70 / 100 - step - height / 50);
		path.lineTo(width / 6 + step, height * 65 / 100 + step - height / 50);
		path.close();
		c.drawPath(path, leafHighlightPaint);
		
		// Small left block, six steps wide from width/4 and running from 3/5 height plus height/50
		// down to 65% height (x 270..450, y 1190..1248 for 1080×1920). Its highlight is inset by
		// only step/2.
		path.reset();
		path.moveTo(width / 4, height * 3 / 5 + height / 50);
		path.lineTo(width / 4 + step * 6, height * 3 / 5 + height / 50);
		path.lineTo(width / 4 + step * 6, height * 65 / 100);
		path.lineTo(width / 4, height * 65 / 100);
		path.lineTo(width / 4, height * 3 / 5 + height / 50);
		path.close();
		c.drawPath(path, leafPaint);

		path.reset();
		path.moveTo(width / 4 + step / 2, height * 3 / 5 + height / 50 + step / 2);
		path.lineTo(width / 4 + step * 5 + step / 2, height * 3 / 5 + height / 50 + step / 2);
		path.lineTo(width / 4 + step * 5 + step / 2, height * 65 / 100 - step / 2);
		path.lineTo(width / 4 + step / 2, height * 65 / 100 - step / 2);
		path.lineTo(width / 4 + step / 2, height * 3 / 5 + height / 50 + step / 2);
		path.close();
		c.drawPath(path, leafHighlightPaint);
		
		// Mirror of the left block, measured from width - width/4 toward the centre (x 630..810 in
		// the example).
		path.reset();
		path.moveTo(width - width / 4, height * 3 / 5 + height / 50);
		path.lineTo(width - width / 4 - step * 6, height * 3 / 5 + height / 50);
		path.lineTo(width - width / 4 - step * 6, height * 65 / 100);
		path.lineTo(width - width / 4, height * 65 / 100);
		path.lineTo(width - width / 4, height * 3 / 5 + height / 50);
		path.close();
		c.drawPath(path, leafPaint);
		
		path.reset();
		path.moveTo(width - width / 4 - step / 2, height * 3 / 5 + height / 50 + step / 2);
		path.lineTo(width - width / 4 - step * 6 + step / 2, height * 3 / 5 + height / 50 + step / 2);
		path.lineTo(width - width / 4 - step * 6 + step / 2, height * 65 / 100 - step / 2);
		path.lineTo(width - width / 4 - step / 2, height * 65 / 100 - step / 2);
		path.lineTo(width - width / 4 - step / 2, height * 3 / 5 + height / 50 + step / 2);
		path.close();
		c.drawPath(path, leafHighlightPaint);
	}
}
