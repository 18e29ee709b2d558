/*
 * Connects the views of the account verification screen to the fields of a SendCodeActivity, and
 * later clears them. bind looks up each view by its id in the given source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same thirteen fields back to
 * null. No click listeners are attached here, so the activity sets up all of its click handling
 * itself.
 */
package com.evnerix.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnerix.android.R;

public class SendCodeActivity$$ViewBinder<T extends SendCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. findRequiredView fails with the quoted description when an
    // id is absent, so each of these ids must exist in the layout the activity inflates.
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
    // split and split1 are plain View fields, so the found view is stored without a cast.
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
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'");
    view = finder.findRequiredView(source, R.id.bu_login, "field 'buLogin'");
    target.buLogin = finder.castView(view, R.id.bu_login, "field 'buLogin'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity no longer holds its views after
   * unbinding. Any field added to bind needs a matching line here.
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
    target.etAcount = null;
    target.ivDelect = null;
    target.etPassword = null;
    target.tvGetcode = null;
    target.buLogin = null;
  }
}
