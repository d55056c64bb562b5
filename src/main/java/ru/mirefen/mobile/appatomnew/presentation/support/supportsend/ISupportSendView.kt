package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

interface ISupportSendView
