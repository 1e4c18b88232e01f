/*
 * Adapts onSelect to the preferred channel dropdown's callback by passing on only the picked
 * option's key and dropping its display value.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class ChannelOptionSelectCallback(
    private val onSelect: (String) -> Unit,
) : Function1<KycProfileEditConfigResponse.Fields.PreferredCommunicationChannel.Option, Unit> {
    override fun invoke(option: KycProfileEditConfigResponse.Fields.PreferredCommunicationChannel.Option) {
        onSelect(option.key)
    }
}
