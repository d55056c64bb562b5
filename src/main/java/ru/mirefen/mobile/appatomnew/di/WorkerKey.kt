/*
 * Map key that files each ChildWorkerFactory binding under the ListenableWorker subclass it
 * builds.
 */
package ru.mirefen.mobile.appatomnew.di

import androidx.work.ListenableWorker

import dagger.MapKey

import kotlin.reflect.KClass

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
