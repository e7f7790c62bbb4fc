/*
 * Empty marker interface for sessions that WebViewSessionCreator returns.
 */
package co.gartelor.internal;

public interface WebViewSession {}
