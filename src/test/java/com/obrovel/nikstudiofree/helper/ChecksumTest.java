/*
 * Each byte is written as two hex digits, so bytes such as 04 and 00 keep their zero.
 */
package com.obrovel.nikstudiofree.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChecksumTest {

    @Test
    public void hexKeepsTheLeadingZeroOfEachByte() throws Exception {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Checksum.getMD5Hash("", Checksum.ENCODING_HEX));
    }
}
