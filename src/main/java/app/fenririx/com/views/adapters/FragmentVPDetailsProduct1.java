/*
 * Shows the first product detail page: the name, price and eco-part for the selected quantity, a
 * made-in badge, the delivery time and a quantity spinner. The product and program come from the
 * arguments bundle in onViewCreated. A spinner selection writes the price and the quantity back
 * into that Product object and then tells the listener set in newInstance. The spinner offers one
 * entry per price, so a spinner position equals a zero-based quantity index into the product's
 * price lists.
 */
package app.fenririx.com.views.adapters;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import app.fenririx.com.R;
import app.fenririx.com.models.Product;
import app.fenririx.com.models.Program;
import app.fenririx.com.utils.Utils;
import app.fenririx.com.views.Utils.UIUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import java.io.Serializable;
import java.lang.reflect.Field;

public class FragmentVPDetailsProduct1 extends Fragment {

    /**
     * Both stay null until onViewCreated reads the arguments; spinnerItemSelected does nothing
     * while product is null.
     */
    Product product;
    Program program;

    @BindView(R.id.tv_price_ecopart_product_details1)
    TextView priceEcoProduct;
    @BindView(R.id.tv_price_product_details1)
    TextView priceProduct;
    @BindView(R.id.spinner_quantity_product_details1)
    Spinner spinnerQuantity;
    @BindView(R.id.tv_delivery_time_product_details1)
    TextView tvDeliveryTime;
    @BindView(R.id.img_french_made_product_details1)
    ImageView imageFrenchMade;
    @BindView(R.id.tv_name0_product_details1)
    TextView nameProduct0;
    @BindView(R.id.tv_name1_product_details1)
    TextView nameProduct1;
    @BindView(R.id.img_delivery_truck)
    ImageView imageDeliveryTruck;
    Unbinder unbinder;


    /**
     * Set by newInstance for that instance only. It is not stored in the arguments bundle, so a
     * fragment the system restores has none.
     */
    private FragmentVPDetailsProduct1.QuantityChangedListener mChangedListener = null;


    // Nouvelle instance avec en parametre le produit , le propgramme et le listener
    public static FragmentVPDetailsProduct1 newInstance(Product product, Program program, QuantityChangedListener quantityChangedListener) {
        // The keys "product" and "one_programme" must match the ones read back in onViewCreated.
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        args.putSerializable("one_programme", program);
        FragmentVPDetailsProduct1 fragment = new FragmentVPDetailsProduct1();
        fragment.mChangedListener = quantityChangedListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_details_product1, container, false);
        // Fills every @BindView field and hooks up the spinner selection callback; the Unbinder is
        // kept for releasing them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On récupère nos "extra" pour avoir le produit
        if (getArguments() != null) {
            product = (Product) getArguments().getSerializable("product");
            program = (Program) getArguments().getSerializable("one_programme");
            if (product != null) {
                nameProduct0.setText(product.getNomEclate() != null && product.getNomEclate().length > 0 ? getString(R.string.txt_space) + product.getNomEclate()[0] + getString(R.string.txt_space) : "");
                nameProduct1.setText(product.getNomEclate() != null && product.getNomEclate().length > 1 ? getString(R.string.txt_space) + product.getNomEclate()[1] : "");
                // Quantity is used as a zero-based index and must be below the list length; for
                // example, prices ["99,00","189,00"] with quantity 1 show " 189,00 €".
                priceProduct.setText(product.getListPriceFrm().length > 0 ? getString(R.string.txt_space) + product.getListPriceFrm()[product.getQuantity()] + " €" : "");
                priceEcoProduct.setText(getString(R.string.txt_space) + "dont " + (product.getListPriceEcoFrm().length > 0 ? product.getListPriceEcoFrm()[product.getQuantity()] : "") + " € d'eco part.");
                UIUtils.setImage(getContext(), imageFrenchMade, Utils.parseImage(getContext().getResources().getString(R.string.url_warranty)));
                if (!program.isFrenchMade()) {
                    imageFrenchMade.setVisibility(View.GONE);
                }
                // Both -1 and 0 mean no delivery time; 1 gives "UNE SEMAINE" and 3 gives "3
                // SEMAINES". The truck icon is only made visible here, never hidden.
                if (program.getDeliveryTime() != -1 && program.getDeliveryTime() != 0) {
                    tvDeliveryTime.setText("EXPÉDIÉ SOUS " + (program.getDeliveryTime() > 1 ? program.getDeliveryTime() + " SEMAINES" : "UNE SEMAINE"));
                    imageDeliveryTruck.setVisibility(View.VISIBLE);
                } else {
                    tvDeliveryTime.setText("");
                }
                // Spinner Quantité
                String[] spinnerItems = new String[product.getListPriceFrm().length];

                // Labels run from "1" to N, where N is the number of prices, so position i shows
                // i+1.
                for (int index = 0; index < product.getListPriceFrm().length; index++) {
                    spinnerItems[index] = (index + 1) + "";
                }

                try {
                    // Reads Spinner's private mPopup field to set the dropdown to a fixed height
                    // of 500 pixels; if the field is missing or is not a ListPopupWindow, the
                    // error is ignored and the default height stays.
                    Field popup = Spinner.class.getDeclaredField("mPopup");
                    popup.setAccessible(true);
                    ListPopupWindow mListPopupWindow = (ListPopupWindow) popup.get(spinnerQuantity);
                    mListPopupWindow.setHeight(500);
                } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
                }
                ArrayAdapter<String> adapterQuantite = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerItems);
                adapterQuantite.setDropDownViewResource(R.layout.spinner_layout);
                spinnerQuantity.setAdapter(adapterQuantite);
                // Starts at the product's quantity, so the first selection callback keeps it.
                if (product.getQuantity() < spinnerItems.length) {
                    spinnerQuantity.setSelection(product.getQuantity());
                }
                spinnerQuantity.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnItemSelected(R.id.spinner_quantity_product_details1)
    public void spinnerItemSelected(int position) {
        if (product != null) {
            product.setPriceFrm(product.getListPriceFrm()[Integer.parseInt(spinnerQuantity.getSelectedItem().toString()) - 1]);
            if (product.getQuantity() != position) {
                product.setQuantity(position);
                // Mda de la quantité
                if (mChangedListener != null && isResumed())
                    mChangedListener.quantityChanged();
            }
        }
    }

    /**
     * Extends Serializable, although newInstance keeps the listener in a field and not in the
     * bundle.
     */
    public interface QuantityChangedListener extends Serializable {
        void quantityChanged();
    }
}
