/*
 * Carries the download manager's settings, fixed once build() is called: the root folder for
 * files, the two numbers init uses to size its thread pool, and an optional listener for event
 * reports.
 */
package com.vivo.ic.dm;

/**
 * How the download manager works: where files go and how many run at once.
 */
public class DownloadConfig {
    /**
     * Package-private so DownloadManager.init and its report step can read them directly.
     */
    final String downloadRootDir;
    final int concurrentNum;
    final int coreSize;
    final DataReportListener dataReportListener;

    private DownloadConfig(Builder builder) {
        this.downloadRootDir = builder.downloadRootDir;
        this.concurrentNum = builder.concurrentNum;
        this.coreSize = builder.coreSize;
        this.dataReportListener = builder.dataReportListener;
    }

    public static class Builder {
        private final String downloadRootDir;
        /**
         * Both default to 1; because init caps the pool at coreSize, downloads run one at a time
         * while coreSize stays at 1.
         */
        private int concurrentNum = 1;
        private int coreSize = 1;
        private DataReportListener dataReportListener;

        /**
         * init creates this folder, and every download's file is placed inside it.
         */
        public Builder(String downloadRootDir) {
            this.downloadRootDir = downloadRootDir;
        }

        /** Taken and not acted on by this download manager; so are autoStart, detect and the progress gap. */
        public Builder setAllowDownloadInMobile(boolean allow) {
            return this;
        }

        public Builder setAutoStartDownload(boolean autoStart) {
            return this;
        }

        public Builder setConcurrentNum(int concurrentNum) {
            this.concurrentNum = concurrentNum;
            return this;
        }

        public Builder setDetect(boolean detect) {
            return this;
        }

        public Builder setDownloadProgressGapMs(int gapMs) {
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
