// Part of the stand-in for the app's backend (api/v1/...), which can't be had.
// A refused request: answered as {"code":code,"msg":msg,"data":{}} with HTTP 200.
package stubserver;

public class ApiError extends RuntimeException {
    public final String code;

    public ApiError(String msg) {
        this("error", msg);
    }

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
