package com.wrapper;

/**
 * Stand-in for the interactive ad view SDK, which is outside the project: the names its users
 * take from it, the keys of a view's parameters and the callback told of a view's actions.
 */
public class ZkViewSDK {
    public enum KEY {
    }

    public interface ActionCallBack {
    }
}
