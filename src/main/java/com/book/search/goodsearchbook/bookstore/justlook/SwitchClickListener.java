/*
 * Debounced click listener for the switch button: each accepted tap calls btnSwitch, which starts
 * a new random-recommendation request.
 */
package com.book.search.goodsearchbook.bookstore.justlook;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchClickListener extends DebouncingOnClickListener {
  final JustLookActivity_ViewBinding binding;

  final JustLookActivity activity;

  SwitchClickListener(JustLookActivity_ViewBinding binding, JustLookActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.btnSwitch(view);
  }
}
