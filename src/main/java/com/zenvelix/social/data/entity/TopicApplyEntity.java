/*
 * Holds the image URL, name and subtitle of a topic application entry, set through the
 * constructor.
 */
package com.zenvelix.social.data.entity;

public class TopicApplyEntity {
	public String imgUrl;
	public String name;
	public String subtitle;

	public TopicApplyEntity(String imgUrl, String name, String subtitle) {
		this.imgUrl = imgUrl;
		this.name = name;
		this.subtitle = subtitle;
	}
}
