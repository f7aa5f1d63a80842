/*
 * Screen showing the user's purchase history. onCreate finds the views by id, sets up a vertical
 * list with pull-to-refresh, shows the spinner from the start and calls loadBuyHistory.
 * loadBuyHistory posts the app's package name as JSON and passes the response to
 * BuyChapterListCallback. The inner adapter draws each entry with its name, author, total amount
 * and a cover loaded by Glide.
 */
package com.book.search.goodsearchbook.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.netbean.NetCustomerBean;
import com.book.search.goodsearchbook.utils.api.RequestUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ActivityBuyChapterList extends BaseActivity {

    private TextView titleView;
    private ImageView backView;
    private RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    BuyHistoryAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history_layout);
        recyclerView = (RecyclerView) findViewById(R.id.activity_order__recyclerview);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_order_swiprefresh);
        titleView = (TextView) findViewById(R.id.activity_order__title);
        backView = (ImageView) findViewById(R.id.activity_order__back_imv);
        backView.setOnClickListener(new BuyChapterListCloseListener(this));
        titleView.setText("消费记录");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setProgressViewOffset(true, 50, 200);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        // The spinner shows at once because the first load starts at the end of onCreate without a
        // pull.
        refreshLayout.setRefreshing(true);
        refreshLayout.setProgressBackgroundColor(R.color.color_white);
        // Each pull goes to BuyChapterListRefreshListener, which holds this activity.
        refreshLayout.setOnRefreshListener(new BuyChapterListRefreshListener(this));

        // Created without data, so the list stays empty until items are given to it.
        adapter = new BuyHistoryAdapter();
        recyclerView.setAdapter(adapter);

        loadBuyHistory();
    }

    public void loadBuyHistory() {
        Gson gson = new Gson();
        // Gson serializes the request body, which carries only the package name under appid.
        Map<String, Object> map = new HashMap<>();
        map.put("appid", getPackageName());
        String json = gson.toJson(map);
        // The JSON is sent with an explicit UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitClient.getApiService(ActivityBuyChapterList.this)
                .getCustomerHistory(body)
                .enqueue(new BuyChapterListCallback(this));
    }

    /**
     * This raw BaseQuickAdapter holds items as Object; convert casts each one to
     * NetCustomerBean.ResultBean, so any other type throws ClassCastException.
     */
    class BuyHistoryAdapter extends BaseQuickAdapter {

        public BuyHistoryAdapter() {
            super(R.layout.item_buy_history_layout);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object o) {
            bindHistoryItem(holder, (NetCustomerBean.ResultBean) o);
        }

        protected void bindHistoryItem(BaseViewHolder holder, NetCustomerBean.ResultBean bean) {
            holder.setText(R.id.history_buy_bookname, bean.getName());
            holder.setText(R.id.history_buy_author, bean.getAuthor());
            // Concatenating with an empty string makes the amount a String, so the text overload
            // of setText is chosen.
            holder.setText(R.id.history_total_amount, bean.getTotalamount() + "");
            ImageView imageView = (ImageView) holder.getView(R.id.history_book_thumb);
            String url = bean.getCover();
            // indexOf finds http anywhere, so https links also count as absolute. Other covers get
            // the getBaseUrl value as a prefix, and a null cover throws here.
            if (url.indexOf("http") < 0) {
                url = RequestUtils.getBaseUrl(ActivityBuyChapterList.this) + bean.getCover();
            }
            // The placeholder shows until the cover loads, and centerCrop fills the thumbnail
            // bounds.
            com.bumptech.glide.Glide.with(ActivityBuyChapterList.this)
                    .load(url)
                    .placeholder(R.drawable.moren)
                    .centerCrop()
                    .into(imageView);
        }
    }
}
