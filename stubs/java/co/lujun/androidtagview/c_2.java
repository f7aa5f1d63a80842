// Stand-in for androidtagview (not served): c_2 is TagView, one rounded text tag with its cross at the right end; a_2 is its OnTagClickListener (a(int,String) click, b(int,String) long click, a(int) cross click).
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class c_2 extends TextView {

    /** TagView.OnTagClickListener */
    public interface a_2 {
        /** onTagClick */
        void a(int position, String text);

        /** onTagLongClick */
        void b(int position, String text);

        /** onTagCrossClick */
        void a(int position);
    }

    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    c_2(Context context, String text) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        setText(text);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xFFFF4081);
        // The right padding holds the cross.
        setPadding(pad, pad / 2, pad * 3, pad / 2);
        crossPaint.setColor(0xFFFF4081);
        crossPaint.setStrokeWidth(Math.max(1, pad / 4));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x33FF4081);
        background.setStroke(Math.max(1, pad / 8), 0x88FF4081);
        background.setCornerRadius(pad * 2);
        setBackground(background);
    }

    /** Whether a touch at x falls on the cross. */
    boolean onCross(float x) {
        return x >= getWidth() - getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() - getPaddingRight() / 2f, cy = getHeight() / 2f, r = getPaddingRight() / 6f;
        canvas.drawLine(cx - r, cy - r, cx + r, cy + r, crossPaint);
        canvas.drawLine(cx - r, cy + r, cx + r, cy - r, crossPaint);
    }
}
