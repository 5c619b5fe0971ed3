package com.vivounion.ic.channelreader;

public class NetChannelReader {
}
