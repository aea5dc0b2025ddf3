package com.lw.highstylelauncher3.utils;

import java.util.Random;

/** Static helpers shared by the patterns, widgets and theme pages. */
public class RandomUtils {
    private static final Random random = new Random();

    /** A value in [0, bound). */
    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }

    /** A value in [0, bound). */
    public static int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
