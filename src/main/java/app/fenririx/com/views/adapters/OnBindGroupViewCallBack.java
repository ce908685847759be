/*
 * Callback for filling a group row, given its group index and expanded state.
 */
package app.fenririx.com.views.adapters;

public interface OnBindGroupViewCallBack<T> {
    void onBind(ViewHolder holder, T item, int groupPosition, boolean isExpanded);
}
