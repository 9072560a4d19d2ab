/*
 * Base for the repositories that follow: each instance builds its own OkHttp client and Retrofit
 * in the constructor, so subclasses only call retrofit.create for their service interface. The
 * client adds DefaultInterceptor with Const.productId and sets 30-second connect, read and write
 * timeouts. Retrofit parses bodies with Gson and can return RxJava2 types.
 */
package com.module.imageeffect.repository

import com.bravotra.domain.BackendHost
import com.bravotra.domain.DefaultInterceptor
import com.module.imageeffect.appconfig.Const
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 仓库基类
 */
open class BaseRepository{
    /**
     * The property already gets a JVM getter named getRetrofit, so the explicit getter below is
     * renamed retrofitInstance to avoid a signature clash.
     */
    var retrofit: Retrofit
    //子类也按方法取 retrofit
    @JvmName("retrofitInstance")
    fun getRetrofit() = retrofit
    constructor(baseUrl: String){
        val mOkHttpClient=OkHttpClient.Builder()
                .addInterceptor(DefaultInterceptor(Const.productId))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        retrofit = Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(BackendHost.url(baseUrl))
                .addConverterFactory(GsonConverterFactory.create()) //配置json解析
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //配置Rx的观察者/被观察者
                .build()
    }
}
