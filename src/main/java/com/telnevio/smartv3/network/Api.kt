/*
 * Where the app's servers are. Each address is a setting: a run or a test may point it elsewhere
 * (the system properties below, or by assignment).
 */
package com.telnevio.smartv3.network

object Api {
    /** The app backend. */
    var BASE_URL: String = System.getProperty("smartv3.api.baseUrl", "https://backend.example/kotlinweb")

    /** The voice AI servers for the production and the development backend. */
    var AI_SERVER_URL: String = System.getProperty("smartv3.ai.url", "wss://ai.backend.example/xiaozhi/v1/")
    var AI_DEV_SERVER_URL: String = System.getProperty("smartv3.ai.devUrl", "wss://ai-dev.backend.example/xiaozhi/v1/")
}
