/*
 * Supplies stored credentials from the provider to an AdapterView, showing each username and
 * drawing the selected row in bold. All three lateinit fields must be set before the adapter is
 * attached, since getCount and getView read them.
 */
package eu.ixnerex.brasterandroid.ui.login

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.agreement.CredentialsListProvider
import eu.ixnerex.brasterandroid.ui.fonts.FontCache

class CredentialsAdapter : BaseAdapter() {

    lateinit var inflater: LayoutInflater
    lateinit var resources: Resources
    lateinit var credentialsProvider: CredentialsListProvider

    /**
     * Defaults to 0, so the first row is bold until another position is set.
     */
    private var selectedPosition: Int = 0

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun getCount() = credentialsProvider.credentials.size

    /**
     * Returns null for an out-of-range position, which leaves that row's text empty.
     */
    override fun getItem(position: Int) = credentialsProvider.credentials.getOrNull(position)

    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh row is inflated on every call, so rows that are not selected keep the layout's
        // default typeface and need no reset.
        val row = inflater.inflate(R.layout.debug_item_prefill, parent, false)
        val textView = row.findViewById<View>(android.R.id.text1) as TextView
        textView.text = getItem(position)?.username

        if (position == selectedPosition) {
            with(resources.assets) {
                textView.typeface = FontCache.INSTANCE.getBoldTypeface(this)
            }
        }
        return row
    }
}
