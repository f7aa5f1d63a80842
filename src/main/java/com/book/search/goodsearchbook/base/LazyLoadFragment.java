/*
 * Holds back a subclass's loadData until the fragment is both visible to the user and past
 * onActivityCreated, and by default runs it only once. The two lifecycle hooks each set their own
 * flag and then retry lazyLoad, so whichever of them arrives second starts the load.
 * checkAndLoad(true) drops the once-only rule. initSwipeRefresh wires an optional
 * SwipeRefreshLayout; its spinner is started on each load, and its pull gesture calls loadData
 * directly.
 */
package com.book.search.goodsearchbook.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

import com.book.search.goodsearchbook.R;

/**
 *
 * <p>fragment懒加载，子fragment必须可见（userVisible为true）且视图已创建时才会加载数据</p>
 */

public abstract class LazyLoadFragment extends Fragment{
    protected boolean userVisible;
    /**
     * Set as soon as loadData is called, not when it finishes, so a load that is still running
     * blocks a second lazy load.
     */
    protected boolean dataLoaded;
    protected boolean viewCreated;
    protected SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        lazyLoad();
    }

    /*用户可见、视图已创建且第一次加载时才加载数据*/
    public boolean lazyLoad(){
        return checkAndLoad(false);
    }

    /*需要强制刷新时调用*/
    public boolean checkAndLoad(boolean force){
        boolean launched = true;
        if ((userVisible && viewCreated
                && (!dataLoaded || force))){
            //加载数据并显示刷新动画
            loadData();
            if (null != swipeRefreshLayout)
                swipeRefreshLayout.setRefreshing(true);
            dataLoaded = true;
        }else{
            launched = false;
        }
        return launched;
    }

    protected void initSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout){
        if (swipeRefreshLayout != null){
            this.swipeRefreshLayout = swipeRefreshLayout;
            // The spinner scales in and moves from an offset of 80 to 200 pixels from the top.
            this.swipeRefreshLayout.setProgressViewOffset(true,80,200);
            this.swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
            this.swipeRefreshLayout
                    .setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light);
            this.swipeRefreshLayout.setEnabled(true);
            this.swipeRefreshLayout.setProgressBackgroundColor(R.color.color_white);
            this.swipeRefreshLayout.
                    setOnRefreshListener(new FragmentRefreshListener(this));
        }
    }

    public abstract void loadData();
}
