// Stand-in for QQ Connect's UserInfo (not rebuilt): getUserInfo answers onCancel() unless a test has called setTestUserInfo.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

public class UserInfo {

    private static JSONObject testUserInfo;

    public UserInfo(Context context, QQToken token) {
    }

    /** For tests: getUserInfo then hands reply (ret, nickname, gender, ...) to onComplete; null restores onCancel(). */
    public static void setTestUserInfo(JSONObject reply) {
        testUserInfo = reply;
    }

    public void getUserInfo(IUiListener listener) {
        if (testUserInfo != null) {
            listener.onComplete(testUserInfo);
        } else {
            listener.onCancel();
        }
    }
}
