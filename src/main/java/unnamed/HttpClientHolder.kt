package unnamed

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object HttpClientHolder {
    /**
     * Null until set, so each get builds a new builder and changes callers make to it are not
     * kept. Passing null to the setter restores this.
     */
    private var httpClientBuilder: OkHttpClient.Builder? = null

    // Falls back to a fresh builder with body logging; the fallback is not stored
    fun getHttpClientBuilder(): OkHttpClient.Builder {
        return httpClientBuilder ?: run {
            val loggingInterceptor = HttpLoggingInterceptor(HttpLogger())
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            OkHttpClient.Builder().addInterceptor(loggingInterceptor)
        }
    }

    fun setHttpClientBuilder(builder: OkHttpClient.Builder?) {
        httpClientBuilder = builder
    }
}
