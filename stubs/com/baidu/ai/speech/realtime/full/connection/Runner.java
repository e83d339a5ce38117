/*
 * Stand-in for Baidu's real-time speech recognition runner (demo code, not served by any
 * registry): the type the WhatsApp bridge keeps while real-time recognition runs. There is no
 * Baidu service here, so it does nothing.
 */
package com.baidu.ai.speech.realtime.full.connection;

public class Runner {
}
