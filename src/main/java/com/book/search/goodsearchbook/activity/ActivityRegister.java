/*
 * Collects a phone number, the password twice, a nickname and a sex choice, checks them in a fixed
 * order, and posts them as JSON to the register endpoint. onRegister calls buildRegisterJson,
 * which shows a toast for the first failed check and returns an empty string. Only a non-empty
 * result reaches submitRegister, which wraps it in a JSON request body and hands the reply to
 * RegisterCallback.
 */
package com.book.search.goodsearchbook.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户注册界面
 */
public class ActivityRegister extends BaseActivity {
    @BindView(R.id.activity_register_back_imv)
    ImageView activityRegisterBackImv;
    @BindView(R.id.activity_register_title)
    TextView activityRegisterTitle;
    @BindView(R.id.activity_register_appbar)
    AppBarLayout activityRegisterAppbar;
    @BindView(R.id.register_edt_phonenum)
    EditText registerEdtPhonenum;
    @BindView(R.id.register_edt_pwd)
    EditText registerEdtPwd;
    @BindView(R.id.register_edt_sure_pwd)
    EditText registerEdtSurePwd;
    @BindView(R.id.register_edt_nickname)
    EditText registerEdtNickname;
    @BindView(R.id.btn_register_sex_boy)
    RadioButton btnRegisterSexBoy;
    @BindView(R.id.btn_register_sex_girl)
    RadioButton btnRegisterSexGirl;
    @BindView(R.id.activity_register_edt_parent)
    LinearLayout activityRegisterEdtParent;
    @BindView(R.id.btn_register_sex_radiobtn)
    SegmentedGroup btnRegisterSexRadiobtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register_layout);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.activity_register_btn_register)
    public void onRegister() {
        // An empty string means a check failed and the user already saw a toast, so nothing is
        // sent.
        String registerJson = buildRegisterJson();
        if (!TextUtils.isEmpty(registerJson)) {
            //提交服务器进行注册
            submitRegister("app/usercenter/register", registerJson);
        }
    }

    /**
     * 构建注册用户json
     *
     * @return 注册信息json，校验失败时为空字符串
     */
    public String buildRegisterJson() {
        String phonenum = registerEdtPhonenum.getText().toString();
        String pwd = registerEdtPwd.getText().toString();
        String surePwd = registerEdtSurePwd.getText().toString();
        String nickname = registerEdtNickname.getText().toString();
        // Boy checked gives 1; girl or no selection gives 0.
        int sex = btnRegisterSexBoy.isChecked() ? 1 : 0;
        // Checks run top to bottom and stop at the first failure, so an empty phone is the only
        // thing reported even when the passwords also differ.
        if (TextUtils.isEmpty(phonenum)) {
            ToastUtils.showStyledToast(this, "手机号码不能为空");
            return "";
        } else if (!isPhoneValid(phonenum)) {
            ToastUtils.showStyledToast(this, "输入正确的手机号码");
            return "";
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showStyledToast(this, "密码不能为空");
            return "";
        } else if (pwd.length() < 6) {
            ToastUtils.showStyledToast(this, "密码长度最少6位");
            return "";
        } else if (!pwd.equals(surePwd)) {
            ToastUtils.showStyledToast(this, "两次输入的密码不一致");
            return "";
        } else if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showStyledToast(this, "昵称不能为空");
            return "";
        } else {
            Map<String, String> registerData = new HashMap<>();
            registerData.put("phone", phonenum);
            registerData.put("pwd", pwd);
            registerData.put("nickname", nickname);
            // Sex goes as the string "1" or "0", so all four JSON values are strings.
            registerData.put("sex", "" + sex);
            try {
                Gson gson = new Gson();
                return gson.toJson(registerData);
            } catch (Exception e) {
                return "";
            }
        }
    }

    private boolean isPhoneValid(String phone) {
        // Exactly eleven digits starting with 1: "12345678901" passes, while a ten-digit number or
        // one with a leading "+" fails.
        Pattern regexPattern = Pattern.compile("^1[0-9]{10}$");
        Matcher matcher = regexPattern.matcher(phone);
        return matcher.matches();
    }

    /**
     * 将注册数据json提交到服务器进行注册
     *
     * @param submitData 提交的参数json
     */
    private void submitRegister(String url, String submitData) {
        // Guards direct callers; onRegister never passes an empty string.
        if (TextUtils.isEmpty(submitData)) {
            ToastUtils.showStyledToast(this, "提交参数为空");
            return;
        }
        okhttp3.RequestBody requestBody = okhttp3.RequestBody
                .create(okhttp3.MediaType.parse("application/json;charset=UTF-8"), submitData);
        // Builds the client from the base context, and the reply goes to a RegisterCallback
        // holding this activity.
        RetrofitClient.getApiService(getBaseContext())
                .postForUserInfo(url, requestBody)
                .enqueue(new RegisterCallback(this));
    }

    @OnClick(R.id.activity_register_back_imv)
    public void onRgisterBack() {
        finish();
    }

}
