/*
 * Reads one parsed error object and returns its details value, skipping other nested elements;
 * RouteRequestImpl raises the result as a ServiceError message.
 */
package routing.impl;

import com.nokia.maps.common.ServiceError;
import com.nokia.maps.core.PullParser;

import java.io.IOException;

/**
 * Utility class for parsing the details of server response.
 */
public final class DetailsParser {

    public static String parseDetails(final PullParser parser) throws IOException, ServiceError {
        // Returned unchanged when no details member is found.
        String details = "";
        parser.assertNext(PullParser.OPEN);
        while (parser.next() != PullParser.END) {
            if ("details".equals(parser.getName())) {
                details = parser.getValue();
            } else if (parser.current() == PullParser.OPEN) {
                parser.skipCurrentElem();
            }
        }
        return details;
    }
}
