package com.agent.social.core;

/**
 * One social platform's agent (login, share, invite, mini program) that
 * com.torletor.login.SocialLoginManager keeps and hands out; driven by native code.
 */
public class SocialAgent {
}
