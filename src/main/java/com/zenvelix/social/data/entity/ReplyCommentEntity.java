/*
 * Holds a comment id, audit tip lines and a flag for whether to show them.
 */
package com.zenvelix.social.data.entity;

import java.util.List;

public class ReplyCommentEntity {

	public int comment_id;
	public List<String> audit_tips;
	public boolean need_tip;

}
