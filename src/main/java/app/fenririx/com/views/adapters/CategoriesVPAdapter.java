/*
 * Supplies one ViewPager page per Category in the list. Each page is inflated, filled with the
 * category image, a name split over two text views and a minimum price, and given a zoom
 * animation. Tapping a page calls chooseCategory on the hosting activity, so the context must be a
 * CategoriesActivity.
 */
package app.fenririx.com.views.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fenririx.com.Activities.CategoriesActivity;
import app.fenririx.com.R;
import app.fenririx.com.models.Category;
import app.fenririx.com.utils.Utils;
import app.fenririx.com.views.Utils.UIUtils;

import java.util.List;

public class CategoriesVPAdapter extends PagerAdapter {
    private List<Category> listCategories;
    private Context context;

    public CategoriesVPAdapter(Context context, List<Category> listCategories) {
        this.context = context;
        this.listCategories = listCategories;
    }

    @Override
    public int getCount() {
        return listCategories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The cast assumes the root of item_my_fly_category is a LinearLayout; any other root type
        // throws here.
        return view == ((LinearLayout) o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, because the page is added to the container explicitly
        // further down, as PagerAdapter requires.
        View view = inflater.inflate(R.layout.item_my_fly_category, container, false);
        //Getting elements
        ImageView imageVPCategorie = (ImageView) view.findViewById(R.id.img_vp_item_categories);
        TextView nameCategorie0 = (TextView) view.findViewById(R.id.tv_name0_vp_item_categories);
        TextView nameCategorie1 = (TextView) view.findViewById(R.id.tv_name1_vp_item_categories);
        TextView priceCategorie = (TextView) view.findViewById(R.id.tv_price_vp_item_categories);
        Animation zoomAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom);
        imageVPCategorie.startAnimation(zoomAnimation);
        // Assigning values to elements
        Category category = listCategories.get(position);
        UIUtils.setImage(context, imageVPCategorie, Utils.parseImage(category.getImageUrl()));
        // The first name part is padded with txt_space on both sides and the second part is shown
        // bare; for example, ["Table","basse"] gives " Table " and "basse", and a null or empty
        // array gives two empty texts.
        nameCategorie0.setText(category.getNomEclate() != null && category.getNomEclate().length > 0 ? context.getString(R.string.txt_space) + category.getNomEclate()[0] + context.getString(R.string.txt_space) : "");
        nameCategorie1.setText(category.getNomEclate() != null && category.getNomEclate().length > 1 ? category.getNomEclate()[1] : "");
        priceCategorie.setText("à partir de : " + category.getMinPrice() + " €");
        //Set onClickListener
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CategoriesActivity) context).chooseCategory(position);
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
