/*
 * Samples NetSpeed for the app's UID on the handler's thread and sends each text as a message;
 * delayTime is read once at start, periodTime on every tick, and stopSpeedTimer ends the loop.
 */
package com.edu.eduapp.dialog.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * Sends the handler the download speed text (message what NET_SPEED_TIMER_DEFAULT) after the delay,
 * then every period, until stopped.
 */
public class NetSpeedTimer {
    public static final int NET_SPEED_TIMER_DEFAULT = 101010;
    private final int uid;
    private final NetSpeed netSpeed;
    private final Handler handler;
    private long delayTime;
    private long periodTime;
    /**
     * Sends one reading, then re-posts itself after periodTime ms, so the loop lasts until its
     * callbacks are removed; with periodTime 0 it reruns at once.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            handler.sendMessage(Message.obtain(handler, NET_SPEED_TIMER_DEFAULT, netSpeed.getNetSpeed(uid)));
            handler.postDelayed(this, periodTime);
        }
    };

    public NetSpeedTimer(Context context, NetSpeed netSpeed, Handler handler) {
        this.uid = context.getApplicationInfo().uid;
        this.netSpeed = netSpeed;
        this.handler = handler;
    }

    public NetSpeedTimer setDelayTime(long delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public NetSpeedTimer setPeriodTime(long periodTime) {
        this.periodTime = periodTime;
        return this;
    }

    public void startSpeedTimer() {
        handler.postDelayed(tick, delayTime);
    }

    public void stopSpeedTimer() {
        // Removes every queued copy of tick, so even two starts are stopped together.
        handler.removeCallbacks(tick);
    }
}
