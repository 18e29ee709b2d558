package com.evnerix.android.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evnerix.android.utils.ActivityStackControlUtil;

/**
 * Base of every screen. onCreate runs initView, initData and initlistener in that order; the
 * activity stays in ActivityStackControlUtil's list from creation to destruction.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackControlUtil.add(this);
        initView();
        // initView may finish the screen (the splash brought to the front), then nothing more runs
        if (isFinishing()) {
            return;
        }
        initData();
        initlistener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackControlUtil.remove(this);
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initlistener();
}
