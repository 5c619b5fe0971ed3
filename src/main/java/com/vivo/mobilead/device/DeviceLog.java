/*
 * Forwards debug messages to AdLog under a decoded tag, but only while the static enabled flag is
 * true; a null message is first replaced by a decoded default text.
 */
package com.vivo.mobilead.device;

import app.util.log.AdLog;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public final class DeviceLog {

  private static boolean enabled;

  public static void log(Object msg) {
    if (!enabled) {
      return;
    }

    msg = msg == null ? StringDecoderA.decode(new byte[]{}, 99) : msg;
    String s = msg.toString();
    AdLog.debug(StringDecoderB.decode(new byte[]{}, 0), s);
  }
}
