/*
 * Activity whose onCreate only runs the AppCompatActivity setup and sets no content view.
 */
package ru.mirefen.mobile.appatomnew.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
