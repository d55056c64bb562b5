/*
 * Dagger scope marking bindings kept once per ApplicationComponent instance.
 */
package ru.mirefen.mobile.appatomnew.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
