/*
 * Presenter between a SpeedImpl view and a SpeedModel. The constructor builds the model with this
 * presenter, and each public method passes its arguments unchanged to the model method of the same
 * name.
 */
package com.evnerix.android.activity.speed.presenter;

import android.content.Context;

import com.evnerix.android.activity.speed.SpeedImpl;
import com.evnerix.android.activity.speed.model.SpeedModel;
import com.evnerix.android.bean.FinalLineBean;
import com.evnerix.android.bean.GameListsBean;

public class SpeedPresenter {
    private SpeedModel model;
    private SpeedImpl view;

    public SpeedPresenter(SpeedImpl view) {
        this.view = view;
        // Each presenter makes its own model after storing the view; callers can't supply one.
        model = new SpeedModel(this);
    }

    public void openSpeed(Context context, FinalLineBean.LineListBean line, String gameId) {
        model.openSpeed(context,line,gameId);
    }

    public void stopSpeed(GameListsBean currentData, Context context) {
        model.stopSpeed(currentData,context);
    }

    public void updataGame(GameListsBean currentData, Context context) {
        model.updataGame(currentData,context);
    }
}
