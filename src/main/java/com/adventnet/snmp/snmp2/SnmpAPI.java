/*
 * Static helpers that print each message as one line on a standard stream.
 */
package com.adventnet.snmp.snmp2;

/**
 * Writes the library's messages: plain ones on standard output, errors on standard error.
 */
public class SnmpAPI {
    /**
     * No instances; callers use the static methods.
     */
    private SnmpAPI() {}

    public static void logMessage(String message) {
        System.out.println(message);
    }

    public static void logErrorMessage(String message) {
        System.err.println(message);
    }
}
