/*
 * Binds ForgetPassWordActivity's fifteen view fields to the matching ids in its layout and sets
 * them back to null on unbind.
 */
package com.evnerix.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evnerix.android.R;

public class ForgetPassWordActivity$$ViewBinder<T extends ForgetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView looks up each id in source and throws an exception that names the field when
   * the view is missing. castView then hands the view back typed to the target field, so a layout
   * view of a different type fails at the assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.split, "field 'split'");
    // split is a plain View field, so the view is assigned as found with no cast; split1 below
    // works the same way.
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
    view = finder.findRequiredView(source, R.id.et_acount, "field 'etAcount'");
    target.etAcount = finder.castView(view, R.id.et_acount, "field 'etAcount'");
    view = finder.findRequiredView(source, R.id.iv_delect, "field 'ivDelect'");
    target.ivDelect = finder.castView(view, R.id.iv_delect, "field 'ivDelect'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
    // ivShow is declared as a CheckBox in the activity, so the view with id iv_show must be a
    // CheckBox or this assignment fails.
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'etInviteCode'");
    target.etInviteCode = finder.castView(view, R.id.et_invite_code, "field 'etInviteCode'");
    view = finder.findRequiredView(source, R.id.bu_code, "field 'buCode'");
    target.buCode = finder.castView(view, R.id.bu_code, "field 'buCode'");
    view = finder.findRequiredView(source, R.id.bu_login, "field 'buLogin'");
    target.buLogin = finder.castView(view, R.id.bu_login, "field 'buLogin'");
  }

  /**
   * Clears every field set in bind, so the activity drops its view references after unbinding.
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
    target.etAcount = null;
    target.ivDelect = null;
    target.etPassword = null;
    target.ivShow = null;
    target.etInviteCode = null;
    target.buCode = null;
    target.buLogin = null;
  }
}
