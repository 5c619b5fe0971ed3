package com.notification;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class NotificationHelper {
}
