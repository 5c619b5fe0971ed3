package com.pay.sdk.JiT;

/**
 * The fee items a pay channel loads (BasePay.mFeeInfo, getFeeInfo).
 */
public class EntryStore {
}
