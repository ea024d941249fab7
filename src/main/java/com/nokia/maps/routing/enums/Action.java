/*
 * Integer codes for the maneuver action reported by Maneuver.getAction, forming one unbroken range
 * from -1 to 59 with no gaps or repeats.
 */
package com.nokia.maps.routing.enums;

/**
 * Action values definitions.
 */
public interface Action {

    /**
     * ManeuverImpl starts its action at this value, so a maneuver whose action is never set
     * reports UNKNOWN rather than DEPART.
     */
    int UNKNOWN = -1;
    int DEPART = 0;
    int DEPART_AIRPORT = 1;
    int ARRIVE = 2;
    int ARRIVE_AIRPORT = 3;
    int ARRIVE_LEFT = 4;
    int ARRIVE_RIGHT = 5;
    int LEFT_LOOP = 6;
    int LEFT_U_TURN = 7;
    int SHARP_LEFT_TURN = 8;
    int LEFT_TURN = 9;
    int SLIGHT_LEFT_TURN = 10;
    int CONTINUE = 11;
    int SLIGHT_RIGHT_TURN = 12;
    int RIGHT_TURN = 13;
    int SHARP_RIGHT_TURN = 14;
    int RIGHT_U_TURN = 15;
    int RIGHT_LOOP = 16;
    int LEFT_EXIT = 17;
    int RIGHT_EXIT = 18;
    int LEFT_RAMP = 19;
    int RIGHT_RAMP = 20;
    int LEFT_FORK = 21;
    int MIDDLE_FORK = 22;
    int RIGHT_FORK = 23;
    int LEFT_MERGE = 24;
    int RIGHT_MERGE = 25;
    int NAME_CHANGE = 26;
    int TRAFFIC_CIRCLE = 27;
    int FERRY = 28;
    int LEFT_ROUNDABOUT_ENTER = 29;
    int RIGHT_ROUNDABOUT_ENTER = 30;
    int LEFT_ROUNDABOUT_PASS = 31;
    int RIGHT_ROUNDABOUT_PASS = 32;
    /**
     * Left roundabout exits 1 to 12 take codes 33 to 44, so exit n maps to 32 + n; for example,
     * exit 3 gives 35.
     */
    int LEFT_ROUNDABOUT_EXIT_1 = 33;
    int LEFT_ROUNDABOUT_EXIT_2 = 34;
    int LEFT_ROUNDABOUT_EXIT_3 = 35;
    int LEFT_ROUNDABOUT_EXIT_4 = 36;
    int LEFT_ROUNDABOUT_EXIT_5 = 37;
    int LEFT_ROUNDABOUT_EXIT_6 = 38;
    int LEFT_ROUNDABOUT_EXIT_7 = 39;
    int LEFT_ROUNDABOUT_EXIT_8 = 40;
    int LEFT_ROUNDABOUT_EXIT_9 = 41;
    int LEFT_ROUNDABOUT_EXIT_10 = 42;
    int LEFT_ROUNDABOUT_EXIT_11 = 43;
    int LEFT_ROUNDABOUT_EXIT_12 = 44;
    /**
     * Right roundabout exits follow the same pattern from 45, so exit n maps to 44 + n; for
     * example, exit 3 gives 47.
     */
    int RIGHT_ROUNDABOUT_EXIT_1 = 45;
    int RIGHT_ROUNDABOUT_EXIT_2 = 46;
    int RIGHT_ROUNDABOUT_EXIT_3 = 47;
    int RIGHT_ROUNDABOUT_EXIT_4 = 48;
    int RIGHT_ROUNDABOUT_EXIT_5 = 49;
    int RIGHT_ROUNDABOUT_EXIT_6 = 50;
    int RIGHT_ROUNDABOUT_EXIT_7 = 51;
    int RIGHT_ROUNDABOUT_EXIT_8 = 52;
    int RIGHT_ROUNDABOUT_EXIT_9 = 53;
    int RIGHT_ROUNDABOUT_EXIT_10 = 54;
    int RIGHT_ROUNDABOUT_EXIT_11 = 55;
    int RIGHT_ROUNDABOUT_EXIT_12 = 56;
    /**
     * The last three codes come after the right exits and end the range at 59.
     */
    int ENTER = 57;
    int LEAVE = 58;
    int CHANGE = 59;

}
