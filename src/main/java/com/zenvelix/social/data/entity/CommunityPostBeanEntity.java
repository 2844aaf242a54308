/*
 * Holds a post submission result in unvalidated public fields; note that the coin amount is a
 * string while the post id is an int.
 */
package com.zenvelix.social.data.entity;

import java.util.List;

public class CommunityPostBeanEntity {

    public String coin_amount;
    public boolean need_send;
    public boolean need_tips;
    public int post_id;
    public String red_envelope_pic_url;
    public int state;
    public String style_pic_url;
    public String tips;
    public List<String> audit_tips;

}
