package com.lantefen.mobil.core.network.core

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.module.AppGlideModule

import httpclient.OkHttpClientProvider

/**
 * Registers Glide components for the app, supplying a shared OkHttp client for image requests.
 */
class BEXGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The short-named registry call is handed an OkHttpUrlLoader factory built on the shared
        // client, so images load through that client.
        registry.l(
            OkHttpUrlLoader.Factory(
                OkHttpClientProvider.okHttpClient()
            )
        )
    }
}
