package com.channel.core.config;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ChannelConfig {
}
