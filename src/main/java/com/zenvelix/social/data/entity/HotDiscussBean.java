package com.zenvelix.social.data.entity;

import java.io.Serializable;

public class HotDiscussBean implements Serializable {
}
