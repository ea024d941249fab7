package routing.impl;

import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.routing.Maneuver;
import com.nokia.maps.routing.enums.Action;
import com.nokia.maps.routing.enums.Direction;

/**
 * Maneuver interface provides access to GetManeuver attributes.
 */
public final class ManeuverImpl implements Maneuver {

    /**
     * Instruction and position stay null until set, and length and travel time default to 0.
     */
    private String instruction;

    private GeoCoordinate position;
    private int length;
    /**
     * Both codes start at UNKNOWN, so a maneuver without these attributes reads as unknown rather
     * than as FORWARD or DEPART.
     */
    private int direction = Direction.UNKNOWN;
    private int action = Action.UNKNOWN;
    private long travelTime;

    /**
     * Returns geographic coordinates of maneuver position.
     *
     * @return geographic coordinates of maneuver position.
     */
    @Override
    public final GeoCoordinate getPosition() {
        return position;
    }

    /**
     * Sets geographic coordinates of maneuver position.
     *
     * @param value geographic coordinates of maneuver position.
     */
    public final void setPosition(final GeoCoordinate value) {
        position = value;
    }

    /**
     * Returns text description of maneuver.
     *
     * @return text description of maneuver.
     */
    @Override
    public final String getInstruction() {
        return instruction;
    }

    /**
     * Sets text description of maneuver.
     *
     * @param value text description of maneuver
     */
    public final void setInstruction(String value) {
        instruction = value;
    }

    /**
     * Returns travel time to maneuver position in seconds.
     *
     * @return travel time to maneuver position in seconds.
     */
    @Override
    public final long getTravelTime() {
        return travelTime;
    }

    /**
     * Sets travel time to maneuver position in seconds.
     *
     * @param value travel time to maneuver position in seconds.
     */
    public final void setTravelTime(long value) {
        travelTime = value;
    }

    /**
     * Returns distance to maneuver position from the start of the leg in
     * meters.
     *
     * @return distance to maneuver position from the start of the leg in
     * meters.
     */
    @Override
    public final int getLength() {
        return length;
    }

    /**
     * Sets distance to maneuver position from the start of the leg in meters.
     *
     * @param value distance to maneuver position from the start of the leg in
     * meters.
     */
    public final void setLength(int value) {
        length = value;
    }

    /**
     * Returns maneuver action code.
     *
     * @return maneuver action code.
     */
    @Override
    public final int getAction() {
        return action;
    }

    /**
     * Sets maneuver action code.
     *
     * @param value maneuver action code.
     */
    public final void setAction(int value) {
        // Any int is stored unchecked, so codes outside the Action constants pass through to
        // getAction.
        action = value;
    }

    /**
     * Returns maneuver direction code.
     *
     * @return maneuver direction code.
     */
    @Override
    public final int getDirection() {
        return direction;
    }

    /**
     * Sets maneuver direction code.
     *
     * @param value maneuver direction code.
     */
    public final void setDirection(int value) {
        // Any int is stored unchecked, so codes outside the Direction constants pass through to
        // getDirection.
        direction = value;
    }
}
