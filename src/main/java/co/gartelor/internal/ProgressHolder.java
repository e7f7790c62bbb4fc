/*
 * Volatile progress slot, so a write on one thread is seen by readers on other threads.
 */
package co.gartelor.internal;

import co.gartelor.sdk.api.GartelorProgress;

public final class ProgressHolder {
    public volatile GartelorProgress progress;
}
