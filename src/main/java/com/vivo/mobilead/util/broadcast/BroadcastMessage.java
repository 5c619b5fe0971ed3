/*
 * Pairs an integer code with a message text, given directly or read from two intent extras;
 * BroadcastManager matches keys on the text and orders replays by the code.
 */
package com.vivo.mobilead.util.broadcast;

import android.content.Intent;

import strings.StringDecoderA;
import strings.StringDecoderB;

public class BroadcastMessage {
    int code;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    String message;

    public BroadcastMessage(int i, String str) {
        this.code = i;
        this.message = str;
    }

    public BroadcastMessage(Intent intent) {
        if (intent != null) {
            // A missing extra gives code 0 and a null message, and a null intent leaves those same
            // defaults.
            this.code = intent.getIntExtra(StringDecoderA.decode(new byte[]{}, 40), 0);
            this.message = intent.getStringExtra(StringDecoderB.decode(new byte[]{}, 2));
        }
    }
}
