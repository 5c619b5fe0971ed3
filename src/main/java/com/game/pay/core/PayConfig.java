package com.game.pay.core;

/**
 * The pay agent record a pay channel keeps (BasePay.mPayAgentRecord).
 */
public class PayConfig {
}
