package com.vivo.mobilead.model;

/**
 * Where to go back to (the media's page) after an ad's landing page; handed on with the ad.
 */
public class BackUrlInfo {
}
