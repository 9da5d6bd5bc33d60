package baselibrary.utils.loadsir;

/**
 * What a list request brought, handed to LoadService.showWithConvertor: the answer's code, the
 * number of items and the message. The screen's Convertor picks the page to show from it (error
 * for a code other than 200, empty for no items, the content otherwise).
 */
public class HttpResult {
    private final int code;
    private final int size;
    private final String msg;

    public HttpResult(int code, int size, String msg) {
        this.code = code;
        this.size = size;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public int getSize() {
        return size;
    }

    public String getMsg() {
        return msg;
    }
}
