/*
 * Shows notification messages in a pull-to-refresh list. onCreate binds the views, starts the
 * spinner and calls loadMessages, whose request carries no body and whose reply goes to
 * ActivityMsgCallback with this activity. MsgAdapter fills one item_notify_msg_layout row per
 * NetNotifyMsg.ResultBean. The swipe listener is given this activity, and the back image closes
 * the screen through backclick.
 */
package com.book.search.goodsearchbook.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.netbean.NetNotifyMsg;
import com.book.search.goodsearchbook.utils.TimeFormatUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ActivityMsg extends BaseActivity {

    @BindView(R.id.activity_msg_recyclerview)
    RecyclerView activityMsgRecyclerview;
    @BindView(R.id.activity_msg_swiprefresh)
    SwipeRefreshLayout activityMsgSwiprefresh;

    /**
     * Package-private so classes in this package that hold this activity can reach it.
     */
    MsgAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_layout);
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activityMsgRecyclerview.setLayoutManager(linearLayoutManager);

        // The spinner scales in and travels from 50 to 200 pixels below the top.
        activityMsgSwiprefresh.setProgressViewOffset(true, 50, 200);

        activityMsgSwiprefresh.setSize(SwipeRefreshLayout.DEFAULT);

        activityMsgSwiprefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);

        // Started before loadMessages so the first load shows the spinner without a swipe.
        activityMsgSwiprefresh.setRefreshing(true);
        activityMsgSwiprefresh.setProgressBackgroundColor(R.color.color_white);
        activityMsgSwiprefresh.setOnRefreshListener(new MsgRefreshListener(this));
        // Attached before the first request, so it exists by the time any reply is handled.
        adapter = new MsgAdapter();
        activityMsgRecyclerview.setAdapter(adapter);
        loadMessages();
    }
    @OnClick(R.id.activity_msg_back_imv)
    public void backclick(){
        finish();
    }

    public void loadMessages(){
        // No parameters are sent; enqueue returns before any reply arrives.
        RetrofitClient.getApiService(this).getNotifyMessages()
                .enqueue(new ActivityMsgCallback(this));
    }

    class MsgAdapter extends BaseQuickAdapter<NetNotifyMsg.ResultBean, BaseViewHolder> {

        public MsgAdapter(){
            super(R.layout.item_notify_msg_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, NetNotifyMsg.ResultBean item) {
            bindItem(helper, item);
        }

        /**
         * Four texts per row; only the time is converted, through TimeFormatUtils.formatTimestamp,
         * and the rest are shown as given.
         */
        protected void bindItem(BaseViewHolder helper, NetNotifyMsg.ResultBean item){
            helper.setText(R.id.notify_msg_desc, item.getDesc());
            helper.setText(R.id.notify_msg_title, item.getTitle());
            helper.setText(R.id.notify_msg_time, TimeFormatUtils.formatTimestamp(item.getTime()));
            helper.setText(R.id.notify_msg_type, item.getType());
        }

    }
}
