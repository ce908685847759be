/*
 * Declares an empty public class that has no fields or methods.
 */
package com.appdynamics.eumagent.runtime.private_;

public class Marker {
}
