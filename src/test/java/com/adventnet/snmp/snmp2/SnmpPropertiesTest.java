/*
 * JUnit tests of the static SnmpProperties API: what main prints, a setting loaded from a file,
 * reading, changing, listing and saving settings, and version queries. The settings are shared
 * static state, so each test uses its own key and does not depend on test order.
 */
package com.adventnet.snmp.snmp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Properties;

import org.junit.Test;

public class SnmpPropertiesTest {
    @Test
    public void mainPrintsVersionThenEmptyLine() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // Captures standard output with autoflush so main's lines land in the buffer; the finally
        // block restores the old stream even if main throws.
        System.setOut(new PrintStream(out, true));
        try {
            SnmpProperties.main(new String[0]);
        }
        finally {
            System.setOut(old);
        }
        // The -1 limit keeps trailing empty strings, so the version line, the empty line and the
        // empty text after the final newline make exactly three parts.
        String[] lines = out.toString().split("\\r?\\n", -1);
        assertEquals(3, lines.length);
        assertTrue(lines[0].endsWith("Release 4.0 Patch6"));
        assertEquals("", lines[1]);
    }

    @Test
    public void loadsSettingsFromPropertiesFile() {
        // Passes only if SnmpProperties loaded a properties file defining this key when it started
        // up.
        assertEquals("from-test-resource", SnmpProperties.getProperty("test.loaded"));
    }

    @Test
    public void readsAndChangesSettings() {
        assertEquals("fallback", SnmpProperties.getProperty("test.changed", "fallback"));
        // setProperty returns the previous value: null for a new key, then the old value.
        assertNull(SnmpProperties.setProperty("test.changed", "one"));
        assertEquals("one", SnmpProperties.setProperty("test.changed", "two"));
        assertEquals("two", SnmpProperties.getProperty("test.changed"));
    }

    @Test
    public void listsAndSavesSettings() throws Exception {
        SnmpProperties.setProperty("test.saved", "kept");
        assertTrue(Collections.list(SnmpProperties.propertyNames()).contains("test.saved"));

        StringWriter listed = new StringWriter();
        SnmpProperties.list(new PrintWriter(listed, true));
        assertTrue(listed.toString().contains("test.saved=kept"));

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        SnmpProperties.save(saved, "test");
        Properties loaded = new Properties();
        // Loading the saved bytes with Properties.load checks that save writes the standard
        // properties format.
        loaded.load(new ByteArrayInputStream(saved.toByteArray()));
        assertEquals("kept", loaded.getProperty("test.saved"));
    }

    @Test
    public void tellsVersionFacts() {
        assertTrue(SnmpProperties.getProductName().endsWith("4 SP6 ( Release 4.0.6 )"));
        assertEquals("2009/12/02", SnmpProperties.getReleaseDate());
        // These checks bracket the release from above and below on each version part in turn.
        assertTrue(SnmpProperties.isVersionAtLeast(3, 9, 9));
        assertFalse(SnmpProperties.isVersionAtLeast(5, 0, 0));
        assertTrue(SnmpProperties.isVersionAtLeast(4, 3, 9));
        assertFalse(SnmpProperties.isVersionAtLeast(4, 5, 0));
        assertTrue(SnmpProperties.isVersionAtLeast(4, SnmpProperties.getMajorVersion(), SnmpProperties.getMinorVersion()));
        assertFalse(SnmpProperties.isVersionAtLeast(4, 4, 1));
    }
}
