/*
 * Fragment pager adapter whose page count is the size of the items object and whose page fragments
 * come from an OnItemInstantiateListener. The items are only counted here; building each page from
 * its position is left to the listener.
 */
package app.fenririx.com.views.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class PagerAdapter<T> extends FragmentStatePagerAdapter {

    private T mItems;
    private OnItemInstantiateListener mOnItemInstantiate;

    public PagerAdapter(FragmentManager fragmentManager, T items, OnItemInstantiateListener onItemInstantiate) {
        super(fragmentManager);
        this.mItems = items;
        this.mOnItemInstantiate = onItemInstantiate;
    }

    @Override
    public Fragment getItem(int position) {
        return mOnItemInstantiate != null ? mOnItemInstantiate.instantiateItem(position) : null;
    }

    @Override
    public int getCount() {
        // T must be a List at runtime; any other type makes this cast throw ClassCastException.
        return ((List)mItems).size();
    }

    /**
     * Always recreates the pages when the data set changes
     */
    @Override
    public int getItemPosition(Object item) { return POSITION_NONE; }

}
