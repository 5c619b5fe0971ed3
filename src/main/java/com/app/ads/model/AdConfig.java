package com.app.ads.model;

/**
 * Config of an ad handed to the policy and splash views.
 */
public class AdConfig {
}
