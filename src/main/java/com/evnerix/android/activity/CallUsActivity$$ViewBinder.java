/*
 * Connects CallUsActivity's twelve view fields to the views in its layout and clears those fields
 * again on unbind.
 */
package com.evnerix.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evnerix.android.R;

public class CallUsActivity$$ViewBinder<T extends CallUsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView looks each id up in source and throws an exception naming the field if the
   * view is absent. castView then casts the view to the field's declared type, so a layout view of
   * another type also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.split, "field 'split'");
    // split is declared as a plain View, so the found view is assigned without a cast; split1 is
    // handled the same way.
    target.split = view;
    view = finder.findRequiredView(source, R.id.titletextview, "field 'titletextview'");
    target.titletextview = finder.castView(view, R.id.titletextview, "field 'titletextview'");
    view = finder.findRequiredView(source, R.id.leftimageview, "field 'leftimageview'");
    target.leftimageview = finder.castView(view, R.id.leftimageview, "field 'leftimageview'");
    view = finder.findRequiredView(source, R.id.rightimageview, "field 'rightimageview'");
    target.rightimageview = finder.castView(view, R.id.rightimageview, "field 'rightimageview'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'titleRightText'");
    target.titleRightText = finder.castView(view, R.id.title_right_text, "field 'titleRightText'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.split1, "field 'split1'");
    target.split1 = view;
    view = finder.findRequiredView(source, R.id.et_queetion, "field 'etQueetion'");
    target.etQueetion = finder.castView(view, R.id.et_queetion, "field 'etQueetion'");
    view = finder.findRequiredView(source, R.id.et_telephone, "field 'etTelephone'");
    target.etTelephone = finder.castView(view, R.id.et_telephone, "field 'etTelephone'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
  }

  /**
   * Sets every bound field back to null so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.background = null;
    target.split = null;
    target.titletextview = null;
    target.leftimageview = null;
    target.rightimageview = null;
    target.titleRightText = null;
    target.titleLayout = null;
    target.split1 = null;
    target.etQueetion = null;
    target.etTelephone = null;
    target.button = null;
    target.tv_number = null;
  }
}
