package com.evnerix.android.activity.speed.model;

import android.content.Context;

import com.evnerix.android.bean.FinalLineBean;
import com.evnerix.android.bean.GameListBean;

/**
 * Operations SpeedPresenter forwards to its model, each taking the caller's Context.
 */
public interface SpeedModelImpl {
    void openSpeed(Context context, FinalLineBean.LineListBean line, String userName);

    void stopSpeed(GameListBean currentData, Context context);

    void updataGame(GameListBean currentData, Context context);
}
