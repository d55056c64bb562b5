package ru.mirefen.mobile.appatomnew.presentation.codeconfirmation
