/*
 * Nothing is cached: each factory builds fresh instances, so every create() call yields its own
 * OkHttp client, connection pool, Moshi and Retrofit. create composes okHttpClient() and moshi()
 * into retrofit() and then asks Retrofit for the ReseauxMobilesApi proxy.
 */
package app.networks.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import converter.json.JsonConverterFactory
import filters.AuthInterceptor
import filters.FiltersConverterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import tool.android.module.data.di.module.ByteArrayAdapter
import tool.android.module.data.di.module.DateAdapter
import tool.android.module.data.di.module.FilterDataCollectedFromAdapter
import tool.android.module.data.di.module.FilterDataGraphAdapter
import tool.android.module.data.di.module.FilterDataGraphZoneAdapter
import tool.android.module.data.di.module.FilterDataTechnoAdapter
import tool.android.module.data.di.module.FilterDataTypeAdapter
import tool.android.module.data.di.module.FilterSupportChangeAdapter
import tool.android.module.data.di.module.FilterSupportStateAdapter
import tool.android.module.data.di.module.FilterSupportTechnoAdapter

/**
 * Builds the server's client as the app's graph does: OkHttp with the logging and auth
 * interceptors, Moshi with the app's adapters ahead of KotlinJsonAdapterFactory, and Retrofit with
 * the JSON and filters converters and the RxJava 2 and 3 call adapters on the io scheduler (the
 * API answers RxJava 2 Singles, and RxJava 3 for supports by ids).
 */
object ApiClient {

    /**
     * Application interceptors run in the order added. The logger therefore records each request
     * before AuthInterceptor handles it, and BODY level prints the full headers and bodies.
     */
    @JvmStatic
    fun okHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        .addInterceptor(AuthInterceptor())
        .build()

    /**
     * Moshi consults adapters in the order added, so the app's adapters take precedence over
     * KotlinJsonAdapterFactory, the reflective fallback for Kotlin classes.
     */
    @JvmStatic
    fun moshi(): Moshi = Moshi.Builder()
        .add(DateAdapter())
        .add(ByteArrayAdapter())
        .add(FilterSupportTechnoAdapter())
        .add(FilterSupportChangeAdapter())
        .add(FilterSupportStateAdapter())
        .add(FilterDataTechnoAdapter())
        .add(FilterDataTypeAdapter())
        .add(FilterDataGraphAdapter())
        .add(FilterDataGraphZoneAdapter())
        .add(FilterDataCollectedFromAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Retrofit uses the first converter factory, in the order added, that returns a converter for
     * a type. The two call adapter factories let a method return either an RxJava 2 or an RxJava 3
     * Single, and each subscribes its call on that library's io scheduler.
     */
    @JvmStatic
    fun retrofit(okHttpClient: OkHttpClient, moshi: Moshi, baseUrl: String = ApiSettings.baseUrl): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(JsonConverterFactory(moshi))
            .addConverterFactory(FiltersConverterFactory(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(io.reactivex.schedulers.Schedulers.io()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()

    @JvmStatic
    @JvmOverloads
    fun create(baseUrl: String = ApiSettings.baseUrl): ReseauxMobilesApi =
        retrofit(okHttpClient(), moshi(), baseUrl).create(ReseauxMobilesApi::class.java)
}
