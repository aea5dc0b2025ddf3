/*
 * Turns a numeric pattern type into a newly built background view, passing the caller's context,
 * size and display style to the chosen constructor. Nothing is kept between calls: each call
 * builds a fresh object and returns it, never null, since every case and the fallback end in new.
 * The colour string reaches the view only in some ranges: types 61 to 66 never receive it, types
 * 67 to 141 get a literal null instead, and all other types get it unchanged. Placeholder types
 * also receive their own number as the last constructor argument.
 */
package com.lw.highstylelauncher3.background;

import android.app.Activity;
import android.content.Context;

/**
 * Holds only the static method below, so there is no instance state to set up or share between
 * calls.
 */
public class PatternViewFactory {

    /**
     * width and height arrive as ints and are passed on unchanged; views such as
     * CircuitPatternView build their geometry from them with integer division, so the real pixel
     * size should be given. Any exception thrown by a chosen constructor reaches the caller, since
     * nothing here catches it.
     */
    public static BaseCanvasView createPattern(int patternType, Context context, int width, int height, String color, Activity editActivity, int displayStyle) {
        // Types 1 to 32, 61 to 66 and 165 each map to their own class. Every other type from 1 to
        // 166 builds a PlaceholderPatternView, which tells the types apart by colour. Any other
        // value, including 0 and negatives, skips the switch and reaches the fallback below it.
        switch (patternType) {
            // Type 1 builds ArcWallpaper with the same arguments as the fallback at the end. The
            // returned object therefore cannot show whether patternType was recognised; a caller
            // that needs to know must check the range itself.
            case 1:
                return new ArcWallpaper(context, width, height, displayStyle, color);
            case 2:
                return new BlurLatticeView(context, width, height, displayStyle, color);
            case 3:
                return new ColorIconView(context, width, height, displayStyle, color);
            case 4:
                return new ColorPreviewView(context, width, height, displayStyle, color);
            case 5:
                return new ColorRingView(context, width, height, displayStyle, color);
            case 6:
                return new DiagonalStripeView(context, width, height, displayStyle, color);
            // CircuitPatternView uses color only when displayStyle is -1 and color is non-null.
            // Otherwise a displayStyle of 0 to 19 picks one of its presets and any other value
            // picks the first. For example, displayStyle 25 with a colour still gives the first
            // preset.
            case 7:
                return new CircuitPatternView(context, width, height, displayStyle, color);
            case 8:
                return new DialView(context, width, height, displayStyle, color);
            case 9:
                return new DigitRainView(context, width, height, displayStyle, color);
            // Types 9 and 10 map to different classes, as do 12 and 13 below. This switch is where
            // a number is bound to a class, so moving a case changes the view every caller passing
            // that number receives.
            case 10:
                return new DigitalRainView(context, width, height, displayStyle, color);
            case 11:
                return new DoodleView(context, width, height, displayStyle, color);
            case 12:
                return new DotGridView(context, width, height, displayStyle, color);
            case 13:
                return new DotGridView2(context, width, height, displayStyle, color);
            case 14:
                return new GeometricLogoView(context, width, height, displayStyle, color);
            case 15:
                return new GlowDialView(context, width, height, displayStyle, color);
            case 16:
                return new GlowRingIndicator(context, width, height, displayStyle, color);
            case 17:
                return new GridCirclesView(context, width, height, displayStyle, color);
            // GridView resolves to the class in this package because no single-type import names
            // another. An import of android.widget.GridView would shadow it, and this line would
            // no longer compile.
            case 18:
                return new GridView(context, width, height, displayStyle, color);
            case 19:
                return new IconPatternView(context, width, height, displayStyle, color);
            case 20:
                return new OrnamentView(context, width, height, displayStyle, color);
            case 21:
                return new PatternCanvasView(context, width, height, displayStyle, color);
            case 22:
                return new PixelSkyView(context, width, height, displayStyle, color);
            case 23:
                return new PulseRingView(context, width, height, displayStyle, color);
            case 24:
                return new RandomStrokeBackdrop(context, width, height, displayStyle, color);
            case 25:
                return new SceneView(context, width, height, displayStyle, color);
            case 26:
                return new SpiralArcIndicator(context, width, height, displayStyle, color);
            case 27:
                return new SpokeRulerView(context, width, height, displayStyle, color);
            case 28:
                return new SweepArcView(context, width, height, displayStyle, color);
            case 29:
                return new TilePatternView(context, width, height, displayStyle, color);
            case 30:
                return new TriangleWallpaper(context, width, height, displayStyle, color);
            case 31:
                return new WeatherIconView(context, width, height, displayStyle, color);
            case 32:
                return new WingBadgeView(context, width, height, displayStyle, color);
            // From here one class serves many types: the last argument repeats the case number, so
            // each type reaches PlaceholderPatternView with its own number. Types 33 to 60 pass
            // the caller's colour along.
            case 33:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 33);
            case 34:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 34);
            case 35:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 35);
            case 36:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 36);
            case 37:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 37);
            case 38:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 38);
            case 39:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 39);
            case 40:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 40);
            case 41:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 41);
            case 42:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 42);
            case 43:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 43);
            case 44:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 44);
            case 45:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 45);
            case 46:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 46);
            case 47:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 47);
            case 48:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 48);
            case 49:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 49);
            case 50:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 50);
            case 51:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 51);
            case 52:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 52);
            case 53:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 53);
            case 54:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 54);
            case 55:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 55);
            case 56:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 56);
            case 57:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 57);
            case 58:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 58);
            case 59:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 59);
            case 60:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 60);
            // Types 61 to 66 call four-argument constructors that take no colour, so the colour
            // string passed in has no effect on these views.
            case 61:
                return new CityScapeView(context, width, height, displayStyle);
            case 62:
                return new DiagonalArcPattern(context, width, height, displayStyle);
            case 63:
                return new GlossBackdrop(context, width, height, displayStyle);
            case 64:
                return new GradientShapeView(context, width, height, displayStyle);
            case 65:
                return new GradientShapeView2(context, width, height, displayStyle);
            case 66:
                return new MountainScene(context, width, height, displayStyle);
            // Types 67 to 141 give PlaceholderPatternView a literal null instead of color. Any
            // colour the caller supplies is dropped for this whole range, while the type number
            // still goes through.
            case 67:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 67);
            case 68:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 68);
            case 69:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 69);
            case 70:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 70);
            case 71:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 71);
            case 72:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 72);
            case 73:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 73);
            case 74:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 74);
            case 75:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 75);
            case 76:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 76);
            // Type 77 is the only type in the editActivity form, and its placeholder does not take
            // it, so for every type that argument is dropped and its value has no effect.
            case 77:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 77);
            case 78:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 78);
            case 79:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 79);
            case 80:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 80);
            case 81:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 81);
            case 82:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 82);
            case 83:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 83);
            case 84:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 84);
            case 85:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 85);
            case 86:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 86);
            case 87:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 87);
            case 88:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 88);
            case 89:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 89);
            case 90:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 90);
            case 91:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 91);
            case 92:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 92);
            case 93:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 93);
            case 94:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 94);
            case 95:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 95);
            case 96:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 96);
            case 97:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 97);
            case 98:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 98);
            case 99:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 99);
            case 100:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 100);
            case 101:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 101);
            case 102:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 102);
            case 103:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 103);
            case 104:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 104);
            case 105:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 105);
            case 106:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 106);
            case 107:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 107);
            case 108:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 108);
            case 109:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 109);
            case 110:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 110);
            case 111:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 111);
            case 112:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 112);
            case 113:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 113);
            case 114:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 114);
            case 115:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 115);
            case 116:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 116);
            case 117:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 117);
            case 118:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 118);
            case 119:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 119);
            case 120:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 120);
            case 121:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 121);
            case 122:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 122);
            case 123:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 123);
            case 124:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 124);
            case 125:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 125);
            case 126:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 126);
            case 127:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 127);
            case 128:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 128);
            case 129:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 129);
            case 130:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 130);
            case 131:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 131);
            case 132:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 132);
            case 133:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 133);
            case 134:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 134);
            case 135:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 135);
            case 136:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 136);
            case 137:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 137);
            case 138:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 138);
            case 139:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 139);
            case 140:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 140);
            case 141:
                return new PlaceholderPatternView(context, width, height, displayStyle, null, 141);
            // From 142 to 166 the caller's colour is passed along again. Moving a type between
            // this range and the null range above changes whether a custom colour can reach its
            // view.
            case 142:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 142);
            case 143:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 143);
            case 144:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 144);
            case 145:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 145);
            case 146:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 146);
            case 147:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 147);
            case 148:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 148);
            case 149:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 149);
            case 150:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 150);
            case 151:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 151);
            case 152:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 152);
            case 153:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 153);
            case 154:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 154);
            case 155:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 155);
            case 156:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 156);
            case 157:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 157);
            case 158:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 158);
            case 159:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 159);
            case 160:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 160);
            case 161:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 161);
            case 162:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 162);
            case 163:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 163);
            case 164:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 164);
            // 165 is the only dedicated class above 66, placed between two placeholder types; like
            // types 1 to 32 it receives the colour.
            case 165:
                return new CrossPulseWallpaper(context, width, height, displayStyle, color);
            // 166 is the highest type with a case; 167 and above take the fallback.
            case 166:
                return new PlaceholderPatternView(context, width, height, displayStyle, color, 166);
        }
        // For example, patternType 167 or 200 returns the same ArcWallpaper that type 1 would,
        // built with identical arguments.
        return new ArcWallpaper(context, width, height, displayStyle, color);
    }
}
