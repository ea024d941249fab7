package com.nokia.maps.common;

/**
 * A rectangular area given by its top left and bottom right corners.
 */
public class GeoBoundingBox {

    private GeoCoordinate topLeft;
    private GeoCoordinate bottomRight;

    /**
     * Constructor.
     *
     * @param topLeft     the corner with the largest latitude and smallest
     *                    longitude
     * @param bottomRight the corner with the smallest latitude and largest
     *                    longitude
     */
    public GeoBoundingBox(final GeoCoordinate topLeft, final GeoCoordinate bottomRight) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
    }

    /**
     * Returns the top left corner.
     *
     * @return the top left corner
     */
    public GeoCoordinate getTopLeft() {
        return topLeft;
    }

    /**
     * Returns the bottom right corner.
     *
     * @return the bottom right corner
     */
    public GeoCoordinate getBottomRight() {
        return bottomRight;
    }
}
