/*
 * Turns HTTP statuses 401, 404, 409 and 500 into a StatusCodeException carrying the URL and the
 * code. Every other response passes through, including other errors such as 403 or 502.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.Response;
import com.melnovan.core.http.core.exception.StatusCodeException;

import java.io.IOException;
import java.util.ArrayList;

public class StatusCodeInterceptor implements Interceptor {
    private static ArrayList<Integer> errorCodes = new ArrayList<>();

    static {
        errorCodes.add(401);
        errorCodes.add(404);
        errorCodes.add(409);
        errorCodes.add(500);
    }



    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        //intercept response when http code is one of [401, 404, 409, 500]
        if (!response.isSuccessful() && errorCodes.contains(response.code())) {
            // Closed before throwing, because no caller will receive this response to release its
            // body.
            response.close();
            throw new StatusCodeException(response.request().url().toString(), response.code());
        }

        return response;
    }
}
