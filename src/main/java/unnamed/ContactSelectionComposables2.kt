/*
 * Holds two prebuilt lambdas passed through e21.c with fixed ids: one shows the no-contacts
 * string, the other shows ContactSelectionPage with sample contacts. Both skip their body when the
 * changed flags and composer.i() allow it, and bracket the body with q51.Q and q51.P only when
 * q51.H() is true.
 */
package unnamed

import mm.cws.telenor.app.mvp.model.ContactsList

object ContactSelectionComposables2 {
    /**
     * Example of the skip test: changed 2 gives 2 and 0xb = 2, so the body is skipped if
     * composer.i() is true; changed 3 gives 3 and the body runs.
     */
    val lambda1 = e21.c(
        906662449, false,
        { composer: m51, changed: Int ->
            if ((changed and 0xb) == 2 && composer.i()) {
                // K is called instead of the body, so nothing is emitted on a skipped pass.
                composer.K()
            } else {
                // Tracing calls are paired: Q before the body and P after, each guarded by the
                // same H check.
                if (q51.H()) {
                    q51.Q(
                        906662449,
                        changed,
                        -1,
                        "mm.cws.telenor.app.in_app_refer.ComposableSingletons\$ContactSelectionComposeKt.lambda-1.<anonymous> (ContactSelectionCompose.kt:74)"
                    )
                }
                // Only the resolved string and the composer are given; every other argument is a
                // default-looking value.
                cq8.b(
                    id8.a(
                        R.string.str_no_contacts_found,
                        composer,
                        0
                    ),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
                if (q51.H()) {
                    q51.P()
                }
            }
        })
    /**
     * Same skip and tracing pattern as lambda1 under its own id.
     */
    val lambda2 =
        e21.c(
            1954162333, false,
            { composer: m51, changed: Int ->
                if ((changed and 0xb) == 2 && composer.i()) {
                    composer.K()
                } else {
                    if (q51.H()) {
                        q51.Q(
                            1954162333,
                            changed,
                            -1,
                            "mm.cws.telenor.app.in_app_refer.ComposableSingletons\$ContactSelectionComposeKt.lambda-2.<anonymous> (ContactSelectionCompose.kt:171)"
                        )
                    }
                    // One sample ContactsList instance is filled and then placed in the list four
                    // times, so all four entries are the same object.
                    val contactsList = ContactsList()
                    contactsList.setName("Android")
                    contactsList.setNumber("09000000000")
                    // Only the contact list is given; the other six parameters keep their defaults.
                    ContactSelectionPage(
                        contacts = listOf(
                            contactsList,
                            contactsList,
                            contactsList,
                            contactsList
                        )
                    )
                    // Closes the tracing section opened by q51.Q above.
                    if (q51.H()) {
                        q51.P()
                    }
                }
            })
}
