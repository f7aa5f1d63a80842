// Stand-in for QQ Connect's IUiListener (not rebuilt): the answer to a login or user-info call.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
