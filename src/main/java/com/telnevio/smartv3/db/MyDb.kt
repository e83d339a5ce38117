/*
 * The app's Room database. The Application builds it into mDatabase at start.
 */
package com.telnevio.smartv3.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.telnevio.smartv3.db.dao.BloodOxygenDao
import com.telnevio.smartv3.db.dao.BloodPressureDao
import com.telnevio.smartv3.db.dao.HeartRateDao
import com.telnevio.smartv3.db.dao.HrvDao
import com.telnevio.smartv3.db.dao.PressureDao
import com.telnevio.smartv3.db.dao.SleepDao
import com.telnevio.smartv3.db.dao.TemperatureDao
import com.telnevio.smartv3.db.dao.TranslateDao
import com.telnevio.smartv3.db.dao.TranslateSessionDao
import com.telnevio.smartv3.db.dao.VitalityDao
import com.telnevio.smartv3.db.dao.WeightDao
import com.telnevio.smartv3.db.entity.BloodOxygen
import com.telnevio.smartv3.db.entity.BloodPressure
import com.telnevio.smartv3.db.entity.HeartRate
import com.telnevio.smartv3.db.entity.Hrv
import com.telnevio.smartv3.db.entity.Pressure
import com.telnevio.smartv3.db.entity.Sleep
import com.telnevio.smartv3.db.entity.Temperature
import com.telnevio.smartv3.db.entity.TranslateEntity
import com.telnevio.smartv3.db.entity.TranslateSessionEntity
import com.telnevio.smartv3.db.entity.Vitality
import com.telnevio.smartv3.db.entity.Weight

/**
 * The eleven entities here are the eleven tables MyDb_Impl creates, drops and validates, and
 * version 1 is the version its open delegate passes. A change on one side needs the same change on
 * the other.
 */
@Database(
    entities = [TranslateEntity::class, TranslateSessionEntity::class, Vitality::class,
        HeartRate::class, BloodPressure::class, BloodOxygen::class, Temperature::class, Hrv::class,
        Sleep::class, Weight::class, Pressure::class],
    version = 1
)
/**
 * MyDb_Impl builds each DAO on its first call and hands back that same object on every later call.
 */
abstract class MyDb : RoomDatabase() {
    abstract fun translateDao(): TranslateDao
    abstract fun translateSessionDao(): TranslateSessionDao
    abstract fun vitalityDao(): VitalityDao
    abstract fun heartRateDao(): HeartRateDao
    abstract fun bloodPressureDao(): BloodPressureDao
    abstract fun bloodOxygenDao(): BloodOxygenDao
    abstract fun temperatureDao(): TemperatureDao
    abstract fun hrvDao(): HrvDao
    abstract fun sleepDao(): SleepDao
    abstract fun weightDao(): WeightDao
    abstract fun pressureDao(): PressureDao

    companion object {
        /**
         * This is lateinit, so reading it before init has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mDatabase: MyDb

        /**
         * The file is smartv3.db in the app's database directory. Room opens it on first use, not
         * when build returns.
         */
        fun init(context: Context) {
            // The screens read the database on the main thread.
            mDatabase = Room.databaseBuilder(context, MyDb::class.java, "smartv3.db")
                .allowMainThreadQueries()
                .build()
        }
    }
}
