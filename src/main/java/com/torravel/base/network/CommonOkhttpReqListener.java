/*
 * Callback pair through which Generator hands back either a response body string or an error
 * message.
 */
package com.torravel.base.network;

public interface CommonOkhttpReqListener {
    void onError(String errmsg);
    void onSuccess(String suc);
}
