/*
 * Builds Route objects from a pull-parser stream of routing XML by recursive descent. parseRoutes
 * finds the response element and hands each route child to parseRoute, which sends the waypoint,
 * shape, leg, mode and summary children to matching helpers that fill one RouteImpl. Every helper
 * reads events until parser.next() returns CLOSE, so it leaves the parser just past the element it
 * was given, and the caller's loop resumes from there. Text values such as actions, directions and
 * modes are stored as their positions in the RouteConstants arrays, found by indexOf. The shape's
 * points also give the route's bounding box.
 */
package routing.impl;

import com.nokia.maps.common.GeoBoundingBox;
import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.common.ServiceError;
import com.nokia.maps.core.PullParser;
import com.nokia.maps.routing.Maneuver;
import com.nokia.maps.routing.Mode;
import com.nokia.maps.routing.Route;
import com.nokia.maps.routing.RouteLeg;
import com.nokia.maps.routing.RouteSummary;
import com.nokia.maps.routing.Waypoint;

import java.io.IOException;
import java.util.Vector;

/**
 * This class implements XML parsing logic of class Route.
 *
 */
public final class RouteParser
{
	/**
	 * Parses a list of Routes via a pull parser. <br>
	 * This parser reads the 'route' elements found below the 'response' element.
	 * 
	 * @param parser the pull parser
	 * @return the parsed routes
	 * @throws IOException
	 * @throws ServiceError
	 */
	public static Route[] parseRoutes(final PullParser parser) throws IOException, ServiceError 
	{
		// Collects finished routes in document order; parseRoute appends to it directly.
		final Vector routeList = new Vector();

		// The stream must start with event OPEN, checked before any loop so that the first next()
		// below already reads inside that element.
		parser.assertNext(PullParser.OPEN);
		do
		{
			// Event END ends the whole parse, and the routes gathered so far are returned.
			if (parser.next() == PullParser.END) 
			{
				break;
			} 
			else 
			{
				String attName = parser.getName();
				// Only a child named response is entered; other names at this level are not
				// skipped, and the loop just reads the next event.
				if ("response".equals(attName)) 
				{
					do 
					{
						// CLOSE ends the response element and hands control back to the outer
						// loop.
						if (parser.next() == PullParser.CLOSE) 
						{
							break;
						} 
						else 
						{
							attName = parser.getName();
							// Each route is parsed to its end before the next event is read, so
							// several routes come out in the order they appear.
							if ("route".equals(attName)) 
							{
								parseRoute(parser, routeList);
							} 
							else if (parser.current() == PullParser.OPEN) 
							{
								// Unrecognised children on event OPEN are skipped whole, so their
								// nested elements are never read as route data.
								parser.skipCurrentElem();
							}
						}
					}
					while (true);
				}
			}
		} 
		while (true);

		// Copied into a typed array because Vector holds plain Objects; an empty response gives a
		// zero-length array, not null.
		final Route[] routes = new Route[routeList.size()];
		routeList.copyInto(routes);

		return routes;
	}

	private static void parseRoute(final PullParser parser, final Vector routes) throws IOException, ServiceError 
	{
		// Filled in place as children are read; a child that is missing from the input leaves its
		// setter uncalled.
		final RouteImpl route = new RouteImpl();
		do 
		{
			if (parser.next() == PullParser.CLOSE) 
			{
				break;
			} 
			else 
			{
				// The inner loop reads the route's children; the outer loop goes on until a
				// further CLOSE closes the route itself.
				do 
				{
					if (parser.next() == PullParser.CLOSE) 
					{
						break;
					} 
					else 
					{
						String attName = parser.getName();
						// parse the values of the child elements
						if ("waypoint".equals(attName)) 
						{
							final Vector waypoints = new Vector();
							do 
							{
								// Every event before CLOSE begins one waypoint, which parseWaypoint
								// reads through its own end.
								if (parser.next() == PullParser.CLOSE) 
								{
									break;
								}
								waypoints.addElement(parseWaypoint(parser));
							} 
							while (true);

							// An empty waypoint element still sets a zero-length array.
							final Waypoint[] waypointsArray = new Waypoint[waypoints.size()];
							waypoints.copyInto(waypointsArray);
							route.setWaypoints(waypointsArray);
						} 
						else if ("shape".equals(attName)) 
						{
							parseShape(parser, route);
						} 
						else if ("leg".equals(attName)) 
						{
							route.setLegs(parseLegs(parser));
						} 
						else if ("mode".equals(attName)) 
						{
							route.setMode(parseMode(parser));
						} 
						else if ("summary".equals(attName))
						{
							route.setSummary(parseSummary(parser));
						} 
						else if (parser.current() == PullParser.OPEN) 
						{
							parser.skipCurrentElem();
						}
					}
				} 
				while (true);
			}
		} while (true);

		// Reached only when every helper returned normally; any exception propagates and this
		// route is never added.
		routes.addElement(route);
	}

	private static Mode parseMode(final PullParser parser) throws IOException 
	{
		// Only the fields whose children are present get set.
		final Mode mode = new Mode();
		do 
		{
			if (parser.next() == PullParser.CLOSE) 
			{
				break;
			} 
			else 
			{
				String attName = parser.getName();
				// parse the values of the child elements
				if ("type".equals(attName)) 
				{
					final String attValue = parser.getValue();
					// Stored as the text's position in RouteConstants.routingTypes: "fastest"
					// gives 1 and an unknown value gives -1.
					mode.setRoutingType(indexOf(attValue, RouteConstants.routingTypes));
				} 
				else if ("transportModes".equals(attName)) 
				{
					final Vector transports = new Vector();
					do 
					{
						if (parser.next() == PullParser.CLOSE) 
						{
							break;
						}
						transports.addElement(parser.getValue());
					} 
					while (true);

					final String[] transportsModeArray = new String[transports.size()];
					transports.copyInto(transportsModeArray);

					// Each transport name becomes its index in transportModeNames, so "car" and
					// "publicTransport" give {0, 2}; unknown names give -1.
					final int[] transportsMode = new int[transportsModeArray.length];
					for (int i = 0; i < transports.size(); i++) 
					{
						transportsMode[i] = indexOf(transportsModeArray[i], RouteConstants.transportModeNames);
					}

					mode.setTransportModes(transportsMode);
				} 
				else if ("trafficMode".equals(attName)) 
				{
					final String attValue = parser.getValue();
					// Positions in trafficModes: "enabled" 0, "disabled" 1, "default" 2, anything
					// else -1.
					mode.setTrafficMode(indexOf(attValue, RouteConstants.trafficModes));
				} 
				else if ("feature".equals(attName)) 
				{
					// Feature values are gathered from every value child of every child of this
					// element and kept as raw strings, with no index lookup.
					final Vector features = new Vector();
					do 
					{
						if (parser.next() == PullParser.CLOSE) 
						{
							break;
						} 
						else 
						{
							do
							{
								if (parser.next() == PullParser.CLOSE) 
								{
									break;
								} 
								else
								{
									// parse the values of the child elements
									attName = parser.getName();
									if ("value".equals(attName)) 
									{
										features.addElement(parser.getValue());
									}
									else if (parser.current() == PullParser.OPEN) 
									{
										parser.skipCurrentElem();
									}
								}
							} while (true);
						}
					} while (true);

					final String[] featuresArray = new String[features.size()];
					features.copyInto(featuresArray);
					mode.setRoutingOptions(featuresArray);
				} 
				else if (parser.current() == PullParser.OPEN) 
				{
					parser.skipCurrentElem();
				}
			}
		} while (true);

		return mode;
	}

	private static RouteSummary parseSummary(final PullParser parser) throws IOException 
	{
		final RouteSummaryImpl summary = new RouteSummaryImpl();
		do 
		{
			if (parser.next() == PullParser.CLOSE) 
			{
				break;
			} 
			else 
			{
				// parse the values of the child elements
				final String attName = parser.getName();
				
				if ("distance".equals(attName)) 
				{
					// the distance is truncated to whole units; setDistance throws an unchecked
					// IllegalArgumentException on a negative value, which escapes this method even
					// though only IOException is declared.
					summary.setDistance((int) parser.getDoubleValue());
				} 
				else if ("baseTime".equals(attName)) 
				{
					// Cast to int before widening to long, so 95.8 becomes 95, and anything above
					// Integer.MAX_VALUE is clamped to it.
					summary.setBaseTime((int) parser.getDoubleValue());
				} 
				else if ("trafficTime".equals(attName)) 
				{
					summary.setTrafficTime((int) parser.getDoubleValue());
				} 
				else if ("flags".equals(attName)) 
				{
					final Vector flags = new Vector();
					do 
					{
						if (parser.next() == PullParser.CLOSE) 
						{
							break;
						}
						// Flag texts are passed on raw; setLinkFlags then rewrites any name not in
						// RouteConstants.linkFlags to "unknown".
						flags.addElement(parser.getValue());
					} while (true);

					final String[] flagsArray = new String[flags.size()];
					flags.copyInto(flagsArray);
					summary.setLinkFlags(flagsArray);
				}
			}
		} while (true);
		return summary;
	}

	private static RouteLeg[] parseLegs(final PullParser parser) throws IOException 
	{
		final Vector legs = new Vector();
		
		do 
		{
			if (parser.next() == PullParser.CLOSE) 
			{
				break;
			} 
			else 
			{
				// Each event before CLOSE opens one leg.
				final RouteLegImpl leg = new RouteLegImpl();
				// Running totals fed from this leg's maneuvers' length and travelTime values,
				// started at 0 for each leg and written onto the leg when it closes.
				int legLength = 0;
				long legTravelTime = 0;
				do 
				{
					if (parser.next() == PullParser.CLOSE) 
					{
						break;
					} 
					else 
					{
						final String attName = parser.getName();
						final Vector maneuvers = new Vector();
						if ("maneuver".equals(attName)) 
						{
							do 
							{
								if (parser.next() == PullParser.CLOSE) 
								{
									break;
								} 
								else 
								{
									final ManeuverImpl maneuver = new ManeuverImpl();
									do 
									{
										if (parser.next() == PullParser.CLOSE) 
										{
											break;
										} 
										else 
										{
											// parse the values of the child elements
											final String attName2 = parser.getName();
											
											if ("position".equals(attName2)) 
											{
												maneuver.setPosition(parsePosition(parser));
											} 
											else if ("travelTime".equals(attName2)) 
											{
												// Compound assignment casts the sum back to long, so
												// a total of 10 plus 12.9 becomes 22; the maneuver
												// gets its own value, read again and truncated, 12.9
												// to 12.
												legTravelTime += parser.getDoubleValue();
												maneuver.setTravelTime((long)(parser.getDoubleValue()));
											}
											else if ("length".equals(attName2))
											{
												// Same pattern for int: 100 plus 45.6 gives 145, and
												// the maneuver stores 45.
												legLength += parser.getDoubleValue();
												maneuver.setLength((int)(parser.getDoubleValue()));
											} 
											else if ("instruction".equals(attName2)) 
											{
												maneuver.setInstruction(parser.getValue());
											} 
											else if ("action".equals(attName2)) 
											{
												// Action text becomes its position in
												// maneuverActions, e.g. "leftTurn" gives 9;
												// direction below works the same on
												// maneuverDirections, e.g. "right" gives 3.
												maneuver.setAction(indexOf(parser.getValue(), RouteConstants.maneuverActions));
											} 
											else if ("direction".equals(attName2)) 
											{
												maneuver.setDirection(indexOf(parser.getValue(), RouteConstants.maneuverDirections));
											} 
											else if (parser.current() == PullParser.OPEN) 
											{
												parser.skipCurrentElem();
											}
										}
									} while (true);

									maneuvers.addElement(maneuver);
								}

							} while (true);

							// assign all maneuvers to the leg
							final Maneuver[] mansArray = new Maneuver[maneuvers.size()];
							maneuvers.copyInto(mansArray);
							leg.setManeuvers(mansArray);
						}
						else if (parser.current() == PullParser.OPEN) 
						{
							parser.skipCurrentElem();
						}
					}
				} while (true);

				leg.setLength(legLength);
				leg.setTravelTime(legTravelTime);
				legs.addElement(leg);
			}
		} while (true);

		final RouteLeg[] legsArray = new RouteLeg[legs.size()];
		legs.copyInto(legsArray);

		return legsArray;
	}

	private static void parseShape(final PullParser parser, final RouteImpl route) throws IOException, NumberFormatException 
	{
		final Vector points = new Vector();
		
		do 
		{
			if (parser.next() == PullParser.CLOSE) 
			{
				break;
			}
			
			// Each child's text holds one point.
			final String attValue = parser.getValue();
			
			String lat;
			String lon;

			// parse "latitude,longitude", anything after the longitude is ignored
			int nextComma = attValue.indexOf(",");
			// A comma is required: without one indexOf gives -1 and substring throws
			// StringIndexOutOfBoundsException.
			lat = attValue.substring(0, nextComma).trim();				
			
			// Trace for "52.5, 13.4, 30": lat is "52.5", the rest is "13.4, 30", and lon below
			// becomes "13.4".
			final String rest = attValue.substring(attValue.indexOf(",") + 1).trim();
			nextComma = rest.indexOf(",");
			if (nextComma > 0) 
			{
				lon = rest.substring(0, nextComma).trim();
			} 
			else 
			{
				lon = rest.trim();
			}
			
			// Double.parseDouble throws NumberFormatException on a non-numeric part, which is why
			// the method declares it. Altitude is never read from the text, so every shape point
			// carries NaN.
			points.addElement(new GeoCoordinate(Double.parseDouble(lat), Double.parseDouble(lon), Float.NaN));
		} while (true);

		final GeoCoordinate[] shape = new GeoCoordinate[points.size()];
		points.copyInto(shape);
		route.setShape(shape);
		// The box comes from the same array; an empty shape element makes boundingBox fail on
		// points[0].
		route.setBoundingBox(boundingBox(shape));
	}

	private static Waypoint parseWaypoint(final PullParser parser) throws IOException 
	{
		final WaypointImpl waypoint = new WaypointImpl();

		do 
		{
			if (parser.next() == PullParser.CLOSE) 
			{
				break;
			} 
			else 
			{
				// parse the values of the child elements
				final String attName = parser.getName();
				// Both positions are read by parsePosition, which consumes the child through its
				// end.
				if ("mappedPosition".equals(attName)) 
				{
					waypoint.setMappedPosition(parsePosition(parser));
				}
				if ("originalPosition".equals(attName)) 
				{
					waypoint.setOriginalPosition(parsePosition(parser));
				}
			}
		} 
		while (true);

		return waypoint;
	}

	private static GeoCoordinate parsePosition(final PullParser parser) throws IOException 
	{
		// Starts at 0, 0 with altitude 0, so a missing latitude or longitude child leaves 0 on
		// that axis.
		final GeoCoordinate position = new GeoCoordinate(0.0, 0.0, 0.0f);

		do 
		{
			if (parser.next() == PullParser.CLOSE) 
			{
				break;
			} 
			else 
			{
				// parse the values of the child elements
				final String attName = parser.getName();
				if ("latitude".equals(attName)) 
				{
					position.setLatitude(parser.getDoubleValue());
				}
				if ("longitude".equals(attName)) 
				{
					position.setLongitude(parser.getDoubleValue());
				}
			}
		} while (true);

		return position;
	}

	private static GeoBoundingBox boundingBox(final GeoCoordinate[] points) 
	{
		// Seeding all four bounds from the first point lets the else-if below work, since min
		// never exceeds max and a value cannot be above one and below the other.
		double maxLatitude = points[0].getLatitude();
		double minLatitude = points[0].getLatitude();
		double maxLongitude = points[0].getLongitude();
		double minLongitude = points[0].getLongitude();

		for (int i = 1; i < points.length; i++) 
		{
			final double lat = points[i].getLatitude();
			final double lon = points[i].getLongitude();

			if (lat > maxLatitude) 
			{
				maxLatitude = lat;
			} 
			else if (lat < minLatitude) 
			{
				minLatitude = lat;
			}

			if (lon > maxLongitude) 
			{
				maxLongitude = lon;
			} 
			else if (lon < minLongitude) 
			{
				minLongitude = lon;
			}
		}
		
		// Points (52, 13), (53, 12) and (51, 14) give topLeft (53, 12) and bottomRight (51, 14).
		final GeoCoordinate topLeft = new GeoCoordinate(maxLatitude, minLongitude, Float.NaN);
		final GeoCoordinate bottomRight = new GeoCoordinate(minLatitude, maxLongitude, Float.NaN);
		return new GeoBoundingBox(topLeft, bottomRight);
	}

	private static int indexOf(final String key, final String[] array) 
	{
		int index;

		// Scans from the end, so with duplicate entries the last match wins; when nothing matches
		// the loop leaves index at -1, and a null key also gives -1 because equals(null) is false.
		for (index = array.length - 1; index >= 0; index--) 
		{
			if (array[index].equals(key)) 
			{
				break;
			}
		}
		return index;
	}
}
