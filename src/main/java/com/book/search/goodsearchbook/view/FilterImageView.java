/*
 * Overrides drawableStateChanged, which runs on every state change including press and release, to
 * add or remove a gray multiply filter.
 */
package com.book.search.goodsearchbook.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that darkens its picture while it is pressed.
 */
public class FilterImageView extends AppCompatImageView {

    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // MULTIPLY with gray scales each color channel to about half, so white shows as gray;
            // transparent pixels stay transparent.
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            // This runs for every non-pressed state, so it also wipes any color filter set on this
            // view elsewhere.
            clearColorFilter();
        }
    }
}
