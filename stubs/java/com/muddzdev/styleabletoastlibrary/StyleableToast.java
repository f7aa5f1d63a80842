// Stand-in for StyleableToast (not served): a Toast whose text view gets the given background colour, corner radius, text colour and bold style.
package com.muddzdev.styleabletoastlibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The stub draws its own TextView at a fixed 14 sp with 16 by 10 dp padding and sets it as the
 * toast's view, so the standard text view that makeText builds is replaced.
 */
public class StyleableToast {

    private final Context context;
    private final String text;
    private final int duration;
    private int backgroundColor = 0xFF555555;
    private int textColor = 0xFFFFFFFF;
    private boolean bold = false;
    private int cornerRadiusDp = 25;

    public StyleableToast(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setBoldText() {
        this.bold = true;
    }

    /** Corner radius in dp. */
    public void setCornerRadius(int radius) {
        this.cornerRadiusDp = radius;
    }

    public void show() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        int padH = (int) (16 * density), padV = (int) (10 * density);
        view.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadiusDp * density);
        view.setBackground(background);

        Toast toast = Toast.makeText(context, text, duration);
        toast.setView(view);
        toast.show();
    }
}
