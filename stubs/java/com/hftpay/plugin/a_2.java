// Stand-in for the HFT pay plugin's entry point (not rebuilt): a pay call answers "cancelled", so nothing is paid, unless a test has called setTestPaid.
package com.hftpay.plugin;

import android.app.Activity;

import java.util.Map;

public class a_2 {

    private static final a_2 instance = new a_2();
    private static boolean paid;

    private a_2() {
    }

    public static a_2 a() {
        return instance;
    }

    /** For tests: whether later pay calls answer "paid". */
    public static void setTestPaid(boolean testPaid) {
        paid = testPaid;
    }

    /** Answers listener at once, handing back the order params. */
    public void a(Activity activity, Map params, com.hftpay.plugin.b.a_2 listener) {
        if (paid) {
            listener.d(params);
        } else {
            listener.a(params);
        }
    }
}
