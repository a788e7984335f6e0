// Stand-in for the Pgyer SDK's PgyCrashManager (a crash reporting service): there is no service to
// report to, so registering does nothing.
package com.pgyersdk.crash;

public final class PgyCrashManager {
    private PgyCrashManager() {
    }

    public static void register() {
    }
}
