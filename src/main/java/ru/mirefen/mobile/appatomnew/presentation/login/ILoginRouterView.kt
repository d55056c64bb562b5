package ru.mirefen.mobile.appatomnew.presentation.login

/**
 * Интерфейс для навигации из экрана авторизации
 */
interface ILoginRouterView
