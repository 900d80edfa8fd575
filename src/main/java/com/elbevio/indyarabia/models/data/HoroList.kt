/*
 * Gson data classes map the JSON object under "horo_list" into one property per numeric key. Each
 * key gets its own Horo type.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names cannot start with a digit, so each key is read into a property with an x prefix;
 * Gson may still leave a non-null property null when its key is absent.
 */
data class HoroList(
    @SerializedName("30936")
    val x30936: Horo30936,
    @SerializedName("30941")
    val x30941: Horo30941,
    @SerializedName("30946")
    val x30946: Horo30946,
    @SerializedName("30951")
    val x30951: Horo30951,
    @SerializedName("30956")
    val x30956: Horo30956,
    @SerializedName("30961")
    val x30961: Horo30961,
    @SerializedName("30966")
    val x30966: Horo30966,
    @SerializedName("30971")
    val x30971: Horo30971,
    @SerializedName("30976")
    val x30976: Horo30976,
    @SerializedName("30981")
    val x30981: Horo30981,
    @SerializedName("30986")
    val x30986: Horo30986,
    @SerializedName("30991")
    val x30991: Horo30991
)
