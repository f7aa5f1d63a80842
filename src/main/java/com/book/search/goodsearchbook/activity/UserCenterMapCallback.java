package com.book.search.goodsearchbook.activity;

import com.b.a.e_2;

import java.util.Map;

/**
 * Both outcomes are only handed to e_2.a. Neither one changes the activity's state.
 */
class UserCenterMapCallback implements e.d_2<Map>{
    final ActivityUserCenter activity;

    UserCenterMapCallback(ActivityUserCenter activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(e.b_2<Map> call, e.u<Map> response) {
        e_2.a(response.b());
    }

    @Override
    public void a(e.b_2<Map> call, Throwable t) {
        e_2.a(t.toString());
    }
}
