/*
 * Stand-in for the vendor's native Opus binding (com.smart.opus, not served by any registry),
 * handing on to the pure-Java Concentus codec. PCM is 16-bit little-endian.
 */
package com.smart.opus;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;

public class SmartOpus {
    private static final int MAX_PACKET = 1275;
    private OpusDecoder decoder;
    private OpusEncoder encoder;
    private int decodeChannels = 1;
    private int encodeChannels = 1;

    public void decoderInit(OpusConstants.SampleRate sampleRate, OpusConstants.Channels channels) {
        try {
            decoder = new OpusDecoder(sampleRate.value, channels.value);
            decodeChannels = channels.value;
        } catch (OpusException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void encoderInit(OpusConstants.SampleRate sampleRate, OpusConstants.Channels channels,
            OpusConstants.Application application) {
        try {
            encoder = new OpusEncoder(sampleRate.value, channels.value,
                    application.voip ? OpusApplication.OPUS_APPLICATION_VOIP
                            : OpusApplication.OPUS_APPLICATION_AUDIO);
            encodeChannels = channels.value;
        } catch (OpusException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** One Opus packet for a frame of PCM, or null when it cannot be encoded. */
    public byte[] encode(byte[] pcm, OpusConstants.FrameSize frameSize) {
        if (encoder == null) {
            return null;
        }
        short[] samples = new short[frameSize.value * encodeChannels];
        for (int i = 0; i < samples.length && 2 * i + 1 < pcm.length; i++) {
            samples[i] = (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
        }
        byte[] out = new byte[MAX_PACKET];
        try {
            int length = encoder.encode(samples, 0, frameSize.value, out, 0, out.length);
            byte[] packet = new byte[length];
            System.arraycopy(out, 0, packet, 0, length);
            return packet;
        } catch (OpusException e) {
            return null;
        }
    }

    /**
     * The PCM of one Opus packet (at most frameSize samples a channel), or null when it is not
     * Opus.
     */
    public byte[] decode(byte[] packet, OpusConstants.FrameSize frameSize) {
        if (decoder == null) {
            return null;
        }
        short[] samples = new short[frameSize.value * decodeChannels];
        try {
            int count = decoder.decode(packet, 0, packet.length, samples, 0, frameSize.value, false)
                    * decodeChannels;
            byte[] pcm = new byte[count * 2];
            for (int i = 0; i < count; i++) {
                pcm[2 * i] = (byte) samples[i];
                pcm[2 * i + 1] = (byte) (samples[i] >> 8);
            }
            return pcm;
        } catch (OpusException e) {
            return null;
        }
    }
}
