/*
 * Maps each sub-tab key string to its list of reward items.
 */
package mm.cws.telenor.app.point_system.data.model

class SubTabbedItems : HashMap<String, List<RewardsItem>>()
