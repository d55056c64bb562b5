package ru.mirefen.mobile.appatomnew.presentation.signup
