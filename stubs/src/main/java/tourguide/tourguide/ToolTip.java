/*
 * Stand-in for TourGuide's ToolTip (a library that no registry here serves).
 */
package tourguide.tourguide;

public class ToolTip {
}
