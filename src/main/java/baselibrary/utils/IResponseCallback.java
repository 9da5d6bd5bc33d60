package baselibrary.utils;

/**
 * Result of an HttpRequest call: OnSuccess with the body or OnFail, then always OnFinish.
 */
public interface IResponseCallback {
    void OnSuccess(String response);

    void OnFail();

    void OnFinish();
}
