/*
 * Looks up device contacts through the ContentResolver in two ways. A single pick goes
 * addEventListener, then setRenderer, then the READ_CONTACTS request; once permission is granted,
 * the stored block opens the system picker, and onContactPicked reports exactly one listener event
 * or one ContactErrorType. A batch lookup goes through sendBatch, which matches phone numbers
 * against a digits-only map of all contacts, loads photos through sendMessage and returns
 * TmContact values. That map lives in the companion and is shared by every instance. Call
 * addStateListener before picking, or failures are dropped.
 */
package unnamed

import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mm.cws.telenor.app.R
import mm.cws.telenor.app.data.model.TmContact
import mm.cws.telenor.app.mvp.model.ContactsList
import kotlin.reflect.KProperty

class ContactPicker(
    private val fragment: Fragment,
) : NativeBridge {
    /**
     * Lazy so getString runs only when a phone row has no display name, not at construction, when
     * the fragment may have no context yet.
     */
    private val unknownName by lazy { fragment.getString(R.string.telenor_user_multi_ac) }

    /**
     * Reads the shared reference on each access; it is null until the first query, and the empty
     * map then makes sendBatch query again.
     */
    private val cache: Map<String, ContactsList>
        get() = contactsCache.get() ?: emptyMap()

    /**
     * Null while the fragment is detached; the queries then yield null cursors, which count as no
     * rows.
     */
    private val contentResolver: ContentResolver?
        get() = fragment.context?.contentResolver

    private val permissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { onPermissionResult(it) }

    private val pickLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.PickContact(),
    ) { onContactPicked(it) }

    private var listener: NativeBridge.EventListener? = null
    private var failureListener: NativeBridge.StateListener? = null
    /**
     * Work to run once READ_CONTACTS is granted; each setRenderer call replaces it, so only the
     * latest block runs.
     */
    private var pendingBlock: (suspend CoroutineScope.() -> Unit)? = null

    // Retrieve all contacts and store in cache
    private fun queryAllContacts(): Map<String, ContactsList> {
        val contacts = mutableMapOf<String, ContactsList>()
        val cursor = contentResolver?.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.HAS_PHONE_NUMBER,
            ),
            null,
            null,
            null,
        )

        // Only contacts whose HAS_PHONE_NUMBER is above 0 get a phone query, and only the first
        // phone row, ordered by display name, is kept.
        if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
            do {
                val contactId = cursor.getString(0)
                if ((cursor.getString(1)?.toInt() ?: 0) > 0) {
                    val phoneFields = arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    )
                    val phoneCursor = contentResolver?.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        phoneFields,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(contactId),
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC",
                    )
                    phoneCursor?.use { pc -> pc.apply {
                        val phoneNumber = (if (moveToFirst()) getString(0) else null)?.trim()
                        if (phoneNumber != null) {
                            val contactName = getString(1) ?: unknownName
                            val cleanNumber = normalizeNumber(phoneNumber)
                            val contact = ContactsList().apply {
                                id = contactId
                                // The raw number is stored here, and toContact strips it again
                                // later.
                                number = phoneNumber
                                name = contactName
                            }
                            // The key is digits only, so "+95 9-123" and "959123" collide, and the
                            // contact read later replaces the earlier one.
                            contacts[cleanNumber] = contact
                        }
                    } }
                }
            } while (cursor.moveToNext())
        }

        cursor?.close()
        // The map is stored even when empty, so an empty result is queried again on the next
        // batch.
        contactsCache.set(contacts)
        return contacts
    }

    /**
     * Drops every non-digit, e.g. "+95 (9) 12-3" becomes "959123"; a number with no digits becomes
     * "".
     */
    private fun normalizeNumber(number: String) = number.replace("[^0-9]".toRegex(), "")

    private fun ContactsList.toContact() = TmContact(
        id,
        normalizeNumber(number.trim()),
        name,
        photo,
    )

    /**
     * On grant, the pending block runs in the fragment's lifecycleScope and is kept for reuse; on
     * denial it is not run and the state listener gets PERMISSION_DENIED.
     */
    private fun onPermissionResult(granted: Boolean) = if (granted) {
        fragment.lifecycleScope.launch { pendingBlock?.invoke(this) }
        Unit
    } else {
        failureListener?.onStateChanged(ContactErrorType.PERMISSION_DENIED)
    }

    /**
     * Each pick ends in exactly one outcome: one listener event or one ContactErrorType.
     */
    private fun onContactPicked(uri: Uri?) {
        // PickContact returns null when the user leaves the picker without choosing.
        if (uri == null) {
            failureListener?.onStateChanged(ContactErrorType.URI_NULL)
            return
        }

        val cursor: Cursor? = contentResolver?.query(uri, null, null, null, null)
        try {
            if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
                val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                val hasPhoneNumber =
                    cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                        .toInt()

                // Only the exact value 1 counts here, unlike the above-0 test in queryAllContacts.
                if (hasPhoneNumber == 1) {
                    val phoneCursor = fragment.activity?.contentResolver?.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(contactId),
                        null,
                    )

                    try {
                        // Only the first phone row of the picked contact is reported.
                        if (phoneCursor != null && phoneCursor.count > 0 && phoneCursor.moveToNext()) {
                            val phone =
                                phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            val name =
                                phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))

                            listener?.onEventFired(phone.removeNonDigits(), contactId, name)
                        } else {
                            failureListener?.onStateChanged(ContactErrorType.CURSOR_NULL_OR_EMPTY2)
                        }
                    } catch (e: Exception) {
                        Logger.error(e)
                        failureListener?.onStateChanged(ContactErrorType.EXCEPTION2)
                    } finally {
                        phoneCursor?.close()
                    }
                } else {
                    failureListener?.onStateChanged(ContactErrorType.HAS_NO_NUMBER)
                }
            } else {
                failureListener?.onStateChanged(ContactErrorType.CURSOR_NULL_OR_EMPTY)
            }
        } catch (e: Exception) {
            Logger.error(e)
            failureListener?.onStateChanged(ContactErrorType.EXCEPTION)
        } finally {
            cursor?.close()
        }
    }

    /**
     * Storing first matters: the permission result calls back into onPermissionResult, which runs
     * whatever pendingBlock holds then.
     */
    override fun setRenderer(block: suspend CoroutineScope.() -> Unit) {
        pendingBlock = block
        permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    override fun addStateListener(failedListener: NativeBridge.StateListener) {
        this.failureListener = failedListener
    }

    /**
     * Runs on the IO dispatcher and returns one entry per input, in the same order; unmatched
     * numbers come back as TmContact(msisdn = message) with the input unchanged.
     */
    override suspend fun sendBatch(messages: List<String>): List<TmContact?> = withContext(Dispatchers.IO) {
        val contacts = if (cache.isEmpty()) {
            try {
                queryAllContacts()
            } catch (e: Exception) {
                Logger.error(e)
                emptyMap()
            }
        } else {
            cache
        }
        messages.map { message ->
            val contact = contacts[normalizeNumber(message)]
            // The contact objects are the ones held in the shared map, so a loaded photo stays on
            // the cached entry; if loading fails, the error is logged and the previous photo is
            // kept.
            contact?.apply {
                try {
                    photo = sendMessage(id)
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
            contact?.toContact() ?: TmContact(msisdn = message)
        }
    }

    /**
     * The message is a contact id; a non-numeric id makes toLong throw, and a null id, a detached
     * fragment or a missing photo stream each yield null.
     */
    override suspend fun sendMessage(message: String?): Bitmap? = withContext(Dispatchers.IO) {
        val contactId = message?.toLong() ?: return@withContext null
        val contentResolver = fragment.context?.contentResolver ?: return@withContext null
        ContactsContract.Contacts.openContactPhotoInputStream(
            contentResolver,
            ContentUris.withAppendedId(
                ContactsContract.Contacts.CONTENT_URI,
                contactId,
            ),
        )?.use { inputStream -> BitmapFactory.decodeStream(inputStream) }
    }

    override fun addEventListener(who: NativeBridge.EventListener) {
        this.listener = who
        // Opening the picker is deferred behind the permission request, so a denial ends in
        // PERMISSION_DENIED and no pick.
        setRenderer { pickLauncher.launch(null) }
    }

    /**
     * Lets a property be declared with `by` on this picker; it always hands back this same
     * instance.
     */
    override operator fun getValue(thisRef: Any, property: KProperty<*>): NativeBridge = this

    companion object {
        /** The contacts read last (number digits -> contact), shared by the pickers. */
        private val contactsCache = AtomicReference<Map<String, ContactsList>?>(null)
    }
}

/** The fragment's contact picker, made with the fragment (its result launchers register then). */
fun Fragment.contactPickerDelegate(): NativeBridge = ContactPicker(this)
