/*
 * Stand-in for the AppDynamics runtime's ReportContext (a monitoring service's SDK that no registry
 * here serves): the context a report is made in, here only the time it was made.
 */
package com.appdynamics.eumagent.runtime.private_;

public class ReportContext {
    final long timestamp = System.currentTimeMillis();
}
