package com.belrelor.com.belrelor.welfare.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Contact picker: opens the device's contact list (phone numbers), and returns the contact picked to the screen
 * that started it (RESULT_OK with EXTRA_NAME and EXTRA_PHONE), or RESULT_CANCELED when none was picked.
 * Reading the picked row needs no permission: the picker grants access to that one row.
 */
class ContactsActivity : AppCompatActivity() {

    private val pickContact = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            val contact = readContact(uri)
            if (contact != null) {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(EXTRA_NAME, contact.first).putExtra(EXTRA_PHONE, contact.second)
                )
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            pickContact.launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
        }
    }

    /** The display name and phone number of the picked row, or null when it cannot be read. */
    private fun readContact(uri: Uri): Pair<String, String>? {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        return try {
            contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) ?: ""
                    val phone = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)) ?: ""
                    name to phone
                } else null
            }
        } catch (e: SecurityException) {
            null
        }
    }

    companion object {
        const val EXTRA_NAME = "contactName"
        const val EXTRA_PHONE = "contactPhone"
    }
}
