package com.belrifen.dev.wrappers;

import android.os.Handler;

import com.belrifen.dev.listeners.TimerListener;

/**
 * This timer class uses a Handler and runnable to fire a {@link TimerListener} when
 * the timer has reached its time limit. The timer will run for the time specified
 * when calling the constructor. The timer can then be started, stopped or restarted.
 */
public class Timer{

    private int period;
    private Handler handler;
    private boolean isRunning = false;
    private boolean hasStarted = false;
    private Runnable runnable;

    /**
     * Creates a new Timer with a period. The timer can then be started
     * using startTimer.
     * @see #startTimer()
     * @param period The number of milliseconds the timer will run for.
     * @param listener The TimerListener you want to be notified when the timer
     *                 has finished.
     * @param timerId An id for cases when you uses multiple timers to distinguish
     *                between them
     */
    public Timer(int period, final TimerListener listener, final int timerId) {
        this.period = period;
        // The no-argument Handler binds to the calling thread's Looper, so the timeout runs on
        // that thread and the constructor must be called on a thread that has one.
        this.handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Cleared before notifying, so a listener that restarts the timer leaves
                // isRunning true.
                isRunning = false;
                if (listener != null){
                    listener.onTimeOut(period,timerId);
                }

            }
        };
    }

    /**
     * Starts the timer.
     *
     * @return true on successful start
     */
    public boolean startTimer(){
        isRunning = true;
        hasStarted = true;
        // Calling this again without stopTimer queues a second callback; use restartTimer instead.
        return handler.postDelayed(runnable, period);
    }

    /**
     * Stops (aborts) the timer if it is running.
     */
    public void stopTimer(){
        isRunning = false;
        // Only stopping clears hasStarted; a timeout leaves it true.
        hasStarted = false;
        handler.removeCallbacks(runnable);
    }

    /**
     * Stops and restarts the timer.
     *
     * @return true on successful start.
     */
    public boolean restartTimer(){
        stopTimer();
        return startTimer();
    }

    /**
     * Returns true if the timer is running, else false.
     *
     * @return true if the timer is running, else false.
     */
    public boolean isRunning(){
        return isRunning;
    }

    /**
     * Returns true if the timer has started.
     *
     * @return the hasStarted
     */
    public boolean hasStarted() {
        return hasStarted;
    }
}
