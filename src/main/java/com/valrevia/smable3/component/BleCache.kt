/*
 * The app's store of what the bound watch reported and what the app set, per BleKey, kept as
 * JSON in the app's preferences so it outlives the process.
 */
package com.valrevia.smable3.component

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.entity.BleDeviceInfo

object BleCache {
    private val gson = Gson()
    private val sp: SPUtils get() = SPUtils.getInstance("ble_cache")

    private val identity: BleDeviceInfo?
        get() = getObject(BleKey.IDENTITY, BleDeviceInfo::class.java)

    /** The bound watch's address, "" when none is bound. */
    val mBleAddress: String get() = identity?.mBleAddress ?: ""

    val mPlatform: String get() = identity?.mPlatform ?: ""

    /** The keys the bound watch supports. */
    val mDataKeys: List<String> get() = identity?.mDataKeys ?: emptyList()

    val mFlags: Int get() = identity?.mFlags ?: 0

    fun getInt(key: BleKey, default: Int): Int = sp.getInt(key.name, default)

    fun putInt(key: BleKey, value: Int) = sp.put(key.name, value)

    fun getString(key: BleKey): String = sp.getString(key.name, "")

    fun putString(key: BleKey, value: String) = sp.put(key.name, value)

    fun <T> getObject(key: BleKey, clazz: Class<T>): T? =
        sp.getString(key.name, null)?.let { gson.fromJson(it, clazz) }

    fun <T> getObjectNotNull(key: BleKey, clazz: Class<T>): T =
        getObject(key, clazz) ?: clazz.newInstance()

    fun <T> putObject(key: BleKey, value: T) = sp.put(key.name, gson.toJson(value))

    fun <T> getList(key: BleKey, clazz: Class<T>): List<T> =
        sp.getString(key.name, null)?.let {
            gson.fromJson<List<T>>(it, TypeToken.getParameterized(List::class.java, clazz).type)
        } ?: emptyList()

    fun <T> putList(key: BleKey, list: List<T>) = sp.put(key.name, gson.toJson(list))

    fun remove(key: BleKey) = sp.remove(key.name)

    /** Forgets the bound watch and everything it reported. */
    fun clear() = sp.clear()
}
