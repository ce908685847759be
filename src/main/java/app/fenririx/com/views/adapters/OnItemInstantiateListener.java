/*
 * Supplies the Fragment for a page position; PagerAdapter.getItem delegates to this.
 */
package app.fenririx.com.views.adapters;

import android.support.v4.app.Fragment;

public interface OnItemInstantiateListener {

    Fragment instantiateItem(int position);

}
