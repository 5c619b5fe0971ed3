package com.vivo.mobilead.lottie.content;

import java.util.List;

/**
 * A part of a shape; it learns which contents come before and after it.
 */
public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
