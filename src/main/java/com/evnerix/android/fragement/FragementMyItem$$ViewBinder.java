/*
 * Fills FragementMyItem.rvList from the view with id rv_list, throwing when it is absent or not a
 * RecyclerView, and clears the field when unbound.
 */
package com.evnerix.android.fragement;

import android.view.View;

import butterknife.ButterKnife;

import com.evnerix.android.R;

public class FragementMyItem$$ViewBinder<T extends FragementMyItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
  }

  @Override public void unbind(T target) {
    target.rvList = null;
  }
}
