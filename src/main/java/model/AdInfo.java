/*
 * Describes one file of an ad response as public fields whose setters store each value unchanged;
 * AdData holds one through its info field.
 */
package model;

/**
 * A file of an ad's response: its id, name, size, hash, path, MIME type, type, level and source.
 */
public class AdInfo {
    public String id;
    public String name;
    /**
     * A long, so sizes past the int range still fit.
     */
    public long size;
    public String hash;
    public String path;
    /**
     * mimeType and type are separate fields, and no setter derives one from the other.
     */
    public String mimeType;
    public String type;
    public String level;
    public String source;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
