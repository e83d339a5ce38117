/*
 * Stand-in for bestmafen baseble's BleWritable (not served by any registry): an entity the app
 * sends to the watch. The stand-in link hands the object itself on, so nothing is encoded here.
 */
package com.bestmafen.baseble.data

abstract class BleWritable
