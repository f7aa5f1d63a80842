/*
 * Runs a countdown that calls onTick at a fixed interval and onFinish at the end. TimerHandler
 * does the scheduling with messages of type MSG. start records an end time on the monotonic
 * elapsedRealtime clock and posts the first message at once; each later message reschedules
 * itself. The handler locks this object and reads its package-visible fields directly.
 */
package com.book.search.goodsearchbook.utils;

import android.os.Handler;
import android.os.SystemClock;

/**
 * 自定义倒计时
 */
public abstract class CountdownTimer {

  /**
   * @param millisInFuture
   *            The number of millis in the future from the call to start() until the countdown is done and {@link #onFinish()} is called.
   * @param countDownInterval
   *            The interval along the way to receive {@link #onTick(long)} callbacks.
   */
  public CountdownTimer(long millisInFuture, long countDownInterval) {
    mMillisInFuture = millisInFuture;
    mCountdownInterval = countDownInterval;
  }

  /**
   * Cancel the countdown.
   */
  public final void cancel() {
    // Removing queued messages stops future ticks, and the flag stops a tick that is already
    // running from posting another.
    mHandler.removeMessages(MSG);
    stopped = true;
  }

  /**
   * Start the countdown.
   */

  public synchronized final CountdownTimer start() {
    // Durations under one second finish straight away with no tick; 999 ms calls onFinish directly
    // from start.
    if (mMillisInFuture <= 999) {
      onFinish();
    } else {
      mEndTime = SystemClock.elapsedRealtime() + mMillisInFuture;
      mHandler.sendMessage(mHandler.obtainMessage(MSG));
      stopped = false;
    }
    return this;
  }

  /**
   * Callback fired on regular interval.
   * 
   * @param millisUntilFinished
   *            The amount of time until finished.
   */
  public abstract void onTick(long millisUntilFinished);

  /**
   * Callback fired when the time is up.
   */
  public abstract void onFinish();

  static final int MSG = 1;

  // set when the countdown is cancelled
  boolean stopped = false;

  // countdown interval (every interval, onTick() is called)
  final long mCountdownInterval;

  // end time
  long mEndTime;

  // time in the future to count down to
  private final long mMillisInFuture;

  // handles counting down
  private Handler mHandler = new TimerHandler(this);

}
