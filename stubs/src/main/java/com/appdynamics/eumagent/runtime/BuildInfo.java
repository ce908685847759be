/*
 * Stand-in for the AppDynamics runtime (a monitoring service's SDK that no registry here serves):
 * the build flag that instrumented classes set when they load.
 */
package com.appdynamics.eumagent.runtime;

public class BuildInfo {
    public static boolean appdynamicsGeneratedBuildId_181fe483_4102_498f_b986_b0ce10a65223;
}
