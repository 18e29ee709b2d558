/*
 * Operations SpeedModel carries out for SpeedPresenter: opening a speed-up for a game on a chosen
 * line, stopping one, and updating a game entry.
 */
package com.evnerix.android.activity.speed.model;

import android.content.Context;

import com.evnerix.android.bean.FinalLineBean;
import com.evnerix.android.bean.GameListsBean;

public interface SpeedModelImpl {
    void openSpeed(Context context, FinalLineBean.LineListBean line, String gameId);

    void stopSpeed(GameListsBean currentData, Context context);

    void updataGame(GameListsBean currentData, Context context);
}
