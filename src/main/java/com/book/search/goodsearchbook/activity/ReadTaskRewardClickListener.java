/*
 * Each tap builds a JSON body from the task id and enqueues completeTask. ReadTaskRewardCallback
 * handles the reply with this listener as its parent, which gives it the adapter's activity, the
 * task's tickets and the tapped row.
 */
package com.book.search.goodsearchbook.activity;

import android.view.View;

import com.book.search.goodsearchbook.data.netbean.NetTaskBean;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Claims the reading task's reward through completeTask. The body has the same
 * {"taskid":"<id>"} form as TaskRewardClickListener.
 */
class ReadTaskRewardClickListener implements View.OnClickListener {
    final ActivityTask.TaskAdapter owner;
    final NetTaskBean.ResultBean task;
    final BaseViewHolder holder;
    ReadTaskRewardClickListener(ActivityTask.TaskAdapter owner, NetTaskBean.ResultBean task, BaseViewHolder holder) {
        this.owner = owner;
        this.task = task;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        // The id is turned into a string. For example, id 12 is sent as {"taskid":"12"}.
        map.put("taskid", task.getId()+"");
        String json = "";
        try {
            // If serializing throws, json stays empty and that empty body is still sent.
            json = new Gson().toJson(map);
        } catch (Exception e) {
        }
        // The body is labelled as JSON in UTF-8.
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=UTF-8"), json);

        RetrofitClient.getApiService(owner.activity.getBaseContext()).completeTask(requestBody)
                .enqueue(new ReadTaskRewardCallback(this));
    }
}
