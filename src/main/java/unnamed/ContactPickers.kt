package unnamed

import androidx.fragment.app.Fragment

/** The contact picker of [fragment], for property delegation; create it before the fragment starts. */
fun createContactPicker(fragment: Fragment): ContactPicker = ContactPicker(fragment)
