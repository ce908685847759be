/*
 * Collects adapter settings through chained setters and turns them into one of three adapters: a
 * list Adapter, an ExpandableAdapter or a RecyclerAdapter. Each setter stores a value in a field
 * and returns the same builder, and the layout setters need a context to be set first. Each build
 * method checks for a context, fills any unset layout, colour or size with a default by calling
 * the same setters with -1, and hands the fields to the adapter. Defaults are written back into
 * the builder, so a builder reused for a second build keeps what the first one chose.
 */
package app.fenririx.com.views.adapters;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.widget.LinearLayout;

import app.fenririx.com.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * This is a builder class which will handle all the behaviors we want to bind to our customizable adapter over different lists
 */
public class AdapterBuilder<T> {

    /**
     * Required by the layout setters and by all three build methods, which throw when it is null.
     */
    private Context mContext;
    /**
     * Passed unchanged to whichever adapter is built, so T must be a type that adapter accepts.
     */
    private T mEntries;
    /**
     * Shared by build and buildRecycler; null means unset, and the two build methods fill it with
     * different default layouts.
     */
    private Integer mCustomRowView;
    private Integer mCustomGroupRowView;
    private Integer mCustomChildRowView;
    /**
     * Holds a colour resource id, not a colour value; null means unset.
     */
    private Integer mBackgroundColor;
    private OnBindViewListener mBindViewListener;
    /**
     * Only buildRecycler passes this listener on.
     */
    private OnItemClickListener mItemClickListener;
    private OnBindGroupViewCallBack mBindGroupViewCallBack;
    private OnBindChildViewCallBack mBindChildViewCallBack;
    /**
     * Width and height are only used by buildRecycler, which defaults them to MATCH_PARENT and
     * WRAP_CONTENT.
     */
    private Integer mWidth;
    private Integer mHeight;
    private FragmentManager mFragmentManager;
    private OnItemInstantiateListener mItemInstantiateListener;

    /**
     * The context may be null here, but then withContext must be called before any layout setter
     * or build method.
     */
    public AdapterBuilder(Context context) {
        mContext = context;
    }

    public AdapterBuilder withContext(@NonNull Context context) {
        mContext = context;
        return this;
    }

    /**
     * -1 selects grey_1; any other value, including 0, is stored as given.
     */
    public AdapterBuilder withBackgroundColorRes(@ColorRes int backgroundColor) {
        if (backgroundColor != -1)
            mBackgroundColor = backgroundColor;
        else
            mBackgroundColor = R.color.grey_1;

        return this;
    }

    /**
     * Throws when no context is set, so withContext or a non-null constructor argument must come
     * first; -1 selects row_simple_item_1.
     */
    public AdapterBuilder withCustomRowView(@LayoutRes int resourcesID) {
        if (mContext == null) {
            throw new RuntimeException("please pass a context first to use this call");
        }
        if (resourcesID != -1)
            mCustomRowView = resourcesID;
        else
            mCustomRowView = R.layout.row_simple_item_1;
        return this;
    }

    /**
     * Writes the same field as withCustomRowView, so whichever is called last wins; only the
     * default differs (item_simple_1).
     */
    public AdapterBuilder withCustomRecyclerRowView(@LayoutRes int resourcesID) {
        if (mContext == null) {
            throw new RuntimeException("please pass a context first to use this call");
        }
        if (resourcesID != -1)
            mCustomRowView = resourcesID;
        else
            mCustomRowView = R.layout.item_simple_1;
        return this;
    }

    /**
     * Group and child layouts are only read by buildExpandable.
     */
    public AdapterBuilder withCustomGroupRowView(@LayoutRes int resourcesID) {
        if (mContext == null) {
            throw new RuntimeException("please pass a context first to use this call");
        }
        if (resourcesID != -1)
            mCustomGroupRowView = resourcesID;
        else
            mCustomGroupRowView = R.layout.row_simple_item_1;
        return this;
    }

    public AdapterBuilder withCustomChildRowView(@LayoutRes int resourcesID) {
        if (mContext == null) {
            throw new RuntimeException("please pass a context first to use this call");
        }
        if (resourcesID != -1)
            mCustomChildRowView = resourcesID;
        else
            mCustomChildRowView = R.layout.row_simple_item_1;
        return this;
    }

    public AdapterBuilder withOnBindGroupViewListener(OnBindGroupViewCallBack listener) {
        mBindGroupViewCallBack = listener;
        return this;
    }

    public AdapterBuilder withOnBindChildViewListener(OnBindChildViewCallBack listener) {
        mBindChildViewCallBack = listener;
        return this;
    }

    public AdapterBuilder withEntries(T entries) {
        mEntries = entries;
        return this;
    }


    public AdapterBuilder withOnBindViewListener(OnBindViewListener listener) {
        mBindViewListener = listener;
        return this;
    }

    public AdapterBuilder withOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
        return this;
    }

    public AdapterBuilder withOnItemInstantiateListener(OnItemInstantiateListener listener) {
        mItemInstantiateListener = listener;
        return this;
    }

    public AdapterBuilder withWidth(int width) {
        mWidth = width;
        return this;
    }

    public AdapterBuilder withHeight(int height) {
        mHeight = height;
        return this;
    }

    /**
     * For example, a builder given only a context and a list yields an Adapter with
     * row_simple_item_1, grey_1 and whatever bind listener was set, possibly null.
     */
    public Adapter build() {
        if (mContext == null) {
            throw new RuntimeException("Please pass a valid context");
        }

        if (mEntries == null) {
            try {
                Class c = mEntries.getClass();
                Constructor constructor = c.getConstructor(String.class);
                mEntries = (T) constructor.newInstance();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Did you pass the list entries !!!!");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Did you pass the list entries !!!!");
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Did you pass the list entries !!!!");
            } catch (InstantiationException e) {
                throw new RuntimeException("Did you pass the list entries !!!!");
            }
        }

        if (mCustomRowView == null) {
            // Cannot throw here, because the context check above has already passed.
            withCustomRowView(-1);
        }

        if (mBackgroundColor == null) {
            withBackgroundColorRes(-1);
        }

        Adapter adapter = new Adapter(mContext,
                mEntries,
                mCustomRowView,
                mBackgroundColor,
                mBindViewListener
        );

        return adapter;
    }

    /**
     * Unlike the other two build methods, a null entries value throws straight away.
     */
    public ExpandableAdapter buildExpandable() {
        if (mContext == null) {
            throw new RuntimeException("Please pass a valid context");
        }

        if (mEntries == null) {
            throw new RuntimeException("Did you pass the list entries !!!!");
        }

        if (mCustomGroupRowView == null) {
            withCustomGroupRowView(-1);
        }
        if (mCustomChildRowView == null) {
            withCustomChildRowView(-1);
        }

        if (mBackgroundColor == null) {
            withBackgroundColorRes(-1);
        }

        ExpandableAdapter adapter = new ExpandableAdapter(mContext,
                mEntries,
                mCustomGroupRowView,
                mCustomChildRowView,
                mBindGroupViewCallBack,
                mBindChildViewCallBack
        );

        return adapter;
    }

    /**
     * For example, a builder given a context, a list and withHeight(200) yields item_simple_1
     * rows, grey_1, width MATCH_PARENT and height 200.
     */
    public RecyclerAdapter buildRecycler() {
        if (mContext == null) {
            throw new RuntimeException("Please pass a valid context");
        }

        if (mEntries == null) {
            try {
                Class c = mEntries.getClass();
                Constructor constructor = c.getConstructor(String.class);
                mEntries = (T) constructor.newInstance();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Did you pass the list entries !!!!");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Did you pass the list entries !!!!");
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Did you pass the list entries !!!!");
            } catch (InstantiationException e) {
                throw new RuntimeException("Did you pass the list entries !!!!");
            }
        }

        if (mCustomRowView == null) {
            // Uses the recycler default layout, unless a layout was already stored by an earlier
            // call or an earlier build.
            withCustomRecyclerRowView(-1);
        }

        if (mBackgroundColor == null) {
            withBackgroundColorRes(-1);
        }

        if (mWidth == null) {
            mWidth = LinearLayout.LayoutParams.MATCH_PARENT;
        }

        if (mHeight == null)
            mHeight = LinearLayout.LayoutParams.WRAP_CONTENT;


        // The recycler adapter is configured through setters after construction, unlike the other
        // two adapters, which take their values in the constructor.
        final RecyclerAdapter adapter = new RecyclerAdapter(mContext);
        adapter.setItems(mEntries);
        adapter.setLayoutRes(mCustomRowView);
        adapter.setBackGroundColor(mBackgroundColor);
        adapter.setItemWidth(mWidth);
        adapter.setItemHeight(mHeight);
        adapter.setOnBindViewListener(mBindViewListener);
        adapter.setOnItemClickListener(mItemClickListener);

        return adapter;
    }
}
