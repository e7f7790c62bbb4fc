/*
 * Open targets, each carrying its lowercase string form in value.
 */
package co.gartelor.internal;

public enum OpenTarget {
    APP("app"),
    WEBVIEW("webview"),
    BROWSER("browser");

    public final String value;

    OpenTarget(String value) {
        this.value = value;
    }
}
