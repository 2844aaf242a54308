/*
 * Carries a punch-card flag in a package-private field, readable only from this package.
 */
package com.zenvelix.social.event;

public class PunchCardEvent {
    boolean isPunchCard;

    public PunchCardEvent(boolean isPunchCard) {
        this.isPunchCard = isPunchCard;
    }
}
