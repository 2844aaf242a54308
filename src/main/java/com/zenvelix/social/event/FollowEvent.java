/*
 * Empty marker event with no user or follow state attached.
 */
package com.zenvelix.social.event;

public class FollowEvent {
}
