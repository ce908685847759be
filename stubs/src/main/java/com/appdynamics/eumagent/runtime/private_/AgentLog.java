/*
 * Stand-in for the AppDynamics runtime's AgentLog (a monitoring service's SDK that no registry here
 * serves): writes to the log.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.util.Log;

public final class AgentLog {
    static void log(String message) {
        Log.i("AppDynamics", message);
    }
}
