/*
 * Returns a random UUID in its 36-character hyphenated text form.
 */
package com.zenrevio.airport.utils;

import java.util.UUID;

public class UuidUtils {

    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }
}
