/*
 * Builds a LiveData list of contact entries for a given set of phone numbers, filling names and
 * photos from the device address book when READ_CONTACTS is granted. requestContacts stores the
 * numbers and publishes a first list with a placeholder name and avatar on the main thread. It
 * then either asks for the permission, at most once a minute across all instances, or, if the
 * shared cache is empty, scans the contacts provider on the IO dispatcher. The scan fills a
 * companion-level cache keyed by digits-only number and rebuilds the list so real names and photos
 * replace the placeholders. onRequestPermissionsResult restarts this flow after a grant, and
 * filterContacts runs a separate scan that returns its matches directly.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mm.cws.telenor.app.R
import mm.cws.telenor.app.mvp.model.ContactsList

class PermissionHelper {

    /**
     * Backing holder for contacts; only publishContacts writes it, and it is called only from
     * main-dispatcher code.
     */
    private val contactsSource = MutableLiveData<List<ContactsList>?>()
    /**
     * Numbers from the latest requestContacts call; null or empty makes the next build publish an
     * empty list.
     */
    private val pendingContacts = AtomicReference<List<String>?>(null)

    val contacts: LiveData<List<ContactsList>?> = contactsSource

    /**
     * Placeholder avatar that every entry starts with until a contact photo is decoded for it.
     */
    private var defaultAvatarRes = R.drawable.circular_tm_logo

    private fun getDefaultDrawable(context: Context): Drawable {
        return context.resources.getDrawable(defaultAvatarRes, context.theme)
    }

    private fun getDefaultAvatar(context: Context): Bitmap {
        val drawable = getDefaultDrawable(context)
        return drawableToBitmap(drawable)
    }

    /**
     * Called on each list build to turn the placeholder resource into the Bitmap every entry
     * starts with.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        // Render non-bitmap drawables onto a canvas of their intrinsic size
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Keeps only the digits 0-9, so "+95 (9) 123-456" becomes "959123456"; cache keys are stored
     * and looked up through this method, so both sides must use it to match.
     */
    private fun normalizePhoneNumber(number: String): String {
        return number.replace(Regex("[^0-9]"), "")
    }

    /**
     * Runs on the main dispatcher because publishContacts sets the LiveData value directly. Each
     * pending number starts with the placeholder label and avatar; a cached contact with the same
     * normalized number then overrides the name, and its photo overrides the avatar when one
     * decodes.
     */
    private suspend fun buildContactsListInternal(activity: Activity?) = withContext(Dispatchers.Main) {
        val pendingNumbers = pendingContacts.get()
        if (pendingNumbers.isNullOrEmpty()) {
            publishContacts(emptyList())
            return@withContext
        }

        // With numbers pending but no activity, nothing is published and observers keep the
        // previous list.
        if (activity == null) return@withContext

        val defaultName = getMultiAccountLabel(activity)
        val defaultPhoto = getDefaultAvatar(activity)

        val contactsList = pendingContacts.get()!!.map { number ->
            ContactsList().apply {
                this.number = number
                name = defaultName
                photo = defaultPhoto

                // The cache is null before the first scan, so every entry then keeps its
                // placeholders.
                val info = getContactCache().get()?.get(normalizePhoneNumber(number))
                info?.name?.let { name = it }

                // Each call switches to IO and back, so photos are loaded one entry after another.
                val bitmap = loadContactPhoto(activity, info?.id)
                if (bitmap != null) {
                    this.photo = bitmap
                }
            }
        }

        publishContacts(contactsList)
    }

    private fun getMultiAccountLabel(context: Context) =
        context.getString(R.string.telenor_user_multi_ac)

    /**
     * Scans every contact that reports a phone number, reads the first phone row for it, and maps
     * the normalized number to an entry holding name, raw number and contact id. A later contact
     * with the same normalized number overwrites an earlier one. The finished map, even when
     * empty, replaces the shared cache.
     */
    private suspend fun queryContactsMapInternal(activity: Activity?) = withContext(Dispatchers.IO) {
        if (activity?.contentResolver == null) return@withContext

        val contacts = mutableMapOf<String, ContactsList>()

        val contactCursor = activity.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER),
            null,
            null,
            null
        )

        try {
        if (contactCursor != null && contactCursor.count > 0 && contactCursor.moveToFirst()) {
            do {
                val contactId = contactCursor.getString(0)
                // HAS_PHONE_NUMBER is read as text; a null value counts as 0, so the contact is
                // skipped.
                val hasPhone = contactCursor.getString(1)?.toInt() ?: 0

                // Inside a do-while, continue jumps to the moveToNext condition, so only this
                // contact is skipped and the loop goes on.
                if (hasPhone <= 0) continue

                val phoneCursor = activity.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                    ),
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    arrayOf(contactId),
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
                )

                try {
                if (phoneCursor?.moveToFirst() == true) {
                    val rawNumber = phoneCursor.getString(0)!!
                    // A missing display name falls back to the same label the placeholder entries
                    // use.
                    val name = phoneCursor.getString(1) ?: getMultiAccountLabel(activity)
                    val normalizedNumber = normalizePhoneNumber(rawNumber)

                    contacts[normalizedNumber] = ContactsList().apply {
                        this.name = name
                        number = rawNumber
                        id = contactId
                    }
                }
                } finally {
                // Closed in finally so each per-contact cursor is released even if reading a row
                // throws.
                phoneCursor?.close()
                }
            } while (contactCursor.moveToNext())
        }
        } finally {
        contactCursor?.close()
        }

        // Update the static contact cache
        getContactCache().set(contacts)

        // Rebuilt only after the cache is set, so the published list picks up the new names and
        // photos.
        buildContactsListInternal(activity)
    }

    /**
     * Parses the provider's contact id as a Long; a null id yields null without querying. When
     * decodeStream cannot decode the data the result is also null, and an IOException is logged
     * with null returned.
     */
    private suspend fun loadContactPhoto(context: Context, contactId: String?): Bitmap? = withContext(Dispatchers.IO) {
        if (contactId == null) return@withContext null

        val id = contactId.toLong()
        var bitmap: Bitmap? = null
        var inputStream: InputStream? = null

        try {
            inputStream = ContactsContract.Contacts.openContactPhotoInputStream(
                context.contentResolver,
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
            )

            if (inputStream != null) {
                bitmap = BitmapFactory.decodeStream(inputStream)
            }
        } catch (ex: IOException) {
            ex.logThrowable()
        }

        inputStream?.close()
        return@withContext bitmap
    }

    /**
     * Skips the write when an equal list is already held; a null argument is stored as an empty
     * list.
     */
    private fun publishContacts(contacts: List<ContactsList>?) {
        if (contactsSource.value == contacts) return
        contactsSource.value = contacts ?: emptyList()
    }

    /**
     * Same scan as queryContactsMapInternal, but the first phone row of each contact is offered to
     * commit and accepted rows are collected in provider order, leaving the cache and LiveData
     * untouched. Returns null without a content resolver, and an empty list when nothing is
     * accepted.
     */
    suspend fun filterContacts(context: Context, commit: (String) -> Boolean): ArrayList<ContactsList>? = withContext(Dispatchers.IO) {
        if (context.contentResolver == null) return@withContext null

        val contactsList = ArrayList<ContactsList>()

        val contactCursor = context.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER),
            null,
            null,
            null
        )

        try {
        if (contactCursor != null && contactCursor.count > 0 && contactCursor.moveToFirst()) {
            do {
                val contactId = contactCursor.getString(0)
                val hasPhone = contactCursor.getString(1)?.toInt() ?: 0

                if (hasPhone <= 0) continue

                val phoneCursor = context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                    ),
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    arrayOf(contactId),
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
                )

                try {
                if (phoneCursor?.moveToFirst() == true) {
                    val rawNumber = phoneCursor.getString(0)!!

                    if (commit(rawNumber)) {
                        // The name fallback is looked up only for rows that commit accepted.
                        val name = phoneCursor.getString(1) ?: getMultiAccountLabel(context)

                        contactsList.add(ContactsList().apply {
                            this.name = name
                            number = rawNumber
                            id = contactId
                        })
                    }
                }
                } finally {
                phoneCursor?.close()
                }
            } while (contactCursor.moveToNext())
        }
        } finally {
        contactCursor?.close()
        }
        contactsList
    }

    fun requestContacts(fragment: Fragment?, numbers: List<String>? = null, scope: CoroutineScope? = null) {
        // Stored before the fragment check, so onRequestPermissionsResult can reuse the numbers
        // even when this call returns early.
        pendingContacts.set(numbers)

        if (fragment?.context == null || fragment.activity == null) return

        val launchScope = scope ?: GlobalScope
        launchScope.launch {
            // Publishes the placeholder list first so observers get one entry per number before
            // any scan.
            buildContactsListInternal(fragment.activity)

            // Context is read again after the suspending build, since the fragment may have
            // detached meanwhile.
            val context = fragment.context ?: return@launch

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // The timestamp lives in the companion, so the one-minute gap holds across all
                // instances; the answer comes back through onRequestPermissionsResult with
                // REQUEST_READ_CONTACTS.
                if (fragment.isAdded && isRequestExpired()) {
                    fragment.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_READ_CONTACTS)
                    getLastPermissionRequestTime().set(System.currentTimeMillis())
                }
                return@launch
            }

            // A non-empty cache was already applied by the build above, so no rescan happens while
            // the cache holds entries.
            if (getContactCache().get()?.isNotEmpty() == true) return@launch

            try {
                queryContactsMapInternal(fragment.activity)
            } catch (ex: Exception) {
                ex.logThrowable()
            }
        }
    }

    fun onRequestPermissionsResult(fragment: Fragment, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_READ_CONTACTS) return
        // Only the first result is checked, since a single permission is requested. The rerun uses
        // the stored numbers and, with the permission now granted, goes on to the scan.
        if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) return

        pendingContacts.get()?.let { requestContacts(fragment, it) }
    }

    companion object {
        /**
         * Shared by all instances: normalized number to contact, null until the first scan
         * finishes.
         */
        private val contactCache = AtomicReference<Map<String, ContactsList>?>()
        /**
         * Milliseconds of the last permission request; 0 means none yet, so the first check always
         * passes.
         */
        private val lastPermissionRequestTime = AtomicLong(0)

        const val REQUEST_READ_CONTACTS = 125

        fun getContactCache() = contactCache
        private fun getLastPermissionRequestTime() = lastPermissionRequestTime

        /**
         * Fills the shared cache on a fresh instance when the permission is already granted and
         * never requests it. That instance has no pending numbers, so its closing build publishes
         * an empty list only to its own LiveData.
         */
        fun launchContactsLoad(fragment: Fragment): Job {
            return GlobalScope.launch {
                if (fragment.context == null) return@launch

                if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        PermissionHelper().queryContactsMapInternal(fragment.activity)
                    } catch (ex: Exception) {
                        ex.logThrowable()
                    }
                }
            }
        }

        // The permission may be requested again only after one minute has passed
        private fun isRequestExpired(): Boolean {
            // For example, after a request at 1,000,000 ms the next one is allowed once the clock
            // passes 1,060,000 ms.
            return System.currentTimeMillis() > getLastPermissionRequestTime().get() + 60000
        }
    }
}
