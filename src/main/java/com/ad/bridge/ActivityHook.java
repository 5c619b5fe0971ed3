package com.ad.bridge;

/**
 * The owner of activity tasks (ActivityTask2 keeps it with the activity it runs on); driven by
 * native code.
 */
public class ActivityHook {
}
