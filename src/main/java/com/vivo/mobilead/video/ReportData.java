/*
 * Plain holder of public mutable fields with no methods; callers set them directly and nothing
 * here checks them.
 */
package com.vivo.mobilead.video;

import com.vivo.ad.model.AdModel;

/**
 * What a video play report carries.
 */
public class ReportData {
    public AdModel adItem;
    public String sourceAppend;
    public String positionId;
    public int reportType;
    public int playStatus;
    public long playDuration;
    public long totalDuration;
    public int playMode;
    public String token;
}
