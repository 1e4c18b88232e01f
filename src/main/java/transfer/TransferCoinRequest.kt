package transfer

/**
 * Body of `POST v1/{lang}/bikerush/transfer-coin`. No caller sets a field, so it carries none.
 */
class TransferCoinRequest
