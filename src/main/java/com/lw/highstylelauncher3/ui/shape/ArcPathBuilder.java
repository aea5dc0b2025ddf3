package com.lw.highstylelauncher3.ui.shape;

import android.graphics.Path;

/**
 * Builds a closed regular polygon (a hexagon for six sides) around a centre; each build replaces
 * the previous path.
 */
public class ArcPathBuilder {
    private final Path path = new Path();

    /** radius is the distance from the centre to each corner; the first corner is straight up. */
    public void build(float cx, float cy, float radius, int sides) {
        path.reset();
        for (int i = 0; i < sides; i++) {
            double angle = 2 * Math.PI * i / sides - Math.PI / 2;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    public Path getPath() {
        return path;
    }
}
