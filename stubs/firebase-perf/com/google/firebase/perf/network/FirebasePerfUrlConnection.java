// Stand-in for the Firebase Performance library (com.google.firebase:firebase-perf), which the
// registry here does not serve: only the member the app calls, without the measuring.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    /** Returns the connection it is given (the library wraps it to time the request). */
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
