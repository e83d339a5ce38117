/*
 * The signed-in user, kept as JSON in the app's preferences under this class's name: the account
 * identity ("" when nobody is signed in), unit (1 imperial), gender, birthday, height cm, weight
 * kg, and the watch settings saved with the account.
 */
package com.telnevio.smartv3.model

import com.valrevia.smable3.entity.BleUserProfile
import java.util.Calendar

class AppUser {
    var identity: String = ""
    var unit: Int = 0
    var gender: Int = GENDER_MALE
    var birthYear: Int = 1990
    var height: Float = 170f
    var weight: Float = 60f
    var settings: String? = null

    val bleUserProfile: BleUserProfile
        get() = BleUserProfile(
            unit, gender, Calendar.getInstance().get(Calendar.YEAR) - birthYear, height, weight
        )

    companion object {
        const val GENDER_FEMALE = 0
        const val GENDER_MALE = 1
    }
}
