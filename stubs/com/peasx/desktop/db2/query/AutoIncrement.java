/* Stand-in for the outside library's id source: ids from the clock in microseconds, rising on every call. */
package com.peasx.desktop.db2.query;

public class AutoIncrement {

    private static long last;

    public static AutoIncrement get() {
        return new AutoIncrement();
    }

    public long getId() {
        synchronized (AutoIncrement.class) {
            last = Math.max(last + 1, System.currentTimeMillis() * 1000);
            return last;
        }
    }
}
