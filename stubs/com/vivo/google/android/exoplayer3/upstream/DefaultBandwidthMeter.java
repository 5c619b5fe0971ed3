// Stand-in for the bandwidth meter of the ExoPlayer library shaded into the vivo ad SDK
// (com.vivo.google.android.exoplayer3): handed to the data-source factories, measures nothing.
package com.vivo.google.android.exoplayer3.upstream;

public final class DefaultBandwidthMeter {
    public DefaultBandwidthMeter() {}
}
