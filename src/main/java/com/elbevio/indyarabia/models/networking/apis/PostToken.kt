/*
 * Declares a form-encoded Retrofit POST that registers a device token. It sends the token as
 * device_id together with the app ID, device type and demo fields, and emits a SignalResult
 * Observable.
 */
package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.SignalResult

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PostToken {

    @FormUrlEncoded
    @POST("notify")
    fun sendToken(
        @Field("device_id") token: String, @Field("app_id") appID: String,
        @Field("device_type") deviceType: String, @Field("demo") demo: String
    ): Observable<SignalResult>


}
