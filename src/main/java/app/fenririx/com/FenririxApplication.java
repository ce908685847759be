package app.fenririx.com;

import android.app.Application;

import app.fenririx.com.constants.Constants;

/**
 * Hands the application context to Constants, which PreferenceUtils and UIUtils read.
 */
public class FenririxApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Constants.setContext(this);
    }
}
