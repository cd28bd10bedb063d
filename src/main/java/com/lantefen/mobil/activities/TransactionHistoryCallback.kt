/*
 * Loads transaction history into user storage and then calls the given callback on both success
 * and failure, so the caller's next step runs either way. A missing list is stored as an empty
 * ArrayList. On failure the stored list is left unchanged.
 */
package com.lantefen.mobil.activities

import com.lantefen.mobil.core.network.bexdomain.TransactionsHistory
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.TransactionHistoryResponse
import app.network.callbacks.ResponseCallback

internal class TransactionHistoryCallback(
  private val payment: APayment,
  private val callback: APayment.Callback,
) : ResponseCallback<BaseResponse> {

  override fun onSuccess(baseResponse: BaseResponse) {
    val response = baseResponse as TransactionHistoryResponse
    val tranRecords =
      if (response.transactionsHistoryList != null) {
        response.transactionsHistoryList!!
      } else {
        ArrayList<TransactionsHistory>()
      }
    payment.userStorage.transactionsHistoryList = tranRecords
    callback.onDone()
  }

  override fun onFailure(baseResponse: BaseResponse?, errorCode: String, errorMessage: String) {
    callback.onDone()
  }
}
