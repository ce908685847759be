package app.fenririx.com.views.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import app.fenririx.com.Activities.ProductActivity;
import app.fenririx.com.models.Product;
import app.fenririx.com.models.Program;

/**
 * Two pages: purchase details, then technical details. It also listens for quantity changes from
 * the first page.
 */
public class DetailsProductVPAdapter extends FragmentStatePagerAdapter implements FragmentVPDetailsProduct1.QuantityChangedListener {
    Context context;
    // On veut pouvoir modifier ce produit et donc qu'on soit informé de la modification pour l'appliquer
    Product product;
    Program program;
    private int mCurrentPosition;

    public DetailsProductVPAdapter(FragmentManager fm, Context context, Product product, Program program) {
        super(fm);
        this.context = context;
        this.product = product;
        this.program = program;

    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0)
            return FragmentVPDetailsProduct1.newInstance(product, program, this);
        else if (position == 1)
            return FragmentVPDetailsProduct2.newInstance(product);
        // Not reached while getCount returns 2.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    // POUR LA MISE À JOUR DU SLIDER APRÈS LE CLIC D'UNE QUANTITÉ
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild both fragments on each notify, so they reread the
        // product's new quantity and price.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Mettre à jour le header avec le nouveau prix après le clic, sinon attendre un coup de scroll au slider
        ((ProductActivity) context).refreshSliderHeader(product);

    }

    // Quand le spinner d'une des fragments VP (details 1) est touché,
    // le prix change => on appelle notifyDataSetChanged pour appeler getItemPositon et rafraichir la vue
    @Override
    public void quantityChanged() {
        notifyDataSetChanged();
    }

}
