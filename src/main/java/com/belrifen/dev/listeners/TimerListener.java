package com.belrifen.dev.listeners;

/**
 * Notified by a {@link com.belrifen.dev.wrappers.Timer} when its period has passed.
 */
public interface TimerListener {

    /**
     * Called on the Timer's thread when the timer has reached its time limit.
     * @param period The number of milliseconds the timer ran for.
     * @param timerId The id given to the timer.
     */
    void onTimeOut(int period, int timerId);
}
