/*
 * Declares the notifications a Bluetooth GATT connection delivers to a listener: characteristic
 * reads with UUID, bytes and text, changed values, writes, connection state and MTU changes.
 * DefaultImpls holds empty static bodies that take the callback as their first argument. An
 * implementor can forward any method it does not need to these bodies and so ignore that event.
 */
package com.android.mltcode.paycertificationapi;

import org.jetbrains.annotations.NotNull;

public interface BleGattCallback {


    void onCharacteristicRead(@NotNull String characteristicUuid, @NotNull byte[] value, @NotNull String text);


    void onCharacteristicChanged(@NotNull byte[] value);


    void onConnectionStateChange(boolean isConnected);


    void onCharacteristicWrite(@NotNull String characteristicUuid, @NotNull byte[] value);


    void onMtuChanged();


    // no-op bodies that implementors may delegate to
    final class DefaultImpls {

        public static void onCharacteristicRead(@NotNull BleGattCallback callback, @NotNull String characteristicUuid,
                @NotNull byte[] value, @NotNull String text) {

        }

        public static void onCharacteristicChanged(@NotNull BleGattCallback callback, @NotNull byte[] value) {

        }

        public static void onConnectionStateChange(@NotNull BleGattCallback callback, boolean isConnected) {

        }

        public static void onCharacteristicWrite(@NotNull BleGattCallback callback, @NotNull String characteristicUuid,
                @NotNull byte[] value) {

        }

        public static void onMtuChanged(@NotNull BleGattCallback callback) {

        }
    }

}
