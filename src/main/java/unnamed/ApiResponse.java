package unnamed;

/**
 * 数据响应类：与 ObjectResponse 同一种信封 {"code","msg","data"}，getBody() 返回 data。
 *
 * Part of the requests declare this envelope as ApiResponse, the rest as ObjectResponse. Retrofit
 * builds the class a request declares, so an ApiResponse can be handed to code that expects
 * ObjectResponse, but a request declared as ObjectResponse never yields an ApiResponse: its
 * consumers take ObjectResponse.
 */
public class ApiResponse<BusinessEntity> extends ObjectResponse<BusinessEntity> {

    private static final long serialVersionUID = -1296254861826447337L;
}
