/*
 * Handles the reply to a BaseCommentFragment comments request, writing straight into that
 * fragment's page number, adapter and empty view. Page 0 or 1 counts as the first page and
 * replaces the list; any later page is appended. Bad HTTP replies and non-200 statuses take the
 * same path as network errors.
 */
package com.book.search.goodsearchbook.bookcomment;

import android.view.View;

import com.book.search.goodsearchbook.data.netbean.NetAllCommentsBean;
import com.book.search.goodsearchbook.data.netbean.NetBookCommentBean;

import java.util.List;

//数据回调
class CommentsCallback implements retrofit2.Callback<NetAllCommentsBean> {
    final BaseCommentFragment fragment;

    CommentsCallback(BaseCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<NetAllCommentsBean> call, retrofit2.Response<NetAllCommentsBean> response) {
        // The spinner stops for every reply, good or bad, before the body is read.
        if (fragment.refreshLayout.isRefreshing())
            fragment.refreshLayout.setRefreshing(false);
        if (response != null && response.isSuccessful()) {
            NetAllCommentsBean commentsBean = response.body();
            if (commentsBean.getStatus() == 200) {
                // The server's page number replaces the one requested and drives every choice
                // below.
                fragment.currentPage = commentsBean.getResult().getComments().getCurrentPage();
                if (fragment.currentPage == 0 || fragment.currentPage == 1) {
                    List<NetBookCommentBean> comments = commentsBean.getResult().getComments().getData();
                    // Replacing rather than appending keeps a pull-to-refresh from duplicating
                    // rows.
                    fragment.adapter.setNewData(comments);
                    if (comments.isEmpty()) {
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.recyclerView.setVisibility(View.GONE);
                        if (fragment.type == 0)
                            fragment.emptyTipView.setText("书籍暂无评论,我来抢沙发");
                        else if (fragment.type == 1)
                            fragment.emptyTipView.setText("本章节无吐槽");
                    } else {
                        fragment.emptyView.setVisibility(View.GONE);
                        fragment.recyclerView.setVisibility(View.VISIBLE);
                    }
                    // Load-more turns on only when more than one page exists; with 3 total pages
                    // it is enabled here.
                    if (commentsBean.getResult().getComments().getTotalPages() > 1)
                        fragment.adapter.setEnableLoadMore(true);
                } else {
                    fragment.adapter.addData(commentsBean.getResult().getComments().getData());
                    fragment.adapter.loadMoreComplete();
                }
                // With 3 total pages, the reply for page 3 turns load-more off, so no page 4 is
                // asked for.
                if (fragment.currentPage == commentsBean.getResult().getComments().getTotalPages())
                    fragment.adapter.setEnableLoadMore(false);
            } else
                onFailure(call, null);
        } else
            onFailure(call, null);
    }

    /**
     * Called for network errors, and also with a null throwable for failed HTTP replies and
     * non-200 statuses.
     */
    @Override
    public void onFailure(retrofit2.Call<NetAllCommentsBean> call, Throwable throwable) {
        fragment.refreshLayout.setRefreshing(false);
        // A failed load-more asks for the same page again when its footer is tapped.
        fragment.currentPage--;
        fragment.adapter.loadMoreFail();
    }
}
