/*
 * Feedback screen where the user types a question, counted against a 500-character limit, and a
 * phone number. The button sends both through HttpRequest.feedBack. A thank-you toast appears and
 * the screen closes only when the request succeeds.
 */
package com.evnerix.android.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerix.android.R;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.android.utils.ToastUtil;

public class CallUsActivity extends BaseActivity {
    @Bind(R.id.background)
    ImageView background;
    @Bind(R.id.split)
    View split;
    @Bind(R.id.titletextview)
    TextView titletextview;
    @Bind(R.id.leftimageview)
    ImageView leftimageview;
    @Bind(R.id.rightimageview)
    ImageView rightimageview;
    @Bind(R.id.title_right_text)
    TextView titleRightText;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.split1)
    View split1;
    @Bind(R.id.et_queetion)
    EditText etQueetion;
    @Bind(R.id.et_telephone)
    EditText etTelephone;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.tv_number)
    TextView tv_number;

    @Override
    protected void initlistener() {
        leftimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etQueetion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,  int after) {
                // Reads the text as it was before this edit, so the warning appears only once the
                // text is already over 500 characters. For example, at 501 characters the next
                // keystroke shows it. The toast does not block the input.
                String question = etQueetion.getText().toString();
                if (question.length()>500){
                    ToastUtil.showTextToast(CallUsActivity.this, "最多可输入500字");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the counter after every edit; 12 characters shows "12/500字".
                String question = etQueetion.getText().toString();
                tv_number.setText(question.length()+"/500字");
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed. A question of only spaces counts as empty, so a toast
                // is shown and no request is sent. The phone number is sent even when it is empty.
                String question = etQueetion.getText().toString().trim();
                final String telephone = etTelephone.getText().toString().trim();
                if (TextUtils.isEmpty(question)){
                    ToastUtil.showTextToast(CallUsActivity.this, "请输入您的问题和意见");
                }else {
                    HttpRequest.feedBack(CallUsActivity.this, question,telephone, new HttpListener() {
                        @Override
                        public void OnSuccess(String str, int id) {
                            ToastUtil.showTextToast(CallUsActivity.this, "已收到您的反馈，我们会尽快解决");
                            finish();
                        }

                        @Override
                        public void OnFail(String str, int id) {

                        }
                    });
                }

            }
        });

    }

    @Override
    protected void initView() {
        // The layout is set before ButterKnife.bind because binding looks the views up in the
        // current content view.
        setContentView(R.layout.activity_callus);
        ButterKnife.bind(this);
        titletextview.setText("问题反馈");
        leftimageview.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }


}
