/*
 * Reply envelope carrying one data object, which Gson fills and getBody returns. It is null when
 * the reply has none.
 */
package unnamed;

import java.io.Serializable;

/**
 * 数据响应类
 *
 * @param <BusinessEntity>
 */
public class ObjectResponse<BusinessEntity> extends BaseResponse implements Serializable {

    private static final long serialVersionUID = 6864851322671452950L;
    private BusinessEntity data;

    public BusinessEntity getBody() {
        return data;
    }
}
