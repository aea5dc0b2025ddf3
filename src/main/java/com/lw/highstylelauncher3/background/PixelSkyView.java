/*
 * Paints a scene with a flat sky band, a vertical gradient band between 30% and 60% of the height,
 * and a ground band. Over these it draws random dots, fanned ground strokes, a city skyline whose
 * base rests on the ground line, and a glowing horizon line. The constructor picks a five-colour
 * palette and derives every coordinate and stroke width from the width and height it is given. It
 * also builds the paints, gradient and blur filter once. onDraw repaints everything in a fixed
 * order on each call, and the random dot positions are drawn again each time, so they change
 * between draws. drawSkyline, drawSquare and onDraw share fillPaint and the reused skylinePath, so
 * several steps set style, width or colour again before use.
 */
package com.lw.highstylelauncher3.background;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class PixelSkyView extends BaseCanvasView {
    /**
     * width and height are final and come from the constructor arguments, so every derived
     * position and stroke width stays tied to that size rather than to any later layout size.
     * dotRadius is the large dot radius and the blur radius; strokeUnit is the base that each
     * stroke width is divided from.
     */
    private final int width, height, dotRadius, strokeUnit;
    /**
     * Horizontal anchors for the ground strokes and vertical band edges, each an integer
     * percentage of width or height computed once in the constructor. Integer division truncates,
     * so with width 1080 columnE is 302 rather than 302.4.
     */
    private int columnA, columnB, columnC, columnD, columnE, columnF,
            columnG, columnH, columnI, columnJ,
            skyBottom, groundTop, groundMid, groundLow, groundBottom;

    /**
     * fillPaint is reused for the bands, dots, ground strokes, window squares and horizon, and its
     * style, width, colour or mask filter is set again before most uses. backgroundPaint gets its
     * shader in onDraw. The remaining paints are configured once in the constructor and only read
     * while drawing.
     */
    private final Paint fillPaint, backgroundPaint, gridPaint, accentPaint,
            thinPaint, outlinePaint, skylinePaint, thinAccentPaint;
    /**
     * A single Path reused for every building outline and window square; each user calls reset
     * before adding segments, so no content carries over from one shape to the next.
     */
    private final Path skylinePath;
    /**
     * Built once in the constructor from fixed band edges, so it matches the constructed size
     * only.
     */
    private LinearGradient skyGradient;
    /**
     * Attached to fillPaint only for the blurred horizon line in onDraw, then removed again.
     */
    private final BlurMaskFilter blurFilter;
    /**
     * Five colour strings in a form Color.parseColor accepts. Index 0 starts the gradient, and 1
     * ends it and colours the dots and ground strokes. Index 2 fills the flat sky and ground
     * bands, and 3 goes to the outline, skyline and thin accent paints and the sharp horizon line.
     * Index 4 goes to the grid, accent and thin paints and the window squares.
     */
    private String[] colorPalette;

    /**
     * Sizes come from the w and h arguments. Every palette entry must parse, since each
     * Color.parseColor call below throws IllegalArgumentException on a malformed string.
     */
    public PixelSkyView(Context context, int w, int h, int colorIndex, String colorHex) {
        super(context);
        // A colorIndex of -1 with a non-null colorHex builds a palette from that colour. Each
        // two-digit prefix becomes the alpha byte, so colorHex must be exactly six hex digits for
        // parseColor to see a valid #AARRGGBB string; the last entry is fixed.
        if (useCustomColors() && colorIndex == -1 && colorHex != null) {
            colorPalette = new String[]{
                    "#1A" + colorHex,
                    "#26" + colorHex,
                    "#0D" + colorHex,
                    "#33" + colorHex,
                    "#33ffffff"
            };
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any index outside the list, including -1 when no colorHex was given, falls back to
            // the first palette.
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                colorPalette = colorList.get(0);
            } else {
                colorPalette = colorList.get(colorIndex);
            }
        }

        width = w;
        height = h;
        // With width 1080 this gives a dot radius of 30 and a stroke unit of 18.
        dotRadius = width / 35;
        strokeUnit = width / 60;
        // With width 1080: columnA 486, columnB 162, columnC 54, columnD 594, columnE 302, columnF
        // 237, columnG 777, columnH 831, columnI 918, columnJ 1026.
        columnA = width * 45 / 100;
        columnB = width * 15 / 100;
        columnC = width * 5 / 100;
        columnD = width * 55 / 100;
        columnE = width * 28 / 100;
        columnF = width * 22 / 100;
        columnG = width * 72 / 100;
        columnH = width * 77 / 100;
        columnI = width * 85 / 100;
        columnJ = width * 95 / 100;
        // With height 1920: skyBottom 576, groundTop 1152, groundMid 1536, groundLow 1632,
        // groundBottom 1728. The skyline base and the horizon line both sit on groundTop.
        skyBottom = height * 30 / 100;
        groundTop = height * 60 / 100;
        groundMid = height * 80 / 100;
        groundLow = height * 85 / 100;
        groundBottom = height * 90 / 100;

        skylinePath = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(colorPalette[0]));

        backgroundPaint = new Paint();

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        // The divisions are integer before the float conversion: strokeUnit 18 gives a width of 6
        // here, 9 for accentPaint and 3 for thinPaint. A width under 60 makes strokeUnit 0, and
        // Android draws a zero stroke width as a one-pixel hairline.
        gridPaint.setStrokeWidth(strokeUnit / 3);
        gridPaint.setColor(Color.parseColor(colorPalette[4]));

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeWidth(strokeUnit / 2);
        accentPaint.setColor(Color.parseColor(colorPalette[4]));

        thinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thinPaint.setStyle(Paint.Style.STROKE);
        thinPaint.setStrokeWidth(strokeUnit / 5);
        thinPaint.setColor(Color.parseColor(colorPalette[4]));

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(strokeUnit / 3);
        outlinePaint.setColor(Color.parseColor(colorPalette[3]));

        skylinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        skylinePaint.setStyle(Paint.Style.STROKE);
        skylinePaint.setStrokeWidth(strokeUnit / 4);
        skylinePaint.setColor(Color.parseColor(colorPalette[3]));

        thinAccentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thinAccentPaint.setStyle(Paint.Style.STROKE);
        thinAccentPaint.setStrokeWidth(strokeUnit / 5);
        thinAccentPaint.setColor(Color.parseColor(colorPalette[3]));

        // The gradient covers the middle band only. From skyBottom to groundTop the colour stays
        // palette[0] for the first 30%, blends to palette[1] by 80%, and CLAMP holds palette[1]
        // after that. With height 1920 the blend runs from y 748.8 to 1036.8.
        skyGradient = new LinearGradient(
                width / 2, skyBottom, width / 2, groundTop,
                new int[]{Color.parseColor(colorPalette[0]),
                        Color.parseColor(colorPalette[1])},
                new float[]{0.3f, 0.8f}, Shader.TileMode.CLAMP);

        // The blur radius equals dotRadius, so the horizon glow widens with the screen width.
        blurFilter = new BlurMaskFilter(dotRadius, BlurMaskFilter.Blur.NORMAL);
    }

    // Draws the pixel-style city skyline whose bottom edge sits at y + h / 2.
    private void drawSkyline(Canvas c, float x, float y, float h, Path p) {
        // Every measure is in units of h / 30, and size is h / 2, which is 15 units. The skyline
        // is therefore 15 units tall from y down to bottom and spans from x + 0.5 to x + 29.5
        // units. With h 1080, a unit is 36 pixels and size is 540.
        float unit = h / 30f;
        float size = h / 2f;
        // Each building is a polyline built in p and stroked, then p is reset. drawSquare also
        // resets p, so a building's outline must be drawn before its windows are added.
        p.reset();
        float halfUnit = unit / 2f;
        float firstLeft = x + halfUnit;
        float bottom = y + size;
        // First, low building: an open outline up the left side, across a stepped roof and down to
        // bottom at x + 3 units, with no base segment. Its first top is size / 8, or 1.875 units,
        // above bottom.
        p.moveTo(firstLeft, bottom);
        float firstTop = bottom - size / 8f;
        p.lineTo(firstLeft, firstTop);
        float xUnit = x + unit;
        p.lineTo(xUnit, firstTop);
        float firstStep = firstTop - halfUnit;
        p.lineTo(xUnit, firstStep);
        float twoUnits = unit * 2f;
        float thirdUnit = unit / 3f;
        float firstRight = x + twoUnits - thirdUnit;
        p.lineTo(firstRight, firstStep);
        p.lineTo(firstRight, firstStep);
        float firstRoof = firstTop - unit;
        p.lineTo(firstRight, firstRoof);
        float threeUnits = unit * 3f;
        float secondLeft = x + threeUnits;
        p.lineTo(secondLeft, firstRoof);
        p.lineTo(secondLeft, bottom);
        c.drawPath(p, skylinePaint);
        float sixthUnit = unit / 6f;
        float antennaX = xUnit + sixthUnit;
        float antennaTop = firstStep - unit / 8f;
        // antennaTop is 0.625 units above firstTop and firstRoof is 1 unit above it, so these
        // three strokes are short vertical marks between the step line and the roof line.
        c.drawLine(antennaX, antennaTop, antennaX, firstRoof, thinAccentPaint);
        float antennaX2 = antennaX + sixthUnit;
        c.drawLine(antennaX2, antennaTop, antennaX2, firstRoof, thinAccentPaint);
        float antennaX3 = antennaX + twoUnits / 6f;
        c.drawLine(antennaX3, antennaTop, antennaX3, firstRoof, thinAccentPaint);
        float fiveUnits = unit * 5f;
        float fiveHalfUnits = fiveUnits / 2f;
        float fifthUnit = unit / 5f;
        float spireX = x + fiveHalfUnits - fifthUnit;
        // Spire at x + 2.3 units, from the roof up to 2 units above firstTop.
        c.drawLine(spireX, firstRoof, spireX, firstTop - twoUnits, thinAccentPaint);
        p.reset();
        float ninthUnit = unit / 9f;
        float secondOuter = secondLeft + ninthUnit;
        // Second building: starts just right of the first building's right wall and returns to its
        // start point, so its outline is closed.
        p.moveTo(secondOuter, bottom);
        float thirdSize = size / 3f;
        // secondTop is 5 units above bottom because size / 3 is 5 units.
        float secondTop = bottom - thirdSize;
        p.lineTo(secondOuter, secondTop);
        float secondInner = secondLeft - ninthUnit;
        p.lineTo(secondInner, secondTop);
        float secondStep = secondTop - sixthUnit;
        p.lineTo(secondInner, secondStep);
        float secondMid = secondLeft + halfUnit;
        p.lineTo(secondMid, secondStep);
        float quarterUnit = unit / 4f;
        float secondLedge = secondTop - quarterUnit;
        p.lineTo(secondMid, secondLedge);
        float secondLedgeEnd = secondMid + fifthUnit;
        p.lineTo(secondLedgeEnd, secondLedge);
        p.lineTo(secondLedgeEnd, secondLedge);
        float secondTower = secondMid + thirdUnit;
        p.lineTo(secondTower, secondLedge);
        float halfSize = size / 2f;
        // The tower rises to half of size, 7.5 units above bottom. A slanted roof then runs to x +
        // 6.5 units at 13/20 of size, which is 9.75 units above bottom.
        p.lineTo(secondTower, bottom - halfSize);
        float thirteenUnits = unit * 13f;
        float secondRight = x + thirteenUnits / 2f;
        p.lineTo(secondRight, bottom - 13f * size / 20f);
        p.lineTo(secondRight, bottom);
        p.lineTo(secondOuter, bottom);
        c.drawPath(p, skylinePaint);
        // onDraw sets width and colour again after drawSkyline returns, so only the FILL style set
        // here carries over.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeUnit / 5);
        fillPaint.setColor(Color.parseColor(colorPalette[4]));
        // Window squares take a top-left corner and a side of half a unit. windowRow0 is y + size
        // / 2, which equals bottom minus 7.5 units, the top of the second building's tower.
        float windowCol1 = secondMid + halfUnit;
        float windowRow0 = y + halfSize;
        drawSquare(c, windowCol1, windowRow0, halfUnit, p, fillPaint);
        float threeHalfUnits = threeUnits / 2f;
        float windowRow1 = windowRow0 + unit;
        drawSquare(c, secondLeft + threeHalfUnits, windowRow1, halfUnit, p, fillPaint);
        float secondTwoUnits = secondLeft + twoUnits;
        drawSquare(c, secondTwoUnits + thirdUnit, windowRow1, halfUnit, p, fillPaint);
        float threeQuarterUnits = threeUnits / 4f;
        float windowRow2 = windowRow1 + threeQuarterUnits;
        drawSquare(c, windowCol1, windowRow2, halfUnit, p, fillPaint);
        float windowCol2 = secondMid + unit + thirdUnit;
        drawSquare(c, windowCol2, windowRow2, halfUnit, p, fillPaint);
        drawSquare(c, secondTwoUnits + halfUnit, windowRow2 + threeQuarterUnits, halfUnit, p, fillPaint);
        drawSquare(c, windowCol1, windowRow2 + threeHalfUnits, halfUnit, p, fillPaint);
        float windowRow3 = windowRow1 + threeUnits;
        drawSquare(c, windowCol1, windowRow3, halfUnit, p, fillPaint);
        drawSquare(c, windowCol2, windowRow3, halfUnit, p, fillPaint);
        float fourUnits = unit * 4f;
        float windowRow4 = windowRow1 + fourUnits;
        drawSquare(c, windowCol1, windowRow4, halfUnit, p, fillPaint);
        drawSquare(c, windowCol2, windowRow4, halfUnit, p, fillPaint);
        float nineUnits = 9f * unit;
        float nineHalfUnits = nineUnits / 2f;
        float windowRow5 = windowRow1 + nineHalfUnits + thirdUnit;
        drawSquare(c, windowCol2, windowRow5, halfUnit, p, fillPaint);
        drawSquare(c, secondLeft + unit + unit + halfUnit, windowRow5, halfUnit, p, fillPaint);
        p.reset();
        float sixUnits = unit * 6f;
        // Third building: a closed rectangle from x + 6.75 to x + 9.75 units whose top, y + size /
        // 5, is 12 units above bottom.
        float thirdLeft = x + sixUnits + threeQuarterUnits;
        p.moveTo(thirdLeft, bottom);
        float thirdTop = y + size / 5f;
        p.lineTo(thirdLeft, thirdTop);
        float xNineUnits = x + nineUnits;
        float thirdRight = xNineUnits + threeQuarterUnits;
        p.lineTo(thirdRight, thirdTop);
        p.lineTo(thirdRight, bottom);
        p.lineTo(thirdLeft, bottom);
        c.drawPath(p, skylinePaint);
        p.reset();
        float sevenUnits = unit * 7f;
        // Window stripes on the third building are half-unit horizontal strokes in columns
        // starting at x + 7, x + 8 and x + 9 units. Each loop draws rows half a unit apart.
        float stripeLeft = x + sevenUnits;
        float stripeTop = y + size / 6f + unit;
        float stripeTopLow = stripeTop + thirdUnit;
        float stripeRight = stripeLeft + halfUnit;
        c.drawLine(stripeLeft, stripeTopLow, stripeRight, stripeTopLow, gridPaint);
        for (int i = 0; i < 3; i++) {
            float lineY = y + size / 4f + unit + i * halfUnit;
            c.drawLine(stripeLeft, lineY, stripeRight, lineY, gridPaint);
        }
        float thirdSizeY = y + thirdSize;
        float thirdSizeUnitY = thirdSizeY + unit;
        float stripeY2 = thirdSizeUnitY + halfUnit;
        c.drawLine(stripeLeft, stripeY2, stripeRight, stripeY2, gridPaint);
        float fullSize = size * 2f;
        float twoFifthsY = y + fullSize / 5f;
        float stripeY3 = twoFifthsY + unit + halfUnit;
        c.drawLine(stripeLeft, stripeY3, stripeRight, stripeY3, gridPaint);
        for (int i = 0; i < 3; i++) {
            float lineY = windowRow1 + i * halfUnit;
            c.drawLine(stripeLeft, lineY, stripeRight, lineY, gridPaint);
        }
        c.drawLine(stripeLeft, stripeY3, stripeRight, stripeY3, gridPaint);
        float sevenSizes = 7f * size;
        float stripeY4 = y + sevenSizes / 10f - unit + halfUnit;
        c.drawLine(stripeLeft, stripeY4, stripeRight, stripeY4, gridPaint);
        for (int i = 0; i < 4; i++) {
            float lineY = y + size * 3f / 4f + unit + i * halfUnit;
            c.drawLine(stripeLeft, lineY, stripeRight, lineY, gridPaint);
        }
        float eightUnits = unit * 8f;
        float secondStripeLeft = x + eightUnits;
        float secondStripeY = thirdTop + unit + thirdUnit;
        float secondStripeRight = secondStripeLeft + halfUnit;
        c.drawLine(secondStripeLeft, secondStripeY, secondStripeRight, secondStripeY, gridPaint);
        float secondStripeY2 = stripeTop - thirdUnit;
        c.drawLine(secondStripeLeft, secondStripeY2, secondStripeRight, secondStripeY2, gridPaint);
        for (int i = 0; i < 10; i++) {
            float lineY = y + size / 4f + threeHalfUnits + i * halfUnit;
            c.drawLine(secondStripeLeft, lineY, secondStripeRight, lineY, gridPaint);
        }
        for (int i = 0; i < 2; i++) {
            float lineY = y + size * 3f / 4f + twoUnits + i * halfUnit;
            c.drawLine(secondStripeLeft, lineY, secondStripeRight, lineY, gridPaint);
        }
        for (int i = 0; i < 2; i++) {
            float lineY = y + size * 3f / 5f + twoUnits + i * halfUnit;
            c.drawLine(secondStripeLeft, lineY, secondStripeRight, lineY, gridPaint);
        }
        float thirdStripeRight = xNineUnits + halfUnit;
        c.drawLine(xNineUnits, stripeTopLow, thirdStripeRight, stripeTopLow, gridPaint);
        for (int i = 0; i < 4; i++) {
            float lineY = y + size / 4f + threeHalfUnits + i * halfUnit;
            c.drawLine(xNineUnits, lineY, thirdStripeRight, lineY, gridPaint);
        }
        for (int i = 0; i < 3; i++) {
            float lineY = windowRow0 + halfUnit + i * halfUnit;
            c.drawLine(xNineUnits, lineY, thirdStripeRight, lineY, gridPaint);
        }
        for (int i = 0; i < 3; i++) {
            float lineY = windowRow0 + threeUnits + i * halfUnit;
            c.drawLine(xNineUnits, lineY, thirdStripeRight, lineY, gridPaint);
        }
        for (int i = 0; i < 3; i++) {
            float lineY = y + size * 3f / 4f + threeHalfUnits + i * halfUnit;
            c.drawLine(xNineUnits, lineY, thirdStripeRight, lineY, gridPaint);
        }
        p.reset();
        // Open three-sided annex from the third building's right wall, 9 units above bottom, to x
        // + 10.75 units, then down to half a unit below the fourth building's top.
        p.moveTo(thirdRight, twoFifthsY);
        float tenUnits = 10f * unit;
        float fourthLeft = x + tenUnits;
        float annexRight = fourthLeft + threeQuarterUnits;
        p.lineTo(annexRight, twoFifthsY);
        float fourthTop = y + fullSize / 3f;
        float annexBottom = fourthTop + halfUnit;
        p.lineTo(annexRight, annexBottom);
        p.lineTo(thirdRight, annexBottom);
        c.drawPath(p, skylinePaint);
        p.reset();
        // Fourth building: a closed outline from just left of x + 10 units to just left of x + 13
        // units. fourthTop is y + size * 2 / 3, which is 5 units above bottom.
        float fourthOuter = fourthLeft - ninthUnit;
        p.moveTo(fourthOuter, bottom);
        p.lineTo(fourthOuter, fourthTop);
        float fifthLeft = x + thirteenUnits;
        float fourthRight = fifthLeft - ninthUnit;
        p.lineTo(fourthRight, fourthTop);
        p.lineTo(fourthRight, bottom);
        p.lineTo(fourthRight, bottom);
        p.lineTo(fourthOuter, bottom);
        c.drawPath(p, skylinePaint);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeUnit / 5);
        fillPaint.setColor(Color.parseColor(colorPalette[4]));
        // Lights here are squares a third of a unit wide, smaller than the second building's
        // half-unit windows.
        float lightCol0 = fourthLeft + halfUnit;
        float lightRow0 = fourthTop + thirdUnit;
        drawSquare(c, lightCol0, lightRow0, thirdUnit, p, fillPaint);
        float lightCol1 = fourthLeft + threeHalfUnits;
        drawSquare(c, lightCol1, lightRow0, thirdUnit, p, fillPaint);
        float lightColUnit = fourthLeft + unit;
        float lightRow1 = lightRow0 + halfUnit;
        drawSquare(c, lightColUnit, lightRow1, thirdUnit, p, fillPaint);
        float lightColTwo = fourthLeft + twoUnits;
        drawSquare(c, lightColTwo, lightRow1, thirdUnit, p, fillPaint);
        float lightRow2 = annexBottom + unit;
        drawSquare(c, lightColUnit, lightRow2, thirdUnit, p, fillPaint);
        drawSquare(c, lightCol1, lightRow2, thirdUnit, p, fillPaint);
        drawSquare(c, lightColTwo, lightRow2, thirdUnit, p, fillPaint);
        float lightRow3 = lightRow2 + halfUnit;
        drawSquare(c, lightColUnit, lightRow3, thirdUnit, p, fillPaint);
        drawSquare(c, lightCol1, lightRow3, thirdUnit, p, fillPaint);
        float lightRow4 = lightRow2 + unit;
        drawSquare(c, lightColUnit, lightRow4, thirdUnit, p, fillPaint);
        drawSquare(c, lightCol0, lightRow4, thirdUnit, p, fillPaint);
        drawSquare(c, lightColTwo, lightRow4, thirdUnit, p, fillPaint);
        drawSquare(c, lightCol1, lightRow2 + threeHalfUnits, thirdUnit, p, fillPaint);
        float lightRow5 = lightRow2 + twoUnits;
        drawSquare(c, lightCol1, lightRow5, thirdUnit, p, fillPaint);
        drawSquare(c, fourthLeft + fiveHalfUnits, lightRow5, thirdUnit, p, fillPaint);
        p.reset();
        // Fifth building: from x + 13 to x + 14.5 units, with its main top at y + 5.25 units and a
        // stepped crown a third of a unit higher.
        p.moveTo(fifthLeft, bottom);
        float fifthRight = x + 14f * unit + halfUnit;
        p.lineTo(fifthRight, bottom);
        float fifthTop = y + sevenSizes / 20f;
        p.lineTo(fifthRight, fifthTop);
        p.lineTo(fifthRight, fifthTop);
        float fifthStepRight = fifthRight - thirdUnit;
        p.lineTo(fifthStepRight, fifthTop);
        float fifthStepTop = fifthTop - thirdUnit;
        p.lineTo(fifthStepRight, fifthStepTop);
        float fifthStepX = x + 12f * unit + halfUnit;
        float fifthStepLeft = fifthStepX - thirdUnit;
        p.lineTo(fifthStepLeft, fifthStepTop);
        p.lineTo(fifthStepLeft, fifthTop);
        float twoThirdUnits = twoUnits / 3f;
        float fifthShoulder = fifthStepX - twoThirdUnits;
        p.lineTo(fifthShoulder, fifthTop);
        float fifthShoulderTop = fourthTop - ninthUnit;
        p.lineTo(fifthShoulder, fifthShoulderTop);
        p.lineTo(fifthLeft, fifthShoulderTop);
        p.lineTo(fifthLeft, bottom);
        c.drawPath(p, skylinePaint);
        // Ten grid lines half a unit apart cover the fifth building's upper 4.5 units.
        for (int i = 0; i < 10; i++) {
            float lineY = fifthTop + i * halfUnit;
            c.drawLine(fifthLeft + thirdUnit, lineY, fifthRight, lineY, gridPaint);
        }
        float mastX = fifthLeft + quarterUnit;
        float mastTop = fifthTop - twoUnits;
        // Mast 2 units tall above fifthTop, drawn with the thicker outlinePaint.
        c.drawLine(mastX, fifthTop, mastX, mastTop, outlinePaint);
        p.reset();
        // Sixth building: its outline starts one sixth of a unit right of the fifth and is stroked
        // with outlinePaint, so it comes out thicker than the skylinePaint buildings.
        float sixthLeft = fifthRight + sixthUnit;
        p.moveTo(sixthLeft, bottom);
        p.lineTo(sixthLeft, twoFifthsY);
        float sixthNotchLeft = sixthLeft + thirdUnit;
        p.lineTo(sixthNotchLeft, twoFifthsY);
        float sixthNotchTop = twoFifthsY - thirdUnit;
        p.lineTo(sixthNotchLeft, sixthNotchTop);
        float sixthNotchRight = fourUnits / 3f + sixthLeft;
        p.lineTo(sixthNotchRight, sixthNotchTop);
        p.lineTo(sixthNotchRight, twoFifthsY);
        float sixthStep = sixthLeft + unit + twoThirdUnits;
        p.lineTo(sixthStep, twoFifthsY);
        p.lineTo(sixthStep, windowRow0);
        float sixthMastX = x + 15f * unit + halfUnit;
        float sixthInner = sixthMastX + sixthUnit;
        float sixthUpper = sixthInner + unit + twoThirdUnits;
        p.lineTo(sixthUpper, windowRow0);
        float belowCenter = windowRow0 + thirdUnit;
        p.lineTo(sixthUpper, belowCenter);
        float sixteenUnitsX = x + 16f * unit;
        float sixthRight = sixteenUnitsX + halfUnit + sixthUnit + twoThirdUnits + fifthUnit;
        p.lineTo(sixthRight, belowCenter);
        float sixthLow = y + size * 4f / 5f;
        p.lineTo(sixthRight, sixthLow);
        float sixthFar = x + 17f * unit + halfUnit + sixthUnit + twoThirdUnits + fifthUnit;
        p.lineTo(sixthFar, sixthLow);
        p.lineTo(sixthFar, bottom);
        p.lineTo(sixthLeft, bottom);
        c.drawPath(p, outlinePaint);
        for (int i = 0; i < 4; i++) {
            float lineY = belowCenter + i * halfUnit;
            c.drawLine(sixthInner + thirdUnit, lineY, sixthRight, lineY, gridPaint);
        }
        for (int i = 0; i < 2; i++) {
            float lineY = y + size * 3f / 5f + twoUnits + i * halfUnit;
            c.drawLine(sixthLeft, lineY, sixteenUnitsX, lineY, gridPaint);
        }
        c.drawLine(sixthNotchLeft, twoFifthsY, sixteenUnitsX, twoFifthsY, gridPaint);
        c.drawLine(sixthMastX, fifthTop + halfUnit, sixthMastX, mastTop, outlinePaint);
        // Five accent strokes from x + 20.5 to x + 21.5 units, 0.6 units apart, starting 7 units
        // below y.
        for (int i = 0; i < 5; i++) {
            float lineX = x + size + nineHalfUnits;
            float lineY = thirdSizeY + twoUnits + threeUnits / 5f * i;
            c.drawLine(lineX + unit, lineY, lineX + twoUnits, lineY, accentPaint);
        }
        // Shapes from here on are placed relative to rightHalfX, which is x + 15 units, the
        // horizontal middle of the skyline.
        float rightHalfX = x + size;
        float antennaX4 = rightHalfX + threeUnits + unit;
        float threeSizes = 3f * size;
        // This antenna reaches y itself, the highest point of the skyline, rising from 2.75 units
        // below it.
        c.drawLine(antennaX4, y + threeSizes / 20f + halfUnit, antennaX4, y, outlinePaint);
        p.reset();
        float sevenHalfUnits = sevenUnits / 2f;
        // Tower from x + 18.7 to x + 21.5 units, with a narrow crown at thirdTop and a raised
        // notch a third of a unit above it.
        float towerLeft = rightHalfX + sevenHalfUnits + fifthUnit;
        p.moveTo(towerLeft, bottom);
        float threeFifthsY = y + threeSizes / 5f;
        float towerTop = threeFifthsY + fiveHalfUnits + thirdUnit;
        p.lineTo(towerLeft, towerTop);
        float towerBaseX = rightHalfX + fiveHalfUnits;
        float towerNeck = towerBaseX + quarterUnit;
        p.lineTo(towerNeck, towerTop);
        p.lineTo(towerNeck, thirdTop);
        float threeFifthUnits = threeUnits / 5f;
        float towerCrownLeft = towerBaseX + threeFifthUnits;
        p.lineTo(towerCrownLeft, thirdTop);
        float towerCrownTop = thirdTop - thirdUnit;
        p.lineTo(towerCrownLeft, towerCrownTop);
        float towerMidX = rightHalfX + nineHalfUnits;
        float towerCrownRight = towerMidX + threeFifthUnits;
        p.lineTo(towerCrownRight, towerCrownTop);
        p.lineTo(towerCrownRight, thirdTop);
        float towerShoulder = towerMidX + unit;
        p.lineTo(towerShoulder, thirdTop);
        p.lineTo(towerShoulder, thirdSizeUnitY);
        float towerRight = towerMidX + twoUnits;
        p.lineTo(towerRight, thirdSizeY + twoUnits);
        p.lineTo(towerRight, bottom);
        p.lineTo(towerLeft, bottom);
        c.drawPath(p, skylinePaint);
        p.reset();
        // Stepped building from x + 21.75 to x + 23.5 units. Its roof climbs in third-unit steps
        // to one unit above stepTop1, which lies 3 units above windowRow0.
        float stepLeft = rightHalfX + sevenUnits - quarterUnit;
        p.moveTo(stepLeft, bottom);
        p.lineTo(stepLeft, windowRow0 - threeFifthUnits);
        float stepBaseX = rightHalfX + sixUnits;
        p.lineTo(stepBaseX, windowRow0 - threeHalfUnits + fifthUnit);
        float stepTop1 = windowRow0 - threeUnits;
        p.lineTo(stepBaseX, stepTop1);
        float stepX1 = stepBaseX + thirdUnit;
        p.lineTo(stepX1, stepTop1);
        float stepTop2 = stepTop1 - thirdUnit;
        p.lineTo(stepX1, stepTop2);
        float stepX2 = stepBaseX + twoThirdUnits;
        p.lineTo(stepX2, stepTop2);
        float stepTop3 = stepTop1 - twoThirdUnits;
        p.lineTo(stepBaseX + threeQuarterUnits, stepTop3);
        float stepX3 = stepBaseX + unit;
        p.lineTo(stepX3, stepTop3);
        float stepTop4 = stepTop1 - unit;
        p.lineTo(stepX3, stepTop4);
        float stepX4 = stepBaseX + threeHalfUnits;
        p.lineTo(stepX4, stepTop4);
        p.lineTo(stepX4, stepTop3);
        float stepX5 = stepBaseX + threeUnits;
        p.lineTo(stepX5, stepTop3);
        p.lineTo(stepX5, windowRow0);
        float stepRight = stepBaseX + fiveHalfUnits;
        p.lineTo(stepRight, windowRow0);
        p.lineTo(stepRight, windowRow0);
        p.lineTo(stepRight, bottom);
        p.lineTo(stepLeft, bottom);
        c.drawPath(p, skylinePaint);
        // Thin lines across the step tops, each ending at stepX5, which is x + 24 units.
        c.drawLine(stepX2, stepTop3, stepX5, stepTop3, thinPaint);
        c.drawLine(stepX1, stepTop2, stepX5, stepTop2, thinPaint);
        c.drawLine(stepBaseX, stepTop1, stepX5, stepTop1, thinPaint);
        p.reset();
        // Block from x + 23.8 to x + 26.8 units, topped a third of a unit below windowRow0, with
        // three columns of thin stripes.
        float blockLeft = rightHalfX + eightUnits + unit - fifthUnit;
        p.moveTo(blockLeft, bottom);
        p.lineTo(blockLeft, belowCenter);
        float blockEdge = 11f * unit + rightHalfX + unit;
        float blockRight = blockEdge - fifthUnit;
        p.lineTo(blockRight, belowCenter);
        p.lineTo(blockRight, bottom);
        p.lineTo(blockLeft, bottom);
        c.drawPath(p, skylinePaint);
        float blockStripeLeft = blockLeft + fifthUnit;
        float blockStripeTop = windowRow0 + halfUnit;
        float blockStripeBase = blockLeft + thirdUnit;
        float blockStripeRight = blockStripeBase + halfUnit;
        c.drawLine(blockStripeLeft, blockStripeTop, blockStripeRight, blockStripeTop, thinPaint);
        for (int i = 0; i < 4; i++) {
            float lineY = windowRow1 + i * halfUnit;
            c.drawLine(blockStripeLeft, lineY, blockStripeRight, lineY, thinPaint);
        }
        for (int i = 0; i < 2; i++) {
            float lineY = windowRow0 + sevenHalfUnits + i * halfUnit;
            c.drawLine(blockStripeLeft, lineY, blockStripeRight, lineY, thinPaint);
        }
        for (int i = 0; i < 5; i++) {
            float lineY = windowRow0 + fiveUnits + i * halfUnit;
            c.drawLine(blockStripeLeft, lineY, blockStripeBase + threeFifthUnits, lineY, thinPaint);
        }
        for (int i = 0; i < 3; i++) {
            // lineX is the same on every pass; only lineY moves down by half a unit.
            float lineX = rightHalfX + nineUnits + unit - fifthUnit;
            float lineY = blockStripeTop + i * halfUnit;
            c.drawLine(lineX + fifthUnit, lineY, lineX + thirdUnit + halfUnit, lineY, thinPaint);
        }
        for (int i = 0; i < 5; i++) {
            float lineX = rightHalfX + nineUnits + unit - fifthUnit;
            float lineY = windowRow0 + fiveHalfUnits + i * halfUnit;
            c.drawLine(lineX + fifthUnit, lineY, lineX + thirdUnit + halfUnit, lineY, thinPaint);
        }
        for (int i = 0; i < 2; i++) {
            float lineX = rightHalfX + nineUnits + unit - fifthUnit;
            float lineY = windowRow0 + sixUnits + i * halfUnit;
            c.drawLine(lineX + fifthUnit, lineY, lineX + thirdUnit + threeFifthUnits, lineY, thinPaint);
        }
        float thirdColumnBase = rightHalfX + tenUnits;
        float thirdColumnX = thirdColumnBase + unit - fifthUnit;
        float thirdColumnLeft = thirdColumnX + fifthUnit;
        float thirdColumnStripeBase = thirdColumnX + thirdUnit;
        float thirdColumnRight = thirdColumnStripeBase + halfUnit;
        c.drawLine(thirdColumnLeft, blockStripeTop, thirdColumnRight, blockStripeTop, thinPaint);
        for (int i = 0; i < 4; i++) {
            float lineY = windowRow1 + i * halfUnit;
            c.drawLine(thirdColumnLeft, lineY, thirdColumnRight, lineY, thinPaint);
        }
        for (int i = 0; i < 2; i++) {
            float lineY = windowRow0 + sevenHalfUnits + i * halfUnit;
            c.drawLine(thirdColumnLeft, lineY, thirdColumnRight, lineY, thinPaint);
        }
        for (int i = 0; i < 5; i++) {
            float lineY = windowRow0 + fiveUnits + i * halfUnit;
            c.drawLine(thirdColumnLeft, lineY, thirdColumnStripeBase + threeFifthUnits, lineY, thinPaint);
        }
        p.reset();
        // Last building: starts at blockEdge, x + 27 units, and rises to windowRow0 and then
        // quarterY. It slopes down to x + 28.5 units and ends at x + 29.5 units, the right edge of
        // the skyline.
        p.moveTo(blockEdge, bottom);
        p.lineTo(blockEdge, windowRow0);
        float lastLeft = thirdColumnBase + halfUnit;
        p.lineTo(lastLeft, windowRow0);
        float quarterY = y + size / 4f;
        p.lineTo(lastLeft, quarterY);
        float lastBaseX = rightHalfX + thirteenUnits;
        float lastPeak = lastBaseX + halfUnit;
        p.lineTo(lastPeak, quarterY + threeUnits);
        p.lineTo(lastPeak, threeFifthsY);
        float lastRight = lastBaseX + threeHalfUnits;
        p.lineTo(lastRight, threeFifthsY);
        p.lineTo(lastRight, bottom);
        p.lineTo(blockEdge, bottom);
        c.drawPath(p, skylinePaint);
        float lastLineX = lastBaseX + unit;
        float lastLineTop = windowRow0 + twoUnits;
        float lastLineBottom = windowRow0 + threeUnits;
        c.drawLine(lastLineX, lastLineTop, lastLineX, lastLineBottom, accentPaint);
        c.drawLine(lastPeak, lastLineTop, lastPeak, lastLineBottom, accentPaint);
        float lowLineTop = windowRow0 + fourUnits;
        float lowLineBottom = windowRow0 + fiveUnits;
        c.drawLine(lastBaseX, lowLineTop, lastBaseX, lowLineBottom, thinPaint);
        float lowLineX = lastBaseX - halfUnit;
        c.drawLine(lowLineX, lowLineTop, lowLineX, lowLineBottom, thinPaint);
    }

    /**
     * Strokes or fills the square with top-left corner (x, y) and the given side, using whatever
     * style the paint has. It resets p, discarding any path the caller was building.
     */
    private void drawSquare(Canvas c, float x, float y, float size, Path p, Paint paint) {
        p.reset();
        p.moveTo(x, y);
        p.lineTo(x + size, y);
        p.lineTo(x + size, y + size);
        p.lineTo(x, y + size);
        p.lineTo(x, y);
        c.drawPath(p, paint);
    }

    /**
     * Returns an int from min inclusive to max exclusive, creating a new Random on each call. max
     * must exceed min, or nextInt throws IllegalArgumentException, so a width of zero makes onDraw
     * throw.
     */
    public int randomBetween(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    /**
     * Same formula as randomBetween; used for y positions.
     */
    public int randomYBetween(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    /**
     * Only one palette is defined, so every colorIndex that reaches the fallback path resolves to
     * it. Its fifth entry is the same string the custom branch uses.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{
                "#1A00ff00",
                "#2600ff00",
                "#0D00ff00",
                "#3300ff00",
                "#33ffffff"
        });
        return colorList;
    }

    /**
     * Repaints the whole scene on each call from back to front: base colour, bands, dots, ground
     * strokes, skyline, then the horizon line over the skyline's base.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        backgroundPaint.setDither(true);
        backgroundPaint.setShader(skyGradient);
        backgroundPaint.setStyle(Paint.Style.FILL);
        // Gradient band from skyBottom to groundTop; dithering softens visible steps in the
        // gradient.
        canvas.drawRect(0, skyBottom, width, groundTop, backgroundPaint);
        fillPaint.setStrokeWidth(3);
        // palette[2] covers the flat bands above skyBottom and below groundTop.
        fillPaint.setColor(Color.parseColor(colorPalette[2]));
        // These two bands rely on fillPaint still having FILL style. That is the Paint default on
        // the first draw, and drawSkyline leaves fillPaint as FILL at the end of every later draw.
        canvas.drawRect(0, 0, width, skyBottom, fillPaint);
        canvas.drawRect(0, groundTop, width, height, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.parseColor(colorPalette[1]));
        // 250 passes draw 500 one-pixel stroked circles. Half land in the top 35% of the height,
        // reaching 5% into the gradient band, and half in the ground band; positions are new on
        // each draw.
        for (int i = 0; i < 250; i++) {
            canvas.drawCircle(randomBetween(0, width), randomYBetween(0, height * 35 / 100), 1, fillPaint);
            canvas.drawCircle(randomBetween(0, width), randomYBetween(groundTop, height), 1, fillPaint);
        }
        fillPaint.setStyle(Paint.Style.FILL);
        // Still palette[1], now filled: 8 passes give 32 dots of radius dotRadius or half of it,
        // split between the top band and the ground band.
        for (int i = 0; i < 8; i++) {
            canvas.drawCircle(randomBetween(0, width),
                    randomYBetween(0, skyBottom), dotRadius, fillPaint);
            canvas.drawCircle(randomBetween(0, width),
                    randomYBetween(groundTop, height), dotRadius, fillPaint);
            canvas.drawCircle(randomBetween(0, width),
                    randomYBetween(0, skyBottom), dotRadius / 2, fillPaint);
            canvas.drawCircle(randomBetween(0, width),
                    randomYBetween(groundTop, height), dotRadius / 2, fillPaint);
        }
        // Six groups of three 10-pixel strokes run down from groundTop. The groups starting at
        // columnA, columnE and columnB lean left, and those at columnD, columnG and columnI lean
        // right. With 1080 by 1920, the first line goes from (486, 1152) to (456, 1728).
        fillPaint.setStrokeWidth(10);
        fillPaint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(columnA, groundTop,
                columnA - dotRadius, groundBottom, fillPaint);
        canvas.drawLine(columnA - dotRadius, groundTop,
                columnA - dotRadius * 3, height, fillPaint);
        canvas.drawLine(columnA - dotRadius * 2, groundTop,
                columnA - dotRadius * 3, groundMid, fillPaint);
        canvas.drawLine(columnE, groundTop,
                columnF - dotRadius, groundBottom, fillPaint);
        canvas.drawLine(columnE - dotRadius, groundTop,
                columnF - dotRadius * 3, height, fillPaint);
        canvas.drawLine(columnE - dotRadius * 2, groundTop,
                columnF - dotRadius * 2, groundMid, fillPaint);
        canvas.drawLine(columnB, groundTop,
                columnC - dotRadius, groundLow, fillPaint);
        canvas.drawLine(columnB - dotRadius, groundTop,
                columnC - dotRadius * 3, groundLow, fillPaint);
        canvas.drawLine(columnB - dotRadius * 2, groundTop,
                columnC - dotRadius * 3, groundMid, fillPaint);
        canvas.drawLine(columnD, groundTop,
                columnD + dotRadius, groundBottom, fillPaint);
        canvas.drawLine(columnD + dotRadius, groundTop,
                columnD + dotRadius * 3, height, fillPaint);
        canvas.drawLine(columnD + dotRadius * 2, groundTop,
                columnD + dotRadius * 3, groundMid, fillPaint);
        canvas.drawLine(columnG, groundTop,
                columnH + dotRadius, groundBottom, fillPaint);
        canvas.drawLine(columnG + dotRadius, groundTop,
                columnH + dotRadius * 3, height, fillPaint);
        canvas.drawLine(columnG + dotRadius * 2, groundTop,
                columnH + dotRadius * 2, groundMid, fillPaint);
        canvas.drawLine(columnI, groundTop,
                columnJ + dotRadius, groundLow, fillPaint);
        canvas.drawLine(columnI + dotRadius, groundTop,
                columnJ + dotRadius * 3, groundLow, fillPaint);
        canvas.drawLine(columnI + dotRadius * 2, groundTop,
                columnJ + dotRadius * 3, groundMid, fillPaint);
        // Passing width as h and groundTop - width / 2 as y puts the skyline base at y + width /
        // 2, on groundTop. With width 1080, the skyline spans 18 to 1062 pixels across and rises
        // 540 above the horizon.
        drawSkyline(canvas, 0, groundTop - width / 2, width, skylinePath);
        // The horizon is drawn twice: first as a blurred white line for a glow, then the mask
        // filter is cleared and a sharp palette[3] line is drawn over it. Clearing the filter
        // keeps the blur off the next draw's fills.
        fillPaint.setStrokeWidth(strokeUnit / 3);
        fillPaint.setMaskFilter(blurFilter);
        fillPaint.setColor(Color.WHITE);
        canvas.drawLine(0, groundTop, width, groundTop, fillPaint);
        fillPaint.setMaskFilter(null);
        fillPaint.setColor(Color.parseColor(colorPalette[3]));
        canvas.drawLine(0, groundTop, width, groundTop, fillPaint);
    }

    /**
     * Returns true here, so the custom-colour branch in the constructor depends only on colorIndex
     * and colorHex.
     */
    @Override
    public boolean useCustomColors() {
        return true;
    }
}
