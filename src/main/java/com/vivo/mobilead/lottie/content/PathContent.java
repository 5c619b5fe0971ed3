package com.vivo.mobilead.lottie.content;

import android.graphics.Path;

/**
 * A content that gives a path (a shape's outline).
 */
public interface PathContent extends Content {
    Path getPath();
}
