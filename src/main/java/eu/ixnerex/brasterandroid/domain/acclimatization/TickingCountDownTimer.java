/*
 * Countdown timer driven by messages on a Handler. start records start and stop times on the
 * elapsed-realtime clock and posts a message one interval later. Each handled message does one of
 * three things: finishes; waits out a final partial interval; or calls onTick and reposts, with
 * the delay corrected for the tick's own run time and for accumulated drift. Scheduling state is
 * read under the timer's monitor in both start and the handler. cancel removes pending messages,
 * so no further onTick or onFinish follows from them.
 */
package eu.ixnerex.brasterandroid.domain.acclimatization;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

public abstract class TickingCountDownTimer implements TimerTickListener {

    private final Handler handler;
    private final long millisInFuture;
    private final long countDownInterval;
    private long stopTime;
    private int tickCount;
    private long startTime;

    public TickingCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;

        // The no-argument Handler binds to the Looper of the thread that builds the timer, so
        // onTick and onFinish run on that thread.
        this.handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");

                synchronized (TickingCountDownTimer.this) {
                    // Time left is recomputed from the clock for each message, not counted down,
                    // so late messages do not add up to error.
                    long millisLeft = stopTime - SystemClock.elapsedRealtime();

                    if (millisLeft <= 0L) {
                        onFinish();
                    } else if (((double) millisLeft) < ((double) countDownInterval) * 0.95) {
                        sendMessageDelayed(obtainMessage(1), millisLeft);
                    } else {
                        long lastTickStart = SystemClock.elapsedRealtime();
                        onTick(millisLeft);
                        long lastTickEnd = SystemClock.elapsedRealtime();

                        // how far this tick lags behind the schedule set in start(), whose first
                        // tick is one interval after start
                        long drift = (lastTickStart - startTime) - (tickCount + 1) * countDownInterval;
                        // Example: interval 1000, the third tick (tickCount 2) handled 3040 ms
                        // after start gives drift 3040 − 3000 = 40, so the next delay is shortened
                        // by 40 ms.
                        tickCount++;

                        // take into account user's onTick taking time to execute
                        long delay = lastTickStart + countDownInterval - lastTickEnd - drift;

                        // special case: user's onTick took more than interval to
                        // complete, skip to next interval
                        while (delay < 0L) {
                            // Example: interval 1000, an onTick that took 2300 ms gives −1300,
                            // then −300, then 700, which skips to the next free slot.
                            delay += countDownInterval;
                        }

                        Boolean.valueOf(sendMessageDelayed(obtainMessage(1), delay));
                    }
                }
            }
        };
    }

    public synchronized TickingCountDownTimer start() {
        // A zero or negative duration finishes synchronously inside start, on the caller's thread,
        // and posts nothing.
        if (this.millisInFuture <= 0) {
            onFinish();
        } else {
            this.startTime = SystemClock.elapsedRealtime();
            this.stopTime = this.startTime + this.millisInFuture;
            // The first tick comes one full interval after start, not immediately.
            this.handler.sendMessageDelayed(handler.obtainMessage(1), this.countDownInterval);
        }

        return this;
    }

    public void cancel() {
        this.handler.removeMessages(1);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
