/*
 * Shared single instance of OfferSource that adds no members.
 */
package co.gartelor.internal;

public final class NullOfferSource implements OfferSource {
    public static final NullOfferSource instance = new NullOfferSource();
}
