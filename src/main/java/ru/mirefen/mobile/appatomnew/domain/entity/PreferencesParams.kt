package ru.mirefen.mobile.appatomnew.domain.entity
