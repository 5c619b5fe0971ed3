package com.wrapper;

/**
 * Names used by the interactive ad view SDK: the keys of a view's parameters and the callback
 * told of a view's actions.
 */
public class ZkViewSDK {
    public enum KEY {
    }

    public interface ActionCallBack {
    }
}
