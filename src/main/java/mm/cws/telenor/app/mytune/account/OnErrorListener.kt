/*
 * Serializable marker callback type, so it can be passed as a navigation argument.
 */
package mm.cws.telenor.app.mytune.account

import java.io.Serializable

interface OnErrorListener : Serializable
