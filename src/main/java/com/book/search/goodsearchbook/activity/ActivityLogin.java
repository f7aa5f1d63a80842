/*
 * Lets a user sign in with phone and password, with WeChat or with QQ, and sends each attempt to
 * the server through postRequest. onLogin validates the phone form and posts it to the
 * phonepwdlogin path; onWechatLogin sends an auth request, and a code later passed to wechatLogin
 * is posted to the wechatlogin path. QQ login runs through QqAuthListener, which stores the token
 * and openid and then asks for user info via QqLoginListener. Every postRequest reply goes to
 * LoginCallback with this activity, and the static instance gives other code a handle on the live
 * activity. onCreate must run before any login, since it creates the SDK clients and the QQ
 * listener.
 */
package com.book.search.goodsearchbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLogin extends BaseActivity {

    @BindView(R.id.activity_userlogin_back_imv)
    ImageView activityUserloginBackImv;
    @BindView(R.id.login_btn_login)
    Button loginBtnLogin;
    private IWXAPI wxApi;
    @BindView(R.id.login_edt_phonenum)
    EditText loginEdtPhonenum;
    @BindView(R.id.login_edt_code)
    EditText loginEdtCode;
    @BindView(R.id.login_avloding_view)
    LinearLayout loginAvlodingView;
    /**
     * Only the QQ path writes to this map, storing the openid under "openid".
     */
    HashMap<String, String> requestParams = new HashMap();

    private Tencent qqTencent;


    @BindView(R.id.rl_user_login_quick_root)
    RelativeLayout quickLoginRoot_rl;
    @BindView(R.id.rl_user_login_phone_root)
    RelativeLayout phoneLoginRoot_rl;


    /**
     * Holds the last created instance. It is null until the first onCreate and is cleared when
     * that instance is destroyed.
     */
    private static ActivityLogin instance;

    /**
     * Callers must handle null, which is returned before the first onCreate and after the holding
     * instance is destroyed.
     */
    public static ActivityLogin getInstance(){
        return instance;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login_layout);
        ButterKnife.bind(this);
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.WECHAT_APPID));
        // The app id is registered so the SDK can send auth requests on behalf of this app.
        wxApi.registerApp(getString(R.string.WECHAT_APPID));

        qqTencent = Tencent.createInstance(getString(R.string.QQ_APPID), getApplicationContext());
        // Any earlier QQ session is cleared, so a login here starts without stored tokens.
        qqTencent.logout(this);

        // Must exist before onQQLogin or onActivityResult pass it to the SDK.
        qqListener = new QqAuthListener();

        loginEdtCode.addTextChangedListener(new LoginCodeTextWatcher(this));

        // Set only after views and listeners are in place, so code that reaches the instance finds
        // it ready.
        instance = this;

        // Alpha 64 out of 255 leaves the quick-login background about 25% opaque.
        quickLoginRoot_rl.getBackground().setAlpha(64);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An older instance destroyed after a newer one was created must not clear the newer
        // reference.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick(R.id.login_btn_login)
    public void onLogin() {
        String phonenum = loginEdtPhonenum.getText().toString();
        String passwd = loginEdtCode.getText().toString();
        // Checks stop at the first failure, each with its own toast: empty phone, bad format,
        // empty password, then under 6 characters, so "abc12" is rejected while "abc123" passes.
        if (TextUtils.isEmpty(phonenum)){
            ToastUtils.showStyledToast(this, "输入的手机号码为空");
            return;
        }
        if (!isValidPhone(phonenum)){
            ToastUtils.showStyledToast(this, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(passwd)){
            ToastUtils.showStyledToast(this, "密码不能为空");
            return;
        }
        if (passwd.length()<6){
            ToastUtils.showStyledToast(this, "请输入最少6位的正确密码");
            return;
        }
        // Sent as a two-key JSON object with "phone" and "pwd".
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phonenum);
        params.put("pwd",passwd);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        postRequest("app/usercenter/phonepwdlogin", json);
    }

    @OnClick(R.id.tv_user_login_quick_switch)
    public void onPhoneLogin(){
        quickLoginRoot_rl.setVisibility(View.GONE);
        phoneLoginRoot_rl.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.login_wechat_login, R.id.ll_user_login_quick_wx})
    public void onWechatLogin() {

        // The loading view is shown first; sendReq only dispatches the request and yields no code
        // here.
        if (loginAvlodingView.getVisibility() == View.GONE) {
            loginAvlodingView.setVisibility(View.VISIBLE);
        }

        SendAuth.Req req = new SendAuth.Req();
        // The scope asks for the user's profile, and the fixed state string comes back with the
        // reply.
        req.scope = "snsapi_userinfo";
        req.state = "goodsearch";
        wxApi.sendReq(req);
    }


    @OnClick({R.id.login_qq_login, R.id.ll_user_login_quick_qq})
    public void onQQLogin() {
        if (loginAvlodingView.getVisibility() == View.VISIBLE) {
            loginAvlodingView.setVisibility(View.GONE);
        }

        // The result reaches qqListener either directly or through onActivityResult.
        qqTencent.login(this, "get_simple_userinfo", qqListener);
    }

    final boolean isValidPhone(String phone){
        // Matches exactly 11 digits starting with 1, e.g. "10000000000"; 10 or 12 digits, or a
        // leading 2, fail. The pattern is compiled again on each call.
        Pattern p = Pattern.compile("^(1)[0-9]{10}$");
        return p.matcher(phone).matches();
    }

    public void wechatLogin(String code) {
        // An empty or null code means no authorization; the loading view is hidden and nothing is
        // posted.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showStyledToast(this, "软件未被微信授权");

            if (loginAvlodingView.getVisibility() == View.VISIBLE) {
                loginAvlodingView.setVisibility(View.GONE);
            }
        } else {
            // Posts a one-key JSON object holding the code.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("code", code);
            Gson gson = new Gson();
            String json = gson.toJson(params);
            postRequest("app/usercenter/wechatlogin", json);


        }
    }


    private QqAuthListener qqListener;


    private void onQqAuthComplete(Object o) {
        // The cast throws ClassCastException if the SDK returns anything but a JSONObject.
        JSONObject value = (JSONObject) o;
        try {
            com.orhanobut.logger.Logger.d("accesstoken received");
            // If any of the three keys is missing, JSONException skips all of the setting below
            // and is only printed.
            String openid = value.getString("openid");
            String accesstoken = value.getString("access_token");
            String expires = value.getString("expires_in");
            // Token and openid must be on qqTencent before requestQqUserInfo reads getQQToken.
            qqTencent.setOpenId(openid);
            qqTencent.setAccessToken(accesstoken, expires);

            requestParams.put("openid", openid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void requestQqUserInfo() {
        // Reads the token set in onQqAuthComplete; QqLoginListener is given this activity.
        com.tencent.connect.auth.QQToken info = qqTencent.getQQToken();
        com.tencent.connect.UserInfo userinfo = new com.tencent.connect.UserInfo(this, info);
        userinfo.getUserInfo(new com.book.search.goodsearchbook.activity.QqLoginListener(this));
    }

    private class QqAuthListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            // Auth data is stored before the user-info request, which still runs if parsing
            // failed, since that exception is caught inside.
            onQqAuthComplete(o);

            requestQqUserInfo();
        }

        /**
         * Error and cancel only log; no toast is shown and the loading view is left as it is.
         */
        @Override
        public void onError(UiError uiError) {
            com.orhanobut.logger.Logger.d("获取QQ用户登录失败");
        }

        @Override
        public void onCancel() {
            com.orhanobut.logger.Logger.d("获取QQ用户取消登录");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the login result back to the QQ SDK, which reports it to qqListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    final void postRequest(String uri, String json) {
        if (loginAvlodingView.getVisibility() == View.GONE) {
            loginAvlodingView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(json)) {
            ToastUtils.showStyledToast(this, "提交参数为空");
            return;
        }

        // The JSON goes out as a UTF-8 body to the caller's path, e.g. app/usercenter/wechatlogin,
        // and the reply goes to LoginCallback with this activity.
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json;charset=UTF-8");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(mediaType, json);
        RetrofitClient.getApiService(getBaseContext())
                .postForUserInfo(uri, body)
                .enqueue(new LoginCallback(this));
    }

    @OnClick(R.id.activity_login_btn_register)
    public void onLoginRegister() {
        ActivityNavigator.openActivityClass(this, ActivityRegister.class);
    }

    @OnClick(R.id.activity_userlogin_back_imv)
    public void onLoginBack() {
        finish();
    }
}
