/*
 * Debounced click handler that passes a submit tap to ShenSuActivity.onShenSubmit, ignoring rapid
 * repeat taps.
 */
package com.book.search.goodsearchbook.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShenSuSubmitClickListener extends DebouncingOnClickListener {

    final ShenSuActivity_ViewBinding binding;

    final ShenSuActivity activity;

    ShenSuSubmitClickListener(ShenSuActivity_ViewBinding bind, ShenSuActivity target) {
        binding = bind;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onShenSubmit();
    }
}
