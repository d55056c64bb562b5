/*
 * Declares an empty interface with no members, which types can implement.
 */
package ru.mirefen.appatommetrika

interface MetrikaEventView
