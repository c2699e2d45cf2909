/*
 * A Hilt module installed in the singleton component that supplies single app-wide instances of
 * Firebase services and of Crash. Each provider runs at most once per application component, the
 * first time its type is injected. Because of this, Crash's crash-handler setup and the
 * remote-config settings take effect on first injection.
 */
package com.bramerel.image.pdfmaker.utils

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.bramerel.image.pdfmaker.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class HiltModule {
    @Provides
    @Singleton
    fun getInitFirebase(application: Application) =
        FirebaseApp.initializeApp(application.applicationContext)

    @Provides
    @Singleton
    fun getCrashAna(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    @Provides
    @Singleton
    fun getFirebaseAna(application: Application): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(application.applicationContext)
    }

    @Provides
    @Singleton
    fun getCrash(): Crash {
        return Crash()
    }

    @Provides
    @Singleton
    fun firebaseRemote(): FirebaseRemoteConfig {
        // Both calls return Tasks that are not awaited. A read right after injection can therefore
        // run before the settings and the XML defaults are in place.
        return FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().apply {
                // Fetches may go to the server again once 10 seconds have passed since the last
                // fetch.
                minimumFetchIntervalInSeconds = 10
            }.build())
            setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        }
    }

}
