/*
 * Declares one success callback that carries a result string and a code.
 */
package com.evnerix.android.listener;

public interface HttpTimeListener {
    void OnSuccess(String result,int resultCode);
}
