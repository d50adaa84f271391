/*
 * Lets the channel layer tell the game that its channel account logged out.
 */
package com.tortetro.anysdklib.callback;

import com.tortetro.anysdklib.params.InitCallbackParam;

public interface InitCallback {
    void onChannelAccountLogout(InitCallbackParam param);
}
