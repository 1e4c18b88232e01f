/*
 * A cancellable request call run via execute or enqueue; Factory creates one per Request.
 */
package unnamed;

public interface Call2 extends Cloneable {
    HttpResponse execute();

    void enqueue(HttpCallback callbackHttp);

    Request request();

    Timeout timeout();

    void cancel();

    boolean isCanceled();

    interface Factory {
        Call2 newCall(Request request);
    }
}
