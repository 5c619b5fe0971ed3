package com.vivo.ad.card;

/**
 * Layout styles of the ending card.
 */
public class EndingCardStyle {
    public enum Type {
        PORTRAIT,
        LANDSCAPE
    }
}
