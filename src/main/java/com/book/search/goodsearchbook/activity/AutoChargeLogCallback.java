package com.book.search.goodsearchbook.activity;

import java.util.Map;

/**
 * Passes the raw reply, or the error text, to com.b.a.e_2. The screen is left unchanged.
 */
class AutoChargeLogCallback implements e.d_2<Map> {
    final ActivityUserBookAutoCharge charge;
    AutoChargeLogCallback(ActivityUserBookAutoCharge charge) {
        this.charge = charge;
    }
    @Override
    public void a(e.b_2<Map> call, e.u<Map> response) {
        com.b.a.e_2.a(response.b());
    }
    @Override
    public void a(e.b_2<Map> call, Throwable t) {
        com.b.a.e_2.a(t.toString());
    }
}
