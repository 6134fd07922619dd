/*
 * Stand-in for the Tencent open SDK's IUiListener: the answer of a QQ / Qzone request.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
