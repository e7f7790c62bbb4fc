/*
 * An empty abstract base implementing LinkingCallback, adding no behaviour of its own.
 */
package co.gartelor.internal;

public abstract class LinkingCallbackBase implements LinkingCallback {}
