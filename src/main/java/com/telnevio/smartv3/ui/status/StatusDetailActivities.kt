/*
 * The detail screens the status card opens, one per metric.
 */
package com.telnevio.smartv3.ui.status

import androidx.appcompat.app.AppCompatActivity

class HeartRateActivity : AppCompatActivity()

class BloodPressureActivity : AppCompatActivity()

class BloodOxyGenActivity : AppCompatActivity()

class HrvActivity : AppCompatActivity()

class PressureActivity : AppCompatActivity()

class SleepActivity : AppCompatActivity()

class TemperatureActivity : AppCompatActivity()

class WeightActivity : AppCompatActivity()
