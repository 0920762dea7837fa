/*
 * Result callback for a request: onSuccess with the result, or onFaile with a code and message.
 */
package chat.icloudsoft.userwebchatlib.callback;

public interface RequestCallBack<T> {

    void onSuccess(T result);

    void onFaile(int code, String msg);
}
