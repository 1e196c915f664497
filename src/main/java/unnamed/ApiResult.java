package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 服务端接口返回的数据类定义
 */
public class ApiResult extends BaseResponse {
    /**
     * 请求的结果
     */
    @JSONField(name = "result_info")
    public String resultInfo;

    /**
     * 错误类型
     */
    @JSONField(name = "error_type")
    public String errorType;
}
