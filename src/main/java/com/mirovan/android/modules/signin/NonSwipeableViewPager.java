package com.mirovan.android.modules.signin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mirovan.android.common.ui.AndamanViewPager;

import java.io.Serializable;

/**
 * Pages change only through the move methods or setCurrentItem. Touch swipes and arrow keys are
 * ignored.
 */
public class NonSwipeableViewPager extends AndamanViewPager implements Serializable  {

    public NonSwipeableViewPager(final Context context) {
        super(context);
    }

    public NonSwipeableViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Never allow swiping to switch between pages
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Never allow swiping to switch between pages
        return false;
    }

    @Override
    public boolean arrowScroll(final int direction) {
        // Arrow key navigation between pages is disabled as well
        return false;
    }

    /**
     * No bound check is made here. Moving past the last page or before the first depends on how
     * setCurrentItem handles that index.
     */
    public void moveNext() {
        setCurrentItem(getCurrentItem() + 1);
    }

    public void movePrevious() {
        setCurrentItem(getCurrentItem() - 1);
    }

    public void moveFirst() { setCurrentItem(0); }
}
