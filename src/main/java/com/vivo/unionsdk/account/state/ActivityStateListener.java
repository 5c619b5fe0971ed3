package com.vivo.unionsdk.account.state;

public interface ActivityStateListener {
}
