/*
 * Carries one duration string as the payload of a posted event.
 */
package com.zenvelix.relxi.event;

public class SmokeDurationEvent {

    public String duration;

    public SmokeDurationEvent(String duration) {
        this.duration = duration;
    }

}
