/*
 * A recorded audio file: its name and MIME type.
 */
package com.android.mltcode.paycertificationapi;

public record AudioInfo(String fileName, String mimeType) {}
