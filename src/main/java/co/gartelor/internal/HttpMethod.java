/*
 * HTTP methods, each carrying its uppercase name as a string value.
 */
package co.gartelor.internal;

public enum HttpMethod {
    GET("GET"),
    POST("POST");

    public final String value;

    HttpMethod(String value) {
        this.value = value;
    }
}
