/*
 * Links SplashActivity's ivImage field to the iv_image view in its layout when bound. Binding
 * fails at once if that view is missing, and unbind clears the field again.
 */
package com.evnerix.android.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evnerix.android.R;

public class SplashActivity$$ViewBinder<T extends com.evnerix.android.activity.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
  }
}
