/*
 * Maps between layout resource ids, root-view tags and binding classes for the five bound layouts,
 * four from this app and one from the common library. getLayoutId turns a root tag such as
 * "layout/item_topic_grid_0" into its layout id, and getDataBinder turns that id plus an inflated
 * view into a binding by calling the class's static bind. Both methods answer a miss with a
 * sentinel: null for an unknown layout, 0 for an unknown or null tag. convertBrIdToString looks
 * names up in BR_KEYS by index.
 */
package android.databinding;

import android.view.View;

import com.book.search.goodsearchbook.databinding.ItemBookFreeBinding;
import com.book.search.goodsearchbook.databinding.ItemBookVerticalBinding;
import com.book.search.goodsearchbook.databinding.ItemFreeChargeBookVerticalBinding;
import com.book.search.goodsearchbook.databinding.ItemTopicGridBinding;
import com.welreza.commlibrary.databinding.LoadingViewBinding;

/**
 * The app's layout-to-binding map, which the data-binding compiler generates per app.
 * DataBindingUtil and ViewDataBinding call it at run time. A layout without a binding class maps
 * to null, so DataBindingUtil.inflate returns null for it.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Each case passes the component through to the binding's bind, which reads the tagged views
     * under the root view. The same layouts appear in getLayoutId, so a layout added to one switch
     * needs adding to the other.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case com.book.search.goodsearchbook.R.layout.item_book_free:
                return ItemBookFreeBinding.bind(view, bindingComponent);
            case com.book.search.goodsearchbook.R.layout.item_book_vertical:
                return ItemBookVerticalBinding.bind(view, bindingComponent);
            case com.book.search.goodsearchbook.R.layout.item_free_charge_book_vertical:
                return ItemFreeChargeBookVerticalBinding.bind(view, bindingComponent);
            case com.book.search.goodsearchbook.R.layout.item_topic_grid:
                return ItemTopicGridBinding.bind(view, bindingComponent);
            case com.welreza.commlibrary.R.layout.comm_loadingview:
                return LoadingViewBinding.bind(view, bindingComponent);
        }
        return null;
    }

    // No layout of the app binds a merge root, so no binding is made from several root views.
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Null is checked first because a switch on a null String throws NullPointerException. An
     * untagged view therefore gets 0, the same as an unknown tag.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/item_book_free_0":
                return com.book.search.goodsearchbook.R.layout.item_book_free;
            case "layout/item_book_vertical_0":
                return com.book.search.goodsearchbook.R.layout.item_book_vertical;
            case "layout/item_free_charge_book_vertical_0":
                return com.book.search.goodsearchbook.R.layout.item_free_charge_book_vertical;
            case "layout/item_topic_grid_0":
                return com.book.search.goodsearchbook.R.layout.item_topic_grid;
            case "layout/comm_loadingview_0":
                return com.welreza.commlibrary.R.layout.comm_loadingview;
        }
        return 0;
    }

    // Only id 0 (_all) has a known name: the bindings accept variable ids 1 and 2 as bare numbers,
    // and no BR class or layout names them.
    public String convertBrIdToString(int id) {
        // Guards the array index: with one entry, id 0 returns "_all", while ids 1, 2 or -1 return
        // null rather than throwing.
        if (id < 0 || id >= BR_KEYS.length) {
            return null;
        }
        return BR_KEYS[id];
    }

    private static final String[] BR_KEYS = {"_all"};
}
