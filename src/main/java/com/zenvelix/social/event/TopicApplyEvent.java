/*
 * Empty marker event with no data attached.
 */
package com.zenvelix.social.event;

public class TopicApplyEvent {
}
