/*
 * Stand-in for the AppDynamics runtime's CollectorRequest (a monitoring service's SDK that no
 * registry here serves): a typed request to the collector whose body a subclass writes.
 */
package com.appdynamics.eumagent.runtime.private_;

public abstract class CollectorRequest {
    final String type;
    final ReportContext context;
    final String uuid;

    protected CollectorRequest(String type, ReportContext context, Object unused, String uuid) {
        this.type = type;
        this.context = context;
        this.uuid = uuid;
    }

    protected abstract void writeBody(JsonWriter writer);
}
