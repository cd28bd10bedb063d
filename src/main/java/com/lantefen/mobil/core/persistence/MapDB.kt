package com.lantefen.mobil.core.persistence

import dispatch.DispatchDatabase
import app.map.LocalMapService

/**
 * Subclasses supply the localMapService instance returned by this database.
 */
abstract class MapDB : DispatchDatabase() {
    abstract fun localMapService(): LocalMapService
}
