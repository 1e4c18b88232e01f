/*
 * Marks a successful call that had a null body or a 204 status.
 */
package mm.cws.telenor.app.api.model

class ApiEmptyResponse<T> : ApiBaseResponse<T>()
