/*
 * Handles the move-to-group dialog's button: leaves book groups unchanged, exits selection mode in
 * the shelf adapter and hides the selection bar, which requires the fragment's activity to be a
 * HomeActivity.
 */
package com.book.search.goodsearchbook.bookshelf;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.book.search.goodsearchbook.HomeActivity;

class ClearSelectionClickListener implements MaterialDialog.SingleButtonCallback {
    final BookShelfFragment fragment;

    ClearSelectionClickListener(BookShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.clearSelection();
        ((HomeActivity) fragment.getActivity()).hideSelectionBar();
    }
}
