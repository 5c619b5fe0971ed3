package com.vivo.unionsdk.cmd;

public class ClientLaunchCommand {
}
