/*
 * Stand-in for TourGuide (a library that no registry here serves): a guide overlay that the app
 * only removes.
 */
package tourguide.tourguide;

public class TourGuide {
    public void cleanUp() {
    }
}
