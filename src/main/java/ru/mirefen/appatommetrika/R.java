package ru.mirefen.appatommetrika;

public final class R
{
    private R()
    {}
}
