package com.pay.base.model;

/**
 * A pay item event of the JiT pay session (com.zallaria.NativeSession.dispatchEvent).
 */
public class PayItem {
}
