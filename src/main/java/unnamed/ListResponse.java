/*
 * Reply envelope whose data list Gson fills from the JSON "data" array. It is null when the reply
 * has none.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * List数据响应类
 *
 * @param <BusinessEntity>
 */
public class ListResponse<BusinessEntity> extends BaseResponse implements Serializable {

    private static final long serialVersionUID = -3025722466595567183L;
    private List<BusinessEntity> data;

    /**
     * 返回请求数据
     */
    public List<BusinessEntity> getData() {
        return data;
    }
}
