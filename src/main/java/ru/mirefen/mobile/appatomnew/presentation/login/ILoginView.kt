package ru.mirefen.mobile.appatomnew.presentation.login

interface ILoginView
