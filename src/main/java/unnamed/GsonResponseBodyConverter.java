/*
 * Parses a response body into T with Gson. When T is an IResp whose code is not a success, it may
 * throw an ApiException with the reply's code and message instead of returning the reply.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.melnovan.core.http.api.ApiErrorConsumer;
import com.melnovan.core.http.api.IResp;
import com.melnovan.core.http.core.exception.ApiException;

import java.io.IOException;

/**
 * 转换设置数据回调实体
 *
 * @param <T>
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);

            //用于处理其他错误异常信息处理并抛出
            if (result instanceof IResp) {
                String code = ((IResp) result).getCode();
                // Throws only when ApiErrorConsumer.shouldThrow(code) also agrees. Otherwise the
                // failed IResp is returned for the caller to inspect.
                if (!((IResp) result).isSuccess() && ApiErrorConsumer.getInstance().shouldThrow(code)) {
                    throw new ApiException(code, ((IResp) result).getMessage());
                }
            }
            return result;
        } finally {
            // Closing in finally releases the body even when parsing or the ApiException ends the
            // call early.
            value.close();
        }
    }
}
