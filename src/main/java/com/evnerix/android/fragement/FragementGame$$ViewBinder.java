/*
 * Binds FragementGame's four views from its inflated layout for ButterKnife and clears them again
 * on unbind. findRequiredView fails when an id is missing from the layout, and castView checks the
 * view's type. rightimageview and tv_add share one handler, target.onViewClicked, which tells them
 * apart by view id.
 */
package com.evnerix.android.fragement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerix.android.R;

public class FragementGame$$ViewBinder<T extends FragementGame> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titletextview, "field 'titletextview'");
    target.titletextview = finder.castView(view, R.id.titletextview, "field 'titletextview'");
    view = finder.findRequiredView(source, R.id.rightimageview, "field 'rightimageview' and method 'onViewClicked'");
    target.rightimageview = finder.castView(view, R.id.rightimageview, "field 'rightimageview'");
    // DebouncingOnClickListener drops further clicks until the main thread has run once more, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_game, "field 'rvGame'");
    target.rvGame = finder.castView(view, R.id.rv_game, "field 'rvGame'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling each field stops the fragment from holding its old views after the view is destroyed.
   */
  @Override public void unbind(T target) {
    target.titletextview = null;
    target.rightimageview = null;
    target.rvGame = null;
    target.tvAdd = null;
  }
}
