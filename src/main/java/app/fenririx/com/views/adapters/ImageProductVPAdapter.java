package app.fenririx.com.views.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.fenririx.com.utils.Utils;
import app.fenririx.com.views.Utils.UIUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.List;

/**
 * One page per product image of the list it is given; the list is read at each call, so the owner
 * refills it and calls notifyDataSetChanged. A tap on an image goes to the ClickListener.
 */
public class ImageProductVPAdapter extends PagerAdapter {
    private Context context;
    private List<String> listImages;
    private ClickListener clickListener;

    public ImageProductVPAdapter(Context context, List<String> listImages, ClickListener clickListener) {
        this.context = context;
        this.listImages = listImages;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return listImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // The entries are "image?size", so the media modifier is joined with "&".
        UIUtils.setImage(context, imageView, Utils.parseImageProduct(listImages.get(position)));
        InstrumentationCallbacks.setOnClickListenerCalled(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.galleryImageClickListener(view);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        container.removeView((View) o);
    }

    @Override
    public int getItemPosition(Object item) {
        return POSITION_NONE;
    }

    public interface ClickListener {
        void galleryImageClickListener(View view);
    }
}
