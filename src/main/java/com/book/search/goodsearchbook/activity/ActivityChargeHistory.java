/*
 * Shows the user's charge orders in a pull-to-refresh list. onCreate wires the views, starts the
 * refresh spinner and calls loadHistory, which posts the app's package name as JSON and hands the
 * reply to ChargeHistoryCallback together with this activity. ChargeHistoryAdapter turns each
 * NetChargeHistoryBean.ResultBean into one row of item_charge_history_layout. The back image and
 * the swipe gesture are handled by listener classes that also receive this activity.
 */
package com.book.search.goodsearchbook.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.netbean.NetChargeHistoryBean;
import com.book.search.goodsearchbook.utils.TimeFormatUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.HashMap;

public class ActivityChargeHistory extends BaseActivity {

    private RecyclerView recyclerView;

    private TextView titleText;

    private ImageView backImage;

    SwipeRefreshLayout refreshLayout;

    /**
     * Package-private, like refreshLayout, so classes in this package that hold this activity can
     * reach it.
     */
    ChargeHistoryAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history_layout);
        recyclerView = (RecyclerView) findViewById(R.id.activity_order__recyclerview);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_order_swiprefresh);
        titleText = (TextView) findViewById(R.id.activity_order__title);
        backImage = (ImageView) findViewById(R.id.activity_order__back_imv);

        backImage.setOnClickListener(new ChargeHistoryCloseListener(this));

        titleText.setText("充值记录");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The spinner scales in as it appears and travels from 50 to 200 pixels below the top.
        refreshLayout.setProgressViewOffset(true, 50, 200);

        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);

        // Set before loadHistory so the first load shows the spinner without the user having to
        // swipe.
        refreshLayout.setRefreshing(true);
        refreshLayout.setProgressBackgroundColor(R.color.color_white);
        refreshLayout.setOnRefreshListener(new ChargeHistoryRefreshListener(this));
        // The adapter is attached before the first request, so it already exists when any reply is
        // handled.
        adapter = new ChargeHistoryAdapter();
        recyclerView.setAdapter(adapter);
        loadHistory();
    }

    public void loadHistory(){
        // The body is a one-key JSON object, e.g. {"appid":"a.b"} for a package named a.b.
        Gson gson = new Gson();
        HashMap<String, String> requestParams = new HashMap();
        requestParams.put("appid", getPackageName());

        String req = gson.toJson(requestParams);
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json;charset=UTF-8");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(mediaType, req);
        // enqueue returns at once; the reply goes to ChargeHistoryCallback, which is given this
        // activity.
        RetrofitClient.getApiService(ActivityChargeHistory.this)
                .getChargeHistory(body)
                .enqueue(new ChargeHistoryCallback(this));
    }

    /**
     * One row per ResultBean, inflated from item_charge_history_layout; convert only delegates to
     * bindItem.
     */
    class ChargeHistoryAdapter extends BaseQuickAdapter<NetChargeHistoryBean.ResultBean, BaseViewHolder> {


        public ChargeHistoryAdapter(){
            super(R.layout.item_charge_history_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, NetChargeHistoryBean.ResultBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, NetChargeHistoryBean.ResultBean item){
            // Amount and platform get a fixed suffix, so an amount of 30 shows as 30元.
            helper.setText(R.id.history_order_amount, item.getOrderamount()+"元");
            // Appending an empty string makes the value a String, so the text overload of setText
            // is chosen whatever type getOrdernum returns.
            helper.setText(R.id.history_order_num, item.getOrdernum()+"");
            helper.setText(R.id.history_order_payname, item.getPayname());
            helper.setText(R.id.history_order_platform, item.getPlatform()+"端");
            helper.setText(R.id.history_order_time, TimeFormatUtils.formatTimestamp(item.getOrdertime()));
            // Status 0 shows the unpaid label; any other value, e.g. 1 or 2, shows the paid label.
            helper.setText(R.id.history_order_status, item.getOrderstatus()==0?"未支付":"已支付");
        }

    }
}
