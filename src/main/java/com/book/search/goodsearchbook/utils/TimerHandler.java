/*
 * Drives a CountdownTimer: each message recomputes the time left from the timer's end time and
 * then either finishes, waits out the last partial interval, or ticks and posts the next message.
 */
package com.book.search.goodsearchbook.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class TimerHandler extends Handler {

    final CountdownTimer timer;

    TimerHandler(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (timer) {
            long millisLeft = timer.mEndTime - SystemClock.elapsedRealtime();


            // The same under-one-second cutoff as start, so with 999 ms or less left, onFinish
            // runs with no final tick.
            if (millisLeft <= 999) {
                timer.onFinish();
            } else if (millisLeft < timer.mCountdownInterval) {
                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(CountdownTimer.MSG), millisLeft);
            } else {
                // The tick's start time is taken before onTick, so the time onTick takes comes out
                // of the next delay. With a 1000 ms interval and a 2500 ms onTick, the delay is
                // -1500, which the loop raises to 500.
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + timer.mCountdownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0)
                    delay += timer.mCountdownInterval;

                // Checked after onTick, so cancelling from inside onTick ends the chain.
                if (!timer.stopped) {
                    sendMessageDelayed(obtainMessage(CountdownTimer.MSG), delay);
                }
            }
        }
    }
}
