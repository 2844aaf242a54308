/*
 * Describes one topic category: its id, its name and the topics in it. Each topic is a nested
 * CommunityTopicVolistBean with an id, title, subtitle, picture URL and heat. All fields of both
 * classes are private and are reached through plain getters and setters.
 */
package com.zenvelix.social.data.entity;

import java.util.List;

public class TopicSquareSortEntity {

	private int label_category_id;
	private String name;
	private List<CommunityTopicVolistBean> community_topic_volist;

	public int getLabel_category_id() {
		return label_category_id;
	}

	public void setLabel_category_id(int label_category_id) {
		this.label_category_id = label_category_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored list itself, so a caller that changes it changes this entity; null when
	 * it was never set.
	 */
	public List<CommunityTopicVolistBean> getCommunity_topic_volist() {
		return community_topic_volist;
	}

	public void setCommunity_topic_volist(List<CommunityTopicVolistBean> community_topic_volist) {
		this.community_topic_volist = community_topic_volist;
	}

	/**
	 * Static, so it can be created without a TopicSquareSortEntity instance.
	 */
	public static class CommunityTopicVolistBean {

		private int tag_id;
		private String topic_title;
		private String topic_subtitle;
		private String topic_pic_url;
		private int heat;

		public int getTag_id() {
			return tag_id;
		}

		public void setTag_id(int tag_id) {
			this.tag_id = tag_id;
		}

		public String getTopic_title() {
			return topic_title;
		}

		public void setTopic_title(String topic_title) {
			this.topic_title = topic_title;
		}

		public String getTopic_subtitle() {
			return topic_subtitle;
		}

		public void setTopic_subtitle(String topic_subtitle) {
			this.topic_subtitle = topic_subtitle;
		}

		public String getTopic_pic_url() {
			return topic_pic_url;
		}

		public void setTopic_pic_url(String topic_pic_url) {
			this.topic_pic_url = topic_pic_url;
		}

		/**
		 * Holds heat as an int; it is zero when never set.
		 */
		public int getHeat() {
			return heat;
		}

		public void setHeat(int heat) {
			this.heat = heat;
		}
	}
}
