/*
 * Holds one Android View in a public final field.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.view.View;

public class ViewHolder {
    public final View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}
