/*
 * Generic RecyclerView adapter configured through setters: items (a List at runtime), a layout
 * resource, a background color resource and optional bind and click listeners. Each row is
 * inflated from the layout into a ViewHolder; on bind the background is set, the bind listener
 * fills the row from its item, and a click listener reports the bound position. Items, layout and
 * background must be set before the RecyclerView creates or binds rows, since those steps read
 * them.
 */
package app.fenririx.com.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.List;

public class RecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    // Context
    private Context mContext;

    // Items
    private T mItems;

    // Layout
    private Integer mLayoutRes;

    // BackGround
    private int mBackGroundColor;

    // Dimension
    private int mItemWidth;
    private int mItemHeight;

    // OnBindViewListener
    private OnBindViewListener mOnBindViewListener;

    // OnItemClickListener
    private OnItemClickListener mOnItemClickListener;

    public RecyclerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // mLayoutRes is unboxed here, so a null layout throws NullPointerException on the first
        // row.
        View view = LayoutInflater.from(this.mContext).inflate(this.mLayoutRes, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // BackGroundColor
        holder.itemView.setBackgroundColor(ContextCompat.getColor(this.mContext, this.mBackGroundColor));
        // OnBindViewListener
        if(this.mOnBindViewListener != null){
            // getItem returns Object, so the listener's T is unchecked and must match the list's
            // element type.
            this.mOnBindViewListener.onBind(holder, this.getItem(position), position);
        }
        /**
         * Click listener on the item, forwarded to mOnItemClickListener when it is set
         */
        InstrumentationCallbacks.setOnClickListenerCalled(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    // Reports the position this row had when it was last bound, not a freshly
                    // queried one.
                    mOnItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mItems must be a List at runtime; the count drives how many rows are bound.
        return ((List)this.mItems).size();
    }

    /**
     * To get an item
     * @param index index of the item
     */
    public Object getItem(int index) { return ((List)this.mItems).get(index); }
    /////////////////////////////////////////////////////////////
    // Getters & Setters
    /////////////////////////////////////////////////////////////
    public void setItems(T items) { this.mItems = items; }

    public void setLayoutRes(Integer layoutRes) { this.mLayoutRes = layoutRes; }

    public void setBackGroundColor(int backGroundColor) { this.mBackGroundColor = backGroundColor; }

    public void setItemWidth(int width) { this.mItemWidth = width; }

    public void setItemHeight(int height) { this.mItemHeight = height; }

    public void setOnBindViewListener(OnBindViewListener onBindViewListener) { this.mOnBindViewListener = onBindViewListener; }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) { this.mOnItemClickListener = onItemClickListener; }
}
