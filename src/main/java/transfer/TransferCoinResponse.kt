package transfer

/**
 * Attribute of the `bikerush/transfer-coin` reply. No caller reads a field, so it declares none.
 */
class TransferCoinResponse
