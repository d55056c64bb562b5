/*
 * Open AppCompatActivity subclass that adds no behavior of its own.
 */
package ru.mirefen.mobile.appatomnew.core.common

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
