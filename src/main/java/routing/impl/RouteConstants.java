/*
 * Holds the string tables that map routing XML text to integers: RouteParser stores a name's
 * position in these arrays, so an entry's index is its code. The arrays are filled when the
 * interface is first initialised, some by literal initialisers and some by the static init
 * methods, in the order the fields are declared. RouteSummaryImpl uses linkFlags as the set of
 * accepted flag names. Fields of an interface are implicitly public, static and final, and static
 * methods in an interface need Java 8 or later. Reordering or inserting entries changes the code
 * of every later name.
 */
package routing.impl;

/**
 * This interface contains routing related constants.
 *
 */
public interface RouteConstants 
{
	/** Link flags describe the type of road. */
	static final String[] linkFlags = new String[] 
    {
        "tollroad",
        "motorway",
        "boatFerry",
        "railFerry",
        "publicTransport",
        "tunnel",
        "dirtRoad",
        "park",
        "HOVLane",
        "stairs",
        "gatedArea",
        "privateRoad",
        "station",
        "unpaved",
        "fourWheelDrive",
        "noThroughRoad",
        "scenic",
        "unknown"
    };

    /** Names of the transport modes. */
    static final String[] transportModeNames = new String[] 
    {
        "car",
        "pedestrian",
        "publicTransport"
    };

    /** Names of the routing types. */
    static final String[] routingTypes = initRoutingTypes();

    /** Names of the traffic modes. */
    static final String[] trafficModes = initTrafficModes();

    /** Directions in which an action in a navigation can happen. */
    static final String[] maneuverDirections = initManeuverDirections();

    /** Names of the maneuver actions. */
    static final String[] maneuverActions = initManeuverActions();

    /**
     * Declared last, so it is set after the tables above; as shown, initialize() always returns
     * true.
     */
    static boolean initialized = initialize();

    /**
     * Initialization function for routingTypes.
     */
    static String[] initRoutingTypes() 
    {
        // Each entry's index is its code: shortest 0, fastest 1, economic 2, as parseMode stores
        // them for the routing type.
        int index = 0;
        String[] routingTypes = new String[3];

        routingTypes[index] = "shortest";
        index++;
        routingTypes[index] = "fastest";
        index++;
        routingTypes[index] = "economic";
        index++;
        return routingTypes;
    }

    /**
     * Initialization function for trafficModes.
     */
    static String[] initTrafficModes() 
    {
        // enabled 0, disabled 1, default 2, which are the values parseMode stores for trafficMode.
        int index1 = 0;
        String[] trafficModes = new String[3];

        trafficModes[index1] = "enabled";
        index1++;
        trafficModes[index1] = "disabled";
        index1++;
        trafficModes[index1] = "default";
        index1++;

        return trafficModes;
    }

    /**
     * Initialization function for maneuverDirections.
     */
    static String[] initManeuverDirections() 
    {
        int index2 = 0;
        // Sized for exactly the eleven names below: forward 0, right 3, left 8, bearLeft 10; if
        // more assignments than slots were made, they would throw ArrayIndexOutOfBoundsException.
        String[] maneuverDirections = new String[11];

        maneuverDirections[index2] = "forward";
        index2++;
        maneuverDirections[index2] = "bearRight";
        index2++;
        maneuverDirections[index2] = "lightRight";
        index2++;
        maneuverDirections[index2] = "right";
        index2++;
        maneuverDirections[index2] = "hardRight";
        index2++;
        maneuverDirections[index2] = "uTurnRight";
        index2++;
        maneuverDirections[index2] = "uTurnLeft";
        index2++;
        maneuverDirections[index2] = "hardLeft";
        index2++;
        maneuverDirections[index2] = "left";
        index2++;
        maneuverDirections[index2] = "lightLeft";
        index2++;
        maneuverDirections[index2] = "bearLeft";
        index2++;

        return maneuverDirections;
    }

    /**
     * Initialization function for maneuverActions.
     */
    static String[] initManeuverActions() 
    {
        int index3 = 0;
        // Sixty slots, one for each name below: depart is 0, leftTurn 9, leftRoundaboutExit1 33,
        // rightRoundaboutExit1 45 and change 59.
        String[] maneuverActions = new String[60];

        maneuverActions[index3] = "depart";
        index3++;
        maneuverActions[index3] = "departAirport";
        index3++;
        maneuverActions[index3] = "arrive";
        index3++;
        maneuverActions[index3] = "arriveAirport";
        index3++;
        maneuverActions[index3] = "arriveLeft";
        index3++;
        maneuverActions[index3] = "arriveRight";
        index3++;
        maneuverActions[index3] = "leftLoop";
        index3++;
        maneuverActions[index3] = "leftUTurn";
        index3++;
        maneuverActions[index3] = "sharpLeftTurn";
        index3++;
        maneuverActions[index3] = "leftTurn";
        index3++;
        maneuverActions[index3] = "slightLeftTurn";
        index3++;
        maneuverActions[index3] = "continue";
        index3++;
        maneuverActions[index3] = "slightRightTurn";
        index3++;
        maneuverActions[index3] = "rightTurn";
        index3++;
        maneuverActions[index3] = "sharpRightTurn";
        index3++;
        maneuverActions[index3] = "rightUTurn";
        index3++;
        maneuverActions[index3] = "rightLoop";
        index3++;
        maneuverActions[index3] = "leftExit";
        index3++;
        maneuverActions[index3] = "rightExit";
        index3++;
        maneuverActions[index3] = "leftRamp";
        index3++;
        maneuverActions[index3] = "rightRamp";
        index3++;
        maneuverActions[index3] = "leftFork";
        index3++;
        maneuverActions[index3] = "middleFork";
        index3++;
        maneuverActions[index3] = "rightFork";
        index3++;
        maneuverActions[index3] = "leftMerge";
        index3++;
        maneuverActions[index3] = "rightMerge";
        index3++;
        maneuverActions[index3] = "nameChange";
        index3++;
        maneuverActions[index3] = "trafficCircle";
        index3++;
        maneuverActions[index3] = "ferry";
        index3++;
        maneuverActions[index3] = "leftRoundaboutEnter";
        index3++;
        maneuverActions[index3] = "rightRoundaboutEnter";
        index3++;
        maneuverActions[index3] = "leftRoundaboutPass";
        index3++;
        maneuverActions[index3] = "rightRoundaboutPass";
        index3++;
        maneuverActions[index3] = "leftRoundaboutExit1";
        index3++;
        maneuverActions[index3] = "leftRoundaboutExit2";
        index3++;
        maneuverActions[index3] = "leftRoundaboutExit3";
        index3++;
        maneuverActions[index3] = "leftRoundaboutExit4";
        index3++;
        maneuverActions[index3] = "leftRoundaboutExit5";
        index3++;
        maneuverActions[index3] = "leftRoundaboutExit6";
        index3++;
        maneuverActions[index3] = "leftRoundaboutExit7";
        index3++;
        maneuverActions[index3] = "leftRoundaboutExit8";
        index3++;
        maneuverActions[index3] = "leftRoundaboutExit9";
        index3++;
        maneuverActions[index3] = "leftRoundaboutExit10";
        index3++;
        maneuverActions[index3] = "leftRoundaboutExit11";
        index3++;
        maneuverActions[index3] = "leftRoundaboutExit12";
        index3++;
        maneuverActions[index3] = "rightRoundaboutExit1";
        index3++;
        maneuverActions[index3] = "rightRoundaboutExit2";
        index3++;
        maneuverActions[index3] = "rightRoundaboutExit3";
        index3++;
        maneuverActions[index3] = "rightRoundaboutExit4";
        index3++;
        maneuverActions[index3] = "rightRoundaboutExit5";
        index3++;
        maneuverActions[index3] = "rightRoundaboutExit6";
        index3++;
        maneuverActions[index3] = "rightRoundaboutExit7";
        index3++;
        maneuverActions[index3] = "rightRoundaboutExit8";
        index3++;
        maneuverActions[index3] = "rightRoundaboutExit9";
        index3++;
        maneuverActions[index3] = "rightRoundaboutExit10";
        index3++;
        maneuverActions[index3] = "rightRoundaboutExit11";
        index3++;
        maneuverActions[index3] = "rightRoundaboutExit12";
        index3++;
        maneuverActions[index3] = "enter";
        index3++;
        maneuverActions[index3] = "leave";
        index3++;
        // The last assignment has no increment because no slot follows; adding a name needs both a
        // larger array and a new increment.
        maneuverActions[index3] = "change";

        return maneuverActions;
    }

    static boolean initialize() 
    {
        int[] indices = new int[60];

        for (int index4 = 0; index4 < indices.length; index4++)
        {
            indices[index4] = index4;
        }

        return true;
    }
}
