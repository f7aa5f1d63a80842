// Stand-in for MaryPopup (not served): shows the given content view in a full-screen dialog over a dimmed overlay, centred or at the anchor view; no drag gestures.
package com.meetic.marypopup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class MaryPopup {

    private final Activity activity;
    private boolean cancellable = false;
    private int blackOverlayColor = 0x99000000;
    private Integer backgroundColor;
    private View content;
    private boolean center = false;
    private View from;

    private MaryPopup(Activity activity) {
        this.activity = activity;
    }

    public static MaryPopup with(Activity activity) {
        return new MaryPopup(activity);
    }

    /** A tap on the overlay closes the popup. */
    public MaryPopup cancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    public MaryPopup blackOverlayColor(int color) {
        this.blackOverlayColor = color;
        return this;
    }

    /** Of the content. */
    public MaryPopup backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public MaryPopup content(View content) {
        this.content = content;
        return this;
    }

    /** Show the content in the middle of the screen rather than at the anchor. */
    public MaryPopup center(boolean center) {
        this.center = center;
        return this;
    }

    /** Ignored; this stand-in has no drag gesture. */
    public MaryPopup draggable(boolean draggable) {
        return this;
    }

    /** Ignored; this stand-in has no drag gesture. */
    public MaryPopup scaleDownDragging(boolean scaleDownDragging) {
        return this;
    }

    /** The view the popup belongs to. */
    public MaryPopup from(View from) {
        this.from = from;
        return this;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(blackOverlayColor);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancellable) {
                    dialog.dismiss();
                }
            }
        });
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        if (backgroundColor != null) {
            content.setBackgroundColor(backgroundColor);
        }
        content.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (center || from == null) {
            params.gravity = Gravity.CENTER;
        } else {
            int[] location = new int[2];
            from.getLocationOnScreen(location);
            params.gravity = Gravity.TOP | Gravity.START;
            params.leftMargin = location[0];
            params.topMargin = location[1];
        }
        root.addView(content, params);
        dialog.setContentView(root);
        dialog.setCancelable(cancellable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }
}
