package com.vivo.mobilead.util;

/**
 * Something that frees what it holds when its activity goes away.
 */
public interface Releasable {
    void release();
}
