/*
 * Reply carrying a success flag, a message and a string payload.
 */
package com.elbevio.indyarabia.models.data

class SignalResult(
    val status: Boolean,
    val message: String,
    val data: String
)
