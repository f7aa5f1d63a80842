/*
 * Takes text from an EditText and rejects it if it is empty or longer than 1000 characters.
 * Otherwise it posts {"msg": text} as JSON through addShensu, and the result goes to
 * ShenSuCallback. ButterKnife.bind in onCreate must run before any click handler, since it fills
 * the fields those handlers read. The pending request is kept in submitCall so onDestroy can
 * cancel it.
 */
package com.book.search.goodsearchbook.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;

import retrofit2.Call;

import java.util.HashMap;

public class ShenSuActivity extends BaseActivity {
    @BindView(R.id.activity_shensu_back_imv)
    ImageView activityShensuBackImv;
    @BindView(R.id.activity_shensu_submit)
    Button activityShensuSubmit;
    @BindView(R.id.activity_shensu_split)
    View activityShensuSplit;
    @BindView(R.id.activity_shensu_edt)
    EditText activityShensuEdt;
    @BindView(R.id.activity_feedback_loading_view)
    RelativeLayout activityFeedbackLoadingView;
    /**
     * Replaced on every accepted submit, so onDestroy cancels only the last request.
     */
    Call<ResponseBody> submitCall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shensu);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.activity_shensu_back_imv)
    public void onBackFinish() {
        this.finish();
    }

    @OnClick(R.id.activity_shensu_submit)
    public void onShenSubmit() {
        String msg = activityShensuEdt.getText().toString();
        // Empty input is checked before length. The limit counts UTF-16 chars, so 1000 is allowed
        // and 1001 is rejected with a toast.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showStyledToast(ShenSuActivity.this, "申诉信息不能为空");
        } else if (msg.length() > 1000) {
            ToastUtils.showStyledToast(ShenSuActivity.this, "反馈信息长度不能超过1000");
        } else {
            // The loading overlay is bound from the activity_feedback_loading_view id.
            activityFeedbackLoadingView.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            HashMap<String, String> stringHashMap = new HashMap<>();
            // The text is sent unchanged, with no app or device suffix; for example, "abc" becomes
            // {"msg":"abc"}.
            stringHashMap.put("msg", msg);
            String json = gson.toJson(stringHashMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            submitCall = RetrofitClient.getApiService(getBaseContext()).addShensu(body);
            submitCall.enqueue(new ShenSuCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        if (submitCall != null) {
            submitCall.cancel();
        }
        super.onDestroy();
    }

}
