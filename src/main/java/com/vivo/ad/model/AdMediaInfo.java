package com.vivo.ad.model;

public class AdMediaInfo {
}
