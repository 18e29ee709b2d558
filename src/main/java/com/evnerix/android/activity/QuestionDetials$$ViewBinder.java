/*
 * Wires each view of the QuestionDetials layout into the matching field of the activity, and later
 * clears those fields again. bind looks up each id with findRequiredView, which fails with an
 * error naming the field if the id is absent. It then casts the view to the field's declared type.
 * unbind nulls the same thirteen fields so the activity no longer holds the views.
 */
package com.evnerix.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evnerix.android.R;

public class QuestionDetials$$ViewBinder<T extends QuestionDetials> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view by id in source, then casts it; the quoted text only names
   * the field in the failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.split, "field 'split'");
    // split is declared as a plain View, so no cast is needed and the found view is stored
    // directly.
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
    // split1 is also a plain View and skips the cast, like split.
    target.split1 = view;
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rb_ok, "field 'rbOk'");
    target.rbOk = finder.castView(view, R.id.rb_ok, "field 'rbOk'");
    view = finder.findRequiredView(source, R.id.rb_no, "field 'rbNo'");
    target.rbNo = finder.castView(view, R.id.rb_no, "field 'rbNo'");
  }

  /**
   * Sets to null every field that bind filled; a field added to bind must also be added here.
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
    target.tvTop = null;
    target.tvTime = null;
    target.tvContent = null;
    target.rbOk = null;
    target.rbNo = null;
  }
}
