/*
 * What a command does with its key's data.
 */
package com.valrevia.smable3

enum class BleKeyFlag {
    UPDATE,
    READ,
    CREATE,
    DELETE,
    RESET
}
