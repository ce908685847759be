/*
 * Callback for filling a child row, given its group, child index and whether it is last.
 */
package app.fenririx.com.views.adapters;

public interface OnBindChildViewCallBack<T> {
    void onBind(ViewHolder holder, T item, int groupPosition, int childPosition, boolean lastChild);
}
