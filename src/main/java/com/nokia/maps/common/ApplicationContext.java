package com.nokia.maps.common;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Settings that the application shares with the services: units, locale and
 * additional data stored under a key.
 */
public final class ApplicationContext {

    private static ApplicationContext instance;

    private boolean imperialUnits;
    private String locale;
    private Hashtable additionalData = new Hashtable();

    /**
     * Gets the shared instance.
     *
     * @return the ApplicationContext instance
     */
    public static synchronized ApplicationContext getInstance() {
        if (instance == null) {
            instance = new ApplicationContext();
        }
        return instance;
    }

    /**
     * Returns whether imperial units are used, false until set.
     *
     * @return true for imperial units, false for metric
     */
    public boolean isImperialUnits() {
        return imperialUnits;
    }

    /**
     * Sets whether imperial units are used.
     *
     * @param imperialUnits true for imperial units, false for metric
     */
    public void setImperialUnits(final boolean imperialUnits) {
        this.imperialUnits = imperialUnits;
    }

    /**
     * Returns the locale as a tag such as "en-US"; until set, or after it is
     * set to null, the default locale of the JVM.
     *
     * @return the locale tag, never null
     */
    public String getLocale() {
        return locale != null ? locale : Locale.getDefault().toLanguageTag();
    }

    /**
     * Sets the locale.
     *
     * @param locale the locale tag, such as "en-US"
     */
    public void setLocale(final String locale) {
        this.locale = locale;
    }

    /**
     * Returns the data stored under the key.
     *
     * @param key the key
     * @return the data, or null when nothing is stored under the key
     */
    public String getAdditionalData(final String key) {
        return (String) additionalData.get(key);
    }

    /**
     * Stores data under the key; null removes it.
     *
     * @param key   the key
     * @param value the data
     */
    public void setAdditionalData(final String key, final String value) {
        if (value == null) {
            additionalData.remove(key);
        } else {
            additionalData.put(key, value);
        }
    }
}
