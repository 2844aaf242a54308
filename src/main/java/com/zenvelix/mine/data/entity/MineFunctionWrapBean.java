/*
 * Gson target for one group of menu entries: the keys group_id, group_name and
 * my_page_menu_responses fill groupId, functionName and the MineFunctionBean list. When a key is
 * missing, its field keeps the default, so menuFunctions is then null rather than an empty list.
 */
package com.zenvelix.mine.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MineFunctionWrapBean {

    @SerializedName("group_id")
    private int groupId;
    @SerializedName("group_name")
    private String functionName;
    @SerializedName("my_page_menu_responses")
    private List<MineFunctionBean> menuFunctions;


    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public List<MineFunctionBean> getMenuFunctions() {
        return menuFunctions;
    }

    public void setMenuFunctions(List<MineFunctionBean> menuFunctions) {
        this.menuFunctions = menuFunctions;
    }
}
