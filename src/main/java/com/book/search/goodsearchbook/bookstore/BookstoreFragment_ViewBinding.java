/*
 * Looks up the bookstore screen's list, empty-state image and refresh layout under a root view and
 * stores them in the fragment's fields. It also attaches click listeners to the empty image and to
 * the two toolbar icons. The constructor does all the binding in one pass. unbind must come after
 * it, and only once: it clears the fragment's fields and detaches the three listeners it attached.
 * The three View fields exist so unbind can reach the clicked views again, since the fragment
 * holds no field for either toolbar icon.
 */
package com.book.search.goodsearchbook.bookstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.search.goodsearchbook.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Connects the fragment's bound fields and click handlers to views under source; unbind undoes all
 * of it.
 */
public class BookstoreFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so null means the bindings were already
     * cleared.
     */
    private BookstoreFragment target;

    /**
     * Kept only for unbind; nothing else in this class reads these three.
     */
    private View emptyImgView;
    private View searchIconView;
    private View giftIconView;

    @UiThread
    public BookstoreFragment_ViewBinding(final BookstoreFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another class. Its
        // message includes the quoted field description, so a layout without these views fails
        // here rather than at first use.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
        // empty_img is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.empty_img, "field 'emptyView' and method 'onViewClicked'");
        target.emptyView = Utils.castView(view, R.id.empty_img, "field 'emptyView'", ImageView.class);
        // Clickable views are kept so unbind can detach their listeners.
        emptyImgView = view;
        view.setOnClickListener(new EmptyImageClickListener(this, target));
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The toolbar icons get click handlers but no fragment field, so only this binding's own
        // fields hold them.
        view = Utils.findRequiredView(source, R.id.toolbar_icon_search, "method 'searchClick'");
        searchIconView = view;
        view.setOnClickListener(new SearchClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.toolbar_icon_gift, "method 'giftclick'");
        giftIconView = view;
        view.setOnClickListener(new GiftClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BookstoreFragment target = this.target;
        // target is cleared before anything else, so a second unbind is caught and throws instead
        // of running on nulls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fragment's view fields are cleared here; the views themselves are left as they
        // are.
        target.recyclerview = null;
        target.emptyView = null;
        target.swipeRefreshLayout = null;

        // Removing listeners stops these views from keeping the fragment reachable through them.
        emptyImgView.setOnClickListener(null);
        emptyImgView = null;
        searchIconView.setOnClickListener(null);
        searchIconView = null;
        giftIconView.setOnClickListener(null);
        giftIconView = null;
    }
}
