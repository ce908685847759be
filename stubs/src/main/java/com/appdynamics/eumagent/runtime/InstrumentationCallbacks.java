/*
 * Stand-in for the AppDynamics runtime's InstrumentationCallbacks (a monitoring service's SDK that
 * no registry here serves). Lifecycle and touch reports do nothing; setOnClickListenerCalled sets
 * the listener on the view, as the instrumented call it replaces did; safeLog writes to the log.
 */
package com.appdynamics.eumagent.runtime;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class InstrumentationCallbacks {

    public static void onCreateCalled(Activity activity, Bundle savedInstanceState) {
    }

    public static void onStartCalled(Activity activity) {
    }

    public static void onResumeCalled(Activity activity) {
    }

    public static void onPauseCalled(Activity activity) {
    }

    public static void onStopCalled(Activity activity) {
    }

    public static void onRestartCalled(Activity activity) {
    }

    public static void onDestroyCalled(Activity activity) {
    }

    public static void onConfigurationChangedCalled(Activity activity, Configuration configuration) {
    }

    public static void dispatchTouchEventCalled(Activity activity, MotionEvent event) {
    }

    public static void setOnClickListenerCalled(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void safeLog(String message, Throwable throwable) {
        Log.w("AppDynamics", message, throwable);
    }
}
