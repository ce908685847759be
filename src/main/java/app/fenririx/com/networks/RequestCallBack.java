/*
 * Receives an untyped response body, or null when a request fails.
 */
package app.fenririx.com.networks;

public interface RequestCallBack {
    void onResponse(Object object);
}
