/*
 * Mutable request body whose public msisdn and price fields callers fill in directly.
 */
package mm.cws.telenor.app.mvp.model.choose_number;

public class CYN_RESERVE_POST_BODY {

    public String msisdn;
    public Double price;
    public CYN_RESERVE_POST_BODY() {
    }
}
