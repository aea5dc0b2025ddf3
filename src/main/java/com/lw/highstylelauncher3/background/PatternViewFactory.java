package com.lw.highstylelauncher3.background;

import android.app.Activity;
import android.content.Context;

/**
 * Maps a numeric pattern type to a new background view. The number is the only key, so changing or
 * reusing a case changes which view every caller passing that number receives.
 */
public class PatternViewFactory {

    /**
     * Returns a newly built view on every call; nothing is cached or shared between calls.
     * Context, width, height and displayStyle go unchanged to every view, and what they mean is up
     * to each view's constructor. CircuitPatternView, for example, uses width and height as its
     * drawing size and derives all its proportions from them. The factory checks no argument, so a
     * null context, color or activity reaches the chosen constructor as it is.
     */
    public static BaseCanvasView createPattern(int patternType, Context context, int width, int height, String color, Activity editActivity, int displayStyle) {
        // Types 1 to 166 each map to exactly one class, and type 7 is the only one here whose
        // class name does not follow the PatternViewN form. Any other value, including 0 and
        // negatives, skips the switch and reaches the fallback below it.
        switch (patternType) {
            // Type 1 and the fallback build the same view, so a mistyped or out-of-range number
            // silently shows this pattern.
            case 1:
                return new PatternView1(context, width, height, displayStyle, color);
            case 2:
                return new PatternView2(context, width, height, displayStyle, color);
            case 3:
                return new PatternView3(context, width, height, displayStyle, color);
            case 4:
                return new PatternView4(context, width, height, displayStyle, color);
            case 5:
                return new PatternView5(context, width, height, displayStyle, color);
            case 6:
                return new PatternView6(context, width, height, displayStyle, color);
            // CircuitPatternView uses color only when displayStyle is -1 and color is non-null,
            // and then expects six hex digits without '#'. Otherwise displayStyle picks one of its
            // preset colors, and out-of-range values fall back to the first preset.
            case 7:
                return new CircuitPatternView(context, width, height, displayStyle, color);
            case 8:
                return new PatternView8(context, width, height, displayStyle, color);
            case 9:
                return new PatternView9(context, width, height, displayStyle, color);
            case 10:
                return new PatternView10(context, width, height, displayStyle, color);
            case 11:
                return new PatternView11(context, width, height, displayStyle, color);
            case 12:
                return new PatternView12(context, width, height, displayStyle, color);
            case 13:
                return new PatternView13(context, width, height, displayStyle, color);
            case 14:
                return new PatternView14(context, width, height, displayStyle, color);
            case 15:
                return new PatternView15(context, width, height, displayStyle, color);
            case 16:
                return new PatternView16(context, width, height, displayStyle, color);
            case 17:
                return new PatternView17(context, width, height, displayStyle, color);
            case 18:
                return new PatternView18(context, width, height, displayStyle, color);
            case 19:
                return new PatternView19(context, width, height, displayStyle, color);
            case 20:
                return new PatternView20(context, width, height, displayStyle, color);
            case 21:
                return new PatternView21(context, width, height, displayStyle, color);
            case 22:
                return new PatternView22(context, width, height, displayStyle, color);
            case 23:
                return new PatternView23(context, width, height, displayStyle, color);
            case 24:
                return new PatternView24(context, width, height, displayStyle, color);
            case 25:
                return new PatternView25(context, width, height, displayStyle, color);
            case 26:
                return new PatternView26(context, width, height, displayStyle, color);
            case 27:
                return new PatternView27(context, width, height, displayStyle, color);
            case 28:
                return new PatternView28(context, width, height, displayStyle, color);
            case 29:
                return new PatternView29(context, width, height, displayStyle, color);
            case 30:
                return new PatternView30(context, width, height, displayStyle, color);
            case 31:
                return new PatternView31(context, width, height, displayStyle, color);
            case 32:
                return new PatternView32(context, width, height, displayStyle, color);
            case 33:
                return new PatternView33(context, width, height, displayStyle, color);
            case 34:
                return new PatternView34(context, width, height, displayStyle, color);
            case 35:
                return new PatternView35(context, width, height, displayStyle, color);
            case 36:
                return new PatternView36(context, width, height, displayStyle, color);
            case 37:
                return new PatternView37(context, width, height, displayStyle, color);
            case 38:
                return new PatternView38(context, width, height, displayStyle, color);
            case 39:
                return new PatternView39(context, width, height, displayStyle, color);
            case 40:
                return new PatternView40(context, width, height, displayStyle, color);
            case 41:
                return new PatternView41(context, width, height, displayStyle, color);
            case 42:
                return new PatternView42(context, width, height, displayStyle, color);
            case 43:
                return new PatternView43(context, width, height, displayStyle, color);
            case 44:
                return new PatternView44(context, width, height, displayStyle, color);
            case 45:
                return new PatternView45(context, width, height, displayStyle, color);
            case 46:
                return new PatternView46(context, width, height, displayStyle, color);
            case 47:
                return new PatternView47(context, width, height, displayStyle, color);
            case 48:
                return new PatternView48(context, width, height, displayStyle, color);
            case 49:
                return new PatternView49(context, width, height, displayStyle, color);
            case 50:
                return new PatternView50(context, width, height, displayStyle, color);
            case 51:
                return new PatternView51(context, width, height, displayStyle, color);
            case 52:
                return new PatternView52(context, width, height, displayStyle, color);
            case 53:
                return new PatternView53(context, width, height, displayStyle, color);
            case 54:
                return new PatternView54(context, width, height, displayStyle, color);
            case 55:
                return new PatternView55(context, width, height, displayStyle, color);
            case 56:
                return new PatternView56(context, width, height, displayStyle, color);
            case 57:
                return new PatternView57(context, width, height, displayStyle, color);
            case 58:
                return new PatternView58(context, width, height, displayStyle, color);
            case 59:
                return new PatternView59(context, width, height, displayStyle, color);
            case 60:
                return new PatternView60(context, width, height, displayStyle, color);
            // From here up to type 141, color is not passed on. These views receive only context,
            // size and displayStyle, so any custom color the caller supplies never reaches them.
            case 61:
                return new PatternView61(context, width, height, displayStyle);
            case 62:
                return new PatternView62(context, width, height, displayStyle);
            case 63:
                return new PatternView63(context, width, height, displayStyle);
            case 64:
                return new PatternView64(context, width, height, displayStyle);
            case 65:
                return new PatternView65(context, width, height, displayStyle);
            case 66:
                return new PatternView66(context, width, height, displayStyle);
            case 67:
                return new PatternView67(context, width, height, displayStyle);
            case 68:
                return new PatternView68(context, width, height, displayStyle);
            case 69:
                return new PatternView69(context, width, height, displayStyle);
            case 70:
                return new PatternView70(context, width, height, displayStyle);
            case 71:
                return new PatternView71(context, width, height, displayStyle);
            case 72:
                return new PatternView72(context, width, height, displayStyle);
            case 73:
                return new PatternView73(context, width, height, displayStyle);
            case 74:
                return new PatternView74(context, width, height, displayStyle);
            case 75:
                return new PatternView75(context, width, height, displayStyle);
            case 76:
                return new PatternView76(context, width, height, displayStyle);
            // Type 77 is the only type that receives editActivity. For every other type that
            // argument is dropped and its value has no effect.
            case 77:
                return new PatternView77(context, width, height, displayStyle, editActivity);
            case 78:
                return new PatternView78(context, width, height, displayStyle);
            case 79:
                return new PatternView79(context, width, height, displayStyle);
            case 80:
                return new PatternView80(context, width, height, displayStyle);
            case 81:
                return new PatternView81(context, width, height, displayStyle);
            case 82:
                return new PatternView82(context, width, height, displayStyle);
            case 83:
                return new PatternView83(context, width, height, displayStyle);
            case 84:
                return new PatternView84(context, width, height, displayStyle);
            case 85:
                return new PatternView85(context, width, height, displayStyle);
            case 86:
                return new PatternView86(context, width, height, displayStyle);
            case 87:
                return new PatternView87(context, width, height, displayStyle);
            case 88:
                return new PatternView88(context, width, height, displayStyle);
            case 89:
                return new PatternView89(context, width, height, displayStyle);
            case 90:
                return new PatternView90(context, width, height, displayStyle);
            case 91:
                return new PatternView91(context, width, height, displayStyle);
            case 92:
                return new PatternView92(context, width, height, displayStyle);
            case 93:
                return new PatternView93(context, width, height, displayStyle);
            case 94:
                return new PatternView94(context, width, height, displayStyle);
            case 95:
                return new PatternView95(context, width, height, displayStyle);
            case 96:
                return new PatternView96(context, width, height, displayStyle);
            case 97:
                return new PatternView97(context, width, height, displayStyle);
            case 98:
                return new PatternView98(context, width, height, displayStyle);
            case 99:
                return new PatternView99(context, width, height, displayStyle);
            case 100:
                return new PatternView100(context, width, height, displayStyle);
            case 101:
                return new PatternView101(context, width, height, displayStyle);
            case 102:
                return new PatternView102(context, width, height, displayStyle);
            case 103:
                return new PatternView103(context, width, height, displayStyle);
            case 104:
                return new PatternView104(context, width, height, displayStyle);
            case 105:
                return new PatternView105(context, width, height, displayStyle);
            case 106:
                return new PatternView106(context, width, height, displayStyle);
            case 107:
                return new PatternView107(context, width, height, displayStyle);
            case 108:
                return new PatternView108(context, width, height, displayStyle);
            case 109:
                return new PatternView109(context, width, height, displayStyle);
            case 110:
                return new PatternView110(context, width, height, displayStyle);
            case 111:
                return new PatternView111(context, width, height, displayStyle);
            case 112:
                return new PatternView112(context, width, height, displayStyle);
            case 113:
                return new PatternView113(context, width, height, displayStyle);
            case 114:
                return new PatternView114(context, width, height, displayStyle);
            case 115:
                return new PatternView115(context, width, height, displayStyle);
            case 116:
                return new PatternView116(context, width, height, displayStyle);
            case 117:
                return new PatternView117(context, width, height, displayStyle);
            case 118:
                return new PatternView118(context, width, height, displayStyle);
            case 119:
                return new PatternView119(context, width, height, displayStyle);
            case 120:
                return new PatternView120(context, width, height, displayStyle);
            case 121:
                return new PatternView121(context, width, height, displayStyle);
            case 122:
                return new PatternView122(context, width, height, displayStyle);
            case 123:
                return new PatternView123(context, width, height, displayStyle);
            case 124:
                return new PatternView124(context, width, height, displayStyle);
            case 125:
                return new PatternView125(context, width, height, displayStyle);
            case 126:
                return new PatternView126(context, width, height, displayStyle);
            case 127:
                return new PatternView127(context, width, height, displayStyle);
            case 128:
                return new PatternView128(context, width, height, displayStyle);
            case 129:
                return new PatternView129(context, width, height, displayStyle);
            case 130:
                return new PatternView130(context, width, height, displayStyle);
            case 131:
                return new PatternView131(context, width, height, displayStyle);
            case 132:
                return new PatternView132(context, width, height, displayStyle);
            case 133:
                return new PatternView133(context, width, height, displayStyle);
            case 134:
                return new PatternView134(context, width, height, displayStyle);
            case 135:
                return new PatternView135(context, width, height, displayStyle);
            case 136:
                return new PatternView136(context, width, height, displayStyle);
            case 137:
                return new PatternView137(context, width, height, displayStyle);
            case 138:
                return new PatternView138(context, width, height, displayStyle);
            case 139:
                return new PatternView139(context, width, height, displayStyle);
            case 140:
                return new PatternView140(context, width, height, displayStyle);
            case 141:
                return new PatternView141(context, width, height, displayStyle);
            // From type 142 to the end, color is passed again, in the same argument position as
            // for types 1 to 60.
            case 142:
                return new PatternView142(context, width, height, displayStyle, color);
            case 143:
                return new PatternView143(context, width, height, displayStyle, color);
            case 144:
                return new PatternView144(context, width, height, displayStyle, color);
            case 145:
                return new PatternView145(context, width, height, displayStyle, color);
            case 146:
                return new PatternView146(context, width, height, displayStyle, color);
            case 147:
                return new PatternView147(context, width, height, displayStyle, color);
            case 148:
                return new PatternView148(context, width, height, displayStyle, color);
            case 149:
                return new PatternView149(context, width, height, displayStyle, color);
            case 150:
                return new PatternView150(context, width, height, displayStyle, color);
            case 151:
                return new PatternView151(context, width, height, displayStyle, color);
            case 152:
                return new PatternView152(context, width, height, displayStyle, color);
            case 153:
                return new PatternView153(context, width, height, displayStyle, color);
            case 154:
                return new PatternView154(context, width, height, displayStyle, color);
            case 155:
                return new PatternView155(context, width, height, displayStyle, color);
            case 156:
                return new PatternView156(context, width, height, displayStyle, color);
            case 157:
                return new PatternView157(context, width, height, displayStyle, color);
            case 158:
                return new PatternView158(context, width, height, displayStyle, color);
            case 159:
                return new PatternView159(context, width, height, displayStyle, color);
            case 160:
                return new PatternView160(context, width, height, displayStyle, color);
            case 161:
                return new PatternView161(context, width, height, displayStyle, color);
            case 162:
                return new PatternView162(context, width, height, displayStyle, color);
            case 163:
                return new PatternView163(context, width, height, displayStyle, color);
            case 164:
                return new PatternView164(context, width, height, displayStyle, color);
            case 165:
                return new PatternView165(context, width, height, displayStyle, color);
            case 166:
                return new PatternView166(context, width, height, displayStyle, color);
        }
        // Fallback for any type outside 1 to 166. It passes the same arguments as case 1, so color
        // still reaches the view and the caller gets a working pattern instead of null or an
        // exception.
        return new PatternView1(context, width, height, displayStyle, color);
    }
}
