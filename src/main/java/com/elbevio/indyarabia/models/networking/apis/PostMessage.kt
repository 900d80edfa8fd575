package com.elbevio.indyarabia.models.networking.apis

import com.elbevio.indyarabia.models.data.SignalResult

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Messages sent from the contact, bug report and iReport screens. Each answers with a
 * SignalResult whose status tells whether the server accepted it.
 */
interface PostMessage {

    /**
     * Contact-us form. Email comes before phone.
     */
    @FormUrlEncoded
    @POST("contact")
    fun sendMessage(
        @Field("first_name") firstName: String, @Field("last_name") lastName: String,
        @Field("email") email: String, @Field("phone") phone: String,
        @Field("message") message: String
    ): Observable<SignalResult>

    /**
     * Bug report; problemType is the label text chosen in the spinner.
     */
    @FormUrlEncoded
    @POST("bug")
    fun sendBug(
        @Field("type") problemType: String, @Field("first_name") firstName: String,
        @Field("last_name") lastName: String, @Field("email") email: String,
        @Field("phone") phone: String, @Field("message") message: String
    ): Observable<SignalResult>

    /**
     * Reader report with image attachments; the attachment parts carry their own field name
     * ("attachment[]").
     */
    @Multipart
    @POST("ireport")
    fun sendReport(
        @Part("section") section: RequestBody, @Part("first_name") firstName: RequestBody,
        @Part("last_name") lastName: RequestBody, @Part("email") email: RequestBody,
        @Part("phone") phone: RequestBody, @Part("comments") comments: RequestBody,
        @Part attachments: List<MultipartBody.Part>
    ): Observable<SignalResult>
}
