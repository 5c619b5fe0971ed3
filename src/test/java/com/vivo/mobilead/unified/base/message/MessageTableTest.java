package com.vivo.mobilead.unified.base.message;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageTableTest {

    /** A server error code turns into the code and message the parsers throw. */
    @Test
    public void serverErrorCodeBecomesRequestError() {
        // the table's texts are hidden strings that come back "", so the server's detail stands
        assertEquals("no ad", MessageTable.buildErrorMessage(20001, "no ad"));
        assertEquals("busy", MessageTable.buildErrorMessage(12345, "busy"));
        assertEquals(20001, MessageTable.mapErrorCode(20001));
    }

    @Test
    public void unknownCodeFallsBackToDefaultMessage() {
        assertEquals("", MessageTable.getMessage(99999));
        assertEquals("fallback", MessageTable.getMessageOrDefault(99999, "fallback"));
        assertEquals(4, MessageTable.parseStatusCode(4));
        assertEquals(-7, MessageTable.parseTypeCode(-7));
    }
}
