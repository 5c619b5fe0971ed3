package com.vivo.ic.dm;

/**
 * How the download manager works: where files go, how many run at once, how often progress is told.
 */
public class DownloadConfig {
    final String downloadRootDir;
    final boolean allowDownloadInMobile;
    final boolean autoStartDownload;
    final int concurrentNum;
    final boolean detect;
    final int downloadProgressGapMs;
    final int coreSize;
    final DataReportListener dataReportListener;

    private DownloadConfig(Builder builder) {
        this.downloadRootDir = builder.downloadRootDir;
        this.allowDownloadInMobile = builder.allowDownloadInMobile;
        this.autoStartDownload = builder.autoStartDownload;
        this.concurrentNum = builder.concurrentNum;
        this.detect = builder.detect;
        this.downloadProgressGapMs = builder.downloadProgressGapMs;
        this.coreSize = builder.coreSize;
        this.dataReportListener = builder.dataReportListener;
    }

    public static class Builder {
        private final String downloadRootDir;
        private boolean allowDownloadInMobile = true;
        private boolean autoStartDownload;
        private int concurrentNum = 1;
        private boolean detect;
        private int downloadProgressGapMs = 1000;
        private int coreSize = 1;
        private DataReportListener dataReportListener;

        public Builder(String downloadRootDir) {
            this.downloadRootDir = downloadRootDir;
        }

        public Builder setAllowDownloadInMobile(boolean allow) {
            this.allowDownloadInMobile = allow;
            return this;
        }

        public Builder setAutoStartDownload(boolean autoStart) {
            this.autoStartDownload = autoStart;
            return this;
        }

        public Builder setConcurrentNum(int concurrentNum) {
            this.concurrentNum = concurrentNum;
            return this;
        }

        public Builder setDetect(boolean detect) {
            this.detect = detect;
            return this;
        }

        public Builder setDownloadProgressGapMs(int gapMs) {
            this.downloadProgressGapMs = gapMs;
            return this;
        }

        public Builder setCoreSize(int coreSize) {
            this.coreSize = coreSize;
            return this;
        }

        public Builder setDataReportListener(DataReportListener listener) {
            this.dataReportListener = listener;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
