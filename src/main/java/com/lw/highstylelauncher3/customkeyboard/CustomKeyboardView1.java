package com.lw.highstylelauncher3.customkeyboard;

/** Keeps the colour that custom keyboard 1 draws with. */
public class CustomKeyboardView1 {
    /** Six hex digits without '#'. */
    public static String color;

    public static void setColor(String color) {
        CustomKeyboardView1.color = color;
    }
}
