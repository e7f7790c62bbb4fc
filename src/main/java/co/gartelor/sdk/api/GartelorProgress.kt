/*
 * An empty class: no state, no members.
 */
package co.gartelor.sdk.api

class GartelorProgress
