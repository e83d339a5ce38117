/*
 * Stand-in for the vendor's native Opus binding constants (com.smart.opus, not served by any
 * registry): sample rate, channel count, application and frame size values.
 */
package com.smart.opus;

public final class OpusConstants {
    private OpusConstants() {}

    public static final class SampleRate {
        public final int value;

        private SampleRate(int value) {
            this.value = value;
        }

        public static SampleRate _16000() {
            return new SampleRate(16000);
        }
    }

    public static final class Channels {
        public final int value;

        private Channels(int value) {
            this.value = value;
        }

        public static Channels mono() {
            return new Channels(1);
        }
    }

    public static final class Application {
        public final boolean voip;

        private Application(boolean voip) {
            this.voip = voip;
        }

        public static Application voip() {
            return new Application(true);
        }
    }

    /** Samples per channel in one frame. */
    public static final class FrameSize {
        public final int value;

        private FrameSize(int value) {
            this.value = value;
        }

        public static FrameSize fromValue(int value) {
            return new FrameSize(value);
        }
    }
}
