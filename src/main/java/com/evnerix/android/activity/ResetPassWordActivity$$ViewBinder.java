/*
 * Connects every view of the password-change layout to a field of ResetPassWordActivity, and later
 * drops those references. bind finds each id with findRequiredView, which fails with the quoted
 * field name if the layout lacks it. It then casts the view to the field's declared type, so a
 * layout view of another type also fails here. split and split1 are plain View fields and take the
 * found view as is. unbind nulls all sixteen fields that bind set.
 */
package com.evnerix.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evnerix.android.R;

public class ResetPassWordActivity$$ViewBinder<T extends ResetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The calls run in field order; the first id missing from source stops binding, and the fields
   * after it stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.split, "field 'split'");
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
    // ivShow is declared as a CheckBox, so the view at iv_show must be a CheckBox or this cast
    // fails.
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode'");
    target.tvInviteCode = finder.castView(view, R.id.tv_invite_code, "field 'tvInviteCode'");
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'etInviteCode'");
    target.etInviteCode = finder.castView(view, R.id.et_invite_code, "field 'etInviteCode'");
    view = finder.findRequiredView(source, R.id.rl_invite_code, "field 'rlInviteCode'");
    target.rlInviteCode = finder.castView(view, R.id.rl_invite_code, "field 'rlInviteCode'");
    // buLogin is bound here, but no listener in the activity uses it.
    view = finder.findRequiredView(source, R.id.bu_login, "field 'buLogin'");
    target.buLogin = finder.castView(view, R.id.bu_login, "field 'buLogin'");
  }

  /**
   * Must null the same set of fields that bind assigns, so no view reference outlives the binding.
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
    target.tvInviteCode = null;
    target.etInviteCode = null;
    target.rlInviteCode = null;
    target.buLogin = null;
  }
}
