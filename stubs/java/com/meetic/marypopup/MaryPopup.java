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

    /** with */
    public static MaryPopup a(Activity activity) {
        return new MaryPopup(activity);
    }

    /** cancellable: a tap on the overlay closes the popup */
    public MaryPopup a(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    /** blackOverlayColor */
    public MaryPopup a(int color) {
        this.blackOverlayColor = color;
        return this;
    }

    /** backgroundColor of the content */
    public MaryPopup a(Integer color) {
        this.backgroundColor = color;
        return this;
    }

    /** content */
    public MaryPopup b(View content) {
        this.content = content;
        return this;
    }

    /** center: show the content in the middle of the screen rather than at the anchor */
    public MaryPopup e(boolean center) {
        this.center = center;
        return this;
    }

    /** draggable (ignored; this stand-in has no drag gesture) */
    public MaryPopup b(boolean draggable) {
        return this;
    }

    /** scaleDownDragging (ignored; this stand-in has no drag gesture) */
    public MaryPopup c(boolean scaleDownDragging) {
        return this;
    }

    /** from: the view the popup belongs to */
    public MaryPopup a(View from) {
        this.from = from;
        return this;
    }

    /** show */
    public void a() {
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
