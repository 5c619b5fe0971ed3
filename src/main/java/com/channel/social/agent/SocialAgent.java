package com.channel.social.agent;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class SocialAgent {
}
