package ru.mirefen.mobile.appatomnew.di

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Map key annotation for the ChildWorkerFactory map built in WorkerModule.
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerKey
