/*
 * Holds whether the user may apply for a topic and a text describing that result, as private
 * fields behind getters and setters.
 */
package com.zenvelix.social.data.entity;

public class TopicApplyJudgeEntity {
    private boolean apply_qualification;
    private String apply_qualification_desc;

    /**
     * Returns false when the field was never set.
     */
    public boolean isApply_qualification() {
        return apply_qualification;
    }

    public void setApply_qualification(boolean apply_qualification) {
        this.apply_qualification = apply_qualification;
    }

    public String getApply_qualification_desc() {
        return apply_qualification_desc;
    }

    public void setApply_qualification_desc(String apply_qualification_desc) {
        this.apply_qualification_desc = apply_qualification_desc;
    }

}
