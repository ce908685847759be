/*
 * Every lookup goes through entries(), which casts T to a Map from group keys to child lists.
 * getGroup rebuilds the key list on each call, so group positions follow the map's iteration order
 * and each call copies the keys. Group and child views share holder() for inflation and reuse,
 * then hand the item to the matching callback if one is set.
 */
package app.fenririx.com.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ExpandableListView adapter made by AdapterBuilder.buildExpandable(). Its entries T are a Map
 * whose keys are the groups, in the map's order (a LinkedHashMap keeps it), and whose values are
 * the lists of each group's children.
 */
public class ExpandableAdapter<T> extends BaseExpandableListAdapter {

    private Context mContext;
    private T mEntries;
    private int mGroupRowView;
    private int mChildRowView;
    private OnBindGroupViewCallBack mBindGroupViewCallBack;
    private OnBindChildViewCallBack mBindChildViewCallBack;

    public ExpandableAdapter(Context context, T entries, int groupRowView, int childRowView,
                             OnBindGroupViewCallBack bindGroupViewCallBack, OnBindChildViewCallBack bindChildViewCallBack) {
        mContext = context;
        mEntries = entries;
        mGroupRowView = groupRowView;
        mChildRowView = childRowView;
        mBindGroupViewCallBack = bindGroupViewCallBack;
        mBindChildViewCallBack = bindChildViewCallBack;
    }

    /**
     * Unchecked cast; a T that is not a Map throws ClassCastException on first use.
     */
    private Map<Object, List> entries() {
        return (Map<Object, List>) mEntries;
    }

    @Override
    public int getGroupCount() {
        return entries().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group's key is looked up again here, so a group whose value is null throws, while an
        // empty list gives zero children.
        return entries().get(getGroup(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Positions come from the copied key set. For example, with a LinkedHashMap holding Tissu
        // and then Couleur, position 1 is Couleur.
        return new ArrayList<>(entries().keySet()).get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return entries().get(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, because each group's first child is 0. This matches
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }

    /**
     * Inflates the row unless it can be reused, and keeps its ViewHolder in the row's tag.
     */
    private ViewHolder holder(View convertView, ViewGroup parent, int layout) {
        // A recycled row must be one this adapter inflated, because its tag is cast to ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layout, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        return (ViewHolder) convertView.getTag();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = holder(convertView, parent, mGroupRowView);
        if (mBindGroupViewCallBack != null) {
            mBindGroupViewCallBack.onBind(holder, getGroup(groupPosition), groupPosition, isExpanded);
        }
        // Returns the holder's itemView, which is the inflated or recycled row.
        return holder.itemView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = holder(convertView, parent, mChildRowView);
        if (mBindChildViewCallBack != null) {
            mBindChildViewCallBack.onBind(holder, getChild(groupPosition, childPosition), groupPosition, childPosition, isLastChild);
        }
        return holder.itemView;
    }
}
