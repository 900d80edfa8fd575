package com.elbevio.indyarabia.vo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Database-first loader: build() reads the stored rows, optionally refreshes them from the network
 * and publishes each step as a [Resource] on [asLiveData].
 *
 * Order: loadFromDb → loading(db) → if shouldFetch(db): createCallAsync().await() →
 * processResponse → saveCallResults (only for a non-null result) → success(loadFromDb());
 * otherwise success(db). Any failure publishes error(message, loadFromDb()).
 *
 * Values are published with postValue, because build() runs on a background dispatcher.
 */
abstract class NetworkBoundResource<ResultType, RequestType> {

    /**
     * One LiveData per instance. Calling build() again posts onto the same one.
     */
    private val result = MutableLiveData<Resource<ResultType>>()

    /**
     * Runs the whole load once and returns this, so callers can chain asLiveData().
     */
    suspend fun build(): NetworkBoundResource<ResultType, RequestType> {
        // The database and network steps all run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            try {
                val dbResult = loadFromDb()
                // postValue keeps only the latest pending value. If success follows before the
                // main thread runs, observers may never see loading.
                result.postValue(Resource.loading(dbResult))
                if (shouldFetch(dbResult)) {
                    // await suspends here. Cancellation surfaces as CancellationException.
                    val response = createCallAsync().await()
                    val processed = processResponse(response)
                    if (processed != null) {
                        saveCallResults(processed)
                    }
                    // Read back from the database, so the emitted rows are what was stored.
                    result.postValue(Resource.success(loadFromDb()))
                } else {
                    result.postValue(Resource.success(dbResult))
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the caller is not published as an error. It must
                // come before catch Exception, since CancellationException is an Exception.
                throw e
            } catch (e: Exception) {
                // The stored rows still go out with the error, so the screen can show cached data.
                val stored = try {
                    loadFromDb()
                } catch (dbError: Exception) {
                    // If the second read fails too, the error goes out with null data instead of
                    // being thrown.
                    null
                }
                // e.message may be null; Resource accepts a null message.
                result.postValue(Resource.error(e.message, stored))
            }
        }
        return this
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    /**
     * Turns the network response into the rows to store; null means nothing to save.
     */
    protected abstract fun processResponse(response: RequestType): ResultType?

    protected abstract suspend fun saveCallResults(items: ResultType)

    /**
     * Receives the rows just loaded, once per build().
     */
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected abstract suspend fun loadFromDb(): ResultType

    protected abstract fun createCallAsync(): Deferred<RequestType>
}
