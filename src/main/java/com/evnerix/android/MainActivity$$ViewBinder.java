/*
 * Fills MainActivity's pager and tab strip fields from the views found by id in the given source,
 * and sets both back to null on unbind.
 */
package com.evnerix.android;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.evnerix.android.view.LazyViewsPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so both fields are
    // set once bind returns.
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (LazyViewsPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = (View) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = (TabLayout) finder.castView(view, R.id.tablayout, "field 'tablayout'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.tablayout = null;
  }
}
