// Stand-in for GoodView (not served): a small popup that shows an image over a view, floats it up, fades it out and closes.
package com.wx.goodview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

public class GoodView extends PopupWindow {

    private static final int DURATION = 800;

    private final ImageView imageView;

    public GoodView(Context context) {
        super(context);
        imageView = new ImageView(context);
        setContentView(imageView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(false);
        setTouchable(false);
        setOutsideTouchable(false);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void show(View anchor) {
        imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = imageView.getMeasuredWidth();
        int h = imageView.getMeasuredHeight();
        showAsDropDown(anchor, (anchor.getWidth() - w) / 2, -anchor.getHeight() - h);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, 0, -h));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageView.startAnimation(set);
    }
}
