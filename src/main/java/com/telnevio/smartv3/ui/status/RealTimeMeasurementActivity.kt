/*
 * Runs one live health measurement on a connected BLE device and shows its progress and result.
 * The measurement type is heart rate, blood pressure, blood oxygen or temperature, chosen by the
 * launch argument. A start request is sent to the device, and two kinds of input drive the screen:
 * device callbacks through mBleHandleCallback and tagged events through the @Subscribe handlers.
 * Those handlers read the newest stored row from the database and show it. Two Handler runnables
 * share the screen state: one marks the run as failed after a timeout, and one marks it complete
 * after a fixed span on heart-rate devices. Leaving the screen removes both runnables and sends a
 * final request to the device.
 */
package com.telnevio.smartv3.ui.status

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.android.mltcode.paycertificationapi.AppLogger
import com.android.mltcode.paycertificationapi.DeviceFeatures
import com.android.mltcode.paycertificationapi.EventNames
import com.android.mltcode.paycertificationapi.MeasurementPopup
import com.android.mltcode.paycertificationapi.SpHolder
import com.android.mltcode.paycertificationapi.Subscribe
import com.android.mltcode.paycertificationapi.ThemeManager
import com.android.mltcode.paycertificationapi.UnitUtils
import com.bestmafen.androidbase.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.db.MyDb
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.view.text.PFMedium
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleHandleCallback
import com.valrevia.smable3.entity.BleHeartRate
import com.valrevia.smable3.entity.BleRealTimeMeasurement
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The tvInfo text doubles as the state flag. isMeasuring compares it with R.string.measuring, so
 * every path that ends a run must change that text, or the timeout runnable and onFinish will
 * still treat the run as active.
 */
class RealTimeMeasurementActivity : BaseActivity() {
    /**
     * The measurement type codes are received as mArg1 and select the UI styling, the start
     * request and the final request.
     */
    companion object {
        const val TYPE_HEARTRATE = 0
        const val TYPE_BLOOD_PRESSURE = 1
        const val TYPE_BLOOD_OXYGEN = 2
        const val TYPE_PRESSURE = 3
        const val TYPE_TEMPERATURE = 4
    }

    private val rootView by lazy { findViewById<View>(R.id.root_view) }
    private val llMeasurement by lazy { findViewById<ViewGroup>(R.id.ll_measurement) }
    private val ivIcMeasurement by lazy { findViewById<ImageView>(R.id.iv_ic_measurement) }
    private val tvValue by lazy { findViewById<PFMedium>(R.id.tv_value) }
    private val tvUnit by lazy { findViewById<TextView>(R.id.tv_unit) }
    private val tvInfo by lazy { findViewById<TextView>(R.id.tv_info) }
    private val btnBottom by lazy { findViewById<View>(R.id.btn_bottom) }
    private var mCurMeasureType = TYPE_HEARTRATE
    /**
     * Only onUpdateHeartRate sets this, so for non-heart-rate types it stays 0, and onFinish
     * always shows the hint popup while measuring.
     */
    private var mLastBpm = 0
    private val mHeartRateDao = MyDb.mDatabase.heartRateDao()
    private val mBloodPressureDao = MyDb.mDatabase.bloodPressureDao()
    private val mBloodOxygenDao = MyDb.mDatabase.bloodOxygenDao()
    /**
     * Created lazily on the first completion and then reused, so at most one completion popup is
     * ever attached to rootView.
     */
    private var mMeasurementCompletePopup:MeasurementPopup? = null
    private val mTemperatureDao = MyDb.mDatabase.temperatureDao()
    /**
     * Guards scheduling of mMeasurementCompleteRunnable so it happens once per run, however many
     * heart-rate updates arrive; measurementStart resets it to true.
     */
    private var canScheduleCompletion=true
    /**
     * Set to false once a run completes, so a later failure state from the device no longer raises
     * the failed popup.
     */
    private var isShowPopup=true
    /**
     * Timeout in ms: 50000 on heart-rate devices, 40000 otherwise. Each heart-rate update restarts
     * it, so it measures the quiet time since the last reading, not the total run length.
     */
    private val MAX_TIME_OUT= if (DeviceFeatures.isHrDevice()) 50000L else 40000L
    /**
     * On heart-rate devices a run is declared complete 40000 ms after the first reading, even
     * while readings keep arriving.
     */
    private val MEASUREMENT_COMPLETE_TIME: Long=40000
    private val mHandler = Handler()
    /**
     * Reset at each start; used to ignore failure states that arrive within 1000 ms of sending the
     * start request.
     */
    private var mStartTime = 0L
    /**
     * Only reports failure if the run is still active. If a result already changed tvInfo, this
     * fires harmlessly.
     */
    private val mTimeoutDetectRunnable = Runnable {
        if (isMeasuring()) {
            AppLogger.debug("measure timeout detect")
            showMeasureFailedPopup()
        }
    }

    private val mMeasurementCompleteRunnable = Runnable {
        AppLogger.debug("measure MeasurementComplete")
        onMeasurementComplete()
    }

    /**
     * Receives device callbacks. A state of 0 with a switch set leads to a READ request for that
     * metric, and the resulting data comes back as the tagged events handled below.
     */
    private val mBleHandleCallback = object : BleHandleCallback {
        override fun onRealTimeMeasurement(realTimeMeasurement: BleRealTimeMeasurement) {
            AppLogger.info("measurement mState"+realTimeMeasurement.mState)
            if (realTimeMeasurement.mState == 1) {
                // A failure state within a second of starting is dropped. For example, state 1
                // arriving 600 ms after measurementStart is ignored, while the same state at 1500
                // ms shows the failed popup.
                if (System.currentTimeMillis()-mStartTime <1000) return
                AppLogger.info("measurement failed")
                if (isShowPopup){
                    showMeasureFailedPopup()
                }
            } else if (realTimeMeasurement.mState == 0) {
                // The switches are checked in this order, so if several are set, only the first
                // matching metric is read.
                if (realTimeMeasurement.mHRSwitch == 1) {
                    BleConnector.sendData(BleKey.HEART_RATE, BleKeyFlag.READ)
                } else if (realTimeMeasurement.mBPSwitch == 1) {
                    BleConnector.sendData(BleKey.BLOOD_PRESSURE, BleKeyFlag.READ)
                } else if (realTimeMeasurement.mBOSwitch == 1) {
                    BleConnector.sendData(BleKey.BLOOD_OXYGEN, BleKeyFlag.READ)
                }else if (realTimeMeasurement.mTemperature==1){
                    BleConnector.sendData(BleKey.TEMPERATURE,BleKeyFlag.READ)
                }
            }
        }

        // Ignored unless the screen measures heart rate. Each reading updates the value, shows the
        // bottom button and re-posts heart_rate_change, which onHeartRateChanged handles only on
        // devices that are neither heart-rate nor blood-pressure devices.
        override fun onUpdateHeartRate(heartRate: BleHeartRate) {
            if (mCurMeasureType == TYPE_HEARTRATE) {
                mLastBpm = heartRate.mBpm
                tvValue.text = mLastBpm.toString()
                // Removing before posting keeps a single pending timeout, pushed MAX_TIME_OUT into
                // the future from this reading.
                mHandler.removeCallbacks(mTimeoutDetectRunnable)
                mHandler.postDelayed(mTimeoutDetectRunnable, MAX_TIME_OUT)
                btnBottom.visibility = View.VISIBLE
                EventNames.postEvent(EventNames.HEART_RATE_CHANGE)
                if (canScheduleCompletion && DeviceFeatures.isHrDevice()){
                    canScheduleCompletion=false
                    mHandler.postDelayed(mMeasurementCompleteRunnable, MEASUREMENT_COMPLETE_TIME)
                }
            }
        }
    }

    /**
     * The callback is registered before any start request can be sent and stays registered until
     * onDestroy.
     */
    override fun init(bundle: Bundle?) {
        BleConnector.addHandleCallback(mBleHandleCallback)
        mCurMeasureType = mArg1
    }

    /**
     * Applies the per-type title, colours, unit and icon, then starts measuring after a short
     * delay. An unrecognised type skips styling but still starts.
     */
    override fun initView() {
        when (mCurMeasureType) {
            TYPE_HEARTRATE -> {
                findViewById<TextView>(R.id.abh_title_center).setText(R.string.measure_hr)
                llMeasurement.setBackgroundResource(R.drawable.bg_measurement_hr)
                tvValue.setTextColor(ThemeManager.getColor(mContext,R.color.measurement_text_color_hr))
                tvUnit.setText(R.string.bpm)
                Glide.with(this)
                    .load(R.raw.icon_measurement_hr)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivIcMeasurement)
            }
            TYPE_BLOOD_PRESSURE -> {
                findViewById<TextView>(R.id.abh_title_center).setText(R.string.measure_bp)
                llMeasurement.setBackgroundResource(R.drawable.bg_measurement_bp)
                ivIcMeasurement.setImageResource(R.drawable.icon_measurement_bp)
                tvValue.setTextColor(ThemeManager.getColor(mContext,R.color.measurement_text_color_bp))
                tvUnit.setText(R.string.mmhg)
            }
            TYPE_BLOOD_OXYGEN -> {
                findViewById<TextView>(R.id.abh_title_center).setText(R.string.measure_bog)
                llMeasurement.setBackgroundResource(R.drawable.bg_measurement_bog)
                tvValue.setTextColor(ThemeManager.getColor(mContext,R.color.measurement_text_color_bog))
                tvUnit.setText(R.string.percent)
                Glide.with(this)
                    .load(R.raw.icon_measurement_bog)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivIcMeasurement)
            }

            TYPE_TEMPERATURE->{
                findViewById<TextView>(R.id.abh_title_center).setText(R.string.measure_temperature)
                llMeasurement.setBackgroundResource(R.drawable.bg_measurement_bp)
                ivIcMeasurement.setImageResource(R.drawable.icon_temperature)
                tvValue.setTextColor(ThemeManager.getColor(mContext,R.color.measurement_text_color_bp))
                // The saved user is parsed from shared preferences and falls back to a default
                // AppUser when parsing yields null; a unit type of 1 selects Fahrenheit.
                val appUser = Gson().fromJson(SpHolder.spUtils().getString(AppUser::class.java.name), AppUser::class.java)?:
                AppUser()
                tvUnit.setText(if (UnitUtils.getTempUnitType(appUser.unit) == 1)
                    R.string.fahrenheit else R.string.degree_centigrade)
            }
        }
        mStartTime = System.currentTimeMillis()
        // The 500 ms delay runs on mHandler, so leaving the screen first cancels the start.
        mHandler.postDelayed({
            measurementStart()
        }, 500)
    }

    private fun isMeasuring(): Boolean {
        return tvInfo.text.toString() == getString(R.string.measuring)
    }

    /**
     * Shared by the title back button and the hardware back key. It interrupts a run with no
     * reading yet, and otherwise sends the final heart-rate request and closes.
     */
    private fun onFinish() {
        if (isMeasuring() && mLastBpm == 0) {
            showMeasureHintPopup()
        } else {
            sendHeartRate()
            finish()
        }
    }

    /**
     * Completion path for heart-rate devices, reached only from mMeasurementCompleteRunnable. It
     * sets the state text, stops the GIF, sends the final request and shows the popup. The timeout
     * runnable stays posted but no longer fires a failure, because isMeasuring is now false.
     */
    private fun onMeasurementComplete(){
        tvInfo.setText(R.string.measured)
        btnBottom.visibility = View.VISIBLE
        isShowPopup=false
        val drawable = ivIcMeasurement.drawable
        if (drawable is GifDrawable) {
            drawable.stop()
        }
        sendHeartRate()
        showMeasurementCompletePopup()
    }

    /**
     * Runs only on heart-rate or blood-pressure devices. It sends a heart-rate-only measurement
     * whose last argument is 1 rather than the 2 used at start, then runs sendHeartRateSuspend in
     * the lifecycle scope.
     */
    private fun sendHeartRate(){
        if (DeviceFeatures.isHrDevice()||DeviceFeatures.isBpDevice()){
            val measurement = BleRealTimeMeasurement(1, 0, 0, 0, 0, 1)
            BleConnector.sendObject(BleKey.REALTIME_MEASUREMENT, BleKeyFlag.UPDATE, measurement)
            lifecycleScope.launch {
                sendHeartRateSuspend()
            }
        }
    }

    /**
     * After the stop request, gives the watch a moment to store the run, then reads its heart
     * rates back, so the readings are saved and heart_rate_change follows.
     */
    private suspend fun sendHeartRateSuspend() {
        delay(1000)
        BleConnector.sendData(BleKey.HEART_RATE, BleKeyFlag.READ)
    }

    /**
     * Also used by the retry and continue buttons. It clears the last reading, any pending
     * completion and the once-only flag before sending a fresh request, so a retry behaves like a
     * first run.
     */
    private fun measurementStart() {
        mLastBpm = 0
        val drawable = ivIcMeasurement.drawable
        if (drawable is GifDrawable) {
            drawable.start()
        }
        mHandler.removeCallbacks(mMeasurementCompleteRunnable)
        canScheduleCompletion=true
        tvInfo.setText(R.string.measuring)
        tvValue.setText(R.string.data_none)
        // Each type sets a single one among the first five arguments, and the last argument is 2.
        // Unknown types send a default measurement.
        val measurement = when (mCurMeasureType) {
            TYPE_HEARTRATE -> BleRealTimeMeasurement(1, 0, 0, 0, 0, 2)
            TYPE_BLOOD_OXYGEN -> BleRealTimeMeasurement(0, 1, 0, 0, 0, 2)
            TYPE_BLOOD_PRESSURE -> BleRealTimeMeasurement(0, 0, 1, 0, 0, 2)
            TYPE_TEMPERATURE->BleRealTimeMeasurement(0, 0, 0, 0, 1, 2)
            else -> BleRealTimeMeasurement()
        }
        // Reset here as well as in initView, so the 1000 ms guard also covers retries.
        mStartTime = System.currentTimeMillis()
        BleConnector.sendObject(BleKey.REALTIME_MEASUREMENT, BleKeyFlag.UPDATE, measurement)
        btnBottom.visibility = View.INVISIBLE
        // The timeout is not removed first. A retry after a failure is fine because measurementEnd
        // already removed it, but starting twice without an end leaves two pending timeouts.
        mHandler.postDelayed(mTimeoutDetectRunnable, MAX_TIME_OUT)
    }

    /**
     * Stops the GIF and the timeout and shows the bottom button; the state text is left to the
     * caller.
     */
    private fun measurementEnd() {
        val drawable = ivIcMeasurement.drawable
        if (drawable is GifDrawable) {
            drawable.stop()
        }
        btnBottom.visibility = View.VISIBLE
        mHandler.removeCallbacks(mTimeoutDetectRunnable)
    }


    @Subscribe(tag = EventNames.HEART_RATE_CHANGE)
    fun onHeartRateChanged(data: Any) {
        // These devices report the heart rate in real time instead
        if (DeviceFeatures.isHrDevice() || DeviceFeatures.isBpDevice()
        ) return
        // Order matters: measurementEnd cancels the timeout before the state text changes, and the
        // value is filled in last from the newest stored row, if any.
        measurementEnd()
        tvInfo.setText(R.string.measured)
        showMeasurementCompletePopup()
        val lastHeartRate = mHeartRateDao.getLastHeartRate()
        if (lastHeartRate != null) {
            mLastBpm = lastHeartRate.mBpm
            tvValue.text = mLastBpm.toString()
        }
    }

    /**
     * Shows the newest stored reading as systolic/diastolic, for example 120/80. The screen is
     * left unchanged if nothing is stored.
     */
    @Subscribe(tag = EventNames.BLOOD_PRESSURE_CHANGE)
    fun onBloodPressureChanged(data: Any) {
        measurementEnd()
        tvInfo.setText(R.string.measured)
        showMeasurementCompletePopup()
        val lastBloodPressure = mBloodPressureDao.getLastBloodPressure()
        if (lastBloodPressure != null) {
            tvValue.text = "${lastBloodPressure.mSystolic}/${lastBloodPressure.mDiastolic}"
        }
    }

    /**
     * Same sequence as the heart-rate handler, with no device check, showing the newest stored
     * oxygen value.
     */
    @Subscribe(tag = EventNames.BLOOD_OXYGEN_CHANGE)
    fun onBloodOxygenChanged(data: Any) {
        measurementEnd()
        tvInfo.setText(R.string.measured)
        showMeasurementCompletePopup()
        val lastBloodOxygen = mBloodOxygenDao.getLastBloodOxygen()
        if (lastBloodOxygen != null) {
            tvValue.text = "${lastBloodOxygen.mValue}"
        }
    }

    /**
     * The stored temperature is in tenths of a degree. It is divided by 10, so 365 becomes 36.5,
     * then formatted in the unit chosen from the saved user, as in initView.
     */
    @Subscribe(tag = EventNames.TEMPERATURE_CHANGE)
    fun onTemperatureChanged(data: Any) {
        measurementEnd()
        tvInfo.setText(R.string.measured)
        showMeasurementCompletePopup()
        val lastData = mTemperatureDao.getLastData()
        if (lastData.isNotEmpty()) {
            tvValue.setText(
                "${UnitUtils.formatTemperature(
                    lastData.first().mTemperature / 10f,
                    UnitUtils.getTempUnitType(
                        (Gson().fromJson(
                            SpHolder.spUtils().getString(AppUser::class.java.name),
                            AppUser::class.java
                        )
                            ?: AppUser()).unit
                    ) == 1
                )}"
            )
        }
    }

    /**
     * Marks the run failed, offers cancel (close the screen) or retry (measurementStart), and
     * stops the animation and timeout. The popup cannot be dismissed without choosing.
     */
    private fun showMeasureFailedPopup() {
        tvInfo.setText(R.string.measure_failed)
        MeasurementPopup(this).apply {
            setTitle(R.string.measure_failed)
            setMessage(R.string.measurement_tip)
            setCancelable(false)
            setLeftButton(R.string.cancel) {
                finish()
                true
            }
            setRightButton(R.string.measure_retry) {
                measurementStart()
                true
            }
        }.show()
        tvValue.setText(R.string.data_none)
        measurementEnd()
    }

    /**
     * Same layout as the failure popup. It is shown when leaving before any reading, and continue
     * restarts the run from scratch.
     */
    private fun showMeasureHintPopup() {
        tvInfo.setText(R.string.measure_hint)
        MeasurementPopup(this).apply {
            setTitle(R.string.measure_hint)
            setMessage(R.string.in_measurement)
            setCancelable(false)
            setLeftButton(R.string.leave) {
                finish()
                true
            }
            setRightButton(R.string.continue_text) {
                measurementStart()
                true
            }
        }.show()
        tvValue.setText(R.string.data_none)
        measurementEnd()
    }

    /**
     * Every call schedules a dismiss 3000 ms later in the lifecycle scope. Repeated results
     * therefore only queue more dismiss calls on the one shared popup.
     */
    private fun showMeasurementCompletePopup() {
        // Building and showing happen only on the first call. Once dismissed, the popup is not
        // shown again by later results in this activity.
        if (mMeasurementCompletePopup == null) {
            mMeasurementCompletePopup = MeasurementPopup(mContext, R.layout.pop_measurement_complete)
            mMeasurementCompletePopup?.setMessage(getString(R.string.measured))
            mMeasurementCompletePopup?.applyStyle(null)
            mMeasurementCompletePopup?.getLeftButtonView()?.visibility = View.GONE
            mMeasurementCompletePopup?.setRightButton(R.string.confirm){
                true
            }
            mMeasurementCompletePopup?.showAt(rootView)
        }
        // Dismiss the popup automatically after 3 seconds
        lifecycleScope.launch {
            delay(3000)
            mMeasurementCompletePopup?.dismiss()
        }
    }

    override fun layoutId(): Int = R.layout.activity_realtime_measurement

    override fun initEvent(): Boolean = true

    fun onTitleLeftClick(view: View) {
        onFinish()
    }

    /**
     * Unlike the back paths, this always sends the final heart-rate request and closes, even
     * mid-run.
     */
    fun onBottomClick(view: View) {
        sendHeartRate()
        finish()
    }

    /**
     * Back goes through onFinish, which may close the screen or show a popup. Returning false
     * skips the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onFinish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Removes every pending runnable, the delayed start included, and the BLE callback, so no late
     * start, timeout or device data reaches the destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        BleConnector.removeHandleCallback(mBleHandleCallback)
        // Matches the start request for the same type, with last argument 1 instead of 2.
        val measurement = when (mCurMeasureType) {
            TYPE_HEARTRATE -> BleRealTimeMeasurement(1, 0, 0, 0, 0, 1)
            TYPE_BLOOD_OXYGEN -> BleRealTimeMeasurement(0, 1, 0, 0, 0, 1)
            TYPE_BLOOD_PRESSURE -> BleRealTimeMeasurement(0, 0, 1, 0, 0, 1)
            TYPE_TEMPERATURE->BleRealTimeMeasurement(0, 0, 0, 0, 1, 1)
            else -> BleRealTimeMeasurement()
        }
        BleConnector.sendObject(BleKey.REALTIME_MEASUREMENT, BleKeyFlag.UPDATE, measurement)
    }
}
