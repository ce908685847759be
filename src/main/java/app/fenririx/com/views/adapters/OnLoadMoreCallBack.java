/*
 * Callback with no arguments, signalled when more data should be loaded.
 */
package app.fenririx.com.views.adapters;

public interface OnLoadMoreCallBack {

    void onLoadMore();

}
