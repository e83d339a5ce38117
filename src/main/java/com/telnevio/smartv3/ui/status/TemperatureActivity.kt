/*
 * The temperature detail screen the status card opens.
 */
package com.telnevio.smartv3.ui.status

import androidx.appcompat.app.AppCompatActivity

class TemperatureActivity : AppCompatActivity()
