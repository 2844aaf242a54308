/*
 * Common envelope for API replies. Gson fills code and msg from the JSON fields with those names,
 * and GsonResponseBodyConverter calls isSuccess after parsing.
 */
package unnamed;

import com.melnovan.core.http.api.IResp;

import java.io.Serializable;

/**
 * @Description: 基础响应类
 */
public class BaseResponse implements IResp, Serializable {

    private static final String SUCCESS = "200";

    private static final String SUCCESS_ZERO = "0";

    private static final long serialVersionUID = 5455325610648663134L;

    /**
     * 状态码
     */
    private String code;

    /**
     * 状态信息
     */
    private String msg;

    public void setCode(String code){
        this.code = code;
    }

    public void setMessage(String result){
        this.msg = result;
    }
    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    @Override
    public boolean isSuccess() {
        // Only "200" and "0" count. A null code or any other code, such as "201", gives false, and
        // calling equals on the constant means a null code does not throw.
        return SUCCESS.equals(this.code) || SUCCESS_ZERO.equals(this.code);
    }

}
