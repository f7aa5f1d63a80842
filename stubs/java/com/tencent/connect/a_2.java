// Stand-in for QQ Connect's UserInfo (not rebuilt): a() = getUserInfo answers onCancel() unless a test has called setTestUserInfo.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.b.g;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

public class a_2 {

    private static JSONObject testUserInfo;

    public a_2(Context context, g token) {
    }

    /** For tests: a() then hands reply (ret, nickname, gender, ...) to onComplete; null restores onCancel(). */
    public static void setTestUserInfo(JSONObject reply) {
        testUserInfo = reply;
    }

    public void a(IUiListener listener) {
        if (testUserInfo != null) {
            listener.onComplete(testUserInfo);
        } else {
            listener.onCancel();
        }
    }
}
