package com.threadpool;

/**
 * Named only by com.welnofen.ClassRegistry's keep-list.
 */
public class ThreadPool {
}
