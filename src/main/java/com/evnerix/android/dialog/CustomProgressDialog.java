/*
 * Shows a modal loading dialog in the CustomDialog style, with the text passed at construction
 * written into its tv_loading label.
 */
package com.evnerix.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.evnerix.android.R;

/**
 * Loading dialog: a spinner above the given message.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, String message) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_progress);
        ((TextView) findViewById(R.id.tv_loading)).setText(message);
    }
}
