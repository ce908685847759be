/*
 * Callback that fills a row holder from its item; RecyclerAdapter calls it on every bind.
 */
package app.fenririx.com.views.adapters;

public interface OnBindViewListener<T> {

    void onBind(ViewHolder holder, T item, int position);

}
