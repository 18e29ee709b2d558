/*
 * Shows the dialog_recharge layout in the CustomDialog style. Its bu_ok button does nothing but
 * dismiss the dialog.
 */
package com.evnerix.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.evnerix.android.R;

/**
 * Tells how to recharge; 确定 closes it.
 */
public class RechargeDialog extends Dialog {

    public RechargeDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_recharge);
        findViewById(R.id.bu_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
