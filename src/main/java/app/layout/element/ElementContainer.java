package app.layout.element;

import app.callback.MediaControls;

/**
 * Takes the elements placed into it.
 */
public interface ElementContainer {
    void addElement(MediaControls element);
}
