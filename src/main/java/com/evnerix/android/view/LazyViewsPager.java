/*
 * A ViewPager with no added behaviour; its one constructor passes the context and XML attributes
 * straight to ViewPager.
 */
package com.evnerix.android.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of the tab screens.
 */
public class LazyViewsPager extends ViewPager {

    public LazyViewsPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
