package ru.mirefen.mobile.appatomnew.data.repository
