/*
 * Collects a free-text message from an EditText, validates it, appends app and device details, and
 * posts it as a JSON body through the app's Retrofit API service. ButterKnife.bind in onCreate
 * fills the annotated view fields and wires the two click handlers through
 * FeedBackActivity_ViewBinding, so those fields are only usable after that call. submit keeps the
 * pending request in submitCall, which onDestroy cancels, and the response goes to
 * FeedBackCallback.
 */
package com.book.search.goodsearchbook.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.welreza.commlibrary.statusbar.MessageToast;

import retrofit2.Call;

import java.util.HashMap;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.activity_feedback_back_imv)
    ImageView activityFeedbackBackImv;
    @BindView(R.id.activity_feedback_title)
    TextView activityFeedbackTitle;
    @BindView(R.id.activity_feedback_submit)
    Button activityFeedbackSubmit;
    @BindView(R.id.activity_feedback_edt)
    EditText activityFeedbackEdt;
    @BindView(R.id.activity_feedback_loading_view)
    RelativeLayout activityFeedbackLoadingView;
    /**
     * Holds the latest feedback request; each accepted submit replaces it, so onDestroy cancels
     * only the most recent one.
     */
    Call<ResponseBody> submitCall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.activity_feedback_back_imv)
    public void onBackFinish() {
        this.finish();
    }

    @OnClick(R.id.activity_feedback_submit)
    public void submit() {
        String msg = activityFeedbackEdt.getText().toString();
        // Empty text is rejected first, then anything over 200 chars. The length counts UTF-16
        // units and is checked before the suffix below is added, so the text actually sent can be
        // longer than 200.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showStyledToast(FeedBackActivity.this, "反馈信息不能为空");
        } else if (msg.length() > 200) {
            ToastUtils.showStyledToast(FeedBackActivity.this, "反馈信息长度不能超过200");
        } else {
            activityFeedbackLoadingView.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder(msg);
            // Example: "hi" becomes "hi【 Android-<app_name> V<version>-<Build.MODEL>-Api
            // Level:<SDK_INT>】", which Gson then wraps as {"msg":"..."}.
            builder.append("【 Android-").append(getString(R.string.app_name)).append(" V")
                    .append(MessageToast.getVersionName(this)).append("-").append(Build.MODEL)
                    .append("-Api Level:").append(Build.VERSION.SDK_INT).append("】");
            Gson gson = new Gson();
            HashMap<String, String> stringHashMap = new HashMap<>();
            stringHashMap.put("msg", builder.toString());
            String json = gson.toJson(stringHashMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            submitCall = RetrofitClient.getApiService(getBaseContext()).addFeedback(body);
            // enqueue sends the request asynchronously; its result is delivered to
            // FeedBackCallback, which is given this activity.
            submitCall.enqueue(new FeedBackCallback(this));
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
