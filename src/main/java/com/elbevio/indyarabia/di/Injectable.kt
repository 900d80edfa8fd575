package com.elbevio.indyarabia.di

/**
 * Marker interface for fragments that should be injected with [dagger.android.support.AndroidSupportInjection]
 */
interface Injectable
