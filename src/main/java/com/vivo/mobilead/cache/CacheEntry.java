package com.vivo.mobilead.cache;

/**
 * One line of the download cache's index: what was done (action), the file name, the url's hash,
 * the size in KB and the time.
 */
public class CacheEntry {
    public String action;
    public String name;
    public String key;
    public long size;
    public long time;
}
