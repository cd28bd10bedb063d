/*
 * Adds no members to MapModel, only a distinct branch type. Lint's missing-CREATOR check is
 * suppressed.
 */
package com.lantefen.mobil.core.persistence

import android.annotation.SuppressLint

import androidx.annotation.Keep

import com.lantefen.mobil.core.network.bexdomain.MapModel

@SuppressLint("ParcelCreator")
@Keep
class BranchModel : MapModel()
