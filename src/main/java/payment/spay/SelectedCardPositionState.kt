/*
 * Selected-card state that holds the CardPosition of the chosen card.
 */
package payment.spay

class SelectedCardPositionState(val selectedCardPosition: CardPosition) :
    SelectedCardState()
