// Stand-in for the HFT pay plugin's entry point (not rebuilt): a pay call answers "cancelled" unless a test has called setTestOutcome.
package com.hftpay.plugin;

import android.app.Activity;

import java.util.Map;

public class a_2 {

    public enum Outcome { CANCELLED, FAILED, PROCESSING, PAID }

    private static final a_2 instance = new a_2();
    private static Outcome outcome = Outcome.CANCELLED;

    private a_2() {
    }

    public static a_2 a() {
        return instance;
    }

    /** For tests: the outcome later pay calls answer with. */
    public static void setTestOutcome(Outcome testOutcome) {
        outcome = testOutcome;
    }

    /** Answers listener at once, handing back the order params. */
    public void a(Activity activity, Map params, com.hftpay.plugin.b.a_2 listener) {
        if (outcome == Outcome.PAID) {
            listener.d(params);
        } else if (outcome == Outcome.PROCESSING) {
            listener.c(params);
        } else if (outcome == Outcome.FAILED) {
            listener.b(params);
        } else {
            listener.a(params);
        }
    }
}
