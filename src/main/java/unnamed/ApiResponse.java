package unnamed;

/**
 * 数据响应类：与 ObjectResponse 同一种信封 {"code","msg","data"}，getBody() 返回 data。
 *
 * Part of the code names this envelope ApiResponse, part ObjectResponse; a response declared as
 * ApiResponse can be handed to code that expects ObjectResponse.
 */
public class ApiResponse<BusinessEntity> extends ObjectResponse<BusinessEntity> {

    private static final long serialVersionUID = -1296254861826447337L;
}
