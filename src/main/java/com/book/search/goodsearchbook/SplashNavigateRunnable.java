/*
 * Opens HomeActivity from the splash screen and then finishes the splash activity, so Back from
 * home does not return to it.
 */
package com.book.search.goodsearchbook;

import android.content.Intent;

class SplashNavigateRunnable implements Runnable {
    final SplashActivity activity;

    SplashNavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
