/*
 * Shows the company contact email and phone number read from Preferences, and turns taps on them
 * into an email compose intent and a WhatsApp send link.
 */
package com.albeza.flete.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.albeza.flete.R
import com.albeza.flete.utils.Preferences

class ContactFragment : BaseFragment() {
    private var tvEmail: TextView? = null
    private var tvContactWhatsapp: TextView? = null
    private var preferences: Preferences? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val root: View = inflater.inflate(R.layout.fragment_contact, container, false)
        // Both texts come from stored preference values keyed by string resources, and fall back
        // to an empty string when no value is stored.
        preferences = Preferences.getInstance()
        tvEmail = root.findViewById(R.id.tvEmail)
        tvContactWhatsapp = root.findViewById(R.id.tvWhatsapp)
        if (tvEmail != null)
            tvEmail!!.text = preferences!!.getValue(activity, getString(R.string.company_contact_email_key), "")

        if (tvContactWhatsapp != null)
            tvContactWhatsapp!!.text =
                preferences!!.getValue(activity, getString(R.string.company_contact_phone_key), "")

        tvEmail!!.setOnClickListener {
            // The shown address becomes a mailto URI, so ACTION_SENDTO is offered only to apps
            // that handle that scheme.
            val uri: Uri = Uri.parse("mailto:" + tvEmail!!.text)
            val intent: Intent = Intent(Intent.ACTION_SENDTO, uri)
            // With no mail app there is nothing to open; the address stays shown.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
        tvContactWhatsapp!!.setOnClickListener {
            // The displayed number is appended unencoded as the phone query value, so any spaces
            // or symbols in the stored value go into the link as typed.
            val url = "https://api.whatsapp.com/send?phone=" +
                    tvContactWhatsapp!!.text
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }
        return root
    }
}
