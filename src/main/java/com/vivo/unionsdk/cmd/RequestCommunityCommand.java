/*
 * Command 20016 with no parameters; the key alone is sent.
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：请求社区信息
 */
public class RequestCommunityCommand extends BaseCommand {

    public static final int KEY = 20016;

    public RequestCommunityCommand() {
        super(KEY);
    }
}
