/*
 * Copies each rating the bar reports into the activity's rating field, so the field holds the
 * latest star value chosen.
 */
package com.book.search.goodsearchbook.bookcomment;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

class RatingChangeListener implements MaterialRatingBar.OnRatingChangeListener {
    final ActivityBookComment comment;

    RatingChangeListener(ActivityBookComment comment) {
        this.comment = comment;
    }

    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        comment.rating = rating;
    }
}
