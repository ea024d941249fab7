/*
 * Holds a waypoint's two coordinates, the mapped and the original position, which
 * RouteParser.parseWaypoint sets from the matching child elements. Either one stays null when its
 * element is absent, and the setters keep the reference given, with no copy or check.
 */
package routing.impl;

import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.routing.Waypoint;

/**
 * Implementation of Waypoint. 
 *
 */
public final class WaypointImpl implements Waypoint 
{
	private GeoCoordinate mappedPosition;
	private GeoCoordinate originalPosition;

	/**
	 * @see com.nokia.maps.routing.Waypoint#getMappedPosition()
	 */
	public final GeoCoordinate getMappedPosition() 
	{
		return mappedPosition;
	}

	/**
	 * Sets the mapped position.
	 */
	public final void setMappedPosition(GeoCoordinate mappedPosition) 
	{
		this.mappedPosition = mappedPosition;
	}

	/**
	 * @see com.nokia.maps.routing.Waypoint#getOriginalPosition()
	 */
	public final GeoCoordinate getOriginalPosition() 
	{
		return originalPosition;
	}

	/**
	 * Sets the original position.
	 */
	public final void setOriginalPosition(GeoCoordinate originalPosition) 
	{
		this.originalPosition = originalPosition;
	}
}
