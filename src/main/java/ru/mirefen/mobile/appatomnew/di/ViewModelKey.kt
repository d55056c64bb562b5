/*
 * Map key that files ViewModel bindings under their class for ViewModelModule's entries.
 */
package ru.mirefen.mobile.appatomnew.di

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.reflect.KClass

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
