/*
 * Builds one pager page per Program by inflating item_program and filling it with the program's
 * split name, an optional promo image, a row of category images, a background image and a
 * made-in-France badge. Each page is a plain view that instantiateItem adds to the container and
 * returns as its own key, and destroyItem removes that same view. Tapping a page hands its program
 * to the hosting ProgramsActivity.
 */
package app.fenririx.com.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.fenririx.com.Activities.ProgramsActivity;
import app.fenririx.com.R;
import app.fenririx.com.models.Program;
import app.fenririx.com.utils.Utils;
import app.fenririx.com.views.Utils.UIUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.util.List;

/**
 * This is the view pager adapter used for the programmes
 */
public class ProgrammesVPAdapter extends android.support.v4.view.PagerAdapter {
    private List<Program> listPrograms;
    private Context context;

    public ProgrammesVPAdapter(Context context, List<Program> listPrograms) {
        this.context = context;
        this.listPrograms = listPrograms;
    }

    @Override
    public int getCount() {
        // Counts the list given to the constructor, which is kept by reference rather than copied.
        return listPrograms.size();
    }

    /**
     * To know if an instantiated item and a view are equal
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the inflated view itself, so identity comparison
        // matches page to key; the cast assumes item_program's root is a RelativeLayout.
        return (view == (RelativeLayout) o);
    }

    /**
     * Instantiating an item and setting its values
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        final View view;
        // Initiating the view
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the view is added to the container explicitly just before
        // returning.
        view = inflater.inflate(R.layout.item_program, container, false);

        // Binding the view
        ImageView img_frenchMade = (ImageView) view.findViewById(R.id.img_french_made_items_vp_programmes);
        ImageView img_background = (ImageView) view.findViewById(R.id.img_background_items_vp_programmes);
        ImageView img_promo = (ImageView) view.findViewById(R.id.img_promo_items_vp_programmes);

        TextView tv_namep0 = (TextView) view.findViewById(R.id.tv_nameprogramme0_items_vp_programs);
        TextView tv_namep1 = (TextView) view.findViewById(R.id.tv_nameprogramme1_items_vp_programs);

        TextView tv_frenchMade = (TextView) view.findViewById(R.id.tv_french_made_items_vp_programmes);

        // Container for the category images
        LinearLayout llImages = (LinearLayout) view.findViewById(R.id.ll_imagescat_items_vp_programmes);

        // Getting program
        final Program program = listPrograms.get(position);

        // Setting programName
        tv_namep0.setText((program.getNomEclate() != null && program.getNomEclate().length > 0) ? program.getNomEclate()[0] : "");
        // The second name part is wrapped in txt_space on both sides; a one-part name shows part
        // one on the first line and leaves this line empty.
        tv_namep1.setText((program.getNomEclate() != null && program.getNomEclate().length > 1) ? context.getString(R.string.txt_space) + program.getNomEclate()[1] + context.getString(R.string.txt_space) : "");

        // Setting promo image
        // We check if the current program is in promotion
        if (program.isPromo())
            UIUtils.setImage(context, img_promo, Utils.parseImage(program.getImagePromo()) + "?fmt=png-alpha");

        int i = 0;
        for (i = 0; i < program.getlistImagesHome().length; i++ ) {
            ImageView ii = new ImageView(this.context);
            // Zero width with weight 1 makes the images share the row equally; with three images
            // each takes a third of llImages.
            LinearLayout.LayoutParams params = new  LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            ii.setLayoutParams(params);

            // Setting categories images
            String urlListimg = program.getElement(program.getlistImagesHome(), i);
            UIUtils.setImage(context,ii, program.parseImageProgramme(urlListimg));


            // llImages belongs to the freshly inflated view, so images never pile up across
            // re-instantiations.
            llImages.addView(ii);
        }

        // Setting background image
        final String urlBg = program.getImageBackgroundUrl();
        // The background is set for every program, unlike the promo and badge images.
        UIUtils.setImage(context, img_background, Utils.parseImageProgrammebg(urlBg));

        // Made-in-France badge
        if (program.isFrenchMade())
            UIUtils.setImage(
                    context, img_frenchMade, Utils.parseImage(context.getResources().getString(R.string.url_made_in_french))
            );
        else {
            // Without the badge only the label text is cleared; the badge ImageView keeps whatever
            // the layout gave it.
            tv_frenchMade.setText("");
        }
        // The listener casts the constructor's context to ProgramsActivity, so this adapter must
        // be built with that activity as its context.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ProgramsActivity) context).chooseProgramme(program);
            }
        });

        // The view must be added here because the inflate call above did not attach it.
        container.addView(view);
        return view; }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        // The key is the page view itself, so it can be removed from the container directly.
        container.removeView((View) o);
    }

    /**
     * POSITION_NONE makes the pager destroy and re-instantiate every page on notifyDataSetChanged,
     * so a changed program list is rebuilt in full.
     */
    @Override
    public int getItemPosition(Object item) { return POSITION_NONE; }
}
