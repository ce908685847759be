package com.appdynamics.eumagent.runtime.private_;

import android.view.View;

public class ViewHolder2 {
    public final View view;

    public ViewHolder2(View view) {
        // The view is fixed once set and is not checked for null.
        this.view = view;
    }
}
