/*
 * One static lookup that gives the display text for a message, passing it through unchanged.
 */
package com.adventnet.utils;

/**
 * Gives the text to show for a message.
 */
public class SnmpUtils {
    private SnmpUtils() {}

    /**
     * Messages are written in English and no translations ship, so the message is returned as given.
     */
    public static String getString(String message) {
        return message;
    }
}
