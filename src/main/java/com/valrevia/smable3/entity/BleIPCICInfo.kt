/*
 * Holds identification codes for an IPC chip and its camera and anti-shake sensor, read from a
 * byte payload. decode pulls seven single-byte values in declaration order into Int fields, which
 * stay raw numbers. Callers set the bytes first, then call decode. Each nested enum turns one of
 * those numbers into a named constant through of(), and prints as a hex code joined to the name.
 */
package com.valrevia.smable3.entity

import com.bestmafen.baseble.data.BleReadable

data class BleIPCICInfo(
    var mManufacturer: Int = 0, // 厂商型号, 见Manufacturer
    var mModel: Int = 0,        // IC型号, 见Model
    var mMotherboardModel: Int = 0, // 主板型号
    var mCameraManufacturer: Int = 0, // 摄像头厂商, 见CameraManufacturer
    var mCameraModel: Int = 0,        // 摄像头型号, 见CameraModel
    var mAntiShakeSensorManufacturer: Int = 0, // 防抖传感器厂商, 见AntiShakeSensorManufacturer
    var mAntiShakeSensorModel: Int = 0, // 防抖传感器型号, 见AntiShakeSensorModel
) : BleReadable() {

    enum class Manufacturer(val value: Int) {
        UNKNOWN(0),
        国科微(1),
        杰里(2),
        君正(3),
        全志(4);

        override fun toString(): String {
            // Prints the code as two-digit hex before the name, so Model.JL7925C gives
            // "0x02_JL7925C".
            return String.format("0x%02X_", value) + name
        }

        companion object {
            /**
             * Scans entries linearly; any code not listed, such as 9, maps to UNKNOWN, so an
             * unlisted code reads the same as 0.
             */
            fun of(value: Int) = entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    enum class Model(val value: Int) {
        UNKNOWN(0),
        GK7202V330(1),
        JL7925C(2),
        T32(3);

        override fun toString(): String {
            return String.format("0x%02X_", value) + name
        }

        companion object {
            fun of(value: Int) = entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    enum class CameraManufacturer(val value: Int) {
        UNKNOWN(0),
        格科微(1),
        OV(2);

        override fun toString(): String {
            return String.format("0x%02X_", value) + name
        }

        companion object {
            fun of(value: Int) = entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    enum class CameraModel(val value: Int) {
        UNKNOWN(0),
        GC05A2(1),
        GC08A8(2),
        OV5670(3),
        GC1029(4);

        override fun toString(): String {
            return String.format("0x%02X_", value) + name
        }

        companion object {
            fun of(value: Int) = entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    enum class AntiShakeSensorManufacturer(val value: Int) {
        UNKNOWN(0),
        ST(1);

        override fun toString(): String {
            return String.format("0x%02X_", value) + name
        }

        companion object {
            fun of(value: Int) = entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    enum class AntiShakeSensorModel(val value: Int) {
        UNKNOWN(0),
        LIS2DOC(1);

        override fun toString(): String {
            return String.format("0x%02X_", value) + name
        }

        companion object {
            fun of(value: Int) = entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    /**
     * The reads are positional with no tags, so each field takes the next byte in order;
     * reordering or inserting a read shifts every later value.
     */
    override fun decode() {
        super.decode()

        mManufacturer = readUInt8().toInt()
        mModel = readUInt8().toInt()
        mMotherboardModel = readUInt8().toInt()
        mCameraManufacturer = readUInt8().toInt()
        mCameraModel = readUInt8().toInt()
        mAntiShakeSensorManufacturer = readUInt8().toInt()
        mAntiShakeSensorModel = readUInt8().toInt()
    }

    companion object {
        const val ITEM_LENGTH = 16
    }
}
