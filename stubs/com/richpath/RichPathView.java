// Stand-in for RichPath's RichPathView (com.richpath, not served on Maven Central): draws the named
// paths of a vector drawable (read from its XML: viewport, path name, pathData, fillColor), lets each
// be found by name and recoloured, and reports taps on a path to the path click listener.
package com.richpath;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class RichPathView extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public interface OnPathClickListener {
        void onClick(RichPath richPath);
    }

    private final List<RichPath> paths = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float viewportWidth = 1f;
    private float viewportHeight = 1f;
    private OnPathClickListener onPathClickListener;

    public RichPathView(Context context) {
        super(context);
    }

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVectorDrawable(int resId) {
        paths.clear();
        try (XmlResourceParser parser = getResources().getXml(resId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only the vector's viewport and each path's name, pathData and fillColor are
                // read, so groups with their transforms, strokes and alpha attributes are ignored
                // here, while RichPath parses and applies them.
                if (event != XmlPullParser.START_TAG) continue;
                if ("vector".equals(parser.getName())) {
                    viewportWidth = parser.getAttributeFloatValue(ANDROID, "viewportWidth", 1f);
                    viewportHeight = parser.getAttributeFloatValue(ANDROID, "viewportHeight", 1f);
                } else if ("path".equals(parser.getName())) {
                    RichPath path = new RichPath(parser.getAttributeValue(ANDROID, "name"),
                            PathParser.createPathFromPathData(parser.getAttributeValue(ANDROID, "pathData")),
                            parser.getAttributeIntValue(ANDROID, "fillColor", Color.GRAY));
                    path.owner = this;
                    paths.add(path);
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read vector drawable " + resId, e);
        }
        invalidate();
    }

    public RichPath findRichPathByName(String name) {
        for (RichPath path : paths) {
            if (path.getName() != null && path.getName().equals(name)) return path;
        }
        return null;
    }

    public void setOnPathClickListener(OnPathClickListener listener) {
        onPathClickListener = listener;
    }

    /** Without a fixed height, the view is as tall as the drawable's viewport at the width it gets. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : Math.round(width * viewportHeight / viewportWidth);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(width, height);
    }

    private float scale() {
        return Math.min(getWidth() / viewportWidth, getHeight() / viewportHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveId = canvas.save();
        canvas.scale(scale(), scale());
        for (RichPath path : paths) {
            paint.setColor(path.getFillColor());
            paint.setAlpha(Math.round(path.getFillAlpha() * Color.alpha(path.getFillColor())));
            canvas.drawPath(path.getPath(), paint);
        }
        canvas.restoreToCount(saveId);
    }

    /** A tap goes to the smallest path whose bounds hold it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onPathClickListener == null || scale() == 0) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = event.getX() / scale();
            float y = event.getY() / scale();
            RichPath hit = null;
            for (RichPath path : paths) {
                if (path.getBounds().contains(x, y) && (hit == null
                        || path.getBounds().width() * path.getBounds().height() < hit.getBounds().width() * hit.getBounds().height())) {
                    hit = path;
                }
            }
            if (hit != null) onPathClickListener.onClick(hit);
        }
        return true;
    }
}
