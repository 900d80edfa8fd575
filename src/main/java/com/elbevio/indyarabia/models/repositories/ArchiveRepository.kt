/*
 * Injected as one shared instance, it keeps a DaoAccess privately and declares no methods.
 */
package com.elbevio.indyarabia.models.repositories

import com.elbevio.indyarabia.models.local.DaoAccess

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArchiveRepository @Inject constructor(
    private val newsDoa: DaoAccess
) {


}
