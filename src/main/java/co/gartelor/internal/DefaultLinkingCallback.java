/*
 * Shared single instance of the base linking callback, adding no members.
 */
package co.gartelor.internal;

public final class DefaultLinkingCallback extends LinkingCallbackBase {
    public static final DefaultLinkingCallback instance = new DefaultLinkingCallback();
}
