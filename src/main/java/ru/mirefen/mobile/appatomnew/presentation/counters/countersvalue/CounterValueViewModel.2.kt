package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue
