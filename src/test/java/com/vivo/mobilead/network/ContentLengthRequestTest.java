/*
 * Checks that ContentLengthRequest takes the response length from the header value and not from
 * the bytes readable so far.
 */
package com.vivo.mobilead.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ContentLengthRequestTest {

    @Test
    public void lengthIsTheHeaderValueWhileTheBodyIsStillArriving() {
        // a 100-byte body of which 40 bytes are in so far
        SequenceInputStream body = new SequenceInputStream(new ByteArrayInputStream(new byte[40]),
                new ByteArrayInputStream(new byte[60]));
        HashMap<String, String> headers = new HashMap<>();
        // the header name is a hidden string ("")
        headers.put("", "100");
        ContentLengthRequest request = new ContentLengthRequest("http://127.0.0.1/ad/video.mp4", null);
        // The body is split into 40 and 60 bytes, and the parsed length must be the header's 100.
        assertEquals(100, request.parseResponse(new Response2(body, headers)).length);
    }
}
