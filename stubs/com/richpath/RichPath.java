// Stand-in for RichPath's RichPath (com.richpath, not served on Maven Central): one named path of a
// vector drawable, with the fill its view draws it in.
package com.richpath;

import android.graphics.Path;
import android.graphics.RectF;

public class RichPath {
    private final String name;
    private final Path path;
    private final RectF bounds = new RectF();
    private int fillColor;
    private float fillAlpha = 1f;
    RichPathView owner;

    RichPath(String name, Path path, int fillColor) {
        this.name = name;
        this.path = path;
        this.fillColor = fillColor;
        path.computeBounds(bounds, true);
    }

    public String getName() {
        return name;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        if (owner != null) owner.invalidate();
    }

    public float getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(float fillAlpha) {
        this.fillAlpha = fillAlpha;
        if (owner != null) owner.invalidate();
    }

    Path getPath() {
        return path;
    }

    RectF getBounds() {
        return bounds;
    }
}
