/*
 * ViewPager that advances one page every three seconds once startAutoScroll is called, wrapping
 * from the last page back to the first. It stops when the view is detached from the window.
 */
package com.bellenor.SanimarkLite.customview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {
    private static final long INTERVAL = 3000;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Pages advance only when there are at least two. For example, with 3 pages, page
                // 2 wraps to page 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // The runnable reposts itself on every run, even with fewer than two pages, so
            // scrolling picks up once the adapter grows.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removes any pending run first, so repeated calls restart the timer instead of running
        // several loops in parallel.
        removeCallbacks(turnPage);
        postDelayed(turnPage, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
