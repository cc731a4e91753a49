/*
 * Declares the queue service's HTTP endpoints for Retrofit: looking up a domain id from a
 * subdomain, generating a queue ticket, fetching queue data, and viewing or cancelling a ticket by
 * domainId and callId. Each method sends its arguments as parts of a multipart POST and returns a
 * Call whose body is parsed into BasicResponseModel.
 */
package com.lanvaza.Retrofit;

import com.lanvaza.Model.BasicResponseModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RetrofitApi {

    // to get the domain id from the domain name
    @Multipart
    @POST("getDomainIdFromSubdomain")
    Call<BasicResponseModel> getDomainId(@Part("subdomain") RequestBody name);

    // queue generation
    @Multipart
    @POST("queue_generate")
    Call<BasicResponseModel> generateQueueApi(@Part("domainId") RequestBody domainId, @Part("parent") RequestBody parent, @Part("child") RequestBody child,
                                              @Part("subchild") RequestBody subchild, @Part("name") RequestBody name, @Part("country_code") RequestBody countryCode,
                                              @Part("contact") RequestBody contact, @Part("formfields") RequestBody formfields, @Part("ticket_app") RequestBody ticket,
                                              @Part("firebase_token") RequestBody firebaseToken, @Part("device") RequestBody device);

    // queue data api
    @Multipart
    @POST("queue_data")
    Call<BasicResponseModel> queueDataApi(@Part("domainId") RequestBody id);

    // view ticket queue
    @Multipart
    @POST("ticket_view")
    Call<BasicResponseModel> viewTicketQueueApi(@Part("domainId") RequestBody domainId, @Part("callId") RequestBody callId);

    // cancel ticket queue
    @Multipart
    @POST("cancel_queue")
    Call<BasicResponseModel> cancelTicketQueueApi(@Part("domainId") RequestBody domainId, @Part("callId") RequestBody callId);

}
