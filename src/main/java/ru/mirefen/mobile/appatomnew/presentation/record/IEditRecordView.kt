package ru.mirefen.mobile.appatomnew.presentation.record

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface IEditRecordView
