/*
 * Wires the fragment's layout views to its fields and sends their clicks to one handler, following
 * ButterKnife's view-binder contract. bind looks up each view by id in source through the finder,
 * casts it to the field's type and stores it on target. Clickable views also get a debouncing
 * listener that forwards to target.onViewClicked. unbind nulls every field that bind set, so the
 * fields are only valid between the two calls. The fragment's null checks on tvTime and tvPhone in
 * its network callbacks rely on that.
 */
package com.evnerix.android.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evnerix.android.R;

/**
 * T is bounded by FragemenMy rather than fixed to it, so one binder also serves subclasses.
 * ButterKnife finds this class through the $$ViewBinder suffix on the target's class name.
 */
public class FragemenMy$$ViewBinder<T extends FragemenMy> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. The description strings only feed the
   * error thrown when an id is absent from source or the view has the wrong type, so a layout
   * lacking any of these ids fails here, at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    // castView checks the found view against the field's declared type; an ImageView field bound
    // to a view of another class throws instead of failing later.
    target.background = finder.castView(view, R.id.background, "field 'background'");
    view = finder.findRequiredView(source, R.id.split, "field 'split'");
    // split is declared as a plain View, so the found view is assigned without a cast.
    target.split = view;
    view = finder.findRequiredView(source, R.id.titletextview, "field 'titletextview'");
    target.titletextview = finder.castView(view, R.id.titletextview, "field 'titletextview'");
    view = finder.findRequiredView(source, R.id.leftimageview, "field 'leftimageview' and method 'onViewClicked'");
    target.leftimageview = finder.castView(view, R.id.leftimageview, "field 'leftimageview'");
    // The debouncing listener drops further clicks until its re-enable step has run, so a fast
    // double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is captured by the listener, so the view keeps a reference to the fragment for as
        // long as the listener is attached.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightimageview, "field 'rightimageview' and method 'onViewClicked'");
    target.rightimageview = finder.castView(view, R.id.rightimageview, "field 'rightimageview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'titleRightText'");
    target.titleRightText = finder.castView(view, R.id.title_right_text, "field 'titleRightText'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.split1, "field 'split1'");
    target.split1 = view;
    view = finder.findRequiredView(source, R.id.tv_acount, "field 'tvAcount' and method 'onViewClicked'");
    target.tvAcount = finder.castView(view, R.id.tv_acount, "field 'tvAcount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mima, "field 'tvMima' and method 'onViewClicked'");
    target.tvMima = finder.castView(view, R.id.tv_mima, "field 'tvMima'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_suggestion, "field 'tvSuggestion' and method 'onViewClicked'");
    target.tvSuggestion = finder.castView(view, R.id.tv_suggestion, "field 'tvSuggestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guanfang, "field 'tvGuanfang' and method 'onViewClicked'");
    target.tvGuanfang = finder.castView(view, R.id.tv_guanfang, "field 'tvGuanfang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvPhone only displays text and gets no listener; the click handler for this row is bound on
    // ll_phone instead.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvCache, like tvPhone, is display only; clicks go through ll_cache.
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onViewClicked'");
    target.llCache = finder.castView(view, R.id.ll_cache, "field 'llCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The field name tv_logout is used exactly as declared on the fragment, so renaming it there
    // means changing this assignment and the matching line in unbind.
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onViewClicked'");
    target.tv_logout = finder.castView(view, R.id.tv_logout, "field 'tv_logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling every bound field releases the views once the fragment's view is destroyed. Code that
   * runs later, such as the HTTP callbacks, must check for null before touching a field.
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
    target.tvAcount = null;
    target.tvTime = null;
    target.tvMima = null;
    target.tvCall = null;
    target.tvSuggestion = null;
    target.tvGuanfang = null;
    target.tvRecharge = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvCache = null;
    target.llCache = null;
    target.tv_logout = null;
  }
}
