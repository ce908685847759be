/*
 * getCount and getItem read the entries through a List cast, so T must be a List or those calls
 * throw ClassCastException. getView inflates a row only when none is recycled, paints its
 * background, and passes the row's ViewHolder, the item and its position to the listener, which
 * does all the binding.
 */
package app.fenririx.com.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter made by AdapterBuilder.build(): one row per entry of the list T, inflated from
 * the row layout, with the background colour, and bound by the listener through a ViewHolder kept
 * in the row's tag.
 */
public class Adapter<T> extends BaseAdapter {

    private Context mContext;
    /**
     * Typed as T but used only as a List.
     */
    private T mEntries;
    private int mRowView;
    /**
     * A colour resource id, resolved through ContextCompat on every getView call.
     */
    private int mBackgroundColor;
    private OnBindViewListener mBindViewListener;

    public Adapter(Context context, T entries, int rowView, int backgroundColor, OnBindViewListener bindViewListener) {
        mContext = context;
        mEntries = entries;
        mRowView = rowView;
        mBackgroundColor = backgroundColor;
        mBindViewListener = bindViewListener;
    }

    @Override
    public int getCount() {
        return ((List) mEntries).size();
    }

    @Override
    public Object getItem(int position) {
        return ((List) mEntries).get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows a position, not an item, when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mRowView, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is kept in the tag so that a recycled row gets its holder back without
            // building another.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The colour is set on every call, recycled rows included.
        convertView.setBackgroundColor(ContextCompat.getColor(mContext, mBackgroundColor));
        // With no listener, the row is shown as inflated.
        if (mBindViewListener != null) {
            mBindViewListener.onBind(holder, getItem(position), position);
        }
        return convertView;
    }
}
