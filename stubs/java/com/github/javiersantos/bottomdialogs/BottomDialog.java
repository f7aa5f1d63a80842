// Stand-in for BottomDialogs (not served): a dialog at the bottom of the screen with a title, a message and two buttons, made by its Builder.
package com.github.javiersantos.bottomdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomDialog extends Dialog {

    public interface ButtonCallback {
        void onClick(BottomDialog dialog);
    }

    BottomDialog(Context context, CharSequence title, CharSequence content,
                 CharSequence positiveText, int positiveBackgroundRes, int positiveTextColorRes, ButtonCallback onPositive,
                 CharSequence negativeText, Integer negativeTextColor, ButtonCallback onNegative) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(0xFFFFFFFF);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFF212121);
        root.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setPadding(0, pad / 2, 0, pad);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        if (negativeText != null) {
            Button negative = new Button(context);
            negative.setText(negativeText);
            negative.setBackgroundColor(0x00000000);
            if (negativeTextColor != null) {
                negative.setTextColor(negativeTextColor);
            }
            negative.setOnClickListener(clickTo(onNegative));
            buttons.addView(negative);
        }
        if (positiveText != null) {
            Button positive = new Button(context);
            positive.setText(positiveText);
            if (positiveBackgroundRes != 0) {
                positive.setBackgroundResource(positiveBackgroundRes);
            }
            if (positiveTextColorRes != 0) {
                positive.setTextColor(context.getResources().getColor(positiveTextColorRes));
            }
            positive.setOnClickListener(clickTo(onPositive));
            buttons.addView(positive);
        }
        root.addView(buttons);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A click dismisses the dialog only when that button has no callback. With a callback, only
     * the callback runs and the dialog stays open unless the callback calls dismiss. The library
     * instead dismisses after the callback by default.
     */
    private View.OnClickListener clickTo(final ButtonCallback callback) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(BottomDialog.this);
                } else {
                    dismiss();
                }
            }
        };
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private int positiveBackgroundRes;
        private int positiveTextColorRes;
        private ButtonCallback onPositive;
        private CharSequence negativeText;
        private Integer negativeTextColor;
        private ButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder setPositiveBackgroundColorResource(int colorRes) {
            this.positiveBackgroundRes = colorRes;
            return this;
        }

        public Builder setPositiveTextColorResource(int colorRes) {
            this.positiveTextColorRes = colorRes;
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder setNegativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        /** A colour value. */
        public Builder setNegativeTextColor(int color) {
            this.negativeTextColor = color;
            return this;
        }

        public Builder onNegative(ButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        /** Builds the dialog, shows it and returns it. */
        public BottomDialog show() {
            BottomDialog dialog = new BottomDialog(context, title, content,
                    positiveText, positiveBackgroundRes, positiveTextColorRes, onPositive,
                    negativeText, negativeTextColor, onNegative);
            dialog.show();
            return dialog;
        }
    }
}
