package com.adventnet.snmp.snmp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SnmpPropertiesTest {
    @Test
    public void mainPrintsVersionThenEmptyLine() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            SnmpProperties.main(new String[0]);
        }
        finally {
            System.setOut(old);
        }
        String[] lines = out.toString().split("\\r?\\n", -1);
        assertEquals(3, lines.length);
        assertTrue(lines[0].endsWith("Release 4.0 Patch6"));
        assertEquals("", lines[1]);
    }
}
