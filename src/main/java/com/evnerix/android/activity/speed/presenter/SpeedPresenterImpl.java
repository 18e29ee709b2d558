/*
 * Interface with no methods; SpeedPresenter does not implement it.
 */
package com.evnerix.android.activity.speed.presenter;

public interface SpeedPresenterImpl {
}
