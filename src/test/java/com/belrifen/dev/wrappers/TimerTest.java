/*
 * Robolectric tests for Timer that start, stop and restart timers, then move the main looper's
 * clock in exact millisecond steps to check when the listener fires, which period and id it gets,
 * and what isRunning and hasStarted report.
 */
package com.belrifen.dev.wrappers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.belrifen.dev.listeners.TimerListener;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Each callback is recorded as "period:timerId", so one list comparison checks both order and
     * arguments.
     */
    private final TimerListener listener = (period, timerId) -> calls.add(period + ":" + timerId);

    /**
     * Runs every main-looper task that comes due within the next ms of clock time.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void notifiesWithPeriodAndIdWhenPeriodEnds() {
        new Timer(100, listener, 1).startTimer();
        new Timer(300, listener, 2).startTimer();
        // 99 ms is one short of the 100 ms period; the next 1 ms fires only timer 1.
        idle(99);
        assertEquals(List.of(), calls);
        idle(1);
        assertEquals(List.of("100:1"), calls);
        idle(1000);
        assertEquals(List.of("100:1", "300:2"), calls);
    }

    @Test
    public void stopBeforePeriodEndsCancelsAndClearsState() {
        Timer timer = new Timer(100, listener, 1);
        timer.startTimer();
        idle(50);
        timer.stopTimer();
        idle(1000);
        assertEquals(List.of(), calls);
        assertFalse(timer.isRunning());
        assertFalse(timer.hasStarted());
    }

    @Test
    public void restartBeginsCountAnew() {
        Timer timer = new Timer(100, listener, 1);
        timer.startTimer();
        idle(60);
        // Restarting at 60 ms moves the deadline to 160, so idling to 159 must not fire.
        assertTrue(timer.restartTimer());
        idle(99);
        assertEquals(List.of(), calls);
        idle(1000);
        assertEquals(List.of("100:1"), calls);
    }

    @Test
    public void reportsStateAfterTimeOut() {
        // A null listener is allowed here; the timeout must still update the state.
        Timer timer = new Timer(100, null, 1);
        assertFalse(timer.hasStarted());
        timer.startTimer();
        assertTrue(timer.isRunning());
        idle(100);
        assertFalse(timer.isRunning());
        assertTrue(timer.hasStarted());

        Timer[] again = new Timer[1];
        // The one-slot array lets the lambda reach its own timer; restarting inside onTimeOut must
        // leave it running.
        again[0] = new Timer(100, (period, timerId) -> again[0].restartTimer(), 2);
        again[0].startTimer();
        idle(100);
        assertTrue(again[0].isRunning());
        assertTrue(again[0].hasStarted());
    }
}
