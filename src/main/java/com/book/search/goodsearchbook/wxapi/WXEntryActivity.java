/*
 * Receives WeChat's callback intent, passes any sign-in code to the live login screen, and closes
 * itself after every message.
 */
package com.book.search.goodsearchbook.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.activity.ActivityLogin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this activity with its answer to the sign-in request ActivityLogin sent. The
 * authorization code goes on to the login screen's wechatLogin; a refusal brings no code, and
 * wechatLogin shows its not-authorized toast.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent when this activity receives a later callback.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.WECHAT_APPID));
        // handleIntent returns false when the intent is not a WeChat message, and finishing then
        // keeps an empty screen from staying open.
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the callback being handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // When the login screen is no longer alive, its instance is null and the code is dropped.
        if (resp instanceof SendAuth.Resp && ActivityLogin.getInstance() != null) {
            ActivityLogin.getInstance().wechatLogin(((SendAuth.Resp) resp).code);
        }
        finish();
    }
}
