package com.vivo.unionsdk.cmd;

public class RestoreLoginStateCommand {
}
