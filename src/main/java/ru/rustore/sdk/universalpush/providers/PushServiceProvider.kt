/*
 * Defines a push provider contract: initialize with a Context, register by project id, and read an
 * optional token.
 */
package ru.rustore.sdk.universalpush.providers

import android.content.Context
import ru.rustore.sdk.core.tasks.Task

interface PushServiceProvider {

    fun initialize(context: Context): Task<*>

    fun getToken(): Task<String?>

    fun register(projectId: String): Task<*>
}
