package com.vivo.ic.dm;

/**
 * 下载管理器入口
 */
public class DownloadManager {

    private static volatile DownloadManager instance;

    private volatile boolean init;

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public boolean isInit() {
        return init;
    }
}
