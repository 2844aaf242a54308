/*
 * Empty marker event; the explicit constructor adds nothing beyond the default one.
 */
package com.zenvelix.social.event;

public class TabSelectEvent {
    public TabSelectEvent() {
    }
}
