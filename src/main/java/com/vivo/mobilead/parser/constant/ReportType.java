package com.vivo.mobilead.parser.constant;

/**
 * Kinds of report the SDK sends.
 */
public class ReportType {
    public static final int VIDEO = 1;
}
