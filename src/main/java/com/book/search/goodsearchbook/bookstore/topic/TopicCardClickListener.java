/*
 * Opens ViewAllActivity for a tapped topic card, passing the whole topic item as JSON, and logs a
 * stats event with the topic's name.
 */
package com.book.search.goodsearchbook.bookstore.topic;

import android.content.Intent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;

import org.cocos2dx.lib.Cocos2dxHelper;

class TopicCardClickListener implements android.view.View.OnClickListener {

    final int position;
    final TopicAdapter.CardVH cardHolder;
    TopicCardClickListener(TopicAdapter.CardVH cardHolder, int position) {
        this.cardHolder = cardHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Gson gson = new Gson();
        // Gson serializes the item's fields, so ViewAllActivity must read the "results" extra back
        // as the same type.
        String topicJson = gson.toJson(cardHolder.adapter.items.get(position));
        Intent intent = new Intent(cardHolder.adapter.context, ViewAllActivity.class);
        intent.putExtra("results", topicJson);
        cardHolder.adapter.context.startActivity(intent);
        // The stats context here is the Cocos2dx helper's current activity, not the adapter's
        // context.
        StatService.onEvent(Cocos2dxHelper.getActivity(), "topic",
                cardHolder.adapter.items.get(position).getName());
    }
}
