/*
 * Command 20012 with no parameters; the key alone asks for the query.
 */
package com.vivo.unionsdk.cmd;

/**
 * 命令：查询掉单
 */
public class QueryOrderCommand extends BaseCommand {

    public static final int KEY = 20012;

    public QueryOrderCommand() {
        super(KEY);
    }
}
