/*
 * Declares the main screen's router type, which has no members.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

interface MainScreenRouter
