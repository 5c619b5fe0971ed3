package com.vivounion.ic.channelreader;

public class V1ChannelReader {
}
