/*
 * Shows the signed-in user's reading record: an avatar and name taken from locally stored user
 * JSON, a list of books with read counts and times, and a line chart of reading time per book.
 * onCreate binds the views, restores the user, prepares the list and the swipe-refresh control,
 * queues the network request through loadReadExperience, then styles the chart with setupChart.
 * showReadChart turns a result's book list into chart points, and BookReadAdapter renders each
 * book as a list row. The refresh listener and the request callback are each handed this activity.
 */
package com.book.search.goodsearchbook.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.netbean.ReadExperienceBean;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.TimeFormatUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ActivityReadExpericence extends AppCompatActivity{

    @BindView(R.id.activity_read_experience_header_view)
    RoundedImageView activityReadExperienceHeaderView;
    @BindView(R.id.activity_read_experience_sort_tv)
    TextView activityReadExperienceSortTv;
    @BindView(R.id.activity_read_experience_reader_ing_num_tv)
    TextView activityReadExperienceReaderIngNumTv;
    @BindView(R.id.activity_read_experience_reader_over_num_tv)
    TextView activityReadExperienceReaderOverNumTv;
    @BindView(R.id.activity_read_experience_reader_time_num_tv)
    TextView activityReadExperienceReaderTimeNumTv;
    @BindView(R.id.activity_read_experience_reader_days_num_tv)
    TextView activityReadExperienceReaderDaysNumTv;
    @BindView(R.id.activity_read_linechart)
    LineChart activityReadLinechart;
    @BindView(R.id.activity_read_experience_reayclerview)
    RecyclerView activityReadExperienceReayclerview;

    @BindView(R.id.activity_read_experience_swiprefresh)
    SwipeRefreshLayout activityReadExperienceSwiprefresh;
    /**
     * Created once in onCreate and attached to the recycler view before the request is queued.
     */
    BookReadAdapter adapter;
    /**
     * Null when no user JSON is stored or it fails to parse; onCreate fills in the header only
     * when this is non-null.
     */
    NetUserInfo userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_experience);
        // Must come before any use of the annotated view fields, which stay null until binding
        // runs.
        ButterKnife.bind(this);
        // Runs before the null check below because it is the only place userInfo is assigned.
        loadUserInfo();
        if(userInfo!=null){
            com.bumptech.glide.Glide.with(this).load(userInfo.getResult().getHeadimg()).
                    centerCrop().into(activityReadExperienceHeaderView);
            activityReadExperienceSortTv.setText(userInfo.getResult().getUsername()+" 总阅读时长:");
        }
        // The spinner is switched on before the request is queued; nothing in this method switches
        // it off.
        activityReadExperienceSwiprefresh.setRefreshing(true);
        activityReadExperienceSwiprefresh.setOnRefreshListener(new ReadExperienceRefreshListener(this));
        activityReadExperienceReayclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter=new BookReadAdapter();
        activityReadExperienceReayclerview.setAdapter(adapter);

        // The request is queued rather than awaited, so setupChart below still runs within
        // onCreate.
        loadReadExperience();
    
        setupChart();
    }

    @OnClick(R.id.activity_read_experience_imv)
    public void onBack(View view){
        finish();
    }

    private void loadUserInfo(){
        // An empty or missing string skips parsing and leaves userInfo as it was, which is null on
        // the first call.
        String userInfoJson=AppPreferences.getInstance(this).getUserInfo();
        if(!TextUtils.isEmpty(userInfoJson)){
            Gson gson=new Gson();
            try {
                userInfo=gson.fromJson(userInfoJson,NetUserInfo.class);
            }catch (Exception e){
                userInfo=null;
            }
        }
    }

    public void setupChart(){
        // Shown while the chart has no data; it reads "No books read yet, go read or sync your
        // shelf to the server".
        activityReadLinechart.setNoDataText("暂无阅读书籍,去看看书或者同步书架到服务器吧");
        //取消图表边框
        activityReadLinechart.setDrawBorders(false);
        activityReadLinechart.setBorderWidth(0f);

        // Drag momentum, tap and drag highlighting and every kind of zoom are switched off, so the
        // chart stays a fixed picture.
        activityReadLinechart.setDragDecelerationEnabled(false);

        activityReadLinechart.setHighlightPerDragEnabled(false);
        activityReadLinechart.setHighlightPerTapEnabled(false);
        activityReadLinechart.setDoubleTapToZoomEnabled(false);//双击缩放
        activityReadLinechart.setScaleEnabled(false);//所有方向缩放
        activityReadLinechart.getLegend().setEnabled(false);
        // An empty-text description replaces the library's default description label, so nothing
        // is drawn in that corner.
        Description description = new Description();
        description.setText("");
        description.setTextAlign(Paint.Align.LEFT);
        description.setTextColor(Color.WHITE);

        activityReadLinechart.setDescription(description);
        activityReadLinechart.setDrawMarkers(true);

        XAxis x = activityReadLinechart.getXAxis();
        x.setDrawAxisLine(true);
        x.setDrawGridLines(false);
        x.setDrawLabels(true);
        x.setAxisLineColor(Color.parseColor("#778cab"));
        x.setGridColor(Color.parseColor("#778cab"));
        // With granularity off, the axis may place labels at fractional steps between the
        // whole-number x values that showReadChart uses.
        x.setGranularityEnabled(false);
        x.setTextColor(Color.WHITE);
        x.setTextSize(12f);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置
        // Keeps the first and last labels inside the chart area instead of letting them be cut off
        // at the edges.
        x.setAvoidFirstLastClipping(true);
        x.setYOffset(20f);



        YAxis leftYAxis = activityReadLinechart.getAxisLeft();
        YAxis rightYAxis = activityReadLinechart.getAxisRight();
        leftYAxis.setEnabled(true);
        leftYAxis.setGranularityEnabled(false);
        leftYAxis.setTextColor(Color.parseColor("#778cab"));
        leftYAxis.setTextSize(8f);
        // Only the left axis carries value labels.
        rightYAxis.setEnabled(false);
    }

    public void showReadChart(ReadExperienceBean.ResultBean result){
        // A null result leaves the chart as it was, which at first means the no-data text.
        if(result!=null){
            List<ReadExperienceBean.ResultBean.BooksBean> books=result.getBooks();
           List<Entry> values=new ArrayList<>();
           //添加数据
            if(books!=null&&books.size()>0){
                // Each book becomes one point: x is its 1-based position in the list, y its read
                // time; read times 30 and 45 give the points (1, 30) and (2, 45). A null or empty
                // list gives a data set with no points.
                for (int i=0;i<books.size();i++){
                    values.add(new Entry(i+1,books.get(i).getReadtime()));
                }
            }

            LineDataSet dataSet=new LineDataSet(values,"阅读时长");
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);//贝塞尔曲线
            dataSet.setFillColor(Color.parseColor("#cd6c49"));
            // 128 out of 255 makes the area under the curve about half transparent.
            dataSet.setFillAlpha(128);
            dataSet.setLineWidth(2f);
            dataSet.setValueTextColor(Color.WHITE);

            dataSet.setValueFormatter(new ReadExperienceValueFormatter(this));
            dataSet.setValueTextSize(12f);
            dataSet.setCircleColor(Color.parseColor("#f6de82"));
            dataSet.setCircleColorHole(Color.WHITE);
            dataSet.setDrawFilled(true);
            dataSet.setColor(Color.parseColor("#cd6c49"));

            LineData lineData = new LineData();
            lineData.addDataSet(dataSet);
            // Replaces any earlier data, so each call draws only from the result it is given.
            activityReadLinechart.setData(lineData);
            // The curve is revealed left to right over 2000 milliseconds.
            activityReadLinechart.animateX(2000);

        }
    }


    public void loadReadExperience(){
        // The callback is given this activity; enqueue queues the call instead of running it on
        // this thread.
        RetrofitClient.getApiService(this).getReadCourse().
                enqueue(new ReadExperienceCallback(this));
    }

    /**
     * 阅读记录列表的适配器
     */
    class BookReadAdapter extends BaseQuickAdapter<ReadExperienceBean.ResultBean.BooksBean, BaseViewHolder> {

        public BookReadAdapter() {
            // Uses the default row layout for every book.
            this(R.layout.adapter_read_eaperience_item);
        }

        public BookReadAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReadExperienceBean.ResultBean.BooksBean item) {
            bindItem(helper, item);
        }

        /**
         * A book without book info shows the label "other free books" in place of a name; the
         * count is shown as "read N times" and the read time is formatted by
         * TimeFormatUtils.formatClockTime.
         */
        protected void bindItem(BaseViewHolder holder, ReadExperienceBean.ResultBean.BooksBean bookItem) {
            if(bookItem.getBookinfo()!=null){
                holder.setText(R.id.item_readexperience_bookname, bookItem.getBookinfo().getName());
            }else{
                holder.setText(R.id.item_readexperience_bookname, "其他免费书籍");
            }
            holder.setText(R.id.item_readexperience_readnum, "阅读"+bookItem.getReadnum()+"次");
            holder.setText(R.id.item_readexperience_readtime, TimeFormatUtils.formatClockTime(bookItem.getReadtime()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the statistics service records when this screen is
        // visible.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
