/*
 * Plain data holder for a challenge's progress: title, a float progress value, a tag list, content
 * text and a day count. Each field has a getter and setter that do no validation.
 */
package unnamed;

import java.util.List;

public class ChallengeProgress {

    private String title;

    private float progress;

    private List<String> tags;

    private String content;

    private int days;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * The caller's list reference is stored and later returned as is, so changes made through
     * either side show in both.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
