/*
 * Four fixed outcomes a request can end with, one success and three kinds of failure.
 */
package unnamed;

public enum RequestStatus {
  SUCCESS, SERVER_ERROR, NO_CONNECTIVITY, UNKNOWN_ERROR
}
