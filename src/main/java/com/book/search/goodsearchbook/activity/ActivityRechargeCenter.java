/*
 * Shows the recharge screen: a list of charge amounts fetched from the server, two VIP plan rows,
 * the user's id and balance, and two payment buttons. onCreate sets up the list, starts the
 * price-list request, initialises payment APIs and registers a receiver for charge results; rows
 * appear once bindAdapter gives the RecyclerView an AdapterCharge. selectedIndex is shared by the
 * VIP handlers, the row adapter and pay: choosing a VIP plan sets it to -1, which clears every row
 * highlight, and pay only orders when it points at a loaded row. onDestroy unregisters the
 * receiver and runs payment cleanup calls.
 */
package com.book.search.goodsearchbook.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.book.search.goodsearchbook.ChargeCallback;
import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.base.BaseActivity;
import com.book.search.goodsearchbook.netbean.ChargeBean;
import com.book.search.goodsearchbook.netbean.NetUserInfo;
import com.book.search.goodsearchbook.utils.ActivityNavigator;
import com.book.search.goodsearchbook.utils.AppPreferences;
import com.book.search.goodsearchbook.utils.PaymentManager;
import com.book.search.goodsearchbook.utils.ToastUtils;
import com.book.search.goodsearchbook.utils.api.RetrofitClient;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityRechargeCenter extends BaseActivity {

    @BindView(R.id.activity_chargecenter_recyclerview)
    RecyclerView activityChargecenterRecyclerview;
    @BindView(R.id.activity_charge_tip)
    TextView activityChargeTip;
    @BindView(R.id.activity_vip_tip)
    TextView activityVipTip;
    @BindView(R.id.month_vip_price)
    TextView monthVipPrice;
    @BindView(R.id.month_vip_title)
    TextView monthVipTitle;
    @BindView(R.id.year_vip_price)
    TextView yearVipPrice;
    @BindView(R.id.year_vip_title)
    TextView yearVipTitle;
    @BindView(R.id.tv_rechargecenter_id)
    TextView userId_tv;
    @BindView(R.id.tv_rechargecenter_money)
    TextView userMoney_tv;
    @BindView(R.id.activity_chargecenter_year_vip)
    LinearLayout activityChargecenterYearVip;
    @BindView(R.id.activity_chargecenter_month_vip)
    LinearLayout activityChargecenterMonthVip;

    /**
     * Null until filled; while null the adapter shows no rows and pay asks the user to choose an
     * amount.
     */
    List<ChargeBean.ResultBean.ChargedataBean.DataBean> chargeDataList;
    /**
     * Entry 0 backs the month row and entry 1 the year row.
     */
    private List<ChargeBean.ResultBean.VipdataBean.DataBeanX> vipDataList;
    private AdapterCharge chargeAdapter;
    private NetUserInfo userInfo;
    private IWXAPI wxApi;

    private com.tencent.b.a.a.a_2 qqPayApi;

    private ChargeCallback chargeResultReceiver;

    Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_rechargecenter_layout);
        ButterKnife.bind(this);

        // The status bar is made translucent on API 19 and later; earlier versions keep the
        // default bar.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        activityChargecenterRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        activityChargecenterRecyclerview.setNestedScrollingEnabled(false);
        // The request is asynchronous, so the list is still empty when onCreate returns.
        loadChargeConfig();
        //微信接口初始化
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // Registers the app id from string resources with the WeChat SDK.
        wxApi.registerApp(getString(R.string.WECHAT_APPID));
        // Listens for the "com.welreza.searchbook.chargeresult" action. It is unregistered in
        // onDestroy, and unregistering a receiver that was never registered throws.
        chargeResultReceiver = new RechargeCenterListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welreza.searchbook.chargeresult");
        registerReceiver(chargeResultReceiver, filter);
        // qq钱包接口初始化
        qqPayApi = com.tencent.b.a.a.c_2.a(this, getString(R.string.QQ_PAY_ID));

        //用户信息显示初始化
        Intent data = getIntent();
        // Intent extras give a first display; onResume replaces them whenever stored user info
        // parses.
        if (data != null) {
            userId_tv.setText(data.getStringExtra("userId"));
            userMoney_tv.setText(data.getStringExtra("money"));
        }

        context = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadUserInfo only overwrites userInfo when the stored string is non-empty, so an empty
        // string leaves the earlier parse in place.
        loadUserInfo();
        if (userInfo != null) {
            userId_tv.setText(String.valueOf(userInfo.getResult().getId()));
            // The balance shown is amount plus giveticket, not amount alone.
            userMoney_tv.setText(String.valueOf(userInfo.getResult().getAmount() + userInfo.getResult().getGiveticket()));
        }
    }

    //支付结果回调
    final com.hftpay.plugin.b.a_2 payCallback = new PaymentResultListener(this);

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        String userInfoStr = AppPreferences.getInstance(this).getUserInfo();
        if (!TextUtils.isEmpty(userInfoStr)) {
            Gson gson = new Gson();
            try {
                Logger.d(userInfoStr);
                userInfo = gson.fromJson(userInfoStr, NetUserInfo.class);
            } catch (Exception e) {
                // A malformed string clears userInfo, so onResume keeps the values taken from the
                // intent.
                userInfo = null;
            }
        }
    }

    /**
     * Starts at 1, so the second row is highlighted and is the one paid for until the user picks
     * another; VIP selection sets it to -1.
     */
    int selectedIndex = 1;
    private int selectedFlag = 0;
    /**
     * Holds -1 until a VIP plan is chosen, then that plan's id.
     */
    int selectedVipId = -1;
    private int selectedVipPrice = 0;

    /**
     * Opens login instead of ordering when the user is not logged in. Otherwise posts a JSON order
     * with the package name, platform, selected row price and channel. flag ("1" WeChat, "2"
     * Alipay) goes to the callback. With no loaded row selected it only asks for a price.
     */
    public void pay(String flag) {
        if (!AppPreferences.getInstance(this).isLoggedIn()) {
            ActivityNavigator.openActivityClass(this, ActivityLogin.class);
        } else if (chargeDataList == null || selectedIndex < 0 || selectedIndex >= chargeDataList.size()) {
            ToastUtils.showStyledToast(this, "请选择充值金额");
        } else {
            // Stays empty if the package lookup fails.
            String channelid = "";
            try {
                ApplicationInfo m_oActivityInfo =
                        getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                channelid = m_oActivityInfo.metaData.getString("BaiduMobAd_CHANNEL");
            } catch (PackageManager.NameNotFoundException e) {
            }
            Map<String,String> payMap=new HashMap<>();
            payMap.put("appid",getPackageName());
            payMap.put("platform","Android");
            // The amount is the selected row's price turned into text.
            payMap.put("chargeamount",chargeDataList.get(selectedIndex).getPrice()+"");
            payMap.put("channel",channelid);
            Gson gson=new Gson();
            String json=gson.toJson(payMap);
            okhttp3.RequestBody requestBody=okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=UTF-8"),json);
            // flag is not part of the request body; it only reaches RechargeOrderCallback along
            // with the reply.
            RetrofitClient.getApiService(this).postForJsonResult("app/usercenter/hftpay",requestBody).enqueue(new RechargeOrderCallback(this,flag));
        }
    }

    @OnClick(R.id.activity_chargecenter_wechatpay)
    public void wechatPay() {
        pay("1");
    }

    @OnClick(R.id.activity_chargecenter_alipay)
    public void aliPay() {
        pay("2");
    }

    @OnClick(R.id.activity_chargecenter_back_imv)
    public void imgbackClick() {
        finish();
    }

    /**
     * 加载价格表
     */
    public void loadChargeConfig() {
        // Each call starts a new request whose reply goes to a ChargeDataCallback holding this
        // activity.
        RetrofitClient.getApiService(this).getChargeList().enqueue(new ChargeDataCallback(this));
    }

    final void bindAdapter() {
        // Does nothing while chargeDataList is null; otherwise installs a new adapter that reads
        // the activity's list and selection directly.
        if (chargeDataList != null) {
            chargeAdapter = new AdapterCharge();
            activityChargecenterRecyclerview.setAdapter(chargeAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(chargeResultReceiver);
        // Errors from the payment cleanup are printed and swallowed so teardown still finishes.
        try {
            PaymentManager.getInstance().unbindViews();
            com.hftpay.plugin.a_2.a().a(null, null, PaymentManager.getInstance().getPaymentPlugin());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.activity_chargecenter_month_vip)
    public void monthVIP() {
        // Both VIP handlers require at least two loaded plans; month uses entry 0.
        if (vipDataList != null && vipDataList.size() > 1) {
            selectedVipId = vipDataList.get(0).getId();
            selectedVipPrice = vipDataList.get(0).getPrice();
            // Setting selectedIndex to -1 and rebinding removes the highlight from every charge
            // row, and pay then asks for an amount.
            selectedIndex = -1;
            chargeAdapter.notifyDataSetChanged();
            // The chosen plan turns green and the other grey; alpha 64 of 255 leaves each
            // background about a quarter opaque.
            activityChargecenterMonthVip.setBackgroundColor(Color.parseColor("#00bb37"));
            activityChargecenterYearVip.setBackgroundColor(Color.parseColor("#f3f3f3"));
            activityChargecenterYearVip.getBackground().setAlpha(64);
            activityChargecenterMonthVip.getBackground().setAlpha(64);
        }
    }

    @OnClick(R.id.activity_chargecenter_year_vip)
    public void yearVIP() {
        if (vipDataList != null && vipDataList.size() > 1) {
            // Year uses entry 1, with the same selection reset and colours swapped.
            selectedVipId = vipDataList.get(1).getId();
            selectedVipPrice = vipDataList.get(1).getPrice();
            selectedIndex = -1;
            chargeAdapter.notifyDataSetChanged();
            activityChargecenterYearVip.setBackgroundColor(Color.parseColor("#00bb37"));
            activityChargecenterMonthVip.setBackgroundColor(Color.parseColor("#f3f3f3"));
            activityChargecenterYearVip.getBackground().setAlpha(64);
            activityChargecenterMonthVip.getBackground().setAlpha(64);
        }
    }

    @OnClick(R.id.tv_rechargecenter_history)
    public void toRechargeHistory(){
        ActivityNavigator.openActivityClass(this, ActivityChargeHistory.class);
    }

    /**
     * Row count and content come straight from the activity's chargeDataList and selectedIndex, so
     * changes to either show only after a notify call such as the one in the VIP handlers.
     */
    class AdapterCharge extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ActivityRechargeCenter center = ActivityRechargeCenter.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_charge_item_layout_new, parent, false);
            return new ChargeVH(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A null holder is skipped rather than cast.
            if (holder != null)
                ((ChargeVH) holder).bindItem(position);
        }

        @Override
        public int getItemCount() {
            return chargeDataList == null ? 0 : chargeDataList.size();
        }

        /**
         * Holds one charge row's views, bound by ButterKnife in the constructor.
         */
        class ChargeVH extends RecyclerView.ViewHolder {
            final AdapterCharge adapter = AdapterCharge.this;
            @BindView(R.id.charge_item_price)
            TextView chargeItemPrice;
            @BindView(R.id.charge_item_xiaoshuobi)
            TextView chargeItemXiaoshuobi;
            @BindView(R.id.charge_item_add_xiaoshuobi)
            TextView chargeItemAddXiaoshuobi;
            @BindView(R.id.iv_charge_item_presented_icon)
            ImageView chargeItemPresented_iv;
            @BindView(R.id.tv_charge_item_selected)
            ImageView chargeItemSelected_iv;

            public ChargeVH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Dims the inflated background to alpha 64; bindItem sets a new background
                // resource and so applies the alpha again.
                itemView.getBackground().setAlpha(64);
            }

            public void bindItem(final int position) {
                // position is below the adapter's item count, which is the list size.
                ChargeBean.ResultBean.ChargedataBean.DataBean chargeItemData = chargeDataList.get(position);
                // A null entry leaves the recycled views showing their previous content; only the
                // click listener is replaced.
                if (chargeItemData != null) {
                    chargeItemPrice.setText(chargeItemData.getPrice() + " 元");
                    // A price of 30 shows "30 元" in the first label and 30 × 100 in the second.
                    chargeItemXiaoshuobi.setText(chargeItemData.getPrice() * 100 + "");
                    // A positive addprice reveals the bonus text, scaled by 100 the same way,
                    // together with its icon.
                    if (chargeItemData.getAddprice() > 0) {
                        chargeItemAddXiaoshuobi.setVisibility(View.VISIBLE);
                        chargeItemPresented_iv.setVisibility(View.VISIBLE);
                        chargeItemAddXiaoshuobi.setText("(赠" + chargeItemData.getAddprice() * 100 + ")");
                    } else {
                        chargeItemAddXiaoshuobi.setVisibility(View.GONE);
                        // The icon goes INVISIBLE and keeps its space, while the bonus text goes
                        // GONE and collapses.
                        chargeItemPresented_iv.setVisibility(View.INVISIBLE);
                    }
                    // Only the row at selectedIndex gets the selected background and check mark;
                    // -1 matches no row.
                    if (position == selectedIndex) {
                        itemView.setBackgroundResource(R.drawable.recharge_price_selected_bg_drawable);
                        itemView.getBackground().setAlpha(64);
                        chargeItemSelected_iv.setVisibility(View.VISIBLE);
                    } else {
                        itemView.setBackgroundResource(R.drawable.recharge_price_unselected_bg_drawable);
                        itemView.getBackground().setAlpha(64);
                        chargeItemSelected_iv.setVisibility(View.GONE);
                    }
                }
                //设置监听器
                itemView.setOnClickListener(new ChargeItemClickListener(this,position));
            }
        }
    }

}
