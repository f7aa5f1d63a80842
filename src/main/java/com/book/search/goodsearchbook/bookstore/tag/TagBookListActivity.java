/*
 * Shows one tag's books inside the shared container screen. start stores the tag under "tag", and
 * the container hooks read it back both to build the TagFragment and to use as the title, with a
 * back button shown.
 */
package com.book.search.goodsearchbook.bookstore.tag;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.welreza.commlibrary.base.ContainerActivity;

/**
 * The books of one tag, titled with the tag.
 */
public class TagBookListActivity extends ContainerActivity {

    public static void start(Context context, String tag) {
        Intent intent = new Intent(context, TagBookListActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment() {
        // The same extra feeds the fragment and the title, so without it both receive null.
        return TagFragment.newInstance(getIntent().getStringExtra("tag"));
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("tag");
    }
}
