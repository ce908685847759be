/*
 * Binds FragmentVPDetailsProduct1's view fields to views found by id in its inflated layout and
 * forwards the quantity spinner's selection events to spinnerItemSelected. unbind reverses both
 * steps and can run only once per binding.
 */
package app.fenririx.com.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.fenririx.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentVPDetailsProduct1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private FragmentVPDetailsProduct1 target;

  /**
   * Keeps the spinner so unbind can detach the selection listener.
   */
  private View view2131689842;

  @UiThread
  public FragmentVPDetailsProduct1_ViewBinding(final FragmentVPDetailsProduct1 target, View source) {
    this.target = target;

    // Each lookup fails when its view is missing from the layout or has the wrong type, naming the
    // field in the message.
    target.priceEcoProduct = Utils.findRequiredViewAsType(source, R.id.tv_price_ecopart_product_details1, "field 'priceEcoProduct'", TextView.class);
    target.priceProduct = Utils.findRequiredViewAsType(source, R.id.tv_price_product_details1, "field 'priceProduct'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.spinner_quantity_product_details1, "field 'spinnerQuantity' and method 'spinnerItemSelected'");
    target.spinnerQuantity = Utils.castView(view, R.id.spinner_quantity_product_details1, "field 'spinnerQuantity'", Spinner.class);
    view2131689842 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4) {
        // Only the position is passed on; the row view and id are ignored.
        target.spinnerItemSelected(p3);
      }

      // Clearing the selection leaves the product unchanged.
      @Override
      public void onNothingSelected(AdapterView<?> p1) {
      }
    });
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time_product_details1, "field 'tvDeliveryTime'", TextView.class);
    target.imageFrenchMade = Utils.findRequiredViewAsType(source, R.id.img_french_made_product_details1, "field 'imageFrenchMade'", ImageView.class);
    target.nameProduct0 = Utils.findRequiredViewAsType(source, R.id.tv_name0_product_details1, "field 'nameProduct0'", TextView.class);
    target.nameProduct1 = Utils.findRequiredViewAsType(source, R.id.tv_name1_product_details1, "field 'nameProduct1'", TextView.class);
    target.imageDeliveryTruck = Utils.findRequiredViewAsType(source, R.id.img_delivery_truck, "field 'imageDeliveryTruck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVPDetailsProduct1 target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceEcoProduct = null;
    target.priceProduct = null;
    target.spinnerQuantity = null;
    target.tvDeliveryTime = null;
    target.imageFrenchMade = null;
    target.nameProduct0 = null;
    target.nameProduct1 = null;
    target.imageDeliveryTruck = null;

    ((AdapterView<?>) view2131689842).setOnItemSelectedListener(null);
    view2131689842 = null;
  }
}
