/*
 * Receives a parsed response of type T, or a failure code and message.
 */
package pay.order;

public interface ResultCallback<T> {
	
	void onSuccess(T results);
	void onFailed(String code,String msg);

}
