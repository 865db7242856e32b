/*
 * Turns the growth of a UID's received-byte counter between calls into KB/s text; each call stores
 * its reading for the next.
 */
package com.edu.eduapp.dialog.download;

import android.net.TrafficStats;
import android.os.SystemClock;

import java.util.Locale;

/**
 * The app's download speed: bytes received since the last reading, per second.
 */
public class NetSpeed {
    private long lastBytes = -1;
    private long lastTime;

    public String getNetSpeed(int uid) {
        long bytes = Math.max(TrafficStats.getUidRxBytes(uid), 0);
        long now = SystemClock.elapsedRealtime();
        // The first call gives 0; e.g. 512000 more bytes over 500 ms is 1024000 B/s, shown as
        // 1000.0 KB/s.
        long speed = lastBytes < 0 || now == lastTime ? 0 : (bytes - lastBytes) * 1000 / (now - lastTime);
        lastBytes = bytes;
        lastTime = now;
        return String.format(Locale.CHINA, "%.1f KB/s", speed / 1024f);
    }
}
