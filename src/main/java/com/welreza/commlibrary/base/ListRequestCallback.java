package com.welreza.commlibrary.base;

import android.content.Context;

import com.welreza.commlibrary.network.RequestExecutor;
import com.welreza.commlibrary.statusbar.ResponseUtil;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

/**
 * Answers the page the presenter asked for when the callback was made; an answer for a page the
 * presenter has since left (a refresh while a next page was on its way) is dropped.
 */
class ListRequestCallback implements RequestExecutor.Callback<Map> {

    final ListContract.ListPresenter presenter;
    final Context context;
    final boolean refresh;
    final int page;

    ListRequestCallback(ListContract.ListPresenter presenter, Context context, boolean refresh) {
        this.presenter = presenter;
        this.context = context;
        this.refresh = refresh;
        this.page = presenter.page;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Response<Map> result) {
        if (page != presenter.page) {
            return;
        }
        // Both a failed response check and null parsed data end in the full error state with a
        // bare RuntimeException.
        if (ResponseUtil.checkResponse(context, result.get())) {
            List data = presenter.parseList(result.get());

            if (presenter.isViewAttached()) {
                if (data != null) {
                    // Page 1 replaces the list, and later pages append to it.
                    if (presenter.page == 1) {
                        presenter.getView().setData(data);
                    } else {
                        presenter.getView().addData(data);
                    }

                    presenter.getView().showContent();

                    // Fewer than a full page means there is nothing more to load
                    if (data.size() < 20) {
                        presenter.getView().showLoadMoreEnd(presenter.page == 1);
                    }
                } else {
                    presenter.getView().showError(new RuntimeException(), refresh);
                }
            }
        } else {
            if (presenter.isViewAttached()) {
                presenter.getView().showError(new RuntimeException(), refresh);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (page != presenter.page) {
            return;
        }
        if (presenter.isViewAttached()) {
            // A failure on page 1 shows the full error. A later page only marks load-more as
            // failed, and is asked again on the next load-more.
            if (presenter.page == 1) {
                presenter.getView().showError(e, refresh);
            } else {
                presenter.page--;
                presenter.getView().showLoadMoreFailure(e);
            }
        }
    }
}
