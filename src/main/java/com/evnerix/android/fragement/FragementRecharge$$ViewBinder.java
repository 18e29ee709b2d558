/*
 * Wires the recharge fragment's view fields to the views of an inflated layout and releases them
 * again. bind looks up each id in source through the Finder. findRequiredView fails with an
 * exception naming the field when a view is absent, so all ten ids must be present in the layout.
 * castView converts the found view to the field's declared type, while split and split1 are plain
 * View fields and take the result as is. unbind sets the same ten fields back to null so the
 * fragment stops holding the views.
 */
package com.evnerix.android.fragement;

import android.view.View;

import butterknife.ButterKnife;

import com.evnerix.android.R;

public class FragementRecharge$$ViewBinder<T extends FragementRecharge> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string argument only labels the field in the failure message; the id alone decides
        // which view is found.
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
        view = finder.findRequiredView(source, R.id.rv_movice, "field 'rvMovice'");
        target.rvMovice = finder.castView(view, R.id.rv_movice, "field 'rvMovice'");
        view = finder.findRequiredView(source, R.id.rv_game, "field 'rvGame'");
        target.rvGame = finder.castView(view, R.id.rv_game, "field 'rvGame'");
    }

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
        target.rvMovice = null;
        target.rvGame = null;
    }
}
