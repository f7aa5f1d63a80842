// Stand-in for BottomDialogs (not served): holds a_3, the BottomDialog builder under the short name the app uses.
package com.github.javiersantos.bottomdialogs;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    /** BottomDialog.Builder */
    public static class a_3 {

        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private int positiveBackgroundRes;
        private int positiveTextColorRes;
        private BottomDialog.ButtonCallback onPositive;
        private CharSequence negativeText;
        private Integer negativeTextColor;
        private BottomDialog.ButtonCallback onNegative;

        public a_3(Context context) {
            this.context = context;
        }

        /** setTitle */
        public a_3 a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** setContent */
        public a_3 b(CharSequence content) {
            this.content = content;
            return this;
        }

        /** setPositiveText */
        public a_3 c(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        /** setPositiveBackgroundColorResource */
        public a_3 a(int colorRes) {
            this.positiveBackgroundRes = colorRes;
            return this;
        }

        /** setPositiveTextColorResource */
        public a_3 b(int colorRes) {
            this.positiveTextColorRes = colorRes;
            return this;
        }

        /** onPositive */
        public a_3 a(BottomDialog.ButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        /** setNegativeText */
        public a_3 d(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        /** setNegativeTextColor (a colour value) */
        public a_3 c(int color) {
            this.negativeTextColor = color;
            return this;
        }

        /** onNegative */
        public a_3 b(BottomDialog.ButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        /** show: builds the dialog, shows it and returns it */
        public BottomDialog b() {
            BottomDialog dialog = new BottomDialog(context, title, content,
                    positiveText, positiveBackgroundRes, positiveTextColorRes, onPositive,
                    negativeText, negativeTextColor, onNegative);
            dialog.show();
            return dialog;
        }
    }
}
