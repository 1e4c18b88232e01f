/*
 * Declares a private companion whose request, response and merge-send helpers each throw
 * NullPointerException as soon as they are called.
 */
package unnamed

abstract class MessageFactory {
    private companion object {
        @JvmStatic
        fun createRequest(message: MessageFactory): MessageRequest {
            throw NullPointerException()
        }

        @JvmStatic
        fun createResponse(message: MessageFactory): MessageResponse {
            throw NullPointerException()
        }

        /**
         * flags defaults to MergeStrategy.MergeIfPossible, but the body throws before any argument
         * is read.
         */
        @JvmStatic
        fun sendWithMergeOption(
            message: MessageFactory,
            sequence: CharSequence,
            timeout: Long,
            flags: MergeStrategy = MergeStrategy.MergeIfPossible,
            force: Boolean,
        ) {
            throw NullPointerException()
        }
    }
}
