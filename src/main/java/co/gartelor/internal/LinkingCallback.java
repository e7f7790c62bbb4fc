/*
 * Empty marker interface that declares no methods for implementers to supply.
 */
package co.gartelor.internal;

public interface LinkingCallback {}
