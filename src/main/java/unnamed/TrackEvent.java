/*
 * Plain record of one tracked event, with a Gson name for each field, e.g. dbAutoId is written as
 * db_auto_id. type defaults to "track" only through the no-argument constructor. time is a
 * primitive long that defaults to 0, while dbAutoId is a Long that may be null. The getters and
 * setters read and write the public fields directly.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class TrackEvent {
    //数据ID,用于数据库处理
    @SerializedName("db_auto_id")
    public Long dbAutoId;
    //ID
    @SerializedName("distinct_id")
    public String distinctId;
    //时间
    @SerializedName("time")
    public long time;
    //类型
    @SerializedName(value = "type")
    public String type = "track";
    //事件名称
    @SerializedName(value = "event")
    public String event;
    //项目
    @SerializedName(value = "project")
    public String project;
    //属性
    @SerializedName(value = "properties")
    public JSONObject properties;

    /**
     * Leaves type as "track" and every other field at its default, for Gson or the setters to
     * fill.
     */
    public TrackEvent() {
    }

    public TrackEvent(Long dbAutoId, String distinctId, long time, String type, String event, String project, JSONObject properties) {
        this.dbAutoId = dbAutoId;
        this.distinctId = distinctId;
        this.time = time;
        // The given type replaces the "track" default, so passing null stores null.
        this.type = type;
        this.event = event;
        this.project = project;
        this.properties = properties;
    }

    public Long getDbAutoId() {
        return dbAutoId;
    }

    public void setDbAutoId(Long dbAutoId) {
        this.dbAutoId = dbAutoId;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public JSONObject getProperties() {
        return properties;
    }

    public void setProperties(JSONObject properties) {
        this.properties = properties;
    }
}
