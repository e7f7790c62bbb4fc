/*
 * Empty abstract base class with no members; subclasses supply all behaviour.
 */
package co.gartelor.internal;

public abstract class LinkAction {}
