package com.vivo.mobilead.listener;

/**
 * Alpha, cover and bounds of an ad's parts, reported with a click.
 */
public interface ViewStatusProvider {
    String getAdAlpha();

    String getAdAreaCover();

    String getAdCoordinate();

    String getBtnAlpha();

    String getBtnCoordinate();

    int getCloseAlpha();

    String getCloseAreaCover();

    String getCloseCoordinate();
}
