package app.fenririx.com.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.fenririx.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Connects RecoverQuotationActivity's toolbar to its layout and wires three buttons to
 * downloadQuotation, lunchNewConfig and back. It keeps each clicked view so unbind can detach its
 * listener. unbind clears everything once and throws if called again.
 */
public class RecoverQuotationActivity_ViewBinding implements Unbinder {
  private RecoverQuotationActivity target;

  /**
   * These view fields are held only so unbind can remove the listeners set in the constructor.
   */
  private View view2131689772;

  private View view2131689773;

  private View view2131689701;

  @UiThread
  public RecoverQuotationActivity_ViewBinding(RecoverQuotationActivity target) {
    // The decor view is used as the root, so the activity's content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverQuotationActivity_ViewBinding(final RecoverQuotationActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the toolbar id is missing or the view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_download_recover_quotation, "method 'downloadQuotation'");
    view2131689772 = view;
    // The debounced listener, installed through InstrumentationCallbacks, suppresses rapid repeat
    // taps, so one burst of taps starts the viewer once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadQuotation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_config_recover_quotation, "method 'lunchNewConfig'");
    view2131689773 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lunchNewConfig();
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
    RecoverQuotationActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Passing null detaches each listener, so taps after unbind no longer reach the cleared
    // activity.
    InstrumentationCallbacks.setOnClickListenerCalled(view2131689772, null);
    view2131689772 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131689773, null);
    view2131689773 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view2131689701, null);
    view2131689701 = null;
  }
}
