/*
 * Holds feature switches decoded from input. A flag is true only when its presence bit is set and
 * its value is true.
 */
package co.gartelor.internal;

public final class FeatureFlags {
    public final boolean displayPayoutStructure;

    /**
     * Bit 0 of seenMask tells whether displayPayoutStructure was read; when it is clear the field
     * keeps its default, false.
     */
    public FeatureFlags(int seenMask, boolean displayPayoutStructure) {
        this.displayPayoutStructure = (seenMask & 1) != 0 && displayPayoutStructure;
    }
}
