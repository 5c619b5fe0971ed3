package com.vivo.mobilead.unified;

/**
 * Marks an ad won by bidding (a view given one reports its plays as bidding ones).
 */
public interface IBidding {
}
