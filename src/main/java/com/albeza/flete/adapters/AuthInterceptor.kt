/*
 * Adds the logged-in user's id as a "uid" header and their token as a Bearer Authorization header
 * to each request this OkHttp interceptor handles; both lookups assert that a user is logged in.
 */
package com.albeza.flete.adapters

import android.content.Context

import com.albeza.flete.AppController

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor (context: Context): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        val token: String = AppController.getLoggedInUser()!!.token
        builder.addHeader("uid", AppController.getLoggedInUser()!!.id)
        builder.addHeader("Authorization", "Bearer $token")
        return chain.proceed(builder.build())
    }
}
