package com.elbevio.indyarabia.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for right-to-left pages. Callers reverse their own page order; this class only
 * remembers the orientation and, when it is switched on with an adapter already set, shows the
 * last page (the first one in reading order).
 */
public class ViewPagerRTL extends ViewPager {
    /**
     * False by default, so a pager built from XML starts at page 0 like a plain ViewPager.
     */
    private boolean mRtlOriented = false;

    public ViewPagerRTL(@NonNull Context context) {
        super(context);
    }

    public ViewPagerRTL(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRtlOriented() {
        return mRtlOriented;
    }

    /**
     * Without an adapter the pager goes to page 0; callers that set the adapter afterwards choose
     * the start page themselves.
     */
    public void setRtlOriented(boolean rtlOriented) {
        mRtlOriented = rtlOriented;
        PagerAdapter adapter = getAdapter();
        // The count check keeps the index from becoming -1 on an empty adapter. In that case page
        // 0 is requested.
        if (rtlOriented && adapter != null && adapter.getCount() > 0) {
            // Example: with 5 pages, page 4 is shown.
            setCurrentItem(adapter.getCount() - 1, false);
        } else {
            setCurrentItem(0, false);
        }
    }
}
