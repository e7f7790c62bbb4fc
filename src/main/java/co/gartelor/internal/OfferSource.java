/*
 * Empty marker interface for offer sources; it declares no methods.
 */
package co.gartelor.internal;

public interface OfferSource {}
