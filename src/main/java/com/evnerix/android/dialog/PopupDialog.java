/*
 * Builds a styled prompt only through the static create methods, since the constructor is private.
 * create inflates dialog_popup, fills the title and message, wires the ok button, and either wires
 * or removes the cancel button. Each wired button calls its listener first and dismisses the
 * dialog afterwards.
 */
package com.evnerix.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnerix.android.R;

/**
 * Prompt with a title, a message and one or two buttons. A button runs its listener, then closes
 * the dialog.
 */
public class PopupDialog extends Dialog {

    private PopupDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Only the ok button: no cancel button at all.
     */
    public static PopupDialog create(Context context, String title, String content, boolean cancelable,
                                     String okText, View.OnClickListener okListener) {
        // Passes null cancel text, which the longer overload treats as empty, so the cancel view
        // is removed.
        return create(context, title, content, cancelable, okText, okListener, null, null);
    }

    /**
     * An empty title hides the title row; an empty cancelText leaves the cancel button out.
     */
    public static PopupDialog create(Context context, String title, String content, boolean cancelable,
                                     String okText, View.OnClickListener okListener,
                                     String cancelText, View.OnClickListener cancelListener) {
        PopupDialog dialog = new PopupDialog(context);
        dialog.setContentView(R.layout.dialog_popup);
        dialog.setCancelable(cancelable);
        TextView tvTitle = dialog.findViewById(R.id.tv_popup_title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        ((TextView) dialog.findViewById(R.id.tv_popup_content)).setText(content);
        // setButton has to run after setContentView, because it looks up the button by id in the
        // inflated layout.
        dialog.setButton(R.id.tv_ok, okText, okListener);
        if (TextUtils.isEmpty(cancelText)) {
            // The cancel view is taken out of its parent rather than hidden, so it leaves no gap
            // in the button row.
            View cancel = dialog.findViewById(R.id.tv_cancel);
            ((ViewGroup) cancel.getParent()).removeView(cancel);
        } else {
            dialog.setButton(R.id.tv_cancel, cancelText, cancelListener);
        }
        return dialog;
    }

    private void setButton(int id, String text, final View.OnClickListener listener) {
        TextView button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each wired button needs a listener: it is called with no null check, before
                // dismiss.
                listener.onClick(v);
                dismiss();
            }
        });
    }
}
