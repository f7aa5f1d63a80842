/*
 * Shows the user's task list. A Retrofit call fetches the tasks, and TaskAdapter draws each one as
 * a row. A row's label, icon and button action depend on the task id, its done flag, whether a
 * login token is stored, and today's read time. Loading starts in onCreate with the refresh
 * spinner shown and runs again in every onResume, so the first start issues two requests;
 * taskRequest keeps only the latest, and onDestroy cancels that one. Tapping the banner opens a
 * bottom sheet with the rules, and pull-to-refresh goes to TaskRefreshListener.
 */
package com.book.search.goodsearchbook.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.data.netbean.NetTaskBean;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.TimeFormatUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

public class ActivityTask extends BaseActivity {

    @BindView(R.id.activity_new_user_task_appbar)
    AppBarLayout activityNewUserTaskAppbar;
    @BindView(R.id.activity_new_user_task_banner)
    ImageView activityNewUserTaskBanner;
    @BindView(R.id.activity_new_user_task_recyclerview)
    RecyclerView activityNewUserTaskRecyclerview;
    @BindView(R.id.activity_new_user_task_swipeLayout)
    SwipeRefreshLayout activityNewUserTaskSwipeLayout;

    /**
     * Overwritten by each loadTasks call without cancelling the previous request.
     */
    private retrofit2.Call<NetTaskBean> taskRequest;
    TaskAdapter taskAdapter;

    @OnClick(R.id.activity_new_user_task_back_imv)
    public void onFinish() {
        ActivityTask.this.finish();
    }

    @OnClick(R.id.activity_new_user_task_banner)
    public void showRule() {
        final BottomSheetDialog dialog = new BottomSheetDialog(ActivityTask.this);
        dialog.setOwnerActivity(ActivityTask.this);

        View view = LayoutInflater.from(ActivityTask.this).inflate(R.layout.layout_task_rule, null);
        dialog.setContentView(view);

        // getParent is non-null only after setContentView has put the view inside the dialog's
        // sheet container. BottomSheetBehavior.from needs that container, so this call must follow
        // setContentView.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its full natural height.
        // Using that height as the peek height opens the sheet showing the whole rule layout.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());

        // Not hideable, so the sheet cannot be dragged shut; touching outside it still cancels it.
        behavior.setHideable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Draws NetTaskBean.ResultBean items into item_user_task_layout rows. convert hands every row
     * to convertTask.
     */
    public class TaskAdapter extends BaseQuickAdapter<NetTaskBean.ResultBean, BaseViewHolder> {
        final ActivityTask activity = ActivityTask.this;

        public TaskAdapter() {
            super(R.layout.item_user_task_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, NetTaskBean.ResultBean item) {
            convertTask(helper, item);
        }

        /**
         * The blocks below run in order, and later ones overwrite the text, background and
         * listener set by earlier ones. Reordering them changes what a row shows. A row starts
         * with no listener, so a recycled row keeps none from the task it showed before.
         */
        protected void convertTask(BaseViewHolder holder, NetTaskBean.ResultBean bean) {
            holder.setText(R.id.item_user_task_title, bean.getTitle());
            holder.setText(R.id.item_user_task_desc, bean.getDesc());
            holder.setOnClickListener(R.id.item_user_task_done, null);
            // A ticket count of 0 hides the ticket label and shows the VIP icon. Any other count,
            // e.g. 5, shows 5 followed by the 乐币 suffix, with the voucher icon.
            if (bean.getTickets() == 0) {
                holder.setVisible(R.id.item_user_task_tickets, false);
                holder.setImageResource(R.id.item_user_task_icon, R.drawable.book_vip_icon);
            } else {
                holder.setVisible(R.id.item_user_task_tickets, true);
                holder.setText(R.id.item_user_task_tickets, bean.getTickets() + "乐币");
                holder.setImageResource(R.id.item_user_task_icon, R.drawable.book_vouchers_icon);
            }

            // Only done == 1 gets grey text on a transparent background. Every other value,
            // including 0, gets red text on the button drawable.
            if (bean.getDone() == 1) {
                holder.setTextColor(R.id.item_user_task_done, Color.parseColor("#979797"));
                holder.setText(R.id.item_user_task_done, "已完成");
                holder.setBackgroundColor(R.id.item_user_task_done,Color.TRANSPARENT);
            } else {
                holder.setTextColor(R.id.item_user_task_done, Color.parseColor("#ff401a"));
                holder.setText(R.id.item_user_task_done, "去完成");
                holder.setBackgroundRes(R.id.item_user_task_done, R.drawable.btn_task_done_drawable);
            }

            // TextUtils.isEmpty is true for both a null and an empty token, so either counts as
            // logged out. In both branches only task id 1 with done == 0 gets a listener. Logged
            // out, it gets a login listener; logged in, it gets a reward listener that is given
            // the bean and the holder.
            if (TextUtils.isEmpty(AppPreferences.getInstance(ActivityTask.this.getBaseContext()).getToken())) {
                if (bean.getId() == 1 && bean.getDone() == 0) {
                    holder.setText(R.id.item_user_task_done, "登录领取");
                    holder.setOnClickListener(R.id.item_user_task_done, new TaskLoginClickListener(this));
                }
            } else {
                if (bean.getId() == 1 && bean.getDone() == 0) {
                    holder.setText(R.id.item_user_task_done, "领取");
                    holder.setOnClickListener(R.id.item_user_task_done, new TaskRewardClickListener(this, bean, holder));
                }
            }

            // Open tasks 2 and 3 keep the text from the done block and only gain the recharge
            // listener. With done == 1 they have no listener.
            if (bean.getId() == 2 || bean.getId() == 3) {
                if (bean.getDone() == 0) {
                    holder.setOnClickListener(R.id.item_user_task_done, new TaskRechargeClickListener(this));
                }
            }

            // Task id 4 compares today's stored read time with 1800. At 1800 or more an open task
            // can be claimed; below that, for example at 1200, the row shows the formatted time
            // and has no listener.
            if (bean.getId() == 4) {
                // The read time is looked up under today's formatted date, so a time stored under
                // another day's key is not used here.
                long currentReadedTime = AppPreferences.getInstance(ActivityTask.this).getReadTime(TimeFormatUtils.formatToday());
                // For a done task this replaces only the text and the background; the grey text
                // colour from the done block stays.
                if (bean.getDone() == 1) {
                    holder.setText(R.id.item_user_task_done, "已领取");
                    holder.setBackgroundColor(R.id.item_user_task_done,Color.TRANSPARENT);
                } else {
                    if (currentReadedTime >= 1800) {
                        holder.setText(R.id.item_user_task_done, "领取奖励");
                        holder.setOnClickListener(R.id.item_user_task_done, new ReadTaskRewardClickListener(this, bean, holder));
                    } else {
                        // The red text colour set for open tasks stays, while the button drawable
                        // is replaced by a transparent background.
                        holder.setBackgroundColor(R.id.item_user_task_done,Color.TRANSPARENT);
                        holder.setText(R.id.item_user_task_done, TimeFormatUtils.formatClockTime(currentReadedTime));
                    }
                }
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_task);
        ButterKnife.bind(this);

        activityNewUserTaskRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new TaskAdapter();

        activityNewUserTaskRecyclerview.setAdapter(taskAdapter);
        // The spinner is scaled and travels from 50 to 200 pixels from the top.
        activityNewUserTaskSwipeLayout.setProgressViewOffset(true, 50, 200);
        activityNewUserTaskSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        activityNewUserTaskSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        // The spinner is switched on before the first request, so it shows during the initial
        // load.
        activityNewUserTaskSwipeLayout.setRefreshing(true);
        loadTasks();

        activityNewUserTaskSwipeLayout.setProgressBackgroundColor(R.color.color_white);
        activityNewUserTaskSwipeLayout.setOnRefreshListener(new TaskRefreshListener(this));

        // Each creation of this screen records one Mixpanel event, using the token from string
        // resources.
        MixpanelAPI.getInstance(this, getString(R.string.MIXPANEL_TOKEN)).track("Enter Special Offer");
    }

    /**
     * Issues a new request on every call and passes its result to TaskCallback, which is given
     * this activity.
     */
    public void loadTasks() {
        taskRequest = RetrofitClient.getApiService(this).getUserTasks();
        taskRequest.enqueue(new TaskCallback(this));
    }

    //取消网络请求
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nothing happens when no request was ever made, or when isCanceled() returns true.
        if (taskRequest != null && !taskRequest.isCanceled()) {
            taskRequest.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the list again each time the activity resumes, including right after onCreate.
        loadTasks();
    }
}
