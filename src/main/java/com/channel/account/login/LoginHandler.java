package com.channel.account.login;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class LoginHandler {
}
