package ru.mirefen.mobile.appatomnew.core.extension
