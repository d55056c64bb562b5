/*
 * Declares an empty abstract class that carries no state or behavior.
 */
package com.vk.push.core.remote.config.omicron;

public abstract class OmicronConfigContract {
}
