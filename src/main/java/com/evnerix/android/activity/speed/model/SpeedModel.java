/*
 * Model for the speed screen, created by SpeedPresenter, which passes itself in. openSpeed hands
 * the chosen line and game id straight to HttpRequest.openSuccess with null as the last argument,
 * and the presenter reference given at construction is kept in a field.
 */
package com.evnerix.android.activity.speed.model;

import android.content.Context;

import com.evnerix.android.activity.speed.presenter.SpeedPresenter;
import com.evnerix.android.bean.FinalLineBean;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.net.HttpRequest;

public class SpeedModel implements SpeedModelImpl {
    private SpeedPresenter presenter;

    public SpeedModel(SpeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openSpeed(Context context, FinalLineBean.LineListBean line, String gameId) {
        HttpRequest.openSuccess(context,line,gameId,null);
    }

    @Override
    public void stopSpeed(GameListsBean currentData, Context context) {

    }

    @Override
    public void updataGame(GameListsBean gameListBean, Context context) {

    }
}
