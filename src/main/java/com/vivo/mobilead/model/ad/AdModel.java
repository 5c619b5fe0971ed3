package com.vivo.mobilead.model.ad;

/**
 * The ad material an ad record belongs to.
 */
public class AdModel {
}
