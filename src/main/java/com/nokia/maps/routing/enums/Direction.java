/*
 * Integer codes for Maneuver.getDirection: FORWARD is 0, right bends 1 to 5, left bends 6 to 10,
 * UNKNOWN -1.
 */
package com.nokia.maps.routing.enums;

/**
 * Direction values definitions.
 */
public interface Direction {

    int UNKNOWN = -1;
    int FORWARD = 0;
    int BEAR_RIGHT = 1;
    int LIGHT_RIGHT = 2;
    int RIGHT = 3;
    int HARD_RIGHT = 4;
    int UTURN_RIGHT = 5;
    int UTURN_LEFT = 6;
    int HARD_LEFT = 7;
    int LEFT = 8;
    int LIGHT_LEFT = 9;
    int BEAR_LEFT = 10;
}
