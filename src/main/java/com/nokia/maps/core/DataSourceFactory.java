package com.nokia.maps.core;

/**
 * Creates the data sources that fetch service answers.
 */
public final class DataSourceFactory {

    /**
     * Creates a data source.
     *
     * @return a new DataSource
     */
    public static DataSource createSource() {
        return new DataSource();
    }
}
