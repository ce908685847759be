/*
 * Receives a clicked row's position; RecyclerAdapter calls it from each row's click listener.
 */
package app.fenririx.com.views.adapters;

public interface OnItemClickListener {

    void onClick(int position);

}
