package com.vivounion.ic.channelreader;

public class V2ChannelReader {
}
