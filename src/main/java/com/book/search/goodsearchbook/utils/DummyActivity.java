/*
 * Activity with no content of its own that finishes itself half a second after it is created.
 */
package com.book.search.goodsearchbook.utils;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class DummyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Handler is bound to the main thread's looper, so finish runs there 500 ms after
        // onCreate.
        new Handler().postDelayed(new FinishDummyTask(this), 500);
    }
}
