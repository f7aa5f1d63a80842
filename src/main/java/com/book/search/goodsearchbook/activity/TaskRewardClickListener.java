/*
 * Sends the claim for one task's reward. The task id goes into a map as text, Gson turns that map
 * into a JSON body, and the body is posted through the API service's getTaskRewards. The reply is
 * handed to TaskRewardCallback. For example, task id 7 gives the body {"taskid":"7"}.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import com.book.search.goodsearchbook.data.netbean.NetTaskBean;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Claims the reward for one task. task and holder are kept so the reply can show its popup at
 * this row.
 */
class TaskRewardClickListener implements View.OnClickListener {
    final ActivityTask.TaskAdapter owner;
    final NetTaskBean.ResultBean task;
    final BaseViewHolder holder;
    TaskRewardClickListener(ActivityTask.TaskAdapter owner, NetTaskBean.ResultBean task, BaseViewHolder holder) {
        this.owner = owner;
        this.task = task;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        // Appending "" turns the id into a string, which the map needs because it holds only
        // strings.
        map.put("taskid", task.getId()+"");
        String json = "";
        try {
            json = new Gson().toJson(map);
        } catch (Exception e) {

        }
        // The body is sent with the UTF-8 JSON media type that the reward endpoint is called with.
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitClient.getApiService(owner.activity.getBaseContext()).getTaskRewards(requestBody)
                .enqueue(new TaskRewardCallback(this));
    }
}
