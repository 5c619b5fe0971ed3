package com.vivo.ad.card;

/**
 * Controls the ad playing inside a view (its video or animation): paused while a float layer covers it.
 */
public interface AdViewController {
    void pause();

    void resume();
}
