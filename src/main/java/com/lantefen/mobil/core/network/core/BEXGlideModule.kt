package com.lantefen.mobil.core.network.core

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import app.di2.HttpClients
import java.io.InputStream

/**
 * Registers Glide components for the app, supplying a shared OkHttp client for image requests.
 */
class BEXGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // An OkHttpUrlLoader factory built on the shared client replaces the default URL loader, so
        // images load through that client.
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(
                HttpClients.createOkHttpClient(context, false)
            )
        )
    }
}
