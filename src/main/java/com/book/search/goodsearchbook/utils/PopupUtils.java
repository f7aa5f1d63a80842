/*
 * Shows two popups: an animated overlay telling how many coins a task earned, and a new-user gift
 * dialog whose confirm button opens the task screen through StartTaskListener. Both need an
 * Activity, because the popup and the dialog attach to its window.
 */
package com.book.search.goodsearchbook.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.book.search.goodsearchbook.R;
import com.meetic.marypopup.MaryPopup;

public class PopupUtils {

    public static void showTaskSuccessPopup(Activity activity, int coin, View anchor) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_view_tip, null);
        // The overlay uses partly transparent black over a fully transparent card, so only the
        // inflated view's own background shows. The animation starts from the anchor view.
        MaryPopup.with(activity)
                .cancellable(true)
                .blackOverlayColor(Color.parseColor("#60000000"))
                .backgroundColor(Color.parseColor("#00000000"))
                .content(view)
                .center(true)
                .draggable(false)
                .scaleDownDragging(false)
                .from(anchor)
                .show();
        // The text can be set after show because the popup displays this same view object.
        TextView textView = view.findViewById(R.id.popview_tip_text);
        // The coin count is passed as a string, so the resource's placeholder is filled with its
        // decimal digits.
        textView.setText(String.format(activity.getText(R.string.pop_task_success_tip).toString(), coin + ""));
    }

    public static void showNewUserGift(Activity activity) {

        // The negative button has no callback and only closes the dialog; the positive button
        // leads to the task screen.
        new MaterialDialog.Builder(activity).customView(R.layout.popup_login_tip, false)
                .negativeText("给朕退下")
                .title("新手大礼包")
                .titleColorRes(R.color.app_theme_color)
                .titleGravity(GravityEnum.CENTER)
                .negativeColorRes(R.color.color_book_brief)
                .positiveColorRes(R.color.app_theme_color)
                .positiveText("\u6715\u53bb\u7785\u7785").onPositive(new StartTaskListener(activity))
                .build().show();
    }
}
