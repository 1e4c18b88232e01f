/*
 * Lists three reward kinds as plain constants, with no fields or string mapping.
 */
package mm.cws.telenor.app.point_system.data.model

enum class RewardType {
    Atom,
    Special,
    Other;
}
