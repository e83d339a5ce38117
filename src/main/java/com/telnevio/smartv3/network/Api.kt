/*
 * Where the app's servers are. Each address is a setting: a run or a test may point it elsewhere
 * (the system properties below, or by assignment).
 */
package com.telnevio.smartv3.network

object Api {
    /** The app backend. */
    var BASE_URL: String =
        System.getProperty("smartv3.api.baseUrl", "https://backend.example/kotlinweb")

    /** The voice AI servers for the production and the development backend. */
    var AI_SERVER_URL: String =
        System.getProperty("smartv3.ai.url", "wss://ai.backend.example/xiaozhi/v1/")
    /** The WhatsApp gateway: its REST API and its socket.io channel. */
    var WA_HTTP_URL: String = System.getProperty("smartv3.wa.httpUrl", "https://chat.example")
    var WA_SOCKET_URL: String = System.getProperty("smartv3.wa.socketUrl", "wss://chat.example")

    var AI_DEV_SERVER_URL: String =
        System.getProperty("smartv3.ai.devUrl", "wss://ai-dev.backend.example/xiaozhi/v1/")
}
