package ru.mirefen.mobile.appatomnew.di

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Map key annotation for the ViewModel multibinding map built in ViewModelModule.
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey
