/*
 * Receives the user's profile through IUiListener and turns it into a login request. On ret 0 it
 * copies chosen profile fields into the activity's shared requestParams map. It then serializes
 * the whole map with Gson and passes it to activity.postRequest for "app/usercenter/qqlogin".
 * Errors and cancels are only logged.
 */
package com.book.search.goodsearchbook.activity;

import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener implements IUiListener{
    final ActivityLogin activity;

    QqLoginListener(ActivityLogin activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onComplete(Object o) {
        // The cast expects a JSONObject. Any other type throws ClassCastException.
        JSONObject response = (JSONObject)o;
        Logger.d("获取用户基本信息 = " + response.toString());

        try {
            // Only ret 0 leads to the request being posted. Any other value shows a toast and
            // sends nothing.
            if(response.getInt("ret") == 0) {
                // requestParams belongs to the activity, and entries put into it earlier stay in
                // it. These puts add keys, or overwrite keys of the same name.
                this.activity.requestParams.put("nickname", response.getString("nickname"));
                this.activity.requestParams.put("gender", response.getString("gender"));
                this.activity.requestParams.put("province", response.getString("province"));
                this.activity.requestParams.put("city", response.getString("city"));
                this.activity.requestParams.put("figureurl_qq_2", response.getString("figureurl_qq_2"));
                this.activity.requestParams.put("vip", response.getString("vip"));
                this.activity.requestParams.put("vip", response.getString("level"));
                this.activity.requestParams.put("is_yellow_vip", response.getString("is_yellow_vip"));
                this.activity.requestParams.put("is_yellow_year_vip", response.getString("is_yellow_year_vip"));
                this.activity.requestParams.put("yellow_vip_level", response.getString("yellow_vip_level"));
                Gson gson = new Gson();
                // Gson serializes the whole map at this point, including any entries the activity
                // added before.
                this.activity.postRequest("app/usercenter/qqlogin", gson.toJson(this.activity.requestParams));
            } else {
                ToastUtils.showStyledToast(this.activity, "获取用户数据出现问题");
            }
        } catch (JSONException e) {
            // If a key is missing, getInt or getString throws. The remaining puts are skipped, no
            // request is sent and no toast appears.
            e.printStackTrace();
        }

    }

    @Override
    public void onError(UiError uiError) {
        // Neither onError nor onCancel shows a toast. They only write to the log.
        Logger.d("获取QQ用户失败");
    }

    @Override
    public void onCancel() {
        Logger.d("获取QQ用户取消");
    }
}
