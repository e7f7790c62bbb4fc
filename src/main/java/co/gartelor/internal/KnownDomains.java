/*
 * Fixed read-only set of two domain names, matched as exact strings.
 */
package co.gartelor.internal;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class KnownDomains {
    public static final Set domains = SetsKt.setOf("rewards.example", "rewards-alt.example");
}
