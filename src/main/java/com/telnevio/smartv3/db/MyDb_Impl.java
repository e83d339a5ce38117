/*
 * Room implementation of MyDb, written in the form Room's generator gives: it creates the tables
 * of every entity (the schema below) on first open and hands out one implementation per DAO.
 */
package com.telnevio.smartv3.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.telnevio.smartv3.db.dao.TranslateDao;
import com.telnevio.smartv3.db.dao.TranslateDao_Impl;
import com.telnevio.smartv3.db.dao.TranslateSessionDao;
import com.telnevio.smartv3.db.dao.TranslateSessionDao_Impl;
import com.telnevio.smartv3.db.dao.VitalityDao;
import com.telnevio.smartv3.db.dao.VitalityDao_Impl;
import com.telnevio.smartv3.db.dao.HeartRateDao;
import com.telnevio.smartv3.db.dao.HeartRateDao_Impl;
import com.telnevio.smartv3.db.dao.BloodPressureDao;
import com.telnevio.smartv3.db.dao.BloodPressureDao_Impl;
import com.telnevio.smartv3.db.dao.BloodOxygenDao;
import com.telnevio.smartv3.db.dao.BloodOxygenDao_Impl;
import com.telnevio.smartv3.db.dao.TemperatureDao;
import com.telnevio.smartv3.db.dao.TemperatureDao_Impl;
import com.telnevio.smartv3.db.dao.HrvDao;
import com.telnevio.smartv3.db.dao.HrvDao_Impl;
import com.telnevio.smartv3.db.dao.SleepDao;
import com.telnevio.smartv3.db.dao.SleepDao_Impl;
import com.telnevio.smartv3.db.dao.WeightDao;
import com.telnevio.smartv3.db.dao.WeightDao_Impl;
import com.telnevio.smartv3.db.dao.PressureDao;
import com.telnevio.smartv3.db.dao.PressureDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room's builder finds this class through the MyDb_Impl name next to MyDb, so its name and package
 * have to stay as they are.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDb_Impl extends MyDb {
  // These names feed the schema check, the invalidation tracker and clearAllTables. A table
  // created in createAllTables but left out here is not validated, not observed and not cleared.
  private static final String[] TABLES = {"TranslateEntity", "TranslateSessionEntity", "HeartRate", "BloodPressure", "BloodOxygen", "Temperature", "Hrv", "Pressure", "Weight", "Sleep", "Vitality"};

  // Each DAO field is volatile for the double-checked creation in its accessor, so the unlocked
  // read sees either null or a fully built DAO.
  private volatile TranslateDao _translateDao;

  private volatile TranslateSessionDao _translateSessionDao;

  private volatile VitalityDao _vitalityDao;

  private volatile HeartRateDao _heartRateDao;

  private volatile BloodPressureDao _bloodPressureDao;

  private volatile BloodOxygenDao _bloodOxygenDao;

  private volatile TemperatureDao _temperatureDao;

  private volatile HrvDao _hrvDao;

  private volatile SleepDao _sleepDao;

  private volatile WeightDao _weightDao;

  private volatile PressureDao _pressureDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 must equal MyDb's @Database version. Room records the identity string in the file
    // when it creates it and checks it on every later open, so an existing file that carries a
    // different string fails to open.
    return new RoomOpenDelegate(1, "smartv3-schema-1", "smartv3-schema-1") {
      // This runs when Room creates the file, and IF NOT EXISTS makes a repeated run harmless.
      // Column names and NOT NULL flags must agree with what the DAOs bind and read.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The text requestId is the key; text, translate, sessionId and the two language columns
        // are the only nullable ones.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TranslateEntity` (`requestId` TEXT NOT NULL, `text` TEXT, `translate` TEXT, `sessionId` TEXT, `duration` REAL NOT NULL, `isUpLoaded` INTEGER NOT NULL, `audioPath` TEXT NOT NULL, `fromLanguage` TEXT, `toLanguage` TEXT, `createTime` INTEGER NOT NULL, `showType` INTEGER NOT NULL, PRIMARY KEY(`requestId`))");
        // sessionId is the key, and only audioPath may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TranslateSessionEntity` (`sessionId` TEXT NOT NULL, `audioPath` TEXT, `duration` REAL NOT NULL, `createTime` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
        // Every health table from here on has mTime as its INTEGER primary key. Each table
        // therefore holds at most one reading per mTime, and a REPLACE insert with a repeated
        // mTime overwrites the stored row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `HeartRate` (`mTime` INTEGER NOT NULL, `mBpm` INTEGER NOT NULL, PRIMARY KEY(`mTime`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BloodPressure` (`mTime` INTEGER NOT NULL, `mSystolic` INTEGER NOT NULL, `mDiastolic` INTEGER NOT NULL, PRIMARY KEY(`mTime`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BloodOxygen` (`mTime` INTEGER NOT NULL, `mValue` INTEGER NOT NULL, PRIMARY KEY(`mTime`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Temperature` (`mTime` INTEGER NOT NULL, `mTemperature` INTEGER NOT NULL, PRIMARY KEY(`mTime`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Hrv` (`mTime` INTEGER NOT NULL, `mValue` INTEGER NOT NULL, PRIMARY KEY(`mTime`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Pressure` (`mTime` INTEGER NOT NULL, `mValue` INTEGER NOT NULL, PRIMARY KEY(`mTime`))");
        // Weight is the only health table whose value column is REAL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Weight` (`mTime` INTEGER NOT NULL, `mWeight` REAL NOT NULL, PRIMARY KEY(`mTime`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Sleep` (`mTime` INTEGER NOT NULL, `mMode` INTEGER NOT NULL, PRIMARY KEY(`mTime`))");
        // Vitality carries an mIsSync column next to its value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Vitality` (`mTime` INTEGER NOT NULL, `mAllVitality` INTEGER NOT NULL, `mIsSync` INTEGER NOT NULL, PRIMARY KEY(`mTime`))");
      }

      // This drops exactly the tables createAllTables makes, so a table added there must be
      // dropped here too, or a reset leaves it behind.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TranslateEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TranslateSessionEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `HeartRate`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BloodPressure`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BloodOxygen`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Temperature`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Hrv`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Pressure`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Weight`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Sleep`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Vitality`");
      }

      // Nothing runs on creation beyond createAllTables.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // This ties the invalidation tracker to the connection, so observers of the tables in
        // TABLES learn of writes.
        internalInitInvalidationTracker(connection);
      }

      // No step runs before or after a migration.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Only the existence of each table in TABLES is checked; column types and keys are not
      // compared.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // Every table must exist with at least one column.
        for (String table : TABLES) {
          final TableInfo _existing = TableInfo.read(connection, table);
          // TableInfo.read returns no columns for a table that does not exist, so the first
          // missing table fails the open with its name.
          if (_existing.columns.isEmpty()) {
            return new RoomOpenDelegate.ValidationResult(false, table + " is missing");
          }
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views, so the tracker watches
    // exactly the names in TABLES.
    return new InvalidationTracker(this, new HashMap<String, String>(), new HashMap<String, java.util.Set<String>>(), TABLES);
  }

  @Override
  public void clearAllTables() {
    // The false argument means foreign keys are not switched off around the delete, and none of
    // the tables declares any.
    super.performClear(false, TABLES);
  }

  // This maps each DAO interface to the converter classes it needs. BloodOxygenDao_Impl and
  // BloodPressureDao_Impl return empty lists, so they need no converter on the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TranslateDao.class, TranslateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslateSessionDao.class, TranslateSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VitalityDao.class, VitalityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeartRateDao.class, HeartRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodPressureDao.class, BloodPressureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodOxygenDao.class, BloodOxygenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemperatureDao.class, TemperatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HrvDao.class, HrvDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepDao.class, SleepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeightDao.class, WeightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PressureDao.class, PressureDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TranslateDao translateDao() {
    // The unlocked read serves every call after the first.
    if (_translateDao != null) {
      return _translateDao;
    } else {
      // The lock is this database object and is shared by all eleven accessors, so first calls to
      // different DAOs take turns here.
      synchronized(this) {
        // The second null check inside the lock stops two racing first calls from building two
        // DAOs.
        if(_translateDao == null) {
          _translateDao = new TranslateDao_Impl(this);
        }
        return _translateDao;
      }
    }
  }

  @Override
  public TranslateSessionDao translateSessionDao() {
    if (_translateSessionDao != null) {
      return _translateSessionDao;
    } else {
      synchronized(this) {
        if(_translateSessionDao == null) {
          _translateSessionDao = new TranslateSessionDao_Impl(this);
        }
        return _translateSessionDao;
      }
    }
  }

  // Each accessor below follows the same pattern with its own field, so each DAO is built at most
  // once per database object.
  @Override
  public VitalityDao vitalityDao() {
    if (_vitalityDao != null) {
      return _vitalityDao;
    } else {
      synchronized(this) {
        if(_vitalityDao == null) {
          _vitalityDao = new VitalityDao_Impl(this);
        }
        return _vitalityDao;
      }
    }
  }

  @Override
  public HeartRateDao heartRateDao() {
    if (_heartRateDao != null) {
      return _heartRateDao;
    } else {
      synchronized(this) {
        if(_heartRateDao == null) {
          _heartRateDao = new HeartRateDao_Impl(this);
        }
        return _heartRateDao;
      }
    }
  }

  @Override
  public BloodPressureDao bloodPressureDao() {
    if (_bloodPressureDao != null) {
      return _bloodPressureDao;
    } else {
      synchronized(this) {
        if(_bloodPressureDao == null) {
          _bloodPressureDao = new BloodPressureDao_Impl(this);
        }
        return _bloodPressureDao;
      }
    }
  }

  @Override
  public BloodOxygenDao bloodOxygenDao() {
    if (_bloodOxygenDao != null) {
      return _bloodOxygenDao;
    } else {
      synchronized(this) {
        if(_bloodOxygenDao == null) {
          _bloodOxygenDao = new BloodOxygenDao_Impl(this);
        }
        return _bloodOxygenDao;
      }
    }
  }

  @Override
  public TemperatureDao temperatureDao() {
    if (_temperatureDao != null) {
      return _temperatureDao;
    } else {
      synchronized(this) {
        if(_temperatureDao == null) {
          _temperatureDao = new TemperatureDao_Impl(this);
        }
        return _temperatureDao;
      }
    }
  }

  @Override
  public HrvDao hrvDao() {
    if (_hrvDao != null) {
      return _hrvDao;
    } else {
      synchronized(this) {
        if(_hrvDao == null) {
          _hrvDao = new HrvDao_Impl(this);
        }
        return _hrvDao;
      }
    }
  }

  @Override
  public SleepDao sleepDao() {
    if (_sleepDao != null) {
      return _sleepDao;
    } else {
      synchronized(this) {
        if(_sleepDao == null) {
          _sleepDao = new SleepDao_Impl(this);
        }
        return _sleepDao;
      }
    }
  }

  @Override
  public WeightDao weightDao() {
    if (_weightDao != null) {
      return _weightDao;
    } else {
      synchronized(this) {
        if(_weightDao == null) {
          _weightDao = new WeightDao_Impl(this);
        }
        return _weightDao;
      }
    }
  }

  // Adding an entity means adding a DAO field, an accessor like this one, a TABLES entry, CREATE
  // and DROP statements, and an entry in getRequiredTypeConverters.
  @Override
  public PressureDao pressureDao() {
    if (_pressureDao != null) {
      return _pressureDao;
    } else {
      synchronized(this) {
        if(_pressureDao == null) {
          _pressureDao = new PressureDao_Impl(this);
        }
        return _pressureDao;
      }
    }
  }
}
