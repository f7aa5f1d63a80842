/*
 * Shows a feedback form for one book in a themed dialog. Its cancel button closes the dialog, and
 * its confirm button sends the checked options and typed text to the server. The dialog object is
 * created once and kept in a package-visible field that DismissClickListener reads, while
 * FeedbackSubmitListener reads activity and bookId. The content view and both listeners are
 * rebuilt on each call to showFeedbackDialog.
 */
package com.book.search.goodsearchbook.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.book.search.goodsearchbook.R;
import com.book.search.goodsearchbook.view.ThemedDialog;

public class FeedbackDialog {
    
    Activity activity;
    String bookId = "";
    Dialog dialog;
    
    public FeedbackDialog(Activity activity, String bookId) {
        this.activity = activity;
        this.bookId = bookId;
        
    }
    
    public void showFeedbackDialog() {
        if (dialog == null) {
            dialog = new ThemedDialog(activity, R.style.dialog);
        }
        
        // A second call while the form is visible returns early, so the form being filled in is
        // not replaced.
        if (dialog.isShowing()) return;
        
        dialog.setOwnerActivity(activity);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.dialog_feedback_layout, null);
        
        dialog.setContentView(view);
        // Touches outside the dialog are ignored, so the cancel button is the explicit way out.
        dialog.setCanceledOnTouchOutside(false);
        
        CheckBox checkBox1 = view.findViewById(R.id.cb_dialog_feedback_select1);
        CheckBox checkBox2 = view.findViewById(R.id.cb_dialog_feedback_select2);
        CheckBox checkBox3 = view.findViewById(R.id.cb_dialog_feedback_select3);
        CheckBox checkBox4 = view.findViewById(R.id.cb_dialog_feedback_select4);
        
        CheckBox checkBox5 = view.findViewById(R.id.cb_dialog_feedback_select5);
        CheckBox checkBox6 = view.findViewById(R.id.cb_dialog_feedback_select6);
        CheckBox checkBox7 = view.findViewById(R.id.cb_dialog_feedback_select7);
        CheckBox checkBox8 = view.findViewById(R.id.cb_dialog_feedback_select8);
        
        EditText editText = view.findViewById(R.id.et_dialog_feedback_content);
        
        TextView cancelTv = view.findViewById(R.id.tv_dialog_feedback_cancel);
        TextView okTv = view.findViewById(R.id.tv_dialog_feedback_ok);
        
        cancelTv.setOnClickListener(new DismissClickListener(this));
        okTv.setOnClickListener(new FeedbackSubmitListener(this, checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, editText));

        
        dialog.show();
        
    }
    

}
