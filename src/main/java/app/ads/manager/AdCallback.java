package app.ads.manager;

/**
 * Loaders report each request through exactly one of these methods.
 */
public interface AdCallback<T> {
    void onSuccess(T result);
    void onFail(int code, String errorMsg);
}
