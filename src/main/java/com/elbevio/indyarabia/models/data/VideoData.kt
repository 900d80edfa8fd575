/*
 * Wraps the api_widget_video JSON object, which is null when that key is missing.
 */
package com.elbevio.indyarabia.models.data

import com.google.gson.annotations.SerializedName

data class VideoData(
    @SerializedName("api_widget_video")
    val apiWidgetVideo: ApiWidgetVideo?
)
