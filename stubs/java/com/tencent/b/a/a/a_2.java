// Stand-in for the QQ wallet SDK's IOpenApi (not rebuilt): a() = execApi never opens a wallet, so nothing is paid.
package com.tencent.b.a.a;

public class a_2 {

    a_2() {
    }

    /** Returns false: the pay request was not sent. */
    public boolean a(com.tencent.b.a.b.b.a_2 payApi) {
        return false;
    }
}
