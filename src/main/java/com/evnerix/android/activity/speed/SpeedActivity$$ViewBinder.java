/*
 * Connects the speed screen's layout to SpeedActivity's fields and click handling. bind looks up
 * each view by id in the source, casts it to the field's type and stores it on the target. Three
 * of those views also get a click listener that forwards to onViewClicked. unbind later clears
 * every field that bind set, so the two calls are meant to be used as a pair.
 */
package com.evnerix.android.activity.speed;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerix.android.R;
import com.evnerix.android.view.CircleImageView;

/**
 * Binder for SpeedActivity and its subclasses; the bound fields are package-visible on the target,
 * which lets this class assign them directly.
 */
public class SpeedActivity$$ViewBinder<T extends SpeedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the find-then-cast step in the same order as the fields are declared; the description
   * string names the field and any method, and ButterKnife uses it in the error it raises when a
   * view is missing or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The reused local `view` holds each looked-up view just long enough to cast it and, where
    // needed, attach a listener.
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = finder.<ImageView>castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.split, "field 'split'");
    // split and split1 are plain View fields, so they are assigned without a cast.
    target.split = view;
    view = finder.findRequiredView(source, R.id.titletextview, "field 'titletextview'");
    target.titletextview = finder.<TextView>castView(view, R.id.titletextview, "field 'titletextview'");
    // This description names both the field and onViewClicked because the same view also receives
    // the click listener below.
    view = finder.findRequiredView(source, R.id.leftimageview, "field 'leftimageview' and method 'onViewClicked'");
    target.leftimageview = finder.<ImageView>castView(view, R.id.leftimageview, "field 'leftimageview'");
    // The debouncing listener drops clicks that arrive too soon after one already being handled,
    // then passes the clicked view on, so onViewClicked can tell the source apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rightimageview, "field 'rightimageview' and method 'onViewClicked'");
    target.rightimageview = finder.<ImageView>castView(view, R.id.rightimageview, "field 'rightimageview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'titleRightText'");
    target.titleRightText = finder.<TextView>castView(view, R.id.title_right_text, "field 'titleRightText'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.<RelativeLayout>castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.split1, "field 'split1'");
    target.split1 = view;
    view = finder.findRequiredView(source, R.id.circleimage, "field 'circleimage'");
    target.circleimage = finder.<CircleImageView>castView(view, R.id.circleimage, "field 'circleimage'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.<TextView>castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.<TextView>castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.rl_image, "field 'rlImage'");
    target.rlImage = finder.<RelativeLayout>castView(view, R.id.rl_image, "field 'rlImage'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    // tvTime is cast to Chronometer; SpeedActivity relies on that for its elapsed-time display and
    // tick listener.
    target.tvTime = finder.<Chronometer>castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.<TextView>castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.<TextView>castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.text3, "field 'text3'");
    target.text3 = finder.<TextView>castView(view, R.id.text3, "field 'text3'");
    view = finder.findRequiredView(source, R.id.ll_state, "field 'llState'");
    target.llState = finder.<LinearLayout>castView(view, R.id.ll_state, "field 'llState'");
    // button is the third and last view sharing the same onViewClicked route as the two title
    // images.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.<Button>castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle'");
    target.ivCircle = finder.<ImageView>castView(view, R.id.iv_circle, "field 'ivCircle'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
    target.tv_line = finder.<TextView>castView(view, R.id.tv_line, "field 'tv_line'");
  }

  /**
   * Sets all twenty fields assigned in bind back to null, so the activity no longer holds
   * references to its views once it is unbound.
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
    target.circleimage = null;
    target.tvProgress = null;
    target.tvText = null;
    target.rlImage = null;
    target.tvTime = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.llState = null;
    target.button = null;
    target.ivCircle = null;
    target.tv_line = null;
  }
}
