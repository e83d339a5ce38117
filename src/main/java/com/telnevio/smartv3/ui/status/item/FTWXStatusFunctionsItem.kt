/*
 * Builds the health summary card on the status screen, with one row for each metric the device
 * feature list enables. initView reads the comma-separated item names, queries the matching DAO
 * for today's range and turns the newest record into icon, title, time, value and unit strings.
 * Missing data shows "--". It rebuilds the shared functions list that the adapter set up in
 * bindView already holds. bindView must run before initView, because initView reads the lateinit
 * mContext and rv. The tagged event handlers re-run initView, and the sleep branch also pushes a
 * sleep quality object to the device.
 */
package com.telnevio.smartv3.ui.status.item

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.mltcode.paycertificationapi.EventNames
import com.android.mltcode.paycertificationapi.EventTag
import com.android.mltcode.paycertificationapi.PrefsProvider
import com.android.mltcode.paycertificationapi.DeviceFeatures
import com.android.mltcode.paycertificationapi.TimeHelper
import com.android.mltcode.paycertificationapi.UnitConverter
import com.android.mltcode.paycertificationapi.UnitMath
import com.angcyo.dsladapter.DslViewHolder
import com.bestmafen.androidbase.dsl.BaseDslItem
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.model.SleepDataParse
import com.telnevio.smartv3.model.StatusFragmentFunctionItemAdapterByFTWX
import com.telnevio.smartv3.model.StatusFragmentFunctionItemDataByFTWX
import com.telnevio.smartv3.ui.status.BloodOxyGenActivity
import com.telnevio.smartv3.ui.status.BloodPressureActivity
import com.telnevio.smartv3.ui.status.HeartRateActivity
import com.telnevio.smartv3.ui.status.HrvActivity
import com.telnevio.smartv3.ui.status.PressureActivity
import com.telnevio.smartv3.ui.status.SleepActivity
import com.telnevio.smartv3.ui.status.TemperatureActivity
import com.telnevio.smartv3.ui.status.WeightActivity
import com.telnevio.smartv3.util.TimePeriod
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleSleepQuality

import java.util.Date

/**
 * Holds one DAO per metric, the current day range and the user settings, all read by initView
 * every time the list is rebuilt.
 */
class FTWXStatusFunctionsItem : BaseDslItem() {

    private lateinit var mContext: Context
    private lateinit var rv: RecyclerView

    /**
     * The DAOs are taken from MyDb.mDatabase when the item is constructed, so the database must
     * already be open at that point.
     */
    private val mHeartRateDao = MyDb.mDatabase.heartRateDao()
    private val mHrvDao = MyDb.mDatabase.hrvDao()
    private val mBloodPressureDao = MyDb.mDatabase.bloodPressureDao()
    private val mBloodOxyGenDao = MyDb.mDatabase.bloodOxygenDao()
    private val mSleepDao = MyDb.mDatabase.sleepDao()
    private val mTemperatureDao = MyDb.mDatabase.temperatureDao()
    private val mWeightDao = MyDb.mDatabase.weightDao()
    private val mPressureDao = MyDb.mDatabase.pressureDao()

    /**
     * The adapter keeps this same list instance, so initView clears and refills it in place
     * instead of replacing it.
     */
    private val functions = ArrayList<StatusFragmentFunctionItemDataByFTWX>()
    /**
     * Holds the start and end bounds passed to the range queries. The values are compared with
     * record mTime values, which are millisecond timestamps.
     */
    private lateinit var range: LongArray
    /**
     * Parsed once, when the item is constructed, from the JSON stored under the AppUser class
     * name. If fromJson yields null, for example when nothing is stored, a default AppUser is
     * used. Later initView calls reuse this copy and do not reread the preferences.
     */
    val mAppUser: AppUser =
        Gson().fromJson(PrefsProvider.spUtils().getString(AppUser::class.java.name), AppUser::class.java) ?: AppUser()
    /**
     * Set to true only when the user unit equals 1. It switches the weight value to pounds.
     */
    private var isImperial = false
    /**
     * Scratch buffer that SleepDataParse.filterData fills. The sleep branch clears it before every
     * parse.
     */
    private var values = mutableListOf<BarEntry>()

    override val initEvent: Boolean = true

    override fun bindView(itemHolder: DslViewHolder) {
        // The non-null assertion throws if the layout has no view with this id.
        rv = itemHolder.rv(R.id.rv)!!
        mContext = rv.context
        rv.layoutManager =
            LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        // Passing the shared functions list lets later rebuilds show up after
        // notifyDataSetChanged, without creating a new adapter.
        rv.adapter = StatusFragmentFunctionItemAdapterByFTWX(functions, mContext)
    }

    override fun layoutId(): Int = R.layout.ftwx_status_fragment_function

    override fun initView() {
        // Every range-based query below uses today's bounds, recomputed on each call so the card
        // moves on to a new day.
        range = TimeHelper.getRange(period = TimePeriod.DAY)
        isImperial = mAppUser.unit == 1
        // The order of the tokens sets the order of the rows. Tokens that match no branch add no
        // row, a repeated token adds a repeated row, and tokens are not trimmed, so " sleep" would
        // not match.
        val itemList = DeviceFeatures.statusItems()
            .split(",")
        // Without this clear, each event-driven rebuild would append a second copy of every row.
        functions.clear()
        itemList.forEach {
            when (it) {
                "pressure" -> {
                    // The last element is shown as the newest reading, so the row relies on the
                    // order in which the query returns records.
                    val pressureList = mPressureDao.getPressures(range[0], range[1])
                    val value: String
                    var time = "--"
                    if (pressureList.isNotEmpty()) {
                        time = TimeHelper.getDateFormat().format(Date(pressureList.last().mTime))
                        value = pressureList.last().mValue.toString()
                    } else {
                        value = "--"
                    }
                    functions.add(
                        StatusFragmentFunctionItemDataByFTWX(
                            R.drawable.ftwx_status_item_pressure_icon,
                            mContext.getString(R.string.pressure),
                            time,
                            value,
                            "",
                            Intent(mContext,
                                PressureActivity::class.java
                            )
                        )
                    )
                }
                "weight" -> {
                    // This query takes no range, so the row shows the latest stored weight even
                    // when it was not recorded today.
                    val weightList = mWeightDao.getWeights()
                    val value: String
                    var time = "--"
                    var BMI = "--"
                    if (weightList.isNotEmpty()) {
                        val weight = weightList.last()
                        time = TimeUtils.millis2String(weight.mTime, TimeHelper.getTimePattern())
                        // The value is converted to pounds before formatting only when the unit is
                        // imperial. The stored kilogram value is used otherwise.
                        value = UnitConverter.formatValue(
                            if (isImperial) {
                                UnitMath.kgToLb(weight.mWeight)
                            } else {
                                weight.mWeight
                            }
                        ).toString()
                        // BMI always uses the stored kilogram weight, whatever display unit is
                        // chosen, together with the profile height.
                        BMI = "${mContext.getString(R.string.bmi_colon)} ${UnitConverter.calculateBmi(weight.mWeight, mAppUser.height)}"
                    } else {
                        value = "--"
                    }
                    functions.add(
                        StatusFragmentFunctionItemDataByFTWX(
                            R.drawable.ftwx_status_item_weight_icon,
                            mContext.getString(R.string.weight),
                            time,
                            value,
                            mContext.getString(UnitConverter.weightUnitRes(mAppUser.unit)),
                            Intent(mContext,
                                WeightActivity::class.java
                            ),
                            BMI,
                            true
                        )
                    )
                }
                "blood_oxygen" -> {
                    // Same pattern as pressure: the value and time of the last reading in today's
                    // range, or "--" for both when the list is empty.
                    val bloodOxyGenList = mBloodOxyGenDao.getBloodOxygen(range[0], range[1])
                    val value: String
                    var time = "--"
                    if (bloodOxyGenList.isNotEmpty()) {
                        time = TimeHelper.getDateFormat().format(Date(bloodOxyGenList.last().mTime))
                        value = bloodOxyGenList.last().mValue.toString()
                    } else {
                        value = "--"
                    }
                    functions.add(
                        StatusFragmentFunctionItemDataByFTWX(
                            R.drawable.ftwx_status_item_bog_icon,
                            mContext.getString(R.string.blood_oxygen),
                            time, value, mContext.getString(R.string.percent),
                            Intent(mContext,
                                BloodOxyGenActivity::class.java
                            )
                        )
                    )
                }
                "hrv" -> {
                    // Today's last HRV reading, shown with the milliseconds unit label.
                    val hrvList = mHrvDao.getHrv(range[0], range[1])
                    val value: String
                    var time = "--"
                    if (hrvList.isNotEmpty()) {
                        time = TimeHelper.getDateFormat().format(Date(hrvList.last().mTime))
                        value = hrvList.last().mValue.toString()
                    } else {
                        value = "--"
                    }
                    functions.add(
                        StatusFragmentFunctionItemDataByFTWX(
                            R.drawable.ftwx_status_item_hrv_icon,
                            mContext.getString(R.string.hrv),
                            time, value, mContext.getString(R.string.ms),
                            Intent(mContext,
                                HrvActivity::class.java
                            )
                        )
                    )
                }
                "sleep" -> {
                    // Sleep is looked up in the day range shifted back by 12 hours
                    val sleepList =
                        mSleepDao.getSleeps(
                            range[0] - 43200000L,
                            range[1] - 43200000L
                        )
                    val time: String
                    val value: String
                    // A fresh object is created on each rebuild. When no usable sleep is found, it
                    // is still sent below with its default field values if sleep quality is
                    // supported.
                    val bleSleepQuality = BleSleepQuality()
                    if (sleepList.isNotEmpty()) {
                        values.clear()
                        // Returns the parsed summary. Its total is treated as minutes and its
                        // startTime as seconds, as the arithmetic below shows.
                        val data = SleepDataParse.filterData(sleepList, 100f, values)
                        // Totals under an hour show "--". For example, total 125 gives hour 2 and
                        // minute 5, so the value is "2:5", because minutes are not zero-padded.
                        if (data.total >= 60) {
                            val hour = data.total / 60
                            val minute = data.total - hour * 60
                            // Multiplying by 1000 turns the second-based start time into
                            // milliseconds for millis2String.
                            time = TimeUtils.millis2String((data.startTime * 1000L), TimeHelper.getTimePattern())
                            value = "$hour:$minute"
                            if (DeviceFeatures.supportsSleepQuality()){
                                val status = data.status
                                // Index 2 of status fills mLight and index 1 fills mDeep, so
                                // status must hold at least three entries.
                                bleSleepQuality.mLight = status[2]
                                bleSleepQuality.mDeep = status[1]
                                bleSleepQuality.mTotal = data.total
                            }
                        } else {
                            time = "--"
                            value = "--"
                        }
                    } else {
                        time = "--"
                        value = "--"
                    }
                    if (DeviceFeatures.supportsSleepQuality()){
                        // This runs on every rebuild that includes the sleep token, including
                        // rebuilds triggered by heart rate, weight or other events, so the same
                        // quality may be sent many times.
                        BleConnector.sendObject(BleKey.SLEEP_QUALITY, BleKeyFlag.UPDATE, bleSleepQuality)
                    }

                    functions.add(
                        StatusFragmentFunctionItemDataByFTWX(
                            R.drawable.ftwx_status_item_sleep_icon,
                            mContext.getString(R.string.sleep),
                            time, value,
                            "${mContext.getString(R.string.h)}   ${mContext.getString(R.string.h_m)}",
                            Intent(mContext,
                                SleepActivity::class.java
                            )
                        )
                    )

                }
                "temperature" -> {
                    // Unlike the other branches, this one reads the first element of getLastData
                    // and uses no day range.
                    val temperatureList = mTemperatureDao.getLastData()
                    val time: String
                    val value: String
                    if (temperatureList.isNotEmpty()) {
                        time = TimeUtils.millis2String(
                            temperatureList.first().mTime,
                            TimeHelper.getTimePattern()
                        )
                        // The stored temperature is in tenths, so 365 becomes 36.5 before
                        // conversion. The flag asks for Fahrenheit when temperatureUnit returns 1,
                        // the same test that picks the unit label below.
                        value = UnitConverter.convertTemperature(
                            temperatureList.first().mTemperature / 10f,
                            UnitConverter.temperatureUnit(mAppUser.unit) == 1
                        ).toString()
                    } else {
                        time = "--"
                        value = "--"
                    }
                    functions.add(
                        StatusFragmentFunctionItemDataByFTWX(
                            R.drawable.ftwx_status_item_temperature_icon,
                            mContext.getString(R.string.temperature),
                            time, value,
                            mContext.getString(
                                if (UnitConverter.temperatureUnit(mAppUser.unit) == 1)
                                    R.string.fahrenheit else R.string.degree_centigrade
                            ),
                            Intent(mContext,
                                TemperatureActivity::class.java
                            )
                        )
                    )
                }
                "blood_pressure" -> {
                    // Today's readings only. If the list is empty, both time and value fall back
                    // to "--".
                    val bloodPressureList =
                        mBloodPressureDao.getBloodPressures(range[0], range[1])
                    val time: String
                    val value: String
                    if (bloodPressureList.isNotEmpty()) {
                        val bloodPressure = bloodPressureList.last()
                        time = TimeHelper.getDateFormat().format(Date(bloodPressure.mTime))
                        // Shown as systolic over diastolic, for example "120/80", with the mmHg
                        // unit label.
                        value = "${bloodPressure.mSystolic}/${bloodPressure.mDiastolic}"
                    } else {
                        time = "--"
                        value = "--"
                    }
                    functions.add(
                        StatusFragmentFunctionItemDataByFTWX(
                            R.drawable.ftwx_status_item_bp_icon,
                            mContext.getString(R.string.blood_pressure),
                            time, value, mContext.getString(R.string.mmhg),
                            Intent(mContext,
                                BloodPressureActivity::class.java
                            )
                        )
                    )

                }
                "heart_rate" -> {
                    // The bpm of the last heart rate record in today's range is shown with its
                    // time.
                    val heartRateList = mHeartRateDao.getHeartRates(range[0], range[1])
                    val value: String
                    var time = "--"
                    if (heartRateList.isNotEmpty()) {
                        time = TimeHelper.getDateFormat().format(Date(heartRateList.last().mTime))
                        value = heartRateList.last().mBpm.toString()
                    } else {
                        value = "--"
                    }
                    functions.add(
                        StatusFragmentFunctionItemDataByFTWX(
                            R.drawable.ftwx_status_item_hr_icon,
                            mContext.getString(R.string.heart_rate),
                            time, value, mContext.getString(R.string.bpm),
                            Intent(mContext,
                                HeartRateActivity::class.java
                            )
                        )
                    )
                }
            }
        }
        // Refreshes the whole list because rows may have been added, removed or reordered. It does
        // nothing when no adapter is set.
        rv.adapter?.notifyDataSetChanged()

    }

    /**
     * Every handler below ignores its payload and rebuilds the whole card, requerying all enabled
     * metrics.
     */
    @EventTag(tag = EventNames.BIND_STAGE_CHANGE)
    fun onBindStateChange(data: Any) {
        // A bind state change also re-sends sleep quality through the rebuild when supported.
        LogUtils.d("onBindStateChange")
        initView()
    }

    @EventTag(tag = EventNames.HEART_RATE_CHANGE)
    fun onHeartRateChanged(data: Any) {
        // A heart rate change rebuilds every row, not only the heart rate row.
        LogUtils.v("onHeartRateChanged")
        initView()
    }

    @EventTag(tag = EventNames.BLOOD_PRESSURE_CHANGE)
    fun onBloodPressureChanged(data: Any) {
        // Rebuilds the card so the blood pressure row picks up the newest reading in today's
        // range.
        LogUtils.v("onBloodPressureChanged")
        initView()
    }

    @EventTag(tag = EventNames.SLEEP_CHANGE)
    fun onSleepChanged(data: Any) {
        // Rebuilds the card, which reparses sleep and may push an updated quality to the device.
        LogUtils.v("onSleepChanged")
        initView()
    }

    @EventTag(tag = EventNames.WEIGHT_CHANGE)
    fun onWeightChanged(data: Any) {
        // Rebuilds the card so the weight, BMI and time strings reflect the newest stored weight.
        LogUtils.v("onWeightChanged")
        initView()
    }

    @EventTag(tag = EventNames.TEMPERATURE_CHANGE)
    fun onTemperatureChanged(data: Any) {
        // Rebuilds the card so the temperature row shows the newest record from getLastData.
        LogUtils.v("onTemperatureChanged")
        initView()
    }

}
