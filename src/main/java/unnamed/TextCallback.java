package unnamed;

/**
 * Single-method callback that receives the changed text as a String.
 */
public interface TextCallback {
    void onTextChanged(String str);
}
