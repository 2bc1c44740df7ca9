/*
 * Runs as an androidx.startup initializer that copies the app's package name, version name and
 * Application object into static fields of UrlFileNameGenerator, with no dependency on other
 * initializers.
 */
package com.app.config

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.settings.UrlFileNameGenerator

class ConfigInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        UrlFileNameGenerator.packageName = context.packageName
        UrlFileNameGenerator.versionName =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        UrlFileNameGenerator.application = context.applicationContext as Application
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
