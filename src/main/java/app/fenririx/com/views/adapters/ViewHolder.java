/*
 * Row holder whose helpers look up a child view by id in itemView on every call and set its image,
 * text, check state, visibility, tag, enabled state or listeners. Each setter that shows content
 * also makes that child VISIBLE, so children hidden in the layout appear only once a bind fills
 * them. URL images are loaded with Glide, caching the downloaded source on disk and skipping
 * transformations.
 */
package app.fenririx.com.views.adapters;

import android.graphics.Paint;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView){
        super(itemView);
        ButterKnife.bind(itemView);
    }

    /**
     * To set image by DrawableRes
     */
    public void setImage(@IdRes @NonNull int id, @DrawableRes @NonNull int icon){
        ((ImageView)this.itemView.findViewById(id)).setImageResource(icon);
        // Visibility is set after the image so a child hidden in the layout appears only once
        // filled.
        this.setVisibility(id, View.VISIBLE);
    }

    /**
     * To set image by url
     */
    public void setImage(@IdRes @NonNull int id, @NonNull String url){
        // SOURCE keeps the downloaded original on disk and dontTransform skips cropping or
        // fitting, so the ImageView's scaleType decides how the image fits.
        Glide.with(this.itemView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontTransform()
                .into((ImageView)this.itemView.findViewById(id));
        this.setVisibility(id, View.VISIBLE);
    }

    /**
     * To set image by url and dimension
     */
    public void setImage(@IdRes @NonNull int id, @NonNull String url, int width, int height){
        // override makes Glide size the load to width by height pixels instead of the view's
        // measured size; passing 200 and 100 requests a 200 by 100 image.
        Glide.with(this.itemView.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontTransform()
                .override(width, height)
                .into((ImageView)this.itemView.findViewById(id));
        this.setVisibility(id, View.VISIBLE);
    }

    /**
     * To set text
     */
    public void setText(@IdRes @NonNull int id, @NonNull String text){
        ((TextView)this.itemView.findViewById(id)).setText(text);
        this.setVisibility(id, View.VISIBLE);
    }

    /**
     * textColor is a color int passed straight to setTextColor, not a color resource id.
     */
    public void setText(@IdRes @NonNull int id, @NonNull String text, @NonNull int textColor){
        ((TextView)this.itemView.findViewById(id)).setText(text);
        ((TextView)this.itemView.findViewById(id)).setTextColor(textColor);
        this.setVisibility(id, View.VISIBLE);
    }

    /**
     * A Spanned keeps its styling spans, such as bold or colored ranges, when set on the TextView.
     */
    public void setText(@IdRes @NonNull int id, @NonNull Spanned text){
        ((TextView)this.itemView.findViewById(id)).setText(text);
        this.setVisibility(id, View.VISIBLE);
    }

    /**
     * To set checked
     */
    public void setChecked(@IdRes @NonNull int id, boolean checked){
        ((CheckBox)this.itemView.findViewById(id)).setChecked(checked);
        // The id must name a CheckBox, or the cast throws ClassCastException.
        this.setVisibility(id, View.VISIBLE);
    }

    /**
     * To check with SmoothCheckBox
     */
    public void setSmoothChecked(@IdRes @NonNull int id, boolean checked){
        ((SmoothCheckBox)this.itemView.findViewById(id)).setChecked(checked);
        // The id must name a SmoothCheckBox rather than a platform CheckBox.
        this.setVisibility(id, View.VISIBLE);
    }

    public void setVisibility(@IdRes @NonNull int id, int visibility){
        // findViewById returns null when id is absent from this row, so every helper here requires
        // the id to exist in the inflated layout.
        this.itemView.findViewById(id).setVisibility(visibility);
    }

    /**
     * To set click listener
     */
    public void setViewOnClickListener(@IdRes @NonNull int id, @NonNull View.OnClickListener listener){
        // The listener is attached to the child view through InstrumentationCallbacks.
        InstrumentationCallbacks.setOnClickListenerCalled(this.itemView.findViewById(id), listener);
    }
    public void setViewOnCheckListener(@IdRes @NonNull int id, @NonNull RadioGroup.OnCheckedChangeListener listener){
    }

    /**
     * To set check listener with SmoothCheckBox
     */
    public void setSmoothOnCheckListener(@IdRes @NonNull int id, @NonNull SmoothCheckBox.OnCheckedChangeListener listener){
        ((SmoothCheckBox)this.itemView.findViewById(id)).setOnCheckedChangeListener(listener);
    }

    /**
     * To strike through text
     */
    public void strikeTextView(@IdRes @NonNull int textViewId){
        TextView tv = (TextView) this.itemView.findViewById(textViewId);
        // OR-ing keeps existing paint flags; since nothing here removes the strike flag, a
        // recycled row keeps it until cleared elsewhere.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * To set Tag
     */
    public void setTag(@IdRes @NonNull int id, Object o){
        // The tag is stored on the child view, not on itemView.
        this.itemView.findViewById(id).setTag(o);
    }

    /**
     * To set Enabled
     */
    public void setEnabled(@IdRes @NonNull int id, boolean enabled){
        // Only the child's enabled state changes; its visibility is left as is.
        this.itemView.findViewById(id).setEnabled(enabled);
    }

}
