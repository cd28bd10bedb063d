package com.lantefen.mobil.core.network.models.enums

/**
 * Pages of the add-card screen, in pager order.
 */
enum class AddCardPosition {
    /**
     * Ordinals follow pager order, so reordering the values changes which page each one stands
     * for.
     */
    CARD_NUMBER,
    CVC,
    IDENTITY_CUSTOMER_NUMBER
}
