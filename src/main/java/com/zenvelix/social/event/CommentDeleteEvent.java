/*
 * Empty marker event; receiving it is the whole message, with no comment data attached.
 */
package com.zenvelix.social.event;

public class CommentDeleteEvent {
}
