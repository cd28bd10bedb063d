package app.credential;

import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Url;
import com.huawei.hms.network.restclient.anno.HeaderMap;
import com.huawei.hms.network.restclient.anno.Body;

import java.util.Map;

/**
 * RestClient标准配置
 */
public interface RestApi {
    /**
     * 使用get方式请求。
     *
     * @return 返回通过RestClient执行get请求任务的Submit。
     */
    @GET
    Submit getSubmit(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * 使用post方式请求。
     *
     * @return 返回通过RestClient执行post请求任务的Submit。
     */
    @POST
    Submit postSubmit(@Url String url, @HeaderMap Map<String, String> headers, @Body String body);
}
