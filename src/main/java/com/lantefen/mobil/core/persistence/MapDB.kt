package com.lantefen.mobil.core.persistence

import dispatch.DispatchDatabase
import app.map.LocalMapService

/**
 * Subclasses supply the map DAO returned by this database.
 */
abstract class MapDB : DispatchDatabase() {
    abstract fun getMapDao(): LocalMapService
}
