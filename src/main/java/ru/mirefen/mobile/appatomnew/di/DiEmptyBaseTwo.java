/*
 * Empty abstract class; it can be subclassed but never instantiated.
 */
package ru.mirefen.mobile.appatomnew.di;

public abstract class DiEmptyBaseTwo {
}
