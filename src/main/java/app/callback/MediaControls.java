package app.callback;

/**
 * Playback, visibility and size controls shared by the layout elements.
 */
public interface MediaControls {
    void play();

    void pause();

    void stop();

    void setAlpha(float alpha);

    void setScale(float scale);

    void setSize(float width, float height);
}
