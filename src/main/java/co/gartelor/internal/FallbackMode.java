/*
 * Fallback modes, each carrying its lowercase string form in value.
 */
package co.gartelor.internal;

public enum FallbackMode {
    PACKAGE("package"),
    NO_APP_FALLBACK("no_app_fallback");

    public final String value;

    FallbackMode(String value) {
        this.value = value;
    }
}
