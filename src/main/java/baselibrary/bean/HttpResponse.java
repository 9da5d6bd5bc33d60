package baselibrary.bean;

/**
 * Envelope of every server answer: {"code": int, "msg": string, "data": T or null}. code 200 is
 * success; the repositories' transformers turn anything else into an HttpException.
 */
public class HttpResponse<T> {
    int code;
    String msg;
    T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
