package app.fenririx.com.views.custom;

import android.app.Activity;
import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * One progress dialog for the whole app, shown on the activity that starts a request and hidden
 * when its answer arrives.
 */
public class ActivityIndicator {
    private static final ActivityIndicator ourInstance = new ActivityIndicator();
    private SweetAlertDialog mProgress;

    private ActivityIndicator() {
    }

    public static ActivityIndicator sharedInstance() {
        return ourInstance;
    }

    public void showProgress(Context context) {
        hideCircularProgress();
        if (context instanceof Activity) {
            mProgress = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            mProgress.setTitleText("MyShop");
            mProgress.setCancelable(false);
            mProgress.show();
        }
    }

    public void hideCircularProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
        mProgress = null;
    }
}
