/*
 * Base for services that build Retrofit clients from a ServiceConfig. Each createService call
 * builds a new Retrofit with the config's base URL and HTTP client, RxJava2 call adapters and Gson
 * conversion, then returns an implementation of the given interface.
 */
package unnamed

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class RetrofitServiceBase(val serviceConfig: ServiceConfig) {
    fun <T> createService(service: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(serviceConfig.baseUrl())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(serviceConfig.httpClient())
            .build().create(service)
    }
}
