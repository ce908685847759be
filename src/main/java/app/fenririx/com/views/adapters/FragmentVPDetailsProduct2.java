/*
 * Shows the second product detail page, rendering the product's dimensions and package data as
 * HTML in one text view. The product is read from the arguments bundle when the view is created.
 * It implements the quantity listener with an empty body.
 */
package app.fenririx.com.views.adapters;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.fenririx.com.R;
import app.fenririx.com.models.Product;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public class FragmentVPDetailsProduct2 extends Fragment implements FragmentVPDetailsProduct1.QuantityChangedListener {
    @BindView(R.id.tv_product_details)
    TextView textProductTechnicalDetails;
    Unbinder unbinder;

    /**
     * Stores the product under "product", the key onViewCreated reads back.
     */
    public static FragmentVPDetailsProduct2 newInstance(Product product){
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        FragmentVPDetailsProduct2 fragment = new FragmentVPDetailsProduct2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details_product2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On récupère le produit pour la liste des details
        if(getArguments() != null){
            Product product = (Product)getArguments().getSerializable("product");
            // Passes the product on even when the bundle has none under that key, and drawDetails
            // does not check for null.
            drawDetails(product);
        }
    }

    /**
     * Each dimension line appears only when its value is non-zero, so height 80 and width 0 give a
     * Hauteur line and no Largeur line. Package count and weight are indexed by the product's
     * quantity, like the price on the first page, and &ensp; indents the sub-lines.
     */
    public void drawDetails(Product product) {
        String htmlProductDetails =
                "<b>Dimensions :</b>" +
                        (product.getHeight() != 0.0 ? "<br/>&ensp;&ensp;&ensp;Hauteur : " + product.getHeightFrm() + " cm" : "") +
                        (product.getWidth() != 0.0 ? "<br/>&ensp;&ensp;&ensp;Largeur : " + product.getWidthFrm() + " cm" :  "") +
                        (product.getDepth() != 0.0 ? "<br/>&ensp;&ensp;&ensp;Profondeur : " + product.getDepthFrm() + " cm" :  "") +
                        (product.getDepthFold() != 0.0 ? "<br/>&ensp;&ensp;&ensp;Profondeur dépliée : " + product.getDepthFoldFrm() + " cm" :  "") +
                        "<br/><b>Colis :</b>" +
                        (product.getListNumberPackageFrm() != null && product.getListNumberPackageFrm().length > 0 ?    "<br/>&ensp;&ensp;&ensp;Nombre de colis  : " + product.getListNumberPackageFrm()[product.getQuantity()] : "") +
                        (product.getListWeightFrm() != null && product.getListWeightFrm().length > 0 ? "<br/>&ensp;&ensp;&ensp;Poids : " + product.getListWeightFrm()[product.getQuantity()] + " Kg" : "");
        // Html.fromHtml turns the bold tags and line breaks into styled text.
        textProductTechnicalDetails.setText(Html.fromHtml(htmlProductDetails));
    }

    @Override
    public void quantityChanged() {
    }
}
