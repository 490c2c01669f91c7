package utils;

/**
 * Http请求回调接口，禁止修改
 */
public interface SdkHttpListener {
    /**
     * 请求结束
     */
    void onResponse(String response, int status);

    /**
     * 请求取消
     */
    void onCancelled();
}
