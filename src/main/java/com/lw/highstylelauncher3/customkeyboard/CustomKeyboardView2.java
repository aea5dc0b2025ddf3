package com.lw.highstylelauncher3.customkeyboard;

/** Keeps the colour that custom keyboard 2 draws with. */
public class CustomKeyboardView2 {
    /** Six hex digits without '#'. */
    public static String color;

    public static void setColor(String color) {
        CustomKeyboardView2.color = color;
    }
}
