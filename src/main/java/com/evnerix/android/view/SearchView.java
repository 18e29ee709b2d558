/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while showClearIcon
 * is on and the text is non-empty. The text watcher and setShowClearIcon both call
 * updateClearIcon, so the icon follows every edit and flag change; onTouchEvent takes that right
 * drawable's presence as the sign that a finger lift may clear the text.
 */
package com.evnerix.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.evnerix.android.R;

/**
 * Search box. With setShowClearIcon(true) a clear icon shows at the right while there is text;
 * tapping it empties the text.
 */
public class SearchView extends EditText {
    private boolean showClearIcon;
    private Drawable clearIcon;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, R.drawable.search_clear);
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    public void setShowClearIcon(boolean show) {
        showClearIcon = show;
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = showClearIcon && length() > 0 ? clearIcon : null;
        // The left, top and bottom drawables are passed back so only the right one changes.
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the right drawable's width, so a lift inside that strip
        // empties the text and consumes the event; the watcher then hides the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
