/*
 * Connects QuotationActivity's form fields to its layout and wires five clickable views to the
 * activity's handlers. The constructor looks up every view by id in the source view. It then
 * stores each view into the activity's fields and keeps the clickable views in its own fields.
 * unbind later uses those stored views to remove the listeners and clear the activity's fields.
 * unbind can run only once per binding, and a second call throws.
 */
package app.fenririx.com.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import app.fenririx.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.rengwuxian.materialedittext.MaterialEditText;

public class QuotationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. Its null value afterwards is the marker that unbind
   * checks to reject a second call.
   */
  private QuotationActivity target;

  /**
   * These view fields exist only so unbind can detach the click listeners it set. The activity's
   * own fields keep no reference to the buttons.
   */
  private View view2131689751;

  private View view2131689762;

  private View view2131689767;

  private View view2131689701;

  private View view2131689765;

  @UiThread
  public QuotationActivity_ViewBinding(QuotationActivity target) {
    // Uses the window's decor view as the search root, so every id in the window can be found. The
    // activity's content view must already be set, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationActivity_ViewBinding(final QuotationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not the requested type. The
    // quoted text names the field in that error.
    target.editLastName = Utils.findRequiredViewAsType(source, R.id.et_form_last_name_quotation, "field 'editLastName'", MaterialEditText.class);
    target.editFirstName = Utils.findRequiredViewAsType(source, R.id.et_form_first_name_quotation, "field 'editFirstName'", MaterialEditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_form_phone_quotation, "field 'editPhone'", MaterialEditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.et_form_email_quotation, "field 'editEmail'", MaterialEditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.et_form_address_quotation, "field 'editAddress'", MaterialEditText.class);
    target.editAddressMore = Utils.findRequiredViewAsType(source, R.id.et_form_address_more_quotation, "field 'editAddressMore'", MaterialEditText.class);
    target.editPostCode = Utils.findRequiredViewAsType(source, R.id.et_form_post_code_quotation, "field 'editPostCode'", MaterialEditText.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.et_form_city_quotation, "field 'editCity'", MaterialEditText.class);
    target.editCountry = Utils.findRequiredViewAsType(source, R.id.et_form_country_quotation, "field 'editCountry'", MaterialEditText.class);
    target.spinnerQuantity = Utils.findRequiredViewAsType(source, R.id.spinner_quantity_quotation, "field 'spinnerQuantity'", Spinner.class);
    target.spinnerCivilities = Utils.findRequiredViewAsType(source, R.id.spinner_civility_quotation, "field 'spinnerCivilities'", Spinner.class);
    target.spinnerStores = Utils.findRequiredViewAsType(source, R.id.spinner_store_quotation, "field 'spinnerStores'", Spinner.class);
    // The civility input is both a field and a click target. A single lookup is cast for the field
    // and also kept for the listener, so the view is not searched twice.
    view = Utils.findRequiredView(source, R.id.et_form_civility, "field 'editCivility' and method 'clickCivility'");
    target.editCivility = Utils.castView(view, R.id.et_form_civility, "field 'editCivility'", MaterialEditText.class);
    view2131689751 = view;
    // The listener is installed through InstrumentationCallbacks, which unbind also calls with
    // null to remove it. The debouncing listener drops repeat clicks that arrive before it is
    // re-enabled, so a double tap calls clickCivility once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCivility();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_form_store, "field 'editStore' and method 'clickStore'");
    target.editStore = Utils.castView(view, R.id.et_form_store, "field 'editStore'", MaterialEditText.class);
    view2131689762 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStore();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The validate button is not stored on the activity. Only this binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_validate_quotation, "method 'validate'");
    view2131689767 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validate();
      }
    });
    // A text view, not a button, serves as the click target that triggers acceptStoreMonitoring.
    view = Utils.findRequiredView(source, R.id.tv_relance_quotation, "method 'acceptStoreMonitoring'");
    view2131689765 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptStoreMonitoring();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131689701 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationActivity target = this.target;
    // Calling unbind a second time fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views from the discarded layout.
    // Any handler that reads them after unbind gets null.
    target.editLastName = null;
    target.editFirstName = null;
    target.editPhone = null;
    target.editEmail = null;
    target.editAddress = null;
    target.editAddressMore = null;
    target.editPostCode = null;
    target.editCity = null;
    target.editCountry = null;
    target.spinnerQuantity = null;
    target.spinnerCivilities = null;
    target.spinnerStores = null;
    target.editCivility = null;
    target.editStore = null;
    target.toolbar = null;

    // Listeners are removed so that a click arriving after unbind cannot call into an activity
    // whose fields are already null.
    InstrumentationCallbacks.setOnClickListenerCalled(view2131689751, null);
    view2131689751 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131689762, null);
    view2131689762 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131689767, null);
    view2131689767 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131689765, null);
    view2131689765 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131689701, null);
    view2131689701 = null;
  }
}
