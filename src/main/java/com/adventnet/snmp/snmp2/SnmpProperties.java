/*
 * Holds a process-wide Properties table for the SNMP package, filled once from the snmp.properties
 * resource next to this class when the class is first initialised, and exposes read, write, list
 * and save access to it. It also reports the built-in product, major, minor and patch version
 * constants as numbers, formatted strings and a release-date string. The static initialiser runs
 * setProperties before any accessor can be reached, so every getter sees the loaded values, or an
 * empty table if loading failed.
 */
package com.adventnet.snmp.snmp2;

import com.adventnet.utils.SnmpUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Properties;

class SnmpProperties {
    private static final int PRODUCT_VERSION = 4;
    private static final int MAJOR_VERSION = 4;
    private static final int MINOR_VERSION = 0;
    private static final int INTER_VERSION = 0;
    private static final int PATCH_VERSION = 6;
    private static final boolean IS_SNAPSHOT = false;
    private static String productName = null;
    private static final String RCS_DATE = "$Date: 2009/12/02 06:39:41 $";
    static final String PRODUCT_NAME = "WebNMS SNMP API ";
    static final String[] PROPERTIES_FILES = new String[]{"snmp.properties", ".snmp.properties"};
    private static final Properties properties = new Properties();
    static Class snmpPropertiesClass;

    private SnmpProperties() {}

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
     * lookup can sit inside the conditional expression in setProperties.
     */
    static Class classForName(String s) {
        Class c;
        try {
            c = Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return c;
    }

    public static int getIntermediateVersion() {
        return INTER_VERSION;
    }

    public static int getMajorVersion() {
        return MAJOR_VERSION;
    }

    public static int getMinorVersion() {
        return MINOR_VERSION;
    }

    public static int getPatchVersion() {
        return PATCH_VERSION;
    }

    /**
     * Built on first call and cached, giving PRODUCT_NAME followed by "4 SP6 ( Release 4.0.6 )".
     */
    static String getProductName() {
        if (productName == null) {
            StringBuffer sb = new StringBuffer(PRODUCT_NAME);
            sb.append(4);
            sb.append(" SP");
            sb.append(6);
            sb.append(" ( Release ");
            sb.append(4);
            sb.append(".");
            sb.append(0);
            sb.append(".");
            sb.append(6);
            sb.append(" )");
            productName = sb.toString();
        }

        return productName;
    }

    public static String getProperty(String key) {
        return properties.getProperty(key);
    }

    public static String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public static String getReleaseDate() {
        // If RCS_DATE were shorter than 17 characters the substring throws, and the catch falls
        // through to "unknown".
        try {
            // Extracts the yyyy/mm/dd part of the RCS date keyword
            return RCS_DATE.substring(7, 17);
        }
        catch (StringIndexOutOfBoundsException e) {}

        return "unknown";
    }

    public static String getVersionString() {
        // Produces PRODUCT_NAME + "Release 4.0 Patch6", with no space before the patch number.
        StringBuffer sb = new StringBuffer(PRODUCT_NAME + "Release ");
        sb.append(4);
        sb.append(".");
        sb.append(0);
        sb.append(" Patch");
        sb.append(6);

        return sb.toString();
    }

    /**
     * True when the requested version is not newer than the built-in one, compared field by field
     * from product down to minor; for example (4,3,9) returns true because major 3 < 4, while
     * (4,4,1) returns false because minor 1 > 0.
     */
    public static boolean isVersionAtLeast(int productVersion, int majorVersion, int minorVersion) {
        if (productVersion < PRODUCT_VERSION) {
            return true;
        }
        if (productVersion > PRODUCT_VERSION) {
            return false;
        }
        if (majorVersion < MAJOR_VERSION) {
            return true;
        }
        if (majorVersion > MAJOR_VERSION) {
            return false;
        }
        return minorVersion <= MINOR_VERSION;
    }

    public static void list(PrintStream st) {
        properties.list(st);
    }

    public static void list(PrintWriter st) {
        properties.list(st);
    }

    public static void main(String[] args) {
        SnmpAPI.logMessage(getVersionString());
        SnmpAPI.logMessage("");
    }

    public static Enumeration propertyNames() {
        return properties.propertyNames();
    }

    public static void save(OutputStream out, String comments) {
        properties.save(out, comments);
    }

    private static void setProperties() {
        // Caches the Class object in snmpPropertiesClass so later calls skip the lookup.
        Class class_ = snmpPropertiesClass != null ? snmpPropertiesClass : (snmpPropertiesClass = classForName("com.adventnet.snmp.snmp2.SnmpProperties"));
        // The name is relative, so the resource is looked up in this class's own package; a
        // missing resource yields null, and the read inside load then throws, which the catch
        // below logs instead of propagating.
        InputStream properties_stream = class_.getResourceAsStream("snmp.properties");
        BufferedInputStream buffered_input = new BufferedInputStream(properties_stream);

        try {
            properties.load(buffered_input);
            buffered_input.close();
        }
        catch (Exception e) {
            SnmpAPI.logErrorMessage(new StringBuffer(SnmpUtils.getString("Warning: Unable to load the ")).append(" ").append(PRODUCT_NAME).append(" ").append(SnmpUtils.getString(" properties file.")).toString());
        }

    }

    public static String setProperty(String key, String value) {
        // Returns the previous value for the key, or null if there was none.
        return (String)properties.put(key, value);
    }

    static {
        // Any exception escaping setProperties is logged, so class initialisation still completes
        // with whatever the table holds.
        try {
            setProperties();
        }
        catch (Exception e) {
            SnmpAPI.logErrorMessage(new StringBuffer(SnmpUtils.getString("Warning: Unable to load the ")).append(" ").append(PRODUCT_NAME).append(" ").append(SnmpUtils.getString(" properties file")).toString());
        }

    }
}
