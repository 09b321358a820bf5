/*
 * While locked, this ViewPager neither intercepts nor handles touch events, so swiping stops but
 * its children still get touches.
 */
package com.syranor.torrentdownloader.presentation.custom_views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose paging by swipe can be locked.
 */
public class LockViewPager extends ViewPager {

    private boolean locked;

    public LockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while locked leaves the event unconsumed. setCurrentItem still works,
        // since it doesn't go through touch.
        return !locked && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !locked && super.onInterceptTouchEvent(event);
    }
}
