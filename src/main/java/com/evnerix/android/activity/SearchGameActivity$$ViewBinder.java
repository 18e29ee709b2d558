/*
 * Binds the SearchGameActivity layout views to the activity's fields and clears them on unbind.
 * Each id is found with findRequiredView, which fails with an error naming the quoted field if the
 * layout lacks it. Each view is then cast to the field's declared type, so the layout must supply
 * a matching class, such as a RecyclerView for recyleview. unbind nulls the thirteen fields that
 * bind set.
 */
package com.evnerix.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evnerix.android.R;

public class SearchGameActivity$$ViewBinder<T extends SearchGameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and the first missing id ends binding with an error.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.split, "field 'split'");
    // split is a plain View field, so the found view is stored without a cast.
    target.split = view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    // etSearch is declared as the project's SearchView type, so the view at et_search must be that
    // class or the cast fails.
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
    view = finder.findRequiredView(source, R.id.bu_refresh, "field 'buRefresh'");
    target.buRefresh = finder.castView(view, R.id.bu_refresh, "field 'buRefresh'");
    view = finder.findRequiredView(source, R.id.recyleview, "field 'recyleview'");
    target.recyleview = finder.castView(view, R.id.recyleview, "field 'recyleview'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
    target.llError = finder.castView(view, R.id.ll_error, "field 'llError'");
    view = finder.findRequiredView(source, R.id.ll_net, "field 'llNet'");
    target.llNet = finder.castView(view, R.id.ll_net, "field 'llNet'");
    view = finder.findRequiredView(source, R.id.bu_null, "field 'buNull'");
    target.buNull = finder.castView(view, R.id.bu_null, "field 'buNull'");
    view = finder.findRequiredView(source, R.id.ll_null, "field 'llNull'");
    target.llNull = finder.castView(view, R.id.ll_null, "field 'llNull'");
  }

  /**
   * Clears exactly the fields assigned in bind, so the activity holds no views afterwards.
   */
  @Override public void unbind(T target) {
    target.tablayout = null;
    target.viewpager = null;
    target.split = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.titleLayout = null;
    target.llDefault = null;
    target.buRefresh = null;
    target.recyleview = null;
    target.llError = null;
    target.llNet = null;
    target.buNull = null;
    target.llNull = null;
  }
}
