/*
 * Holds a single process-wide state that starts idle; setActive switches it to active, and two
 * methods test its current value.
 */
package com.prilerio.generic.flag;

public class FlagState {
    private static final int IDLE = 0;
    private static final int ACTIVE = 1;
    private static final int PAUSED = 2;

    private static int state = IDLE;

    public static void setActive() {
        state = ACTIVE;
    }

    public static boolean isActive() {
        return state == ACTIVE;
    }

    public static boolean isPaused() {
        return state == PAUSED;
    }
}
