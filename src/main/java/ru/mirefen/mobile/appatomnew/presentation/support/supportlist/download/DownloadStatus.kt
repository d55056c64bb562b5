package ru.mirefen.mobile.appatomnew.presentation.support.supportlist.download

object DownloadStatus
