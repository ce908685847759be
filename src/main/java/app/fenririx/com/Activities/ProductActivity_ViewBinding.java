/*
 * Binds eight ProductActivity fields by id from the given root view and attaches click listeners
 * that call four of its methods. The views holding those listeners are kept in the fields
 * view2131689824 to view2131689827 only so that unbind can detach them later. Binding happens
 * once, in a constructor. After unbind, the activity's bound fields are null and this object holds
 * no views.
 */
package app.fenririx.com.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import app.fenririx.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.daimajia.swipe.SwipeLayout;

/**
 * Connects ProductActivity's lists, pager, toolbar, panels and quantity spinner to its layout and
 * wires four views to validate, openSlider, closeSlider and back. unbind clears everything once and
 * throws if called again.
 */
public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  /**
   * Kept so that unbind can remove the validate listener. The next three fields do the same for
   * openSlider, closeSlider and back.
   */
  private View view2131689824;

  private View view2131689825;

  private View view2131689826;

  private View view2131689827;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    // Searches the whole window, so the ids may sit anywhere in the activity's layout, the toolbar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error, so a layout change shows up here at bind time rather than as a null
    // later on.
    target.recyclerAttributes = Utils.findRequiredViewAsType(source, R.id.rv_attributs_product, "field 'recyclerAttributes'", RecyclerView.class);
    target.recyclerValues = Utils.findRequiredViewAsType(source, R.id.rv_values_product, "field 'recyclerValues'", RecyclerView.class);
    target.pagerGallery = Utils.findRequiredViewAsType(source, R.id.pager_product_gallery, "field 'pagerGallery'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_product, "field 'swipeLayout'", SwipeLayout.class);
    target.spinnerQuantity = Utils.findRequiredViewAsType(source, R.id.spinner_quantity_product_details1, "field 'spinnerQuantity'", Spinner.class);
    target.recyclerCategories = Utils.findRequiredViewAsType(source, R.id.rv_product_categories, "field 'recyclerCategories'", RecyclerView.class);
    target.swipeLayoutDetails = Utils.findRequiredViewAsType(source, R.id.swipe_details, "field 'swipeLayoutDetails'", SwipeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_quotation, "method 'validate'");
    view2131689824 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it is
    // re-enabled on a later main-thread turn, so a quick double tap calls validate once. The
    // listener is installed through InstrumentationCallbacks.setOnClickListenerCalled rather than
    // set on the view directly.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validate();
      }
    });
    // tv_validate_product opens the slider. validate is wired to tv_go_to_quotation above.
    view = Utils.findRequiredView(source, R.id.tv_validate_product, "method 'openSlider'");
    view2131689825 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSlider();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_product, "method 'closeSlider'");
    view2131689826 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSlider();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_to_home, "method 'back'");
    view2131689827 = view;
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
    ProductActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind throw instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind each of these activity fields is null, so the activity must not use them.
    target.recyclerAttributes = null;
    target.recyclerValues = null;
    target.pagerGallery = null;
    target.toolbar = null;
    target.swipeLayout = null;
    target.spinnerQuantity = null;
    target.recyclerCategories = null;
    target.swipeLayoutDetails = null;

    // Passing null removes the listener, so the view no longer holds the anonymous listener or,
    // through it, the captured activity.
    InstrumentationCallbacks.setOnClickListenerCalled(view2131689824, null);
    view2131689824 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131689825, null);
    view2131689825 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131689826, null);
    view2131689826 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131689827, null);
    view2131689827 = null;
  }
}
