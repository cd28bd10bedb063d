/*
 * A Retrofit service interface whose three POST endpoints each return an RxJava Observable of the
 * parsed response. The ATM and branch calls send a MapRequest as the request body.
 */
package com.lantefen.mobil.core.network

import com.lantefen.mobil.core.network.bexrequests.MapRequest
import com.lantefen.mobil.core.network.bexresponses.AtmResponse
import com.lantefen.mobil.core.network.bexresponses.BankIconListResponse
import com.lantefen.mobil.core.network.bexresponses.BranchResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface MapRequestManager {

    @POST("/atmList")
    fun getAtms(@Body data: MapRequest): Observable<AtmResponse>

    @POST("/branchList")
    fun getBranchs(@Body data: MapRequest): Observable<BranchResponse>

    /**
     * Sends no request body, unlike the other two calls.
     */
    @POST("/bankList")
    fun getBankIconList(): Observable<BankIconListResponse>
}
