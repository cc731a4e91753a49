/*
 * Base callback for every request to the queue server. onResponse sends a body whose status is "1"
 * to the subclass's onSuccess and routes anything else to onFailure, which shows the message as a
 * long toast.
 */
package com.lanvaza.Retrofit;

import android.content.Context;
import android.widget.Toast;

import com.lanvaza.Model.BasicResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a response with status "1" to onSuccess; any other answer, or no answer, is shown as a
 * toast with the server's message. Retrofit calls it on the main thread.
 */
public abstract class ApiCallback implements Callback<BasicResponseModel> {

    private Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(BasicResponseModel model);

    @Override
    public void onResponse(Call<BasicResponseModel> call, Response<BasicResponseModel> response) {
        BasicResponseModel model = response.body();
        if (model != null && "1".equals(model.getStatus())) {
            onSuccess(model);
        } else {
            // A body with another status shows the server's own message, for example "No business
            // has the subdomain nowhere"; a reply with no parsable body shows the HTTP reason
            // phrase instead.
            onFailure(call, new Exception(model != null ? model.getMessage() : response.message()));
        }
    }

    @Override
    public void onFailure(Call<BasicResponseModel> call, Throwable t) {
        Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
    }
}
