package com.nokia.maps.common;

/**
 * A geographic position given by latitude and longitude in degrees and an
 * altitude in meters.
 */
public class GeoCoordinate {

    private double latitude;
    private double longitude;
    /**
     * Kept as given; Float.NaN stands for an unknown altitude.
     */
    private float altitude;

    /**
     * Constructor.
     *
     * @param latitude  the latitude in degrees
     * @param longitude the longitude in degrees
     * @param altitude  the altitude in meters
     */
    public GeoCoordinate(final double latitude, final double longitude, final float altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    /**
     * Returns the latitude.
     *
     * @return the latitude in degrees
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Sets the latitude.
     *
     * @param latitude the latitude in degrees
     */
    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns the longitude.
     *
     * @return the longitude in degrees
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * Sets the longitude.
     *
     * @param longitude the longitude in degrees
     */
    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }
}
