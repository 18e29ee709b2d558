/*
 * Connects the login screen's layout to LoginActivity. bind looks up each view by resource id in
 * source, casts it to the declared field type and stores it on the target, and unbind later clears
 * the same fields. Four views (the back arrow, the submit button, the clear icon and the get-code
 * text) also get click listeners that forward to target.onViewClicked, which tells them apart by
 * view id. A missing or mistyped view stops bind at that lookup, so fields assigned earlier stay
 * set and later ones stay null.
 */
package com.evnerix.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerix.android.R;

/**
 * T is bounded by LoginActivity so the binder can write the activity's package-private view fields
 * directly, which works only because both classes are in the same package.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its view
    // is found and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.split, "field 'split'");
    // split and split1 are declared as plain View, so they are stored without a cast.
    target.split = view;
    view = finder.findRequiredView(source, R.id.titletextview, "field 'titletextview'");
    target.titletextview = finder.castView(view, R.id.titletextview, "field 'titletextview'");
    // This message names both the field and the method because the same view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.leftimageview, "field 'leftimageview' and method 'onViewClicked'");
    target.leftimageview = finder.castView(view, R.id.leftimageview, "field 'leftimageview'");
    // The listener captures the final target, so later clicks call onViewClicked on the activity
    // bound here. DebouncingOnClickListener drops a repeat click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightimageview, "field 'rightimageview'");
    target.rightimageview = finder.castView(view, R.id.rightimageview, "field 'rightimageview'");
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'titleRightText'");
    target.titleRightText = finder.castView(view, R.id.title_right_text, "field 'titleRightText'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.split1, "field 'split1'");
    target.split1 = view;
    view = finder.findRequiredView(source, R.id.rb_login, "field 'rbLogin'");
    target.rbLogin = finder.castView(view, R.id.rb_login, "field 'rbLogin'");
    view = finder.findRequiredView(source, R.id.rb_regist, "field 'rbRegist'");
    target.rbRegist = finder.castView(view, R.id.rb_regist, "field 'rbRegist'");
    view = finder.findRequiredView(source, R.id.et_acount, "field 'etAcount'");
    target.etAcount = finder.castView(view, R.id.et_acount, "field 'etAcount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    // The submit button serves both login and registration; onViewClicked picks between them using
    // the activity's type field.
    view = finder.findRequiredView(source, R.id.bu_login, "field 'buLogin' and method 'onViewClicked'");
    target.buLogin = finder.castView(view, R.id.bu_login, "field 'buLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delect, "field 'ivDelect' and method 'onViewClicked'");
    target.ivDelect = finder.castView(view, R.id.iv_delect, "field 'ivDelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // Clicks reach this listener only while the activity keeps the get-code text enabled, which it
    // turns off during the countdown.
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode'");
    target.tvInviteCode = finder.castView(view, R.id.tv_invite_code, "field 'tvInviteCode'");
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'etInviteCode'");
    target.etInviteCode = finder.castView(view, R.id.et_invite_code, "field 'etInviteCode'");
    view = finder.findRequiredView(source, R.id.rg_change, "field 'rgChange'");
    target.rgChange = finder.castView(view, R.id.rg_change, "field 'rgChange'");
    view = finder.findRequiredView(source, R.id.rl_code, "field 'rlCode'");
    target.rlCode = finder.castView(view, R.id.rl_code, "field 'rlCode'");
    view = finder.findRequiredView(source, R.id.rl_invite_code, "field 'rlInviteCode'");
    target.rlInviteCode = finder.castView(view, R.id.rl_invite_code, "field 'rlInviteCode'");
  }

  /**
   * Only the fields are nulled here. The click listeners attached in bind stay on their views and
   * still hold target.
   */
  @Override
  public void unbind(T target) {
    target.background = null;
    target.split = null;
    target.titletextview = null;
    target.leftimageview = null;
    target.rightimageview = null;
    target.titleRightText = null;
    target.titleLayout = null;
    target.split1 = null;
    target.rbLogin = null;
    target.rbRegist = null;
    target.etAcount = null;
    target.etPassword = null;
    target.tvForget = null;
    target.buLogin = null;
    target.ivDelect = null;
    target.ivShow = null;
    target.tvCode = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.tvInviteCode = null;
    target.etInviteCode = null;
    target.rgChange = null;
    target.rlCode = null;
    target.rlInviteCode = null;
  }
}
