/*
 * Opens a channel book list screen. start() puts an int "type" in the intent, and createFragment
 * and getTitleText each read it back, with 2 when it is absent. createFragment reports the chosen
 * value to Mixpanel as an "Open Channel" event and passes it to ChannelBookListFragment as the
 * request type, so the tracked value and the loaded list always match.
 */
package com.book.search.goodsearchbook.bookstore.channel;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.baidu.mobstat.StatService;
import com.book.search.goodsearchbook.R;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.welreza.commlibrary.base.ContainerActivity;

import org.json.JSONObject;

public class ChannelBookListActivity extends ContainerActivity{

    public static void start(Context context, int type){
        Intent intent=new Intent(context,ChannelBookListActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // A missing extra gives 2, which no case matches, so it takes the default branch, as does
        // any type other than 0 or 1.
        int type = getIntent().getIntExtra("type",2);
        String value="";
        switch (type){
            case 0:
                value = "";
                break;
            case 1:
                value = "";
                break;
            default:
                value = "";
        }



        MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, getString(R.string.MIXPANEL_TOKEN));
        JSONObject props = new JSONObject();
        // If put throws, the event is still tracked, only without the Type property.
        try {
            props.put("Type", value);
        } catch (Exception exception) {
        }
        mixpanel.track("Open Channel", props);
        return ChannelBookListFragment.newInstance(value);
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected String getTitleText() {
        // Uses the same key and default as createFragment, so the title belongs to the list opened
        // by the same intent.
        int type =getIntent().getIntExtra("type",2);
        String name="";
        switch (type){
            case 0:
                name="";
                break;
            case 1:
                name = "";
                break;
            default:
                name="";
        }
        return name;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPause so Baidu's page statistics count the time this screen is
        // in the foreground.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
