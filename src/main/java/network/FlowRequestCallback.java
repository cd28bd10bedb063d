package network;

import android.app.Activity;

import com.google.gson.Gson;
import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.ErrorObject;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.error.FlowError;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.BaseResponse;
import com.lantefen.mobil.bexflowsdk.n.bexresponses.ErrorResponse;

import base.BaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of every SDK call: a response whose result is "success" goes to onSuccess; anything else
 * is read as an ErrorResponse and goes to onError as a FlowError, or to the screen's onFlowError
 * when the ticket is dead.
 */
public abstract class FlowRequestCallback<T extends BaseResponse> implements Callback<T> {

    public static final String RESULT_SUCCESS = "success";

    private final Activity flowActivity;

    public FlowRequestCallback(Activity activity) {
        this.flowActivity = activity;
    }

    public abstract void onSuccess(T response);

    public abstract void onError(FlowError flowError);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // Success needs a 2xx code, a body and a result of exactly "success" (case-sensitive). A
        // 2xx with any other result has no errorBody, so it ends as the general error.
        if (response.isSuccessful() && body != null && RESULT_SUCCESS.equals(body.getResult())) {
            onSuccess(body);
            return;
        }
        ErrorResponse error = null;
        try {
            if (response.errorBody() != null) {
                // The error body is a stream and can be read only once.
                error = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
            }
        } catch (RuntimeException ignored) {
            // not JSON: the general error below
        }
        ErrorObject errorObject = error == null ? null : error.getErrorObject();
        if (errorObject == null) {
            // This covers no error body, unreadable JSON, or JSON without an error object.
            onError(new FlowError(flowActivity.getString(R.string.bxflow_general_network_exception)));
            return;
        }
        String[] details = errorObject.getDetails();
        // Only the first detail is shown. Null or empty details fall back to the general message.
        String message = details != null && details.length > 0 ? details[0]
            : flowActivity.getString(R.string.bxflow_general_network_exception);
        // The status is compared with a string resource, so the match follows that resource's text
        // exactly.
        boolean ticketDead = flowActivity.getString(R.string.bxflow_error_payment_ticket_dead).equals(errorObject.getStatus());
        // Only a Boolean true counts; a string "true" reads as false.
        boolean vposFailed = error.getParameters() != null && Boolean.TRUE.equals(error.getParameters().get("vposFailed"));
        // The fourth argument is true below 500 (e.g. 404) and false for 5xx.
        FlowError flowError = new FlowError(errorObject.getStatus(), message, ticketDead,
            response.code() < 500, vposFailed);
        // A dead ticket on a BaseActivity goes to the screen's onFlowError instead of onError. On
        // any other activity it reaches onError.
        if (ticketDead && flowActivity instanceof BaseActivity) {
            ((BaseActivity) flowActivity).onFlowError(flowError);
        } else {
            onError(flowError);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Transport failures carry no server message, so they always get the general one.
        onError(new FlowError(flowActivity.getString(R.string.bxflow_general_network_exception)));
    }
}
