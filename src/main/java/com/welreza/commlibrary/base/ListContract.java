/*
 * MVP contract for paged lists. ListView adds load-more hooks to the Mosby load-content-error
 * view. ListPresenter keeps the page number and builds one POST request per page, carrying "page"
 * plus the subclass parameters. It hands the request to RequestExecutor with a
 * ListRequestCallback, which records the page when it is created.
 */
package com.welreza.commlibrary.base;

import android.content.Context;
import android.os.Bundle;

import com.welreza.commlibrary.network.GsonRequest;
import com.welreza.commlibrary.network.RequestExecutor;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

import java.util.List;
import java.util.Map;

public interface ListContract {


    interface ListView extends com.hannesdorfmann.mosby3.mvp.lce.MvpLceView {


        void showLoadMoreFailure(Throwable e);


        void addData(List data);


        void showLoadMoreEnd(boolean isFilled);
    }


    abstract class ListPresenter extends com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<ListView> {

        /**
         * One-based. It is package-private because ListRequestCallback compares it and steps it
         * back.
         */
        int page = 1;


        public void refresh(Context context, boolean pullToRefresh) {
            // page must be reset before the request, because the callback takes the page it
            // answers (replacing for page 1, appending for the others) from it when it is made.
            page = 1;

            if (isViewAttached()) {
                getView().showLoading(pullToRefresh);
            }

            requestPage(context, pullToRefresh);
        }


        public void loadMore(Context context) {
            // Raised before sending; if this page fails, the callback steps it back down.
            page++;

            requestPage(context, false);
        }


        private void requestPage(Context context, boolean pullToRefresh) {
            // Gson parses the body into a Map, which subclasses read in parseList.
            Request request = new GsonRequest<>(getUrl(), RequestMethod.POST, Map.class);
            request.add("page", page);

            Bundle params = getParams();

            // A null Bundle sends only the page number; each key is read back with getString.
            if (params != null) {
                for (String key : params.keySet()) {
                    request.add(key, params.getString(key));
                }
            }

            RequestExecutor.execute(context, request, new ListRequestCallback(this, context, pullToRefresh));
        }


        public abstract String getUrl();


        public abstract List parseList(Map response);


        public abstract Bundle getParams();
    }
}
