/*
 * Shows every book of one topic section on its own screen. TopicAdapter.openViewAll sends the
 * section as a JSON string in the "results" extra. onCreate sets up a non-refreshing list with a
 * footer, parses the JSON with Gson, and if that succeeds, showResult fills in the title, the
 * books and the footer's end text. The footer shows loading text until then, and error text if
 * parsing throws or the section has no books.
 */
package com.book.search.goodsearchbook.bookstore.topic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.data.netbean.NetDiscover;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ViewAllActivity extends BaseActivity {

    @BindView(R.id.result_seemore_title)
    TextView resultSeemoreTitle;
    @BindView(R.id.result_seemore_recyclerview)
    XRecyclerView resultSeemoreRecyclerview;

    protected TextView footText;
    protected View footView;
    protected TopicVerticalAdapter adapter;

    protected NetDiscover.ResultBean result;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all);
        ButterKnife.bind(this);

        // Pull-to-refresh is off because the data comes entirely from the intent and is never
        // reloaded.
        resultSeemoreRecyclerview.setPullRefreshEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultSeemoreRecyclerview.setLayoutManager(linearLayoutManager);
        // The footer is inflated with no parent and attached through setFootView. footText is kept
        // so the later steps can change its message.
        footView = LayoutInflater.from(this).inflate(R.layout.comm_bottom_tip, null);
        footText = footView.findViewById(R.id.comm_end_bottom_tip_tv);
        footText.setText("数据加载中");
        resultSeemoreRecyclerview.setFootView(footView);
        adapter = new TopicVerticalAdapter(this);
        resultSeemoreRecyclerview.setAdapter(adapter);

        String results = getIntent().getStringExtra("results");

        if (!TextUtils.isEmpty(results)) {
            // A malformed JSON string is caught here. result then stays null, showResult is
            // skipped, and the footer shows the error text. A missing or empty extra skips
            // parsing, so the footer keeps its loading text.
            try {
                Gson gson = new Gson();
                result = gson.fromJson(results, NetDiscover.ResultBean.class);
            } catch (Exception e) {
                footText.setText("数据加载出错");
            }
        }

        if (result != null) {
            showResult(result);
        }

    }

    private void showResult(NetDiscover.ResultBean resultBean) {

        resultSeemoreTitle.setText(resultBean.getName());
        // The field result and the parameter resultBean are the same object here, because the only
        // caller passes the field.
        if (result.getBooks() != null) {
            adapter.setBooks(result.getBooks());
            adapter.setTitle(resultBean.getName());
            // All books arrive at once, so the footer goes straight to its end-of-list text.
            footText.setText("已经到底了,去别的频道看看吧");
        } else {
            footText.setText("数据加载出错");
        }
    }

    /**
     * The back image in the layout closes this screen.
     */
    @OnClick(R.id.comm_result_seemore_back_imv)
    public void onBackClick(View view) {
        finish();
    }
}
