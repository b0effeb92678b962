/*
 * Shows a list of documents in a RecyclerView, one row per Document with its title and an
 * underlined prompt taken from string resources. Tapping that prompt passes the row's Document to
 * the callback the caller supplied. onCreateViewHolder inflates the row layout, and the holder
 * looks up its two text views once. onBindViewHolder then fills those views for each position.
 */
package unnamed

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.albeza.flete.R
import com.albeza.flete.models.Document

/**
 * The list is read by position, so getItemCount and onBindViewHolder share its size and order.
 */
class DocumentAdapter(
    private val documents: List<Document>,
    private val onRegisterClick: (Document) -> Unit
) : RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_document, parent, false)
        return DocumentViewHolder(view)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val document = documents[position]

        holder.title.text = document.title
        setUnderlineText(holder.titleDescription,holder.itemView.context.getString(R.string.click_to_load_documents))

        // The listener is replaced on every bind, so a recycled row reports the document now at
        // its position.
        holder.titleDescription.setOnClickListener {
            onRegisterClick(document)
        }
    }

    private fun setUnderlineText(textView: TextView, text: String) {
        val spannableString = SpannableString(text)
        // The span runs from 0 to text.length, so the whole prompt is underlined.
        spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
        textView.text = spannableString
    }

    override fun getItemCount(): Int = documents.size

    inner class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvRequirementTitle)
        val titleDescription: TextView = view.findViewById(R.id.tvRequirementDescription)
    }
}
