/*
 * Bean that holds the card list returned from a card-add check as an array of CardInfo.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.card;

import org.parceler.Parcel;

@Parcel public class CardAddVerifyData {

  private CardInfo[] cards;

  public CardAddVerifyData() {
  }

  /**
   * Returns the stored array itself, which is null when no cards were set.
   */
  public CardInfo[] getCards() {
    return cards;
  }

  public void setCards(CardInfo[] cards) {
    this.cards = cards;
  }
}
