/*
 * Runs one request through OkHttp and turns the outcome into the API's Response type. When metrics
 * collection is on, execute builds a per-call copy of the client whose event listener factory
 * hands out one `d` instance, and afterwards reads that object's fields into NetworkCallMetrics on
 * both the success and the failure path. The companion's Request.a() extension translates the
 * request, and Headers.a() groups response headers by name. Anything thrown inside the try, while
 * building, sending or reading, becomes an error Response instead of propagating.
 */
package io.appmetrica.analytics.networkokhttp.impl

import io.appmetrica.analytics.coreutils.internal.io.InputStreamUtils
import io.appmetrica.analytics.coreutils.internal.time.SystemTimeProvider
import io.appmetrica.analytics.networkapi.Call
import io.appmetrica.analytics.networkapi.NetworkCallMetrics
import io.appmetrica.analytics.networkapi.NetworkClientSettings
import io.appmetrica.analytics.networkapi.Request
import io.appmetrica.analytics.networkapi.Response
import okhttp3.EventListener
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

internal class c(
    private val a: OkHttpClient,
    private val b: Request,
    private val c: NetworkClientSettings,
) : Call() {

    override fun execute(): Response {
        // Only an explicit true creates a listener; otherwise no metrics are built and the shared
        // client is used as is.
        val timingListener = if (c.collectMetrics == true) {
            d(SystemTimeProvider())
        } else {
            null
        }

        // Timing is only collected through a per-call client carrying the listener.
        val clientToUse = if (timingListener != null) {
            // newBuilder shares the connection pool and dispatcher with `a`, so this copy costs
            // little, and the factory can return the same listener because the copy serves just
            // this one call.
            a.newBuilder()
                .eventListenerFactory(EventListener.Factory { timingListener })
                .build()
        } else {
            a
        }

        return try {
            val okResponse = clientToUse.newCall(b.a()).execute()
            // The stream from `b` is read with c.maxResponseSize as the limit.
            val responseBody = InputStreamUtils.readSafelyApprox(
                c.maxResponseSize,
                b(okResponse)
            )
            // Every HTTP status reaches this builder, error codes included, because OkHttp's
            // execute throws only when the exchange itself fails.
            Response.Builder(true, okResponse.code, responseBody)
                .withHeaders(okResponse.headers.a())
                .withUrl(okResponse.request.url.toString())
                .withMetrics(
                    timingListener?.let {
                        NetworkCallMetrics.Builder()
                            .withDnsLookup(d.a(it.b, it.c))
                            .withTcpConnect(d.a(it.d, it.e))
                            .withTlsHandshake(d.a(it.f, it.g))
                            .withTimeToFirstByte(d.a(it.h, it.i))
                            .withResponse(d.a(it.i, it.j))
                            .withConnectionReused(it.l)
                            .withProtocol(it.k)
                            .build()
                    }
                )
                .build()
        } catch (throwable: Throwable) {
            // The listener's fields are read here too, so timing is reported even for a failed
            // call.
            Response.Builder(throwable)
                .withMetrics(
                    timingListener?.let {
                        NetworkCallMetrics.Builder()
                            .withDnsLookup(d.a(it.b, it.c))
                            .withTcpConnect(d.a(it.d, it.e))
                            .withTlsHandshake(d.a(it.f, it.g))
                            .withTimeToFirstByte(d.a(it.h, it.i))
                            .withResponse(d.a(it.i, it.j))
                            .withConnectionReused(it.l)
                            .withProtocol(it.k)
                            .build()
                    }
                )
                .build()
        }
    }

    companion object {

        /**
         * OkHttp rejects a body on GET and HEAD, so those two get none and the other methods
         * always carry `body`; addHeader keeps repeated names instead of replacing them.
         */
        private fun Request.a(): okhttp3.Request {
            val builder = okhttp3.Request.Builder()
                .url(url)
            when (method) {
                Request.Method.GET -> builder.get()
                Request.Method.HEAD -> builder.head()
                Request.Method.POST,
                Request.Method.PUT,
                Request.Method.PATCH,
                Request.Method.DELETE,
                Request.Method.OPTIONS -> builder.method(
                    method.methodName,
                    body.toRequestBody()
                )
            }
            headers.forEach { (key, value) -> builder.addHeader(key, value) }
            return builder.build()
        }

        /**
         * For two "Set-Cookie" lines with values x and y the map holds "Set-Cookie" -> [x, y];
         * names keep their received case, so differently cased names land under separate keys.
         */
        private fun Headers.a(): Map<String, List<String>> =
            buildMap<String, MutableList<String>> {
                for (i in 0 until this@a.size) {
                    getOrPut(name(i)) { mutableListOf() }.add(value(i))
                }
            }
    }
}
