// Stand-in for QQ Connect's Tencent (not rebuilt): login answers onCancel() unless a test has called setTestUser.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {

    private static JSONObject testAuthReply;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** For tests: login then hands authReply (e.g. openid, access_token, expires_in) to onComplete; null restores onCancel(). */
    public static void setTestUser(JSONObject authReply) {
        testAuthReply = authReply;
    }

    /** The stand-in keeps no session. */
    public void logout(Context context) {
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        if (testAuthReply != null) {
            listener.onComplete(testAuthReply);
        } else {
            listener.onCancel();
        }
    }

    public void setOpenId(String openId) {
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public QQToken getQQToken() {
        return new QQToken();
    }

    /** login answers at once and starts no activity, so no result is ever waiting here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
