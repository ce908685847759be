/*
 * Binds the fragment's technical-details TextView by finding tv_product_details in the source view
 * and storing it in the fragment's field. unbind clears that field and the target reference, so a
 * binding can be released once.
 */
package app.fenririx.com.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.fenririx.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FragmentVPDetailsProduct2_ViewBinding implements Unbinder {
  private FragmentVPDetailsProduct2 target;

  @UiThread
  public FragmentVPDetailsProduct2_ViewBinding(FragmentVPDetailsProduct2 target, View source) {
    this.target = target;

    target.textProductTechnicalDetails = Utils.findRequiredViewAsType(source, R.id.tv_product_details, "field 'textProductTechnicalDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVPDetailsProduct2 target = this.target;
    // Target is null after the first unbind, so a second call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textProductTechnicalDetails = null;
  }
}
