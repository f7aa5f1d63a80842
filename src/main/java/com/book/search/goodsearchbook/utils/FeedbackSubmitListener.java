/*
 * Sends a feedback report for the dialog's book when the confirm button is clicked. The message is
 * built from the texts of the checked boxes, in order one to eight with no separator, followed by
 * four spaces and the typed text if there is any. The message and the book id go into a JSON body
 * from BookEntityConverter.toJsonRequestBody, which is posted asynchronously through
 * reportFeedError, with SubmitCallback handling the reply.
 */
package com.book.search.goodsearchbook.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.book.search.goodsearchbook.utils.api.RetrofitClient;

import java.util.HashMap;

import okhttp3.RequestBody;

class FeedbackSubmitListener implements View.OnClickListener {
    final CheckBox checkBox1;
    final CheckBox checkBox2;
    final CheckBox checkBox3;
    final CheckBox checkBox4;
    
    final CheckBox checkBox5;
    final CheckBox checkBox6;
    final CheckBox checkBox7;
    final CheckBox checkBox8;
    final EditText editText;
    final FeedbackDialog feedbackDialog;


    FeedbackSubmitListener(FeedbackDialog feedbackDialog, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, EditText editText) {

        this.feedbackDialog = feedbackDialog;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
        this.checkBox8 = checkBox8;
        this.editText = editText;
    }
    
    
    @Override
    public void onClick(View v) {
        HashMap<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("bookid", feedbackDialog.bookId);
        
        // For example, boxes 2 and 5 checked with texts A and B, plus typed text x, give "AB
        // x"; nothing checked and nothing typed still sends an empty msg.
        String msgStr = "";
        
        if (checkBox1.isChecked()) {
            msgStr += checkBox1.getText().toString();
        }
        if (checkBox2.isChecked()) {
            msgStr += checkBox2.getText().toString();
        }
        if (checkBox3.isChecked()) {
            msgStr += checkBox3.getText().toString();
        }
        if (checkBox4.isChecked()) {
            msgStr += checkBox4.getText().toString();
        }
        
        if (checkBox5.isChecked()) {
            msgStr += checkBox5.getText().toString();
        }
        if (checkBox6.isChecked()) {
            msgStr += checkBox6.getText().toString();
        }
        if (checkBox7.isChecked()) {
            msgStr += checkBox7.getText().toString();
        }
        if (checkBox8.isChecked()) {
            msgStr += checkBox8.getText().toString();
        }
        
        String otherStr = editText.getText().toString();
        if (!TextUtils.isEmpty(otherStr)) {
            msgStr += "    " + otherStr;
        }
        
        paramHashMap.put("msg", msgStr);
        
        RequestBody requestBody = BookEntityConverter.toJsonRequestBody(paramHashMap);
        
        // enqueue returns at once and the request runs in the background, with its reply delivered
        // to SubmitCallback; the dialog is not dismissed here.
        RetrofitClient.getApiService(feedbackDialog.activity).reportFeedError(requestBody).enqueue(new SubmitCallback(this));
    }

}
