package payment.spay

// YesCardsState — banners loaded and cards available.
data class YesCardsState(val bannerData: ArrayList<*>) : CardsAndHelpersState() {
    /**
     * Returns the same list instance, not a copy, so callers' changes reach this state.
     */
    override fun banners(): List<*> = bannerData

    override fun toString(): String = "YesCardsYesHelpers(bannerData=" + bannerData + ")"
}
