/*
 * Sealed root of the registration results, so a when over it can be exhaustive without an else
 * branch.
 */
package mm.cws.telenor.app.associate.data.model

sealed class RegResponse
